/*
 * Receives Bridge calls, each identified by an integer code with its arguments stored by index in
 * a ValueSet, and forwards the codes it knows to a TTFeedAd.VideoAdListener. Five of the seven
 * codes carry a Bridge at index 0 that is wrapped before the callback; the error and progress
 * codes carry two numbers. After the switch, afterCall runs for every code while a listener is
 * set. values() reports the empty set assigned in the constructor.
 */
package com.bytedance.sdk.openadsdk.wm.aw.aw.a;

import shared.sdk.bridge.proto.value.defaults.ValueSetConstants;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.v.aw.aw.zc;

/**
 * Bridge adapter that turns numbered calls into TTFeedAd.VideoAdListener callbacks, reading
 * arguments by index from the ValueSet.
 */
public class VideoAdListenerAdapter implements Bridge {
    /**
     * Assigned the shared empty ValueSet once and never reassigned here, so values() always
     * returns it.
     */
    private ValueSet values;
    private final TTFeedAd.VideoAdListener listener;

    public VideoAdListenerAdapter(TTFeedAd.VideoAdListener videoAdListener) {
        this.listener = videoAdListener;
        this.values = ValueSetConstants.EMPTY;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With a null listener the call returns at once and the subclass hook never runs.
        if (listener == null) {
            return null;
        }
        // Codes with no case here go to the hook only. The result is always null, whatever cls
        // asks for.
        switch (i) {
            case 161101:
                // Index 0 must hold a Bridge; it is wrapped in zc before the callback.
                listener.onVideoLoad(new zc(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161102:
                // The ints at index 0 and index 1 are passed in that order.
                listener.onVideoError(valueSet.intValue(0), valueSet.intValue(1));
                break;
            case 161103:
                listener.onVideoAdPaused(new zc(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161104:
                listener.onVideoAdStartPlay(new zc(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161105:
                listener.onVideoAdContinuePlay(new zc(valueSet.objectValue(0, Bridge.class)));
                break;
            case 161106:
                // Both arguments are read as longs, from index 0 then index 1.
                listener.onProgressUpdate(valueSet.longValue(0), valueSet.longValue(1));
                break;
            case 161107:
                listener.onVideoAdComplete(new zc(valueSet.objectValue(0, Bridge.class)));
                break;
        }
        // Runs only after the listener callback returns; if the callback throws, the hook is
        // skipped.
        afterCall(i, valueSet, cls);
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
