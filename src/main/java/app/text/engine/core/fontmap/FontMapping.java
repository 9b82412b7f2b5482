/*
 * An immutable row of FontLookup's table, stored as given and unchecked. For example, "Arial
 * Narrow Bold" gives family sans-serif-condensed, style Typeface.BOLD and fallback sans-serif.
 */
package app.text.engine.core.fontmap;

/**
 * 字体映射：把字体名称映射到平台字体族、附加样式位和后备字体族
 */
public class FontMapping {

    private final String name;
    private final String familyName;
    /**
     * A Typeface constant: NORMAL or BOLD in FontLookup's table.
     */
    private final int style;
    private final String fallbackName;

    /**
     * 构造函数
     *
     * @param name         字体名称
     * @param familyName   字体族名称
     * @param style        附加样式位
     * @param fallbackName 后备字体族名称
     */
    public FontMapping(String name, String familyName, int style, String fallbackName) {
        this.name = name;
        this.familyName = familyName;
        this.style = style;
        this.fallbackName = fallbackName;
    }

    public String getName() {
        return name;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getStyle() {
        return style;
    }

    public String getFallbackName() {
        return fallbackName;
    }
}
