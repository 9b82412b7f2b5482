// Stand-in for the ad SDK's event pipeline item matcher (an ad service: not rebuilt): the item
// before or after another is the config's entry named by that item's "before" or "after" value.
package com.bytedance.sdk.component.zc.o;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class o {
    private final JSONObject config;

    o(JSONObject config) {
        this.config = config;
    }

    public List<aw> aw(aw item, JSONObject data, Map<String, String> extra) {
        return find(item, "before");
    }

    public List<aw> a(aw item, JSONObject data, Map<String, String> extra) {
        return find(item, "after");
    }

    private List<aw> find(aw item, String key) {
        String type = item.o().get(key);
        JSONObject entry = config.optJSONObject(type);
        return entry == null ? Collections.emptyList() : Collections.singletonList(new aw(type, entry));
    }
}
