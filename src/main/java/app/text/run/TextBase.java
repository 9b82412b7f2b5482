/*
 * Holds the host, context, task and node items that a text object shares, set by subclasses
 * through final setters. dispose drops the task and items but keeps the host and context.
 */
package app.text.run;

import app.text.engine.core.element.ElementTask;
import app.text.engine.core.host.ParentHost;
import app.text.model.Context2;
import app.text.model.Measure;

/**
 * 文本基类
 */
public abstract class TextBase {

    /**
     * 同步锁
     */
    protected final Object syncRoot = new Object();
    /**
     * 父宿主
     */
    private ParentHost parentHost;
    /**
     * 上下文
     */
    private Context2 context;
    /**
     * 任务
     */
    private ElementTask task;
    /**
     * 节点列表
     */
    private NodeItem[] items;

    /**
     * 构造函数
     */
    protected TextBase() {
    }

    /**
     * 构造函数
     *
     * @param value 被复制的对象
     */
    protected TextBase(TextBase value) {
        // Copies references only, so both objects share the same task and the same items array.
        parentHost = value.parentHost;
        context = value.context;
        task = value.task;
        items = value.items;
    }

    protected final void setParentHost(ParentHost value) {
        parentHost = value;
    }

    protected final void setContext(Context2 value) {
        context = value;
    }

    protected final void setTask(ElementTask value) {
        task = value;
    }

    protected final void setItems(NodeItem[] value) {
        items = value;
    }

    /**
     * 获取默认测量结果
     *
     * @return 空的测量结果
     */
    protected Measure getDefaultMeasure() {
        // Returns a new zero-size Measure on each call.
        return new Measure(0, 0);
    }

    /**
     * 克隆函数
     *
     * @return 对象
     */
    @Override
    protected abstract Object clone();

    /**
     * 释放资源
     */
    protected void dispose() {
        // parentHost and context stay set; only the task and items are released.
        task = null;
        items = null;
    }
}
