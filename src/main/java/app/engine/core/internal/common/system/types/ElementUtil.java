/*
 * Thin helpers around Class: an instance test, an identity pass-through, and a cast that returns
 * null instead of throwing.
 */
package app.engine.core.internal.common.system.types;

/**
 * Type checks and casts shared by the stream, block and text packages.
 */
public final class ElementUtil {
    private ElementUtil() {
    }

    public static boolean isInstance(Object value, Class<?> type) {
        return type.isInstance(value);
    }

    /**
     * Returns the type as the constant readers take it.
     */
    public static Class<?> typeOf(Class<?> type) {
        return type;
    }

    /**
     * Returns the value as the given type, or null when it is not one.
     */
    public static <T> T tryCast(Object value, Class<T> type) {
        // Null input gives null, since isInstance(null) is false; StreamCache.bind relies on this
        // to ignore streams that are not caches.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
