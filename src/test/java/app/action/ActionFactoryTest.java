/*
 * Tests BaseAction.ActionFactory, which builds a gesture or timer action from a JSON spec: "on"
 * names the action with query-style options, and "handlers" lists handler strings whose ${...}
 * placeholders are filled from a data object. Each built action gets a listener that records what
 * it fires into fired. Gesture tests feed synthetic MotionEvents through handle and check both the
 * returned boolean and fired. Timer tests advance the Robolectric main looper instead.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.view.layout.Widget;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Widget widget = new Widget(context, null);
    private final List<String> fired = new ArrayList<>();

    /**
     * The data object {'user':'Ann'} is what '${user}' resolves against. A listener is set only on
     * a built action, because specs the factory rejects come back as null.
     */
    private BaseAction create(String handler) throws Exception {
        BaseAction action = BaseAction.ActionFactory.create(context, widget, new JSONObject(handler),
                new JSONObject("{'user':'Ann'}"));
        if (action != null) {
            // Each firing records the action name, then the first handler's name and params, for
            // example "tap toast {text=Ann}".
            action.setListener((w, name, actions) -> fired.add(name + " " + actions.get(0).getName()
                    + " " + actions.get(0).getParams()));
        }
        return action;
    }

    private static boolean touch(BaseAction action, int type, float x, float y) {
        // The event has down and event time 0, the given action and coordinates, and meta state 0.
        return action.handle(MotionEvent.obtain(0, 0, type, x, y, 0));
    }

    @Test
    public void buildsTheNamedActionWithResolvedHandlersAndFiresOnATap() throws Exception {
        BaseAction tap = create("{'on':'tap','handlers':['toast?text=${user}']}");
        assertTrue(tap instanceof TapAction);
        touch(tap, MotionEvent.ACTION_DOWN, 10, 10);
        touch(tap, MotionEvent.ACTION_MOVE, 20, 20);
        // A drift of 10 px on each axis still counts as a tap, so the lift fires and handle
        // returns true.
        assertTrue(touch(tap, MotionEvent.ACTION_UP, 20, 20));
        assertEquals("[tap toast {text=Ann}]", fired.toString());

        // An unknown action name, a missing "on" and an empty handler list all make the factory
        // return null.
        assertNull(create("{'on':'fly','handlers':['toast']}"));
        assertNull(create("{'handlers':['toast']}"));
        assertNull(create("{'on':'tap','handlers':[]}"));
    }

    @Test
    public void tapMovedOutOfRangeDoesNotFireEvenWhenItComesBack() throws Exception {
        BaseAction tap = create("{'on':'tap','handlers':['toast']}");
        touch(tap, MotionEvent.ACTION_DOWN, 10, 10);
        // A 15 px move leaves the tap range. Coming back to the start point and lifting there
        // still does not fire, so leaving the range cancels the tap for the rest of the gesture.
        touch(tap, MotionEvent.ACTION_MOVE, 10, 25);
        touch(tap, MotionEvent.ACTION_MOVE, 10, 10);
        assertFalse(touch(tap, MotionEvent.ACTION_UP, 10, 10));
        // A fresh down starts a new gesture, but lifting 15 px away also fails.
        touch(tap, MotionEvent.ACTION_DOWN, 10, 10);
        touch(tap, MotionEvent.ACTION_UP, 25, 10);
        assertTrue(fired.isEmpty());
    }

    @Test
    public void swipeFiresOnlyOnceItsDistanceIsReachedInItsDirection() throws Exception {
        BaseAction up = create("{'on':'swipe?direction=up&distance=30','handlers':['next']}");
        assertTrue(up instanceof SwipeAction);
        touch(up, MotionEvent.ACTION_DOWN, 100, 100);
        assertFalse(touch(up, MotionEvent.ACTION_UP, 100, 75));
        touch(up, MotionEvent.ACTION_DOWN, 100, 100);
        assertFalse(touch(up, MotionEvent.ACTION_UP, 100, 140));
        assertTrue(fired.isEmpty());
        touch(up, MotionEvent.ACTION_DOWN, 100, 100);
        // Exactly 30 px up reaches the distance, so the swipe fires.
        assertTrue(touch(up, MotionEvent.ACTION_UP, 100, 70));

        // Without a direction, any direction counts. The move to (-18, 24) is √(18²+24²) = 30 px,
        // and it completes even on ACTION_CANCEL.
        BaseAction any = create("{'on':'swipe?distance=30','handlers':['next']}");
        touch(any, MotionEvent.ACTION_DOWN, 0, 0);
        assertTrue(touch(any, MotionEvent.ACTION_CANCEL, -18, 24));
        assertEquals(2, fired.size());
    }

    @Test
    public void timerFiresOnceWithALoopAndRepeatsWithout() throws Exception {
        // With loop=1 the action fires once. After 999 ms nothing has fired, and after 5000 ms in
        // total there is still exactly one firing.
        create("{'on':'timer?duration=1000&loop=1','handlers':['tick']}").handle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(fired.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4001));
        assertEquals(1, fired.size());

        // Without loop the timer repeats every 1000 ms: three firings in 3000 ms, which with the
        // earlier one makes four.
        create("{'on':'timer?duration=1000','handlers':['tick']}").handle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(4, fired.size());
    }
}
