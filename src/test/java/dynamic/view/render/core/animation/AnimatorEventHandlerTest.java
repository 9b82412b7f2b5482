/*
 * Tests for AnimatorEventHandler, which wraps an EventDispatcher. With a version below 3, no
 * config, or the handler disabled, every event passes straight to the wrapped dispatcher. From
 * version 3 with a config, dispatch looks up the event's type in the config and merges that entry
 * into the event's data. It turns the "before" and "after" names into linked events and drops
 * types that have no entry; bypass drops dispatch entirely. onEvent is forwarded unchanged on both
 * paths.
 */
package dynamic.view.render.core.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.action.EventHandlers;
import app.view.layout.Widget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatorEventHandlerTest {
    /**
     * Records, in order, what reached the wrapped dispatcher: events from dispatch and ids from
     * onEvent.
     */
    private final List<Object> received = new ArrayList<>();
    private final EventDispatcher.Listener listener = new EventDispatcher.Listener() { };
    private final EventDispatcher.Completion completion = new EventDispatcher.Completion() { };
    /**
     * The fake dispatcher asserts that the same listener and completion objects are handed through
     * unchanged on every path.
     */
    private final AnimatorEventHandler handler = new AnimatorEventHandler(new EventDispatcher() {
        @Override
        public void dispatch(AnimationEvent event, Listener l, Completion c) {
            received.add(event);
            assertSame(listener, l);
            assertSame(completion, c);
        }

        @Override
        public void onEvent(Widget widget, String id, EventHandlers.ActionCall action) {
            received.add(id);
        }
    });
    private final Widget widget = new Widget(RuntimeEnvironment.getApplication(), null);

    private AnimationEvent event(String type) throws Exception {
        AnimationEvent event = new AnimationEvent();
        event.setData(new JSONObject().put("type", type));
        event.setWidget(widget);
        event.setSource("tap");
        return event;
    }

    @Test
    public void passesEventsToTheWrappedDispatcherBeforeVersionThree() throws Exception {
        AnimationEvent event = event("press");
        // A config is set but the version is not, so the original event object itself reaches the
        // dispatcher.
        handler.setConfig(new JSONObject("{'press':{}}"));
        handler.dispatch(event, listener, completion);
        handler.onEvent(widget, "w1", null);
        assertSame(event, received.get(0));
        assertEquals("w1", received.get(1));
    }

    @Test
    public void runsEventsThroughThePipelineFromVersionThree() throws Exception {
        handler.setVersion("3.1");
        // "press" names "shrink" as its before event, which has type scaleX. "glow" has no type
        // field, so the after event takes the type "glow".
        handler.setConfig(new JSONObject("{'press':{'scale':'0.9','before':'shrink','after':'glow'},"
                + "'shrink':{'type':'scaleX'},'glow':{'alpha':'1'}}"));
        handler.dispatch(event("press"), listener, completion);
        // "unknown" has no config entry, so nothing is dispatched for it; the two received items
        // are the merged press and "w1".
        handler.dispatch(event("unknown"), listener, completion);
        handler.onEvent(widget, "w1", null);

        assertEquals(2, received.size());
        AnimationEvent merged = (AnimationEvent) received.get(0);
        assertEquals("press", merged.getData().getString("type"));
        assertEquals("0.9", merged.getData().getString("scale"));
        // The merged event keeps the source and widget of the event that was passed in.
        assertEquals("tap", merged.getSource());
        assertSame(widget, merged.getWidget());
        assertEquals("scaleX", merged.getBefore().getData().getString("type"));
        assertEquals("glow", merged.getAfter().getData().getString("type"));
        assertEquals("w1", received.get(1));

        // With bypass on, even a configured type never reaches the dispatcher, so the count stays
        // at 2.
        handler.setBypass(true);
        handler.dispatch(event("press"), listener, completion);
        assertEquals(2, received.size());
    }

    @Test
    public void usesTheNewVersionFromThreeWithAConfigWhileEnabled() throws Exception {
        // Each version of 3 or above switches to the new path only once a config is set, and
        // reverts when the config is cleared.
        for (String version : new String[] {"3", "3.1", "4"}) {
            handler.setVersion(version);
            assertFalse(handler.useNewVersion());
            handler.setConfig(new JSONObject());
            assertTrue(handler.useNewVersion());
            handler.setConfig(null);
        }
        handler.setConfig(new JSONObject());
        // A null version, "2.9", or a disabled handler each keep the old path even with a config.
        handler.setVersion(null);
        assertFalse(handler.useNewVersion());
        handler.setVersion("2.9");
        assertFalse(handler.useNewVersion());
        handler.setVersion("3");
        handler.setEnabled(false);
        assertFalse(handler.useNewVersion());
    }
}
