/*
 * Holds one public constant, ENABLED, a boxed Boolean fixed to true.
 */
package com.seldelix.new_tool_102;

public final class FeatureFlags {
    public static final Boolean ENABLED = Boolean.TRUE;
}
