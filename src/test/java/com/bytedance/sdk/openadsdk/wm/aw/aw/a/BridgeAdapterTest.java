/*
 * Tests two adapters that turn Bridge-style call(code, values, class) requests into listener
 * callbacks. VideoAdListenerAdapter maps codes 161101–161107 to TTFeedAd.VideoAdListener methods,
 * and VideoRewardListenerAdapter maps 163101 to a countdown callback. After dispatch each adapter
 * calls afterCall with the same code, even for codes it does not know, but with a null listener
 * neither the callback nor the hook runs. call returns null in every case shown. Arguments come
 * from a positional ValueSet built by values.
 */
package com.bytedance.sdk.openadsdk.wm.aw.aw.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.v.aw.aw.zc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BridgeAdapterTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void videoCodesReachTheListenerThenTheHook() {
        VideoAdListenerAdapter bridge = new VideoAdListenerAdapter(new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoLoad(TTFeedAd ad) {
                ad("load", ad);
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                events.add("error " + errorCode + " " + extraCode);
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ad) {
                ad("start", ad);
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ad) {
                ad("paused", ad);
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ad) {
                ad("continue", ad);
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                events.add("progress " + current + " " + duration);
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ad) {
                ad("complete", ad);
            }
        }) {
            @Override
            protected void afterCall(int i, ValueSet valueSet, Class cls) {
                events.add("hook " + i);
            }
        };
        // Ad callbacks read their argument from index 0 of this set.
        ValueSet ad = values(new VideoRewardListenerAdapter(null));

        // Even a handled code returns null, whatever result class is asked for.
        assertNull(bridge.call(161101, ad, Object.class));
        // An error reads its two codes as ints at indexes 0 and 1.
        bridge.call(161102, values(3, 7), Void.class);
        // The codes do not follow the listener's method order: 161103 is paused and 161104 is
        // start play.
        bridge.call(161103, ad, Void.class);
        bridge.call(161104, ad, Void.class);
        bridge.call(161105, ad, Void.class);
        // Progress reads current and duration as longs at indexes 0 and 1.
        bridge.call(161106, values(1500L, 30000L), Void.class);
        bridge.call(161107, ad, Void.class);
        // An unknown code reaches only the hook.
        bridge.call(161199, values(), Void.class);

        assertEquals(Arrays.asList("load", "hook 161101", "error 3 7", "hook 161102",
                "paused", "hook 161103", "start", "hook 161104", "continue", "hook 161105",
                "progress 1500 30000", "hook 161106", "complete", "hook 161107", "hook 161199"),
                events);
    }

    @Test
    public void rewardCountDownReachesTheListenerThenTheHook() {
        // The reward listener takes the countdown int as its only argument.
        VideoRewardListenerAdapter bridge = new VideoRewardListenerAdapter(i -> events.add("countdown " + i)) {
            @Override
            protected void afterCall(int i, ValueSet valueSet, Class cls) {
                events.add("hook " + i);
            }
        };

        // 163101 passes the int 12 to the listener. 163102 has no callback, only the hook, so its
        // 99 is never read.
        assertNull(bridge.call(163101, values(12), Integer.class));
        bridge.call(163102, values(99), Void.class);

        assertEquals(Arrays.asList("countdown 12", "hook 163101", "hook 163102"), events);
    }

    @Test
    public void nullListenerSkipsCallbackAndHook() {
        VideoRewardListenerAdapter reward = new VideoRewardListenerAdapter(null) {
            @Override
            protected void afterCall(int i, ValueSet valueSet, Class cls) {
                events.add("hook " + i);
            }
        };
        VideoAdListenerAdapter video = new VideoAdListenerAdapter(null) {
            @Override
            protected void afterCall(int i, ValueSet valueSet, Class cls) {
                events.add("hook " + i);
            }
        };

        // With a null listener, call returns null and skips the hook as well, so nothing is
        // recorded.
        assertNull(reward.call(163101, values(5), Void.class));
        assertNull(video.call(161101, values(reward), Void.class));
        assertNull(video.call(161102, values(1, 2), Void.class));
        assertTrue(events.isEmpty());
    }

    private void ad(String event, TTFeedAd ad) {
        // Checks the type of the object the adapter hands to ad callbacks, then records the event.
        assertTrue(ad instanceof zc);
        events.add(event);
    }

    /**
     * Reads v[i] by position and casts it. For example, values(1500L, 30000L).longValue(1) gives
     * 30000, and a value of the wrong type throws ClassCastException.
     */
    private static ValueSet values(Object... v) {
        return new ValueSet() {
            @Override
            public int intValue(int i) {
                return (Integer) v[i];
            }

            @Override
            public long longValue(int i) {
                return (Long) v[i];
            }

            @Override
            public <T> T objectValue(int i, Class<T> cls) {
                return cls.cast(v[i]);
            }
        };
    }
}
