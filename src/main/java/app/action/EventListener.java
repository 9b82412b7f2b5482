/*
 * Receives the widget, the trigger name and the list of handler calls to run for that trigger.
 */
package app.action;

import app.view.layout.Widget;

import java.util.List;

/**
 * Told when an action's trigger fires, with the handler calls to run.
 */
public interface EventListener {
    void onEvent(Widget widget, String name, List<EventHandlers.ActionCall> actions);
}
