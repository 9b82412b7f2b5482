/*
 * Builds an element from a GroupNode. The paint is made from the first leaf's font, handed to the
 * run, and used once to measure the joined leaf text.
 */
package app.text.engine.core.element;

import app.text.engine.core.host.PaintSource;
import app.text.engine.core.paint.Paint;
import app.text.model.Measure;
import app.text.node.GroupNode;
import app.text.run.TextRun;

/**
 * 几何元素：由组节点构成，可设置变换，用文本片段的画笔测量
 */
public class Geometry extends Element {

    /**
     * 未变换时的度量
     */
    private final Measure metrics;

    /**
     * 构造函数：从画笔源取画笔交给文本片段，并测量组节点的文本
     *
     * @param run    文本片段
     * @param source 画笔源
     * @param node   组节点
     */
    public Geometry(TextRun run, PaintSource source, GroupNode node) {
        super(node);
        Paint paint = source.createPaint(node.getFont());
        run.setPaint(paint);
        metrics = paint.measure(node.getText());
    }

    /**
     * Stores the array itself, not a copy. Metrics are not recomputed, so they stay untransformed.
     */
    public void setTransform(double[] value) {
        transform = value;
    }

    public Measure getMetrics() {
        return metrics;
    }
}
