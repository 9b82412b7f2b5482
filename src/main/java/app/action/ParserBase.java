/*
 * Holds a fixed lookup from trigger names to action constructors, filled once when the class loads
 * and never changed afterwards.
 */
package app.action;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a trigger name to the creator of its action.
 */
public class ParserBase {
    private static final Map<String, ActionCreator> CREATORS = new HashMap<>();

    static {
        CREATORS.put("tap", TapAction::new);
        CREATORS.put("swipe", SwipeAction::new);
        CREATORS.put("timer", TimerAction::new);
    }

    /**
     * An unknown or null name yields null, so callers must check the result before calling
     * newAction.
     */
    public static ActionCreator getCreator(String name) {
        return CREATORS.get(name);
    }
}
