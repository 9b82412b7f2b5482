/*
 * Tests for AnimationConfig, which turns JSON into a group config plus a list of AnimationModel
 * animators. "${...}" templates are evaluated against the widget's data, colour strings become
 * colour ints, and "infinite" loops become -1. Distance values are scaled by density only when the
 * widget has a view. parseConfig merges a second JSON object into each animator, and its fields
 * win over the animator's own. Malformed JSON yields null.
 */
package dynamic.view.render.core.animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.view.layout.Widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * xhdpi gives density 2, so attached distance values double: valueTo 10 becomes 20 and values
 * [1,2] become [2,4].
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AnimationConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The widget's data supplies delay 100 and color #00FF00 to the templates; attached false
     * leaves the widget with no view.
     */
    private Widget widget(boolean attached) throws Exception {
        Widget<View> widget = new Widget<>(context, null);
        widget.setView(attached ? new View(context) : null);
        widget.setData(new JSONObject("{'delay':100,'color':'#00FF00'}"));
        return widget;
    }

    @Test
    public void readsTheGroupAndItsAnimators() throws Exception {
        // The group startDelay "${delay + 50}" evaluates to 100 + 50 = 150, and "${color}"
        // resolves to green.
        AnimationConfig config = AnimationConfig.parseJson("{'loop':'infinite','duration':300,"
                + "'startDelay':'${delay + 50}','animators':["
                + "{'type':'translateX','valueFrom':0,'valueTo':10,'values':[1,2],'startDelay':'${delay}'},"
                + "{'type':'backgroundColor','valueFrom':'#FF0000','valueTo':'${color}','loop':'2'},"
                + "{'type':'alpha','valueTo':0.5,'values':[0,1]}]}", widget(true));
        assertEquals(-1f, config.getLoop(), 0);
        assertEquals(300, config.getDuration());
        assertEquals(150, config.getStartDelay());
        List<AnimationConfig.AnimationModel> animators = config.getAnimators();
        AnimationConfig.AnimationModel move = animators.get(0);
        assertEquals(20f, move.getValueTo(), 0);
        assertArrayEquals(new float[] {2, 4}, move.getValues(), 0);
        assertEquals(100, move.getStartDelay());
        AnimationConfig.AnimationModel colour = animators.get(1);
        assertEquals(Color.RED, colour.getValueFrom(), 0);
        assertEquals(Color.GREEN, colour.getValueTo(), 0);
        assertEquals(2f, colour.getLoop(), 0);
        AnimationConfig.AnimationModel fade = animators.get(2);
        assertEquals(0.5f, fade.getValueTo(), 0);
        // An absent valueFrom reads as NaN rather than 0, which keeps it distinct from an explicit
        // zero.
        assertEquals(Float.NaN, fade.getValueFrom(), 0);
        assertArrayEquals(new float[] {0, 1}, fade.getValues(), 0);

        // A truncated document returns null instead of throwing.
        assertNull(AnimationConfig.parseJson("{'loop':", widget(true)));
    }

    @Test
    public void mergesTheConfigIntoEachAnimatorAndKeepsDpWithoutAView() throws Exception {
        // The second object's duration 700 replaces the first animator's own 100, and its loop
        // "many" replaces both animators' loops.
        AnimationConfig config = AnimationConfig.parseConfig(new JSONObject("{'loop':'2.5','animators':"
                        + "[{'type':'translateY','valueTo':10,'duration':100},{'type':'alpha','loop':'infinite'}]}"),
                new JSONObject("{'duration':700,'loop':'many'}"), widget(false));
        assertEquals(2.5f, config.getLoop(), 0);
        AnimationConfig.AnimationModel move = config.getAnimators().get(0);
        assertEquals(700, move.getDuration());
        assertEquals(10f, move.getValueTo(), 0);
        // "many" is not a number, so each merged loop reads as 0, even for the animator that said
        // "infinite"; the group keeps its own 2.5.
        assertEquals(0f, move.getLoop(), 0);
        assertEquals(0f, config.getAnimators().get(1).getLoop(), 0);
        // An empty object still parses, with loop 0.
        assertEquals(0f, AnimationConfig.parse(new JSONObject(), widget(false)).getLoop(), 0);
    }
}
