package app.text.model;

/**
 * 文本片段所在的上下文
 */
public class Context2 {
}
