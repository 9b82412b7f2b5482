/*
 * Wraps an anti-aliased android.graphics.Paint set up from a Font. FontLookup.resolve supplies the
 * typeface and Font.getSize the text size; the unit is not read.
 */
package app.text.engine.core.paint;

import app.text.engine.core.font.FontResource;
import app.text.engine.core.fontmap.FontLookup;
import app.text.model.Font;
import app.text.model.Measure;

/**
 * 画笔：用解析出的字体测量文本
 */
public class Paint {

    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private final FontResource font;

    /**
     * 构造函数
     *
     * @param value 字体
     */
    public Paint(Font value) {
        font = FontLookup.resolve(value);
        paint.setTypeface(font.getTypeface());
        paint.setTextSize(value.getSize());
    }

    /**
     * 测量文本：宽度为前进宽度，高度为行高
     *
     * @param text 文本
     * @return 测量结果
     */
    public Measure measure(String text) {
        android.graphics.Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent adds both, e.g. ascent -14 and descent 4 give
        // height 18.
        return new Measure(paint.measureText(text), metrics.descent - metrics.ascent);
    }

    /**
     * 释放资源
     */
    public void dispose() {
        // Afterwards the resource's typeface is null and the platform paint is back to its
        // defaults.
        font.dispose();
        paint.reset();
    }
}
