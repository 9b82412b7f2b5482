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
    private ValueSet aw;
    private final TTFeedAd.VideoAdListener listener;

    public VideoAdListenerAdapter(TTFeedAd.VideoAdListener videoAdListener) {
        this.listener = videoAdListener;
        this.aw = ValueSetConstants.EMPTY;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTFeedAd.VideoAdListener videoAdListener = this.listener;
        // With a null listener the call returns at once and the subclass hook never runs.
        if (videoAdListener == null) {
            return null;
        }
        // Codes with no case here go to the hook only. The result is always null, whatever cls
        // asks for.
        switch (i) {
            case 161101:
                // Index 0 must hold a Bridge; it is wrapped in zc before the callback.
                zc videoAwInfo = new zc(valueSet.objectValue(0, Bridge.class));
                videoAdListener.onVideoLoad(videoAwInfo);
                break;
            case 161102:
                videoAdListener.onVideoError(valueSet.intValue(0), valueSet.intValue(1));
                break;
            case 161103:
                zc videoAwInfo2 = new zc(valueSet.objectValue(0, Bridge.class));
                videoAdListener.onVideoAdPaused(videoAwInfo2);
                break;
            case 161104:
                zc videoAwInfo3 = new zc(valueSet.objectValue(0, Bridge.class));
                videoAdListener.onVideoAdStartPlay(videoAwInfo3);
                break;
            case 161105:
                zc videoAwInfo4 = new zc(valueSet.objectValue(0, Bridge.class));
                videoAdListener.onVideoAdContinuePlay(videoAwInfo4);
                break;
            case 161106:
                // Both arguments are read as longs, from index 0 then index 1.
                videoAdListener.onProgressUpdate(valueSet.longValue(0), valueSet.longValue(1));
                break;
            case 161107:
                zc videoAwInfo5 = new zc(valueSet.objectValue(0, Bridge.class));
                videoAdListener.onVideoAdComplete(videoAwInfo5);
                break;
        }
        afterCall(i, valueSet, cls);
        return null;
    }

    // Hook for subclasses, invoked after every call.
    protected void afterCall(int i, ValueSet valueSet, Class cls) {
    }

    @Override
    public ValueSet values() {
        return this.aw;
    }
}
