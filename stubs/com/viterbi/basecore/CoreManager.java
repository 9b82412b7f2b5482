// Stand-in for the com.viterbi.basecore ad manager (not served by any registry): shows no ads. Init
// completes and the splash finishes at once, ad containers stay empty, touches are never blocked,
// and only the personal recommendation setting is kept.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    private static final String KEY_RECOMMEND = "recommend";

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, InitListener listener) {
        listener.onComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashListener listener) {
        listener.onFinish();
    }

    public boolean shouldBlockTouch() {
        return false;
    }

    public void attach(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showForPage(Activity activity, PageKey page) {
    }

    public void onPageShow(Activity activity, ShowPosition position) {
    }

    public boolean isRecommendEnabled(Context context) {
        return context.getSharedPreferences("core_manager", Context.MODE_PRIVATE).getBoolean(KEY_RECOMMEND, true);
    }

    public void setRecommendEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("core_manager", Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_RECOMMEND, enabled).apply();
    }

    public interface InitListener {
        void onComplete();
    }

    public interface SplashListener {
        void onFinish();
    }
}
