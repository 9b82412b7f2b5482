package app.text.engine.core.host;

/**
 * 文本片段的父宿主，由调用方提供
 */
public interface ParentHost {
}
