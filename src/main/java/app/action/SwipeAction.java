/*
 * Fires the handler actions when a touch gesture ends after travelling far enough in a configured
 * direction. handle refreshes direction and distance from the trigger params, then handleEvent
 * records the down point. On up or cancel it converts the deltas to dp, projects them onto the
 * direction and compares the result with distance.
 */
package app.action;

import app.util.DensityUtil;
import app.util.ValueUtil;

import app.view.layout.Widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

public class SwipeAction extends BaseAction {

    private float downX;
    private float downY;
    private int distance = 0;
    private String direction = "up";

    private boolean handleEvent(Widget widget, MotionEvent event) {
        float currentX;
        float currentY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: // 移动
                break;
            case MotionEvent.ACTION_UP: // 放开
            case MotionEvent.ACTION_CANCEL:
                currentX = event.getX();
                currentY = event.getY();
                //不判断滑动距离，所有滑动都触发
                if(distance == 0 && listener != null){
                    listener.onEvent(widget, name, handlers.getActions());
                    return true;
                }
                int dx = DensityUtil.toDp(context, currentX - downX);
                int dy = DensityUtil.toDp(context, currentY - downY);
                // dx is reused as the travel along the wanted direction: for "up", a move of dy =
                // -40 dp gives 40, while a downward move gives a negative value that cannot reach
                // a positive distance.
                switch (direction){
                    case "up":
                        dx = -dy;
                        break;
                    case "down":
                        dx = dy;
                        break;
                    case "left":
                        dx = -dx;
                        break;
                    case "right":
                        break;
                    case "all":
                    default:
                        // "all" and any unknown direction use the straight-line length, e.g. dx 30
                        // and dy 40 give 50.
                        dx = (int) Math.abs(Math.sqrt(Math.pow(dx,2) + Math.pow(dy,2)));
                }

                if (dx < distance) {
                    return false;
                }
                if(listener != null){
                    downX = 0;
                    downY = 0;
                    listener.onEvent(widget, name, handlers.getActions());
                    return true;
                }else{
                    return true;
                }
        }
        return true;
    }

    public SwipeAction(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... args) {
        if(args != null && args.length > 0){
            if (this.params != null) {
                // An empty direction means "all" and a missing distance means 0.
                direction = TextUtils.isEmpty(this.params.get("direction"))? "all":this.params.get("direction");
                distance = ValueUtil.parseInt(this.params.get("distance"), 0);
            }
            return handleEvent(widget, (MotionEvent) args[0]);
        }
        return false;
    }
}
