/*
 * Turns a touch sequence into a tap. The finger must go down and come up within 15 pixels of raw
 * screen position on each axis, and no move in between may leave that box; only then does the
 * listener receive the handler actions.
 */
package app.action;

import app.view.layout.Widget;

import android.content.Context;
import android.view.MotionEvent;

public class TapAction extends BaseAction {

    private float downRawX, downRawY;// ACTION_DOWN，手指按下时屏幕的x，y坐标
    private boolean moved;//点击状态下，移动中判断 moved = true;

    public boolean handleEvent(Widget widget, MotionEvent event) {
        float currentRawX, currentRawY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                downRawX = event.getRawX();//手指在屏幕上的x，y坐标
                downRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE: // 移动
                currentRawX = event.getRawX();//手指在屏幕上的x，y坐标
                currentRawY = event.getRawY();
                // A move outside the 15-pixel box marks the gesture as moved, so the later up is
                // ignored.
                if (Math.abs(currentRawX - downRawX) < 15.0F
                                && Math.abs(currentRawY - downRawY) < 15.0F) {
                    break;
                } else {
                    moved = true;
                    return true;
                }
            case MotionEvent.ACTION_CANCEL:
                moved = false;
                break;
            case MotionEvent.ACTION_UP: // 放开
                // A gesture that strayed returns false on release and resets its state for the
                // next tap.
                if (moved) {
                    moved = false;
                    downRawX = 0;
                    downRawY = 0;
                    return false;
                }
                currentRawX = event.getRawX();//手指在屏幕上的x，y坐标
                currentRawY = event.getRawY();
                // Down at (100, 200) and up at (110, 205) stays inside the box and fires; up at
                // (120, 200) does not.
                if (Math.abs(currentRawX - downRawX) < 15.0F
                                && Math.abs(currentRawY - downRawY) < 15.0F) {
                    if (listener != null) {
                        listener.onEvent(widget, name, handlers.getActions());
                        downRawX = 0;
                        downRawY = 0;
                        return true;
                    } else {
                        return true;
                    }
                } else {
                    moved = false;
                    break;
                }
        }
        return true;
    }


    public TapAction(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... args) {
        if(args != null && args.length > 0){
            // The first argument is cast to MotionEvent, so callers must pass the touch event
            // there.
            return handleEvent(this.widget, (MotionEvent)args[0]);
        }
        return false;
    }
}
