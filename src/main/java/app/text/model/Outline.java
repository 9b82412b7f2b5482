/*
 * Holds the given array itself. When built by Element.getOutline, it has eight values: four x, y
 * pairs.
 */
package app.text.model;

/**
 * 轮廓：变换后的边框四角 x0, y0, x1, y1, ...
 */
public class Outline {

    private final float[] points;

    /**
     * 构造函数
     *
     * @param points 顶点
     */
    public Outline(float[] points) {
        this.points = points;
    }

    public float[] getPoints() {
        return points;
    }
}
