/*
 * Pairs a family name with its Typeface. dispose clears only the typeface, so afterwards
 * getTypeface returns null while the name stays readable.
 */
package app.text.engine.core.font;

import android.graphics.Typeface;

/**
 * 字体资源：平台解析出的字体族和字形
 */
public class FontResource {

    private final String familyName;
    /**
     * Not final, so that dispose can clear it.
     */
    private Typeface typeface;

    /**
     * 构造函数
     *
     * @param familyName 字体族名称
     * @param typeface   字形
     */
    public FontResource(String familyName, Typeface typeface) {
        this.familyName = familyName;
        this.typeface = typeface;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * 释放资源
     */
    public void dispose() {
        typeface = null;
    }
}
