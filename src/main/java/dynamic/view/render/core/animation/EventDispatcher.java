/*
 * Receives animation requests together with a listener and a completion, and receives widget
 * events by id with the action to run.
 */
package dynamic.view.render.core.animation;

import app.action.EventHandlers;
import app.view.layout.Widget;

/**
 * Receives animation events and widget events. Listener and Completion are handed through to the
 * dispatcher that runs the animation.
 */
public interface EventDispatcher {

    /**
     * Marker types with no methods, which are passed through to the dispatcher that runs the
     * animation.
     */
    interface Listener {
    }

    interface Completion {
    }

    void dispatch(AnimationEvent event, Listener listener, Completion completion);

    void onEvent(Widget widget, String id, EventHandlers.ActionCall action);
}
