/*
 * Uses reflection to read the static final int fields of a class. Every public method calls
 * constants afresh, and constantNames and constantValues both walk that same list, so index i in
 * one matches index i in the other. Values are widened to Long through valueOf, and nameOf turns a
 * value back into a field name.
 */
package lib.core.internal.common.constants;

import lib.core.internal.common.format.binary.text.ParserBase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the static number constants of a class, in the order they are declared.
 */
public final class ConstantUtil {
    private ConstantUtil() {
    }

    public static String[] constantNames(Class<?> type) {
        // Fields are read again on every call, and nothing is cached.
        List<Field> fields = constants(type);
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).getName();
        }
        return names;
    }

    /**
     * Returns the constants' values as Long, in the order of constantNames.
     */
    public static ParserBase constantValues(Class<?> type) {
        List<Field> fields = constants(type);
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = valueOf(fields.get(i));
        }
        // Wraps the values so they can be taken by index, where index i matches names[i] from
        // constantNames.
        return new ParserBase(values);
    }

    /**
     * Returns the name of the first constant with the given value, or null.
     */
    public static String nameOf(Class<?> type, long value) {
        for (Field field : constants(type)) {
            // The Long is unboxed and compared as a long. When two constants share a value, the
            // one found first wins.
            if (valueOf(field) == value) {
                return field.getName();
            }
        }
        return null;
    }

    private static List<Field> constants(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Only static final int fields count, so long, short or String constants are left out.
            if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && field.getType() == int.class) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static Long valueOf(Field field) {
        try {
            // getLong widens the int. The null receiver works because the field is static, and a
            // field that reflection may not read turns into IllegalStateException.
            return field.getLong(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
