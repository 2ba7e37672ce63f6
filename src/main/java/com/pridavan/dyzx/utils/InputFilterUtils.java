/*
 * Supplies an InputFilter for four-digit verification codes.
 */
package com.pridavan.dyzx.utils;

import android.text.InputFilter;

public class InputFilterUtils {

    /**
     * Digits only, at most the four of a verification code.
     */
    public static InputFilter getInputFilter() {
        // Keeps only the digits of the incoming text and trims them to the room left once the
        // replaced span is gone.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder digits = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (Character.isDigit(source.charAt(i))) {
                    digits.append(source.charAt(i));
                }
            }
            // Example: the field holds "12" and "a3b45" is typed, giving digits "345" and room 4 -
            // 2 = 2, so "34" is inserted.
            int room = 4 - (dest.length() - (dend - dstart));
            if (digits.length() > room) {
                digits.setLength(Math.max(room, 0));
            }
            // Returning null accepts the source unchanged, which happens when every character is
            // kept; an empty result rejects the input.
            return digits.length() == end - start ? null : digits;
        };
    }
}
