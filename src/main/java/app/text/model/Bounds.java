/*
 * An immutable rectangle whose right and bottom edges are x + width and y + height, as
 * Element.getOutline and GroupNode.getBounds compute. No value is checked.
 */
package app.text.model;

/**
 * 边界
 */
public class Bounds {

    private final float x;
    private final float y;
    private final float width;
    private final float height;

    /**
     * 构造函数
     *
     * @param x      左边
     * @param y      上边
     * @param width  宽度
     * @param height 高度
     */
    public Bounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
