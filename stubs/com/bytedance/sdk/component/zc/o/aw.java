// Stand-in for the ad SDK's event pipeline item (an ad service: not rebuilt): a type and the
// entry's values as text.
package com.bytedance.sdk.component.zc.o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class aw {
    private final String type;
    private final Map<String, String> values = new HashMap<>();

    public aw(String type, JSONObject entry) {
        this.type = type;
        Iterator<String> keys = entry.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, entry.optString(key));
        }
    }

    public String aw() {
        return type;
    }

    public Map<String, String> o() {
        return values;
    }
}
