/*
 * An immutable width and height pair. scale returns a new Measure with both multiplied, e.g. (10,
 * 4) scaled by 1.5 gives (15, 6).
 */
package app.text.model;

/**
 * 测量结果
 */
public class Measure {

    private final float width;
    private final float height;

    /**
     * 构造函数
     *
     * @param width  宽度
     * @param height 高度
     */
    public Measure(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * 缩放
     *
     * @param value 缩放
     * @return 缩放后的测量结果
     */
    public Measure scale(float value) {
        return new Measure(width * value, height * value);
    }
}
