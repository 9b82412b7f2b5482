/*
 * Copies the entries of one JSON object onto another in place, so that the config's values win.
 */
package dynamic.view.render.core.util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigMerger {

    /**
     * Copies every entry of config into target, replacing target's own value under the same key.
     * Returns target, which is left as it is when either is null.
     */
    public static JSONObject merge(JSONObject config, JSONObject target) {
        if (config == null || target == null) return target;
        Iterator<String> keys = config.keys();
        // Example: with target {a:1,b:2} and config {b:3,c:4}, target becomes {a:1,b:3,c:4}.
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A value that put rejects, such as a NaN number, throws here, and only that key
                // is skipped.
                target.put(key, config.opt(key));
            } catch (JSONException ignored) {
            }
        }
        return target;
    }
}
