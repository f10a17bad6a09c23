/*
 * Compares fields by name, in the shape a Comparator of Field needs.
 */
package com.amplifyframework.util;

import java.lang.reflect.Field;

/** Field helpers. */
public final class FieldFinder {
    private FieldFinder() {
    }

    /** Orders fields by name. */
    public static int a(Field first, Field second) {
        // Case-sensitive lexical order; two fields with the same name compare as 0.
        return first.getName().compareTo(second.getName());
    }
}
