package template.resolve;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class TemplateResolverTest {

	@Test
	public void resolvesWholePlaceholderAsText() throws Exception {
		JSONObject data = new JSONObject("{'count':2,'name':'Ann'}");
		assertEquals("4", TemplateResolver.resolve("${count * 2}", data));
		assertEquals("Ann!", TemplateResolver.resolve("${name + '!'}", data));
		assertEquals("null", TemplateResolver.resolve("${missing}", data));
	}

	@Test
	public void returnsOtherTextUnchanged() throws Exception {
		JSONObject data = new JSONObject("{'count':2}");
		assertEquals("count: ${count}", TemplateResolver.resolve("count: ${count}", data));
		assertEquals("${count +}", TemplateResolver.resolve("${count +}", data));
		assertEquals("${1 / 0}", TemplateResolver.resolve("${1 / 0}", data));
	}
}
