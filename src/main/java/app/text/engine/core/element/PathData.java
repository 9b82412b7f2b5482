/*
 * An element over one LeafNode whose transform stays the identity that Element starts with, since
 * nothing here replaces it.
 */
package app.text.engine.core.element;

import app.text.engine.core.host.PaintSource;
import app.text.node.LeafNode;
import app.text.run.TextRun;

/**
 * 路径数据元素：由叶节点构成，变换固定为单位矩阵
 */
public class PathData extends Element {

    /**
     * 构造函数
     *
     * @param run    文本片段
     * @param source 画笔源
     * @param node   叶节点
     */
    public PathData(TextRun run, PaintSource source, LeafNode node) {
        super(node);
    }
}
