/*
 * Reads one key from JSON text as a string and falls back to a default. Malformed JSON gives null.
 */
package expression.eval;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFindFunction implements EvalFunction {
	@Override
	public Object invoke(Object[] args) {
		return find(args);
	}

	public String find(Object[] args) {
		// Needs exactly three arguments: JSON text, key and fallback. Any other count gives null.
		if (args != null && args.length == 3) {
			String json = String.valueOf(args[0]);
			if (TextUtils.isEmpty(json))
				return null;

			try {
				JSONObject jsonObject = new JSONObject(json);
				String key = String.valueOf(args[1]);
				if (TextUtils.isEmpty(key))
					return null;

				// An absent key yields the fallback: for '{"a":1}', key "b" and fallback "x", the
				// result is "x".
				return jsonObject.optString(key, String.valueOf(args[2]));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		return null;
	}
}
