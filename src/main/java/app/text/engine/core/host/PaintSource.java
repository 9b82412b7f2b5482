package app.text.engine.core.host;

import app.text.engine.core.paint.Paint;
import app.text.model.Font;

/**
 * 画笔源，由调用方提供
 */
public interface PaintSource {

    /**
     * 创建画笔
     *
     * @param font 字体
     * @return 画笔
     */
    Paint createPaint(Font font);
}
