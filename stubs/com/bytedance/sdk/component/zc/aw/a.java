// Stand-in for the ad SDK's event pipeline request and its builder (an ad service: not rebuilt).
// Run, it answers with the config's entry for its type, or hands itself back when there is none.
package com.bytedance.sdk.component.zc.aw;

import com.bytedance.sdk.component.zc.g.o;

import org.json.JSONObject;

public class a {
    private final String type;
    private final JSONObject config;
    private final o callback;

    private a(aw builder) {
        this.type = builder.type;
        this.config = builder.config;
        this.callback = builder.callback;
    }

    public void aw() {
        JSONObject entry = config.optJSONObject(type);
        if (entry == null) {
            callback.aw(this);
        } else {
            callback.aw(new aw_2(new com.bytedance.sdk.component.zc.o.aw(type, entry), config));
        }
    }

    public static class aw {
        private final String type;
        private JSONObject config;
        private o callback;

        public aw(String type) {
            this.type = type;
        }

        public aw a(JSONObject config) {
            this.config = config;
            return this;
        }

        public aw aw(o callback) {
            this.callback = callback;
            return this;
        }

        public a aw() {
            return new a(this);
        }
    }
}
