// Stand-in for the ad SDK's event pipeline matcher factory (an ad service: not rebuilt).
package com.bytedance.sdk.component.zc.o;

import org.json.JSONObject;

public enum a {
    INSTANCE;

    public o aw(JSONObject config) {
        return new o(config);
    }
}
