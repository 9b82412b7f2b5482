/*
 * Bundles the TextRun, its Context2 and the ParentHost given at construction, stored as passed
 * without null checks. TextBase keeps one through setTask and drops it in dispose.
 */
package app.text.engine.core.element;

import app.text.engine.core.host.ParentHost;
import app.text.model.Context2;
import app.text.run.TextRun;

/**
 * 元素任务：把文本片段连到它的上下文和宿主
 */
public class ElementTask {

    private final TextRun run;
    private final Context2 context;
    private final ParentHost host;

    /**
     * 构造函数
     *
     * @param run     文本片段
     * @param context 上下文
     * @param host    宿主
     */
    public ElementTask(TextRun run, Context2 context, ParentHost host) {
        this.run = run;
        this.context = context;
        this.host = host;
    }
}
