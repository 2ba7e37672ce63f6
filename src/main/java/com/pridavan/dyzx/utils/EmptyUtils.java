/*
 * Tells whether a value holds something: null, empty text, and empty collections, maps or arrays
 * count as empty, and every other object counts as present.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /**
     * False for null, empty text, and empty collections, maps and arrays.
     */
    public static boolean isNotEmpty(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof CharSequence) {
            return !TextUtils.isEmpty((CharSequence) value);
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        // Reflection covers primitive arrays too: an int[0] is empty, while a String[1] holding
        // null is not.
        if (value.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(value) > 0;
        }
        // Any other non-null object, including 0 or false, counts as not empty.
        return true;
    }
}
