// Stand-in for the ad SDK's event pipeline response (an ad service: not rebuilt): the current
// item, the config it came from, and a hook that runs the caller's callback at once.
package com.bytedance.sdk.component.zc.aw;

import com.bytedance.sdk.component.zc.o.aw;

import org.json.JSONObject;

public class aw_2 {
    private final aw item;
    private final JSONObject config;

    public aw_2(aw item, JSONObject config) {
        this.item = item;
        this.config = config;
    }

    public aw fs() {
        return item;
    }

    public JSONObject g() {
        return config;
    }

    public void aw(com.bytedance.sdk.component.zc.g.a callback) {
        callback.aw();
    }
}
