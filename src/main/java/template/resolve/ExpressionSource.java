/*
 * Looks up expressions by their source text; each result is evaluated against a JSON object.
 */
package template.resolve;

import org.json.JSONObject;

public interface ExpressionSource {
    public interface ExpressionResult {
        public <T> T evaluate(JSONObject data);
    }

    /**
     * TemplateResolver treats a null return as no match.
     */
    ExpressionResult find(String expression);
}
