/*
 * Keeps one node of a layout tree: a typed view with a string id, a name and a JSON data object,
 * alongside the context and parent container it was built with. The view, id, name and data all
 * come from setters, so nothing is inflated or bound here. The public finders delegate to the
 * child finders, which for a plain node match only the node itself.
 */
package app.view.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

/**
 * A node of the widget tree: a view with its id, component name and bound data. The caller hands
 * it the view and the data.
 */
public class Widget<V extends View> {
    protected Context context;
    /**
     * Stored at construction for subclasses; this class never reads it.
     */
    protected LayoutContainer parent;
    protected V view;
    protected String id;
    protected String name;
    protected JSONObject data;

    public Widget(Context context, LayoutContainer parent) {
        this.context = context;
        this.parent = parent;
    }

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * Drops the bound data, so the widget can be bound again.
     */
    public void reset() {
        this.data = null;
    }

    /**
     * Overriding the child finder changes what this returns, since this method only delegates to
     * it.
     */
    public Widget findWidgetById(String id) {
        return findChildById(id);
    }

    public Widget findWidgetByName(String name) {
        return findChildByName(name);
    }

    /**
     * A plain widget has no children: it matches itself or nothing.
     */
    public Widget findChildById(String id) {
        // A null or empty id never matches, even when this widget's own id is also empty.
        return !TextUtils.isEmpty(id) && TextUtils.equals(id, this.id) ? this : null;
    }

    public Widget findChildByName(String name) {
        return !TextUtils.isEmpty(name) && TextUtils.equals(name, this.name) ? this : null;
    }
}
