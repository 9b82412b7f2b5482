/*
 * Exposes a NodeItem's name, text, font and bounds, plus a per-instance 2x3 transform that
 * subclasses may replace. getOutline maps the corners of the bounds through that transform.
 */
package app.text.engine.core.element;

import app.text.model.Bounds;
import app.text.model.Font;
import app.text.model.Outline;
import app.text.run.NodeItem;

/**
 * 元素：读取节点，带一个 2x3 变换矩阵 {m11, m12, m21, m22, dx, dy}
 */
public abstract class Element {

    private final NodeItem item;
    /**
     * 变换矩阵，初始为单位矩阵
     */
    protected double[] transform = {1, 0, 0, 1, 0, 0};

    protected Element(NodeItem item) {
        this.item = item;
    }

    public String getText() {
        return item.getText();
    }

    public String getName() {
        return item.getName();
    }

    public Font getFont() {
        return item.getFont();
    }

    public Bounds getBounds() {
        return item.getBounds();
    }

    /**
     * Returns the live array, so writes to it change this element's outline.
     */
    public double[] getTransform() {
        return transform;
    }

    /**
     * 获取轮廓：边框四角经变换后的位置
     *
     * @return 轮廓
     */
    public Outline getOutline() {
        Bounds b = getBounds();
        // Corners go clockwise from top-left, and each (x, y) becomes (m11*x + m21*y + dx, m12*x +
        // m22*y + dy). For example, bounds (10, 20, 30, 40) with {2,0,0,2,5,5} put top-left at
        // (25, 45) and bottom-right at (85, 125).
        float[] corners = {b.getX(), b.getY(), b.getX() + b.getWidth(), b.getY(),
                b.getX() + b.getWidth(), b.getY() + b.getHeight(), b.getX(), b.getY() + b.getHeight()};
        float[] points = new float[corners.length];
        for (int i = 0; i < corners.length; i += 2) {
            points[i] = (float) (transform[0] * corners[i] + transform[2] * corners[i + 1] + transform[4]);
            points[i + 1] = (float) (transform[1] * corners[i] + transform[3] * corners[i + 1] + transform[5]);
        }
        return new Outline(points);
    }
}
