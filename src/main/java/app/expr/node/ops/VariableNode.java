/*
 * Resolves a dotted path such as users.details.profession against the JSON object stored under
 * "default_key" in the data map. lookup splits the path on dots, and resolve walks it one segment
 * at a time, reading a key or, for a segment like items[2], an element of a JSONArray. A value met
 * partway along that is a string is parsed as JSON before the walk continues. Any step that finds
 * nothing yields null, and a JSON null at the end becomes Java null.
 */
package app.expr.node.ops;

import expr.ExpressionNode;
import expression.eval.parse.token.Token;
import expression.eval.parse.token.TokenType;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements ExpressionNode {

    private final String literals;

    public VariableNode(String symbol) {
        this.literals = symbol;
    }

    private Object resolve(String[] tokens, int index, JSONObject json) {
        // Null comes back for an empty path, an index past the last segment, or a missing object,
        // which covers a previous step that found nothing.
        if (tokens == null || tokens.length <= 0 || index >= tokens.length || json == null) {
            return null;
        }
        String segment = tokens[index];
        int openIdx = segment.indexOf("[");
        int closeIdx = segment.indexOf("]");
        Object result;
        // A segment counts as indexed only when both brackets are present with "[" first; for
        // "items[2]" parent is "items" and idx is 2.
        if (openIdx >= 0 && closeIdx >= 0 && openIdx <= closeIdx) {
            String parent = segment.substring(0, openIdx);
            int idx;
            try {
                // A non-numeric index such as items[x] prints the stack trace and resolves to
                // null.
                idx = Integer.parseInt(segment.substring(openIdx + 1, closeIdx));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            Object obj = json.opt(parent);
            if (!(obj instanceof JSONArray)) {
                result = null;
            } else {
                // JSONArray.opt returns null for an index out of range.
                result = ((JSONArray) obj).opt(idx); //return by index
            }
        } else {
            result = json.opt(segment);              //return by key
        }
        // On the last segment the value is returned as found, whatever its type, including
        // JSONObject.NULL.
        if (index == (tokens.length - 1)) {
            return result;
        }
        // A string partway along the path is parsed as JSON, so a field holding the text {"a":1}
        // can be followed with .a; a string that does not parse ends the walk with null.
        if (result instanceof String) {
            try {
                return resolve(tokens, index + 1, new JSONObject((String) result));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        if (result instanceof JSONObject) {
            return resolve(tokens, index + 1, (JSONObject) result);
        }
        // Arrays, numbers and other values cannot be descended into by key, so a step that is not
        // the last on them gives null.
        return null;
    }

    public Object lookup(String dataSource, JSONObject root) {
        if (TextUtils.isEmpty(dataSource)) {
            return null;
        }

        // split drops trailing empty strings but keeps inner ones, so "a..b" looks up an empty key
        // between a and b.
        String[] tokens = dataSource.split("\\.");   //Split symbols by dot
        return resolve(tokens, 0, root);
    }

    @Override   //(e.g. "users.details.profession")
    public String toExpressionString() {
        return literals;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        if (data == null || data.size() <= 0) {
            return null;
        }
        // Only the object under "default_key" is searched; other entries in the map are ignored,
        // and a missing entry leads to null.
        JSONObject root = data.get("default_key");

        Object value = lookup(literals, root);
        // JSONObject.NULL becomes Java null so the comparison and arithmetic nodes treat a JSON
        // null the same as a missing value.
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    @Override
    public String toString() {
        return "VariableNode [literals=" + literals + "]";
    }

    @Override
    public Token getResultType() {
        return TokenType.VARIABLE;
    }
}
