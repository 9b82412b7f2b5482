/*
 * Produces a new BaseAction for a Context; ParserBase keys these creators by trigger name.
 */
package app.action;

import android.content.Context;

public interface ActionCreator {
    BaseAction newAction(Context context);
}
