/*
 * An immutable font description read by Paint and FontLookup. The style bits match Typeface.BOLD
 * and Typeface.ITALIC, which FontLookup.resolve keeps by masking, and Paint uses size without any
 * unit conversion.
 */
package app.text.model;

/**
 * 字体
 */
public class Font {

    /**
     * 名称
     */
    private final String name;
    /**
     * 大小
     */
    private final float size;
    /**
     * 样式位：1 粗体，2 斜体
     */
    private final int style;
    /**
     * 单位：2 像素，3 磅
     */
    private final int unit;

    /**
     * 构造函数
     *
     * @param name  名称
     * @param size  大小
     * @param style 样式
     * @param unit  单位
     */
    public Font(String name, float size, int style, int unit) {
        this.name = name;
        this.size = size;
        this.style = style;
        this.unit = unit;
    }

    /**
     * 构造函数（常规样式）
     *
     * @param name 名称
     * @param size 大小
     * @param unit 单位
     */
    public Font(String name, float size, int unit) {
        // Style 0 means neither bold nor italic.
        this(name, size, 0, unit);
    }

    public String getName() {
        return name;
    }

    public float getSize() {
        return size;
    }

    public int getStyle() {
        return style;
    }

    public int getUnit() {
        return unit;
    }
}
