// Stand-in for the ad SDK's event pipeline completion callback (an ad service: not rebuilt).
package com.bytedance.sdk.component.zc.g;

public interface a {
    void aw();
}
