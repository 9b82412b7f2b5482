// Stand-in for the ad SDK's zc (not served by any registry; ads are not rebuilt): a TTFeedAd over
// the Bridge of the ad it speaks for.
package com.bytedance.sdk.openadsdk.v.aw.aw;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class zc implements TTFeedAd {
    private final Bridge bridge;

    public zc(Bridge bridge) {
        this.bridge = bridge;
    }
}
