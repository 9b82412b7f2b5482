/*
 * Carries one animation request to the dispatcher: the JSON description, the target widget, a
 * source string, and optional events to run before and after it. The accessors are plain getters
 * and setters with no checks, so any field may be null.
 */
package dynamic.view.render.core.animation;

import app.view.layout.Widget;

import org.json.JSONObject;

/**
 * An animation request for a widget: its data (with "type"), where it came from, and the events
 * to run before and after it.
 */
public class AnimationEvent {
    private JSONObject data;
    private Widget widget;
    private String source;
    /**
     * Linked events are AnimationEvents too, so each can hold its own before and after events and
     * form a longer chain.
     */
    private AnimationEvent before;
    private AnimationEvent after;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public Widget getWidget() {
        return widget;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public AnimationEvent getBefore() {
        return before;
    }

    public void setBefore(AnimationEvent before) {
        this.before = before;
    }

    public AnimationEvent getAfter() {
        return after;
    }

    public void setAfter(AnimationEvent after) {
        this.after = after;
    }
}
