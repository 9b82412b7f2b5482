/*
 * Tests LayoutContainer, a Widget that keeps child widgets in a list and mirrors their views into
 * its own ViewGroup, together with its LayoutParams parser. A child without a view is listed but
 * not added as a view. Lookups by id or name check the container itself, then search children
 * depth first in insertion order. The xhdpi qualifier sets density 2, so dp values and unitless
 * values double while px values stay as written.
 */
package app.view.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutContainerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the same widget with its type kept, so containers and plain widgets can both be set
     * up inline.
     */
    private <W extends Widget> W named(W widget, View view, String id, String name) {
        widget.setView(view);
        widget.setId(id);
        widget.setName(name);
        return widget;
    }

    @Test
    public void addsChildrenInOrderAndFindsThemDepthFirst() {
        FrameLayout frame = new FrameLayout(context);
        LayoutContainer<FrameLayout> root = named(new LayoutContainer<>(context), frame, "root", "frame");
        LayoutContainer<LinearLayout> row = named(new LayoutContainer<>(context, root), new LinearLayout(context), "row", "row");
        Widget deep = named(new Widget(context, row), new TextView(context), "title", "label");
        // plain has no view: it counts among the three children but not among the frame's two
        // views.
        Widget plain = named(new Widget(context, root), null, "empty", "label");
        Widget last = named(new Widget(context, root), new TextView(context), "title", "text");
        row.addChild(deep);
        root.addChild(row);
        root.addChild(plain);
        // The given LayoutParams are applied to the child's view, which gives height 20.
        root.addChildWithParams(last, new ViewGroup.LayoutParams(10, 20));

        assertEquals(3, root.getChildren().size());
        assertEquals(2, frame.getChildCount());
        assertSame(row.getView(), frame.getChildAt(0));
        assertSame(last.getView(), frame.getChildAt(1));
        assertEquals(20, last.getView().getLayoutParams().height);
        // The container's own id is checked before its children.
        assertSame(root, root.findChildById("root"));
        // Both deep and last use "title". deep wins because row's subtree is searched before the
        // later sibling last.
        assertSame(deep, root.findChildById("title"));
        assertSame(deep, root.findChildByName("label"));
        assertSame(last, root.findChildByName("text"));
        // An empty id matches no widget.
        assertNull(root.findChildById(""));
    }

    @Test
    public void sideMarginsOverrideMarginInAnyOrder() {
        LayoutContainer.LayoutParams lp = new LayoutContainer<FrameLayout>(context).newLayoutParams();
        // 3px stays 3. A unitless "8" becomes 16, the same as dp, and 1.5dp becomes 3. marginLeft
        // set before margin still wins, so side margins override margin in either order.
        lp.parseAttribute(context, "marginLeft", "3px");
        lp.parseAttribute(context, "margin", "8");
        lp.parseAttribute(context, "marginBottom", "1.5dp");
        lp.parseAttribute(context, "width", "match_parent");
        lp.parseAttribute(context, "height", "20dp");

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp.toLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // 20dp at density 2 is 40 px.
        assertEquals(40, params.height);
        assertEquals(3, params.leftMargin);
        assertEquals(16, params.topMargin);
        assertEquals(16, params.rightMargin);
        assertEquals(3, params.bottomMargin);
    }
}
