/*
 * Groups static crash helpers: logging under one tag, a detached copy of a throwable for
 * listeners, and an append-only crash log on disk.
 */
package app.apm.core.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class CrashUtils {

    private static final String TAG = "crash_dispatcher";

    public static final class ErrorLogger {

        /**
         * A failure of one crash listener.
         */
        public static void logError(Throwable error) {
            Log.e(TAG, "crash listener failed", error);
        }

        /**
         * A failure while handling or recording a crash.
         */
        public static void logException(Throwable exception) {
            Log.e(TAG, "crash handling failed", exception);
        }
    }

    /**
     * The copy of a crash that listeners get, so they cannot change the original.
     */
    public static final class ThrowableWrapper extends Throwable {

        private ThrowableWrapper(Throwable origin) {
            // The message becomes the origin's toString text; the cause object is shared, not
            // copied, and suppressed exceptions are not carried over.
            super(origin.toString(), origin.getCause());
            // Copies the frames so the wrapper prints the origin's stack and not the place where
            // wrap was called.
            setStackTrace(origin.getStackTrace());
        }

        /**
         * Returns a new instance every time; a null argument throws from the constructor.
         */
        public static Throwable wrap(Throwable throwable) {
            return new ThrowableWrapper(throwable);
        }
    }

    public static final class CrashRecorder {

        /**
         * Appends one line "time,type,thread" to files/crash_record.
         */
        public static void saveRecord(Context context, String typeName, String threadName) {
            // Opens in append mode, so each crash adds a line; the file is created on the first
            // write.
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "crash_record"), true)) {
                // Each line reads like "<millis>,java,main", with the type name and thread name
                // written as given.
                writer.write(System.currentTimeMillis() + "," + typeName + "," + threadName + "\n");
            } catch (IOException e) {
                // Write failures are only logged and never rethrown, so a failed write never
                // reaches the caller.
                ErrorLogger.logException(e);
            }
        }
    }
}
