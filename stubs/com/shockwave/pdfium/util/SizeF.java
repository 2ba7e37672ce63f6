/*
 * Stand-in for pdfium-android's com.shockwave.pdfium.util.SizeF (a scaled page size used by the
 * served viewer). pdfium's native core can't load on the JVM, so its Java face is replaced in stubs/.
 */
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
