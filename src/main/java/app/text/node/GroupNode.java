/*
 * Presents an array of leaves as one NodeItem, recomputing text and bounds on every call. An empty
 * array gives empty text, but getFont and getBounds then throw ArrayIndexOutOfBoundsException.
 */
package app.text.node;

import app.text.model.Bounds;
import app.text.model.Font;
import app.text.run.NodeItem;

/**
 * 组节点：叶节点（至少一个）的文本依次相连，字体取第一个叶节点的，边框包住所有叶节点
 */
public class GroupNode implements NodeItem {

    private final String name;
    private final LeafNode[] leaves;

    /**
     * 构造函数
     *
     * @param name   名称
     * @param leaves 叶节点
     */
    public GroupNode(String name, LeafNode... leaves) {
        this.name = name;
        this.leaves = leaves;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (LeafNode leaf : leaves) {
            builder.append(leaf.getText());
        }
        return builder.toString();
    }

    @Override
    public Font getFont() {
        return leaves[0].getFont();
    }

    @Override
    public Bounds getBounds() {
        Bounds first = leaves[0].getBounds();
        float left = first.getX();
        float top = first.getY();
        float right = left + first.getWidth();
        float bottom = top + first.getHeight();
        // The loop starts from the first leaf and visits it again, which changes nothing. For
        // example, leaves (0, 0, 10, 5) and (8, 2, 10, 10) give left 0, top 0, right 18 and bottom
        // 12, so Bounds (0, 0, 18, 12).
        for (LeafNode leaf : leaves) {
            Bounds b = leaf.getBounds();
            left = Math.min(left, b.getX());
            top = Math.min(top, b.getY());
            right = Math.max(right, b.getX() + b.getWidth());
            bottom = Math.max(bottom, b.getY() + b.getHeight());
        }
        return new Bounds(left, top, right - left, bottom - top);
    }
}
