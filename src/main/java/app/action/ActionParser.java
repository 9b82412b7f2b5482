/*
 * Turns one action URI string into an EventHandlers.ActionCall, and EventHandlers.parse uses it
 * for the trigger and for each handler entry. The scheme is copied when present, and the name is
 * the authority or, when there is none, the path. Every query value is run through
 * TemplateResolver against the data map.
 */
package app.action;

import template.resolve.TemplateResolver;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ActionParser {

    /**
     * parse string to action call; query values are resolved against dataMap
     *
     * @return the action call with scheme, name (authority or path) and query params
     */
    public static EventHandlers.ActionCall parseUri(String uriString, JSONObject dataMap) {
        // Null or empty input gives null, which EventHandlers.parse drops from handler lists.
        if (TextUtils.isEmpty(uriString)) return null;

        EventHandlers.ActionCall actionCall = new EventHandlers.ActionCall();
        Uri uri = Uri.parse(uriString);
        if (uri == null) return null;

        if (!TextUtils.isEmpty(uri.getScheme())) {
            actionCall.setScheme(uri.getScheme());
        }

        String authority = uri.getAuthority();
        String name = TextUtils.isEmpty(authority) ? uri.getPath() : authority;
        actionCall.setName(name);

        Map<String, String> qsMap = new HashMap<>();
        Set<String> qs = uri.getQueryParameterNames();
        if (qs != null && qs.size() > 0) {
            for (String qsName : qs) {
                qsMap.put(qsName, TemplateResolver.resolve(uri.getQueryParameter(qsName), dataMap));
            }
        }

        actionCall.setParams(qsMap);
        return actionCall;
    }
}
