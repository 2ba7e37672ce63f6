/*
 * Converts a fixed 8dp gap into pixels once, when the object is built, for both the space between
 * lines and the space between tags; the getters only return the stored values.
 */
package com.pridavan.dyzx.view.tag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Spacing of a FlowTagView in pixels: 8dp between lines and 8dp between tags.
 */
public class FlowTagConfig {

    private final int lineSpacing;
    private final int tagSpacing;

    public FlowTagConfig(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.33, 8 × 1.33 =
        // 10.64, plus 0.5 gives 11.14, which casts to 11; a plain cast would give 10.
        lineSpacing = (int) (8 * density + 0.5f);
        tagSpacing = (int) (8 * density + 0.5f);
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getTagSpacing() {
        return tagSpacing;
    }
}
