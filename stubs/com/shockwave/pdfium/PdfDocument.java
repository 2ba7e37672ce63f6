/*
 * Stand-in for pdfium-android's com.shockwave.pdfium.PdfDocument: an opened document as the
 * served android-pdf-viewer holds it. Here it keeps the page sizes (in points) that the stand-in
 * PdfiumCore reads from the file, since pdfium's native core can't load on the JVM.
 */
package com.shockwave.pdfium;

import android.graphics.RectF;

import java.util.List;

public class PdfDocument {

    /** Page sizes in points, {width, height} per page. */
    final List<float[]> pageSizes;

    PdfDocument(List<float[]> pageSizes) {
        this.pageSizes = pageSizes;
    }

    /** Document information; the viewer only hands it on. */
    public static class Meta {
    }

    /** An entry of the table of contents; the viewer only hands it on. */
    public static class Bookmark {
    }

    /** A link on a page. */
    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
