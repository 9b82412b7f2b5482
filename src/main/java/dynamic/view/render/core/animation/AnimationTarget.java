/*
 * Holds a target name; resolveView returns null in this class for any context, so no widget is
 * found unless a subclass overrides it.
 */
package dynamic.view.render.core.animation;

import app.view.layout.Widget;

import android.content.Context;

/**
 * 设置一个视图的动画
 */
public class AnimationTarget {
    private String name;


    public AnimationTarget(String name) {
        this.name = name;

    }

    public String getName() {
        return name;
    }

    public Widget resolveView(Context context) {
        return null;
    }
}
