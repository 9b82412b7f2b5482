/*
 * Holds a fixed table that maps document font names to platform families, and resolves Font
 * objects to Typefaces. findMapping scans the table in order and returns the first match, while
 * resolve passes the font's own name straight to Typeface.create.
 */
package app.text.engine.core.fontmap;

import android.graphics.Typeface;

import app.engine.core.internal.common.system.helpers.FontComparer;
import app.text.engine.core.font.FontResource;
import app.text.model.Font;

/**
 * 字体查找
 */
public final class FontLookup {

    /**
     * 文档字体名称到平台字体族的映射
     */
    private static final FontMapping[] MAPPINGS = {
            new FontMapping("Arial Narrow", "sans-serif-condensed", Typeface.NORMAL, "sans-serif"),
            new FontMapping("Arial Narrow Bold", "sans-serif-condensed", Typeface.BOLD, "sans-serif"),
            new FontMapping("Arial Black", "sans-serif-black", Typeface.NORMAL, "sans-serif"),
            new FontMapping("Calibri", "Carlito", Typeface.NORMAL, "sans-serif"),
            new FontMapping("Cambria", "Caladea", Typeface.NORMAL, "serif"),
    };

    private FontLookup() {
    }

    /**
     * 查找映射（名称不区分大小写）
     *
     * @param name 字体名称
     * @return 映射，没有时为 null
     */
    public static FontMapping findMapping(String name) {
        for (FontMapping mapping : MAPPINGS) {
            if (FontComparer.matches(mapping.getName(), name)) {
                return mapping;
            }
        }
        return null;
    }

    /**
     * 按平台字体解析；平台没有该字体族时得到平台默认字体
     *
     * @param font 字体
     * @return 字体资源
     */
    public static FontResource resolve(Font font) {
        // Masking with BOLD_ITALIC (3) keeps only the bold and italic bits, e.g. style 5 becomes
        // 1, plain bold.
        Typeface typeface = Typeface.create(font.getName(), font.getStyle() & Typeface.BOLD_ITALIC);
        // A new FontResource is made on each call; nothing is cached.
        return new FontResource(typeface.getSystemFontFamilyName(), typeface);
    }
}
