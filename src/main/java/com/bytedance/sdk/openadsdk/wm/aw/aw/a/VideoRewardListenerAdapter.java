/*
 * Forwards Bridge calls to a TTFeedAd.VideoRewardListener. Code 163101 becomes a countdown
 * callback with the int at index 0, and every call, known or not, then reaches the afterCall hook.
 * values() returns the empty set assigned at construction.
 */
package com.bytedance.sdk.openadsdk.wm.aw.aw.a;

import shared.sdk.bridge.proto.value.defaults.ValueSetConstants;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Bridge adapter that hands one code from the caller on to a TTFeedAd.VideoRewardListener and
 * reports no values of its own.
 */
public class VideoRewardListenerAdapter implements Bridge {
    private ValueSet values;
    private final TTFeedAd.VideoRewardListener listener;

    public VideoRewardListenerAdapter(TTFeedAd.VideoRewardListener videoRewardListener) {
        this.listener = videoRewardListener;
        this.values = ValueSetConstants.EMPTY;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null listener makes every call a no-op, and the hook is skipped too.
        if (listener == null) {
            return null;
        }
        // Any other code calls no listener method but still reaches the hook below.
        if (i == 163101) {
            listener.onFeedRewardCountDown(valueSet.intValue(0));
        }
        afterCall(i, valueSet, cls);
        // The result is null for every code, whatever cls asks for.
        return null;
    }

    // Hook for subclasses, invoked after every call.
    protected void afterCall(int i, ValueSet valueSet, Class cls) {
    }

    @Override
    public ValueSet values() {
        return this.values;
    }
}
