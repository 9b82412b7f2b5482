/*
 * Crash categories whose report names are the constant names, lower-cased the same way on any
 * device locale.
 */
package app.apm.core.crash;

import java.util.Locale;

public enum CrashType {
    JAVA, ANR, CUSTOM_JAVA;

    /**
     * The name reports and crash records carry, e.g. "custom_java".
     */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
