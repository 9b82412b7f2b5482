/*
 * A widget that holds child widgets and places their views inside its own ViewGroup view, cast to
 * the type parameter E. Children are added with or without Android layout params. Lookups by id or
 * name check the container first and then ask each child in insertion order. The nested
 * LayoutParams collects size, margin and padding attributes from string pairs and turns size and
 * margins into a MarginLayoutParams.
 */
package app.view.layout;

import app.util.DensityUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LayoutContainer<E extends ViewGroup> extends Widget {

    // child widgets
    protected List<Widget<View>> children;

    public LayoutContainer(Context context) {
        this(context, null);
    }

    public LayoutContainer(Context context, LayoutContainer parent) {
        super(context, parent);
        children = new ArrayList<>();
    }

    @Override public void reset() {
        super.reset();
    }

    /**
     * add child widget to container
     */
    public void addChild(Widget widget) {
        // Null widgets are ignored; a widget without a view is still kept as a child even though
        // nothing is added to the view tree.
        if (widget == null) return;
        children.add(widget);
        View widgetView = widget.getView();
        if (widgetView != null) {
            ((E) view).addView(widgetView);
        }
    }

    /**
     * get all children widgets
     */
    public List<Widget<View>> getChildren() {
        return children;
    }

    /**
     * find widget by id, this container first, then its children
     */
    @Override public Widget findChildById(String id) {
        // An empty id never matches this container, but the children are still asked.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }
        // The first non-null result in insertion order wins, so a duplicate id later in the list
        // is never returned; null means no match.
        for (Widget<View> child : children) {
            if (child == null) continue;
            Widget widget = child.findWidgetById(id);
            if (widget != null) return widget;
        }
        return null;
    }

    /**
     * find widget by component name, this container first, then its children
     */
    @Override public Widget findChildByName(String name) {
        // Same order as findChildById: own name first when non-empty, then each child's
        // findWidgetByName.
        if (!TextUtils.isEmpty(name) && TextUtils.equals(name, this.name)) {
            return this;
        }
        for (Widget<View> child : children) {
            if (child == null) continue;
            Widget widget = child.findWidgetByName(name);
            if (widget != null) return widget;
        }
        return null;
    }

    /**
     * Like addChild, but the view is added with the given params, for instance the result of
     * LayoutParams.toLayoutParams.
     */
    public void addChildWithParams(Widget widget, ViewGroup.LayoutParams layoutParams) {
        if (widget == null) return;
        children.add(widget);
        View widgetView = widget.getView();
        if (widgetView != null) {
            ((E) view).addView(widgetView, layoutParams);
        }
    }

    public LayoutParams newLayoutParams() {
        return new LayoutParams();
    }

    /**
     * Raw size and spacing values parsed from attributes; sizes stay floats until toLayoutParams
     * truncates them to ints.
     */
    public static class LayoutParams {

        protected float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected float paddingLeft, paddingTop, paddingRight, paddingBottom;
        protected float margin;
        protected float marginLeft;
        protected float marginTop;
        protected float marginRight;
        protected float marginBottom;
        protected float padding;
        /**
         * The has flags record that a side was set on its own, so it overrides the shared margin
         * or padding value.
         */
        protected boolean hasMarginTop, hasMarginLeft, hasMarginBottom, hasMarginRight;
        protected boolean hasPaddingTop, hasPaddingLeft, hasPaddingBottom, hasPaddingRight;

        /**
         * parse attr with name, value
         */
        public void parseAttribute(Context context, String name, String value) {

            // Unknown names are ignored, and a null or empty name returns at once.
            if (TextUtils.isEmpty(name)) return;

            switch (name) {
                // The shared value sets no flag because it is only the fallback for sides that
                // were not set.
                case "margin":
                    this.margin = DensityUtil.parseDimension(context, value);
                    break;
                case "marginLeft":
                    this.marginLeft = DensityUtil.parseDimension(context, value);
                    this.hasMarginLeft = true;
                    break;
                case "marginTop":
                    this.marginTop = DensityUtil.parseDimension(context, value);
                    this.hasMarginTop = true;
                    break;
                case "marginRight":
                    this.marginRight = DensityUtil.parseDimension(context, value);
                    this.hasMarginRight = true;
                    break;
                case "marginBottom":
                    this.marginBottom = DensityUtil.parseDimension(context, value);
                    this.hasMarginBottom = true;
                    break;
                case "width":
                    // The keywords map to the ViewGroup constants (-1 and -2); any other value
                    // goes through DensityUtil.parseDimension.
                    if (TextUtils.equals(value, "match_parent")) {
                        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.width = DensityUtil.parseDimension(context, value);
                    }
                    break;
                case "height":
                    if (TextUtils.equals(value, "match_parent")) {
                        this.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(value, "wrap_content")) {
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        this.height = DensityUtil.parseDimension(context, value);
                    }
                    break;
                case "padding":
                    this.padding = DensityUtil.parseDimension(context, value);
                    break;
                case "paddingLeft":
                    this.paddingLeft = DensityUtil.parseDimension(context, value);
                    this.hasPaddingLeft = true;
                    break;
                case "paddingTop":
                    this.paddingTop = DensityUtil.parseDimension(context, value);
                    this.hasPaddingTop = true;
                    break;
                case "paddingRight":
                    this.paddingRight = DensityUtil.parseDimension(context, value);
                    this.hasPaddingRight = true;
                    break;
                case "paddingBottom":
                    this.paddingBottom = DensityUtil.parseDimension(context, value);
                    this.hasPaddingBottom = true;
                    break;
            }
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // Width and height pass through as ints, so match_parent stays -1.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) this.width, (int) this.height);
            // Each side uses its own value when set, else the shared margin: margin 16 with
            // marginLeft 4 gives left 4 and 16 on the other three sides, and casting truncates
            // 10.7 to 10.
            params.leftMargin = (int) (this.hasMarginLeft ? this.marginLeft : this.margin);
            params.rightMargin = (int) (this.hasMarginRight ? this.marginRight : this.margin);
            params.topMargin = (int) (this.hasMarginTop ? this.marginTop : this.margin);
            params.bottomMargin = (int) (this.hasMarginBottom ? this.marginBottom : this.margin);
            return params;
        }

        protected ViewGroup.LayoutParams layoutParams;

        @Override public String toString() {
            return "LayoutParams{" + "mWidth=" + width + ", mHeight=" + height + ", mMargin=" + margin
                            + ", mMarginLeft=" + marginLeft + ", mMarginRight=" + marginRight + ", mMarginTop=" + marginTop
                            + ", mMarginBottom=" + marginBottom + ", mParams=" + layoutParams + '}';
        }
    }
}
