/*
 * Replaces a string of the exact form "${expr}" with the value of expr evaluated against a JSON
 * data object, using the expression source registered in ExpressionRegistry; any other input comes
 * back unchanged.
 */
package template.resolve;

import dynamic.view.render.core.ExpressionRegistry;

import android.text.TextUtils;

import org.json.JSONObject;

public class TemplateResolver {

    public static String resolve(String text, JSONObject data) {
        if (TextUtils.isEmpty(text) || data == null) {
            return text;
        }
        try {
            // Only a whole-string template is resolved: "${a.b}" looks up "a.b", while "x${a}" or
            // "${a} ms" are returned as given.
            if (!text.startsWith("${") || !text.endsWith("}")) {
                return text;
            }
            ExpressionSource expressionSource = ExpressionRegistry.getInstance().getExpressionSource();
            if (expressionSource == null) {
                return text;
            }
            ExpressionSource.ExpressionResult result = expressionSource.find(text.substring(2, text.length() - 1));
            if (result == null) {
                return text;
            }
            // T is inferred as String here, so a non-string result throws ClassCastException
            // inside the try and the original text is returned; a null result is returned as null.
            return result.evaluate(data);
        } catch (Throwable th) {
            th.printStackTrace();
            return text;
        }
    }
}
