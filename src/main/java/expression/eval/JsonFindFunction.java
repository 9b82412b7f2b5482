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
		// Expects exactly three arguments: JSON text, key and fallback value; otherwise null.
		if (args != null && args.length == 3) {
			String snapshot = String.valueOf(args[0]);
			if (TextUtils.isEmpty(snapshot))
				return null;

			try {
				JSONObject jsonObject = new JSONObject(snapshot);
				String jsonPath = String.valueOf(args[1]);
				if (TextUtils.isEmpty(jsonPath))
					return null;

				// Looks up a top-level key only; a null fallback becomes the string "null".
				return jsonObject.optString(jsonPath, String.valueOf(args[2]));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		return null;
	}
}
