/*
 * Contract for tree nodes: print back as expression text, report a result token, and evaluate
 * against named JSON data.
 */
package expr;

import expression.eval.parse.token.Token;

import java.util.Map;

import org.json.JSONObject;

public interface ExpressionNode {

	public abstract String toExpressionString();
	
	public abstract Token getResultType();

	public abstract Object evaluate(Map<String, JSONObject> data);

}
