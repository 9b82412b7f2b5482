/*
 * Holds one parsed event handler: the trigger call from the JSON "on" string and the calls listed
 * in its "handlers" array, each parsed by ActionParser.parseUri with the same data map. Actions
 * read the trigger's name and params and pass the list to their listener.
 */
package app.action;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventHandlers {

    private ActionCall trigger;
    private List<ActionCall> actions;

    /**
     * an action parsed from a uri: scheme, name and query params
     */
    public static class ActionCall {
        /**
         * Kept as "global" when the URI has no scheme, because ActionParser only overwrites it
         * with a non-empty one.
         */
        private String scheme = "global";
        private Map<String, String> params;
        private String name; // action name

        public String getScheme() {
            return scheme;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public Map<String, String> getParams() {
            return params;
        }

        @Override public String toString() {
            return "Action{" + "scheme='" + scheme + '\'' + ", name='" + name + '\'' + ", params=" + params + '}';
        }
    }

    public static EventHandlers parse(JSONObject eventHandler, JSONObject dataMap) {
        if (eventHandler == null) return null;
        EventHandlers handlers = new EventHandlers();
        String condition = eventHandler.optString("on");
        JSONArray actions = eventHandler.optJSONArray("handlers");
        // A missing "on" key gives an empty string and so a null trigger, which ActionFactory
        // rejects.
        handlers.trigger = ActionParser.parseUri(condition, dataMap);
        // A missing or empty handlers array discards the whole result, even when the trigger
        // parsed.
        if (actions == null || actions.length() <= 0) { return null; }

        // parse actions
        List<ActionCall> actionCalls = new ArrayList<>();
        for (int i = 0; i < actions.length(); i++) {
            ActionCall call = ActionParser.parseUri(actions.optString(i), dataMap);
            if (call != null) actionCalls.add(call);
        }

        handlers.actions = actionCalls;
        return handlers;
    }

    public List<ActionCall> getActions() {
        return actions;
    }

    public ActionCall getTrigger() {
        return trigger;
    }
}
