/*
 * getDefault wraps Typeface.DEFAULT and its family name in a new FontResource on every call.
 */
package app.text.engine.core.font;

import android.graphics.Typeface;

/**
 * 平台字体
 */
public final class Fonts {

    private Fonts() {
    }

    /**
     * 获取平台默认字体
     *
     * @return 字体资源
     */
    public static FontResource getDefault() {
        return new FontResource(Typeface.DEFAULT.getSystemFontFamilyName(), Typeface.DEFAULT);
    }
}
