/*
 * Base for gesture and timer actions built from an event-handler JSON object. ActionFactory parses
 * the JSON into EventHandlers, picks a creator by the trigger's name, builds the action and gives
 * it the widget and handlers. It then calls init, which copies the trigger's params, name and
 * scheme into fields. Subclasses implement handle and report to the EventListener given through
 * setListener.
 */
package app.action;

import app.view.layout.Widget;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

abstract public class BaseAction {
    protected Context context;
    protected Widget widget;
    protected EventHandlers handlers;
    protected EventHandlers.ActionCall actionCall;
    protected EventListener listener;
    protected Map<String, String> params;
    protected String scheme;
    protected String name;

    public static class ActionFactory {

        public static BaseAction create(Context context, Widget widget, JSONObject eventHandler, JSONObject data) {
            if (widget == null || eventHandler == null) return null;

            EventHandlers handlers = EventHandlers.parse(eventHandler, data);
            if (handlers == null) return null;

            EventHandlers.ActionCall trigger = handlers.getTrigger();
            if (trigger == null) return null;

            // A trigger name with no registered creator yields no action, as do a null widget, a
            // null handler object or a missing trigger.
            ActionCreator creator = ParserBase.getCreator(trigger.getName());
            if (creator == null) return null;

            BaseAction action = creator.newAction(context);
            action.setWidget(widget);
            action.setHandlers(handlers);
            // init reads the handlers, so it must run after setHandlers.
            action.init();
            return action;
        }
    }

    public void init() {
        this.actionCall = this.handlers.getTrigger();
        if (handlers == null) return;
        EventHandlers.ActionCall call = this.handlers.getTrigger();
        this.actionCall = call;
        if (call == null) {
            return;
        }
        // Subclasses read their settings from params, which holds the template-resolved query
        // values of the trigger URI.
        this.params = call.getParams();
        this.name = call.getName();
        this.scheme = call.getScheme();
    }

    public abstract boolean handle(Object... args);

    public String getName() { return name; }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    public void setHandlers(EventHandlers handlers) {
        this.handlers = handlers;
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public BaseAction(Context context) {
        this.context = context;
    }

}
