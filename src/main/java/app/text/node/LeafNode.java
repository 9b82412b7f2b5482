/*
 * An immutable NodeItem holding the values given, unchecked. GroupNode joins leaves' text and
 * bounds and takes the first leaf's font, and PathData wraps a single leaf.
 */
package app.text.node;

import app.text.model.Bounds;
import app.text.model.Font;
import app.text.run.NodeItem;

/**
 * 叶节点：一段文本、其字体和边框
 */
public class LeafNode implements NodeItem {

    private final String name;
    private final String text;
    /**
     * The font is shared by reference, not copied.
     */
    private final Font font;
    private final Bounds bounds;

    /**
     * 构造函数
     *
     * @param name   名称
     * @param text   文本
     * @param font   字体
     * @param bounds 边框
     */
    public LeafNode(String name, String text, Font font, Bounds bounds) {
        this.name = name;
        this.text = text;
        this.font = font;
        this.bounds = bounds;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Font getFont() {
        return font;
    }

    @Override
    public Bounds getBounds() {
        return bounds;
    }
}
