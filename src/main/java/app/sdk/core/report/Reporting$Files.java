package app.sdk.core.report;

import android.content.Context;

import java.io.File;

/**
 * Where stored reports live: files/report/&lt;name&gt;/&lt;request id&gt;.
 */
public final class Reporting$Files {

    public static File getDirectory(Context context) {
        return new File(context.getFilesDir(), "report");
    }

    /**
     * Reports kept to be sent by the next scheduled upload.
     */
    public static String deferredName() {
        return "deferred";
    }

    /**
     * Copies of reports being sent directly, kept until the server took them.
     */
    public static String directName() {
        return "direct";
    }
}
