/*
 * Wraps one text element, built from the first group or leaf node in the given items, and exposes
 * its text, bounds, outline, font, transform and measurement. Reads of that element go through the
 * shared syncRoot lock. The static helpers map a requested font through the font lookup table and
 * scale its size. When the mapped family is not installed, they switch to the mapping's fallback
 * name. Instances are built only through create or clone, because all constructors are private;
 * node stays null if no item is a group or leaf node.
 */
package app.text.run;

import app.text.engine.core.element.Element;
import app.text.engine.core.element.ElementTask;
import app.text.engine.core.element.Geometry;
import app.text.engine.core.element.PathData;
import app.text.engine.core.font.FontResource;
import app.text.engine.core.font.Fonts;
import app.text.engine.core.font.Settings;
import app.text.engine.core.fontmap.FontLookup;
import app.text.engine.core.fontmap.FontMapping;
import app.text.engine.core.host.PaintSource;
import app.text.engine.core.host.ParentHost;
import app.text.engine.core.matrix.MatrixUtil;
import app.text.engine.core.paint.Paint;
import app.engine.core.internal.common.system.types.ElementUtil;
import app.engine.core.internal.common.system.helpers.FontComparer;
import app.engine.core.internal.common.system.helpers.MathUtil;
import app.text.error.TransformException;
import app.text.model.Bounds;
import app.text.model.Context2;
import app.text.model.Font;
import app.text.model.Measure;
import app.text.model.Outline;
import app.text.node.GroupNode;
import app.text.node.LeafNode;

/**
 * 文本片段
 */
public class TextRun extends TextBase {

    /**
     * 默认字体
     */
    private static final String defaultFontName = Settings.getInstance().getDefaultFontName();
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 画笔源
     */
    private PaintSource paintSource;
    /**
     * 节点
     */
    private Element node;

    /**
     * 构造函数
     */
    private TextRun() {
        super();
    }

    /**
     * 构造函数
     *
     * @param host    父宿主
     * @param context 上下文
     */
    private TextRun(ParentHost host, Context2 context) {
        setParentHost(host);
        setContext(context);
        // The task receives this run, the context and the host, so it is bound to this instance
        // from construction.
        setTask(new ElementTask(this, context, host));
    }

    /**
     * 构造函数
     *
     * @param host    父宿主
     * @param context 上下文
     * @param source  画笔源
     * @param items   节点列表
     */
    private TextRun(ParentHost host, Context2 context, PaintSource source,
                    NodeItem[] items) {
        this(host, context);
        paintSource = source;
        setItems(items);
        // Item order decides the node: the first item that is a GroupNode or LeafNode is wrapped
        // and the loop returns, so items [leaf, group] give a PathData, not a Geometry.
        for (NodeItem nodeItem : items) {
            if (ElementUtil.isInstance(nodeItem, GroupNode.class)) {
                node = new Geometry(this, paintSource, (GroupNode) nodeItem);
                return;
            }
            if (ElementUtil.isInstance(nodeItem, LeafNode.class)) {
                node = new PathData(this, paintSource, (LeafNode) nodeItem);
                return;
            }
        }
    }

    /**
     * 构造函数
     *
     * @param value 值
     */
    private TextRun(TextRun value) {
        super(value);
        // The copy shares the same paint source and node, so a transform set through either run
        // changes both.
        this.paintSource = value.paintSource;
        this.node = value.node;
    }

    /**
     * 解析字体
     *
     * @param value    值
     * @param fontSize 字体大小
     * @param scale    缩放
     * @return 字体
     */
    public static Font resolveFont(Font value, float fontSize, double scale) {
        // The requested style bits are kept and OR-ed with the mapping's style, so any bit set in
        // either survives.
        int fontStyle = value.getStyle();
        FontMapping mapping = FontLookup.findMapping(value.getName());
        String fontFamily;
        if (mapping != null) {
            fontFamily = mapping.getFamilyName();
            fontStyle |= mapping.getStyle();
        } else {
            fontFamily = value.getName();
        }
        Font font = new Font(fontFamily, scaleSize(fontSize, scale), fontStyle, 2);
        // Only mapped fonts are checked for availability; an unmapped name is returned even if not
        // installed, and the fallback name itself is never checked.
        if (mapping != null && !isFontAvailable(font)) {
            font = new Font(mapping.getFallbackName(), scaleSize(fontSize, scale), fontStyle, 2);
        }
        return font;
    }

    /**
     * 重命名字体
     *
     * @param value     值
     * @param fontName 字体名称
     * @return 字体
     */
    public static Font renameFont(Font value, String fontName) {
        // Size, style and unit are copied unchanged; only the name differs.
        return new Font(fontName, value.getSize(), value.getStyle(), value.getUnit());
    }

    /**
     * 获取字体是否可用
     *
     * @param value 值
     * @return 是否可用
     */
    public static boolean isFontAvailable(Font value) {
        // The resolved resource is disposed in the finally block on every path, including the
        // early false return.
        FontResource resolved = FontLookup.resolve(value);
        boolean matchesDefault;
        try {
            String fontName = value.getName();
            // 查找结果回退到默认字体，说明请求的字体不存在
            if (!fontName.equals(defaultFontName) && resolved.getFamilyName().equals(defaultFontName)) {
                return false;
            }
            // Reaching here means the default name was requested or the lookup landed on another
            // family; the font counts as available only if that family does not match
            // Fonts.getDefault(), so landing on the platform default also reports unavailable.
            matchesDefault = FontComparer.matches(resolved.getFamilyName(), Fonts.getDefault().getFamilyName());
        } finally {
            resolved.dispose();
        }
        return !matchesDefault;
    }

    /**
     * 创建文本片段
     *
     * @param host    父宿主
     * @param context 上下文
     * @param source  画笔源
     * @param items   节点列表
     * @return 文本片段
     */
    public static TextRun create(ParentHost host, Context2 context, PaintSource source,
                                 NodeItem[] items) {
        return new TextRun(host, context, source, items);
    }

    /**
     * 缩放字体大小
     *
     * @param value 值
     * @param scale 缩放
     * @return 字体大小
     */
    private static float scaleSize(float value, double scale) {
        // Scales with magnitude below 0.001 mean no scaling, so the size is kept instead of
        // collapsing toward 0: size 12 with scale 0.0005 stays 12, while scale 1.5 gives 18.
        if (MathUtil.abs(scale) < 0.001) {
            return value;
        }
        return (float) (value * scale);
    }

    /**
     * 获取画笔
     *
     * @return 画笔
     */
    public final Paint getPaint() {
        return paint;
    }

    /**
     * 设置画笔
     *
     * @param value 值
     */
    public final void setPaint(Paint value) {
        paint = value;
    }

    /**
     * 获取文本
     *
     * @return 文本
     */
    public String getText() {
        // The lock guards the read of node against concurrent access through the same syncRoot.
        synchronized (syncRoot) {
            return node.getText();
        }
    }

    /**
     * 克隆函数
     *
     * @return 对象
     */
    @Override
    protected final Object clone() {
        // The copy constructor does not carry paint over, so the clone starts with a null paint
        // and dispose on it releases nothing of the original's paint.
        return new TextRun(this);
    }

    /**
     * 获取边界
     *
     * @return 边界
     */
    public final Bounds getBounds() {
        synchronized (syncRoot) {
            return node.getBounds();
        }
    }

    /**
     * 获取节点
     *
     * @return 节点
     */
    public final Element getNode() {
        return node;
    }

    /**
     * 释放资源
     */
    @Override
    protected final void dispose() {
        // The paint is nulled after disposal so a second dispose call does not release it again.
        if (paint != null) {
            paint.dispose();
            paint = null;
        }
        super.dispose();
    }

    /**
     * 获取名称
     *
     * @return 名称
     */
    public String getName() {
        synchronized (syncRoot) {
            return node.getName();
        }
    }

    /**
     * 获取变换矩阵
     *
     * @return 变换矩阵
     */
    public final double[] getTransform() {
        synchronized (syncRoot) {
            // Geometry is tried before PathData; any other element type gives null.
            Geometry g = ElementUtil.tryCast(node, Geometry.class);
            if (g != null) {
                return g.getTransform();
            }
            PathData p = ElementUtil.tryCast(node, PathData.class);
            if (p != null) {
                return p.getTransform();
            }
            return null;
        }
    }

    /**
     * 获取轮廓
     *
     * @return 轮廓
     */
    public Outline getOutline() {
        synchronized (syncRoot) {
            return node.getOutline();
        }
    }

    /**
     * 设置变换矩阵
     *
     * @param value 值
     */
    public final void setTransform(double[] value) {
        // The length check runs before the node type is tested, so a wrong-length array throws
        // even for a PathData node; for such a node a valid array leaves its transform unchanged.
        if (value.length != 6) {
            throw new TransformException("Transform matrix length must 6");
        }
        Geometry g = ElementUtil.tryCast(node, Geometry.class);
        if (g != null) {
            g.setTransform(value);
        }
    }

    /**
     * 获取字体
     *
     * @return 字体
     */
    public Font getFont() {
        synchronized (syncRoot) {
            if (node.getFont() != null) {
                return node.getFont();
            }
            // When the element has no font, a new Arial 10.0 font is built on each call.
            return new Font("Arial", 10.0f, 3);
        }
    }

    /**
     * 测量文本片段
     *
     * @return 测量结果
     */
    public final Measure measure() {
        Geometry g = ElementUtil.tryCast(node, Geometry.class);
        if (g != null) {
            // The scale comes from getTransform, which here returns the Geometry's matrix; any
            // other node type falls back to the default measure.
            float scale = MatrixUtil.getScale(getTransform());
            return g.getMetrics().scale(scale);
        }
        return getDefaultMeasure();
    }
}
