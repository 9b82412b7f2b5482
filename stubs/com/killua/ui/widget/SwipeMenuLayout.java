// Stand-in for the com.killua.ui library (not served by any registry): a row whose first child
// fills the width and whose other children form a menu beside it, slid into view when the row is
// opened.
package com.killua.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private boolean open;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        scrollTo(open ? menuWidth() : 0, 0);
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    /**
     * Whether the menu is open.
     */
    public boolean I11li1() {
        return open;
    }

    /**
     * Closes the menu, sliding when animate is set.
     */
    public void Lil(boolean animate) {
        open = false;
        slideTo(0, animate);
    }

    /**
     * Opens the menu, sliding when animate is set.
     */
    public void L丨lLLL(boolean animate) {
        open = true;
        slideTo(menuWidth(), animate);
    }

    private void slideTo(int x, boolean animate) {
        if (animate) {
            ObjectAnimator.ofInt(this, "scrollX", getScrollX(), x).start();
        } else {
            scrollTo(x, 0);
        }
    }
}
