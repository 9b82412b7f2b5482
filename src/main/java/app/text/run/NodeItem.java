/*
 * The four reads that Element uses; LeafNode and GroupNode implement them.
 */
package app.text.run;

import app.text.model.Bounds;
import app.text.model.Font;

/**
 * 节点项：元素读取的名称、文本、字体和边框
 */
public interface NodeItem {

    String getName();

    String getText();

    Font getFont();

    Bounds getBounds();
}
