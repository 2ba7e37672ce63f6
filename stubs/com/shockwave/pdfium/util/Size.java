/*
 * Stand-in for pdfium-android's com.shockwave.pdfium.util.Size (the served viewer's page size in
 * pixels). pdfium's native core can't load on the JVM, so its Java face is replaced in stubs/.
 */
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
