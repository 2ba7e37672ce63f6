/*
 * Stand-in for pdfium-android's com.shockwave.pdfium.PdfiumCore, the native PDF engine behind the
 * served android-pdf-viewer (com.github.barteksc.pdfviewer). The native core can't load on the
 * JVM, so this one reads the page tree's pages and their MediaBox from the file's text and
 * renders each page as a blank white sheet: enough for the viewer to open a document, count its
 * pages, lay them out and page through them. It finds no links and no table of contents.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern PAGES_COUNT = Pattern.compile("/Type\\s*/Pages[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages");
    /** US Letter, pdfium's size for a page without a MediaBox. */
    private static final float[] LETTER = {612f, 792f};

    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return newDocument(in.readAllBytes(), password);
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF");
        }
        float[] inherited = mediaBox(text);
        List<float[]> sizes = new ArrayList<>();
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            // The page's own dictionary: from its "<<" to the object's end.
            int start = text.lastIndexOf("obj", page.start());
            int end = text.indexOf("endobj", page.end());
            float[] own = start < 0 || end < 0 ? null : mediaBox(text.substring(start, end));
            sizes.add(own != null ? own : inherited != null ? inherited : LETTER);
        }
        if (sizes.isEmpty()) {
            // Page dictionaries packed in compressed object streams: the page tree's count still shows.
            Matcher count = PAGES_COUNT.matcher(text);
            int pages = 0;
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1) != null ? count.group(1) : count.group(2)));
            }
            for (int i = 0; i < pages; i++) {
                sizes.add(inherited != null ? inherited : LETTER);
            }
        }
        if (sizes.isEmpty()) {
            throw new IOException("PDF has no pages");
        }
        return new PdfDocument(sizes);
    }

    private static float[] mediaBox(String text) {
        Matcher box = MEDIA_BOX.matcher(text);
        if (!box.find()) {
            return null;
        }
        float width = Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
        float height = Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        return new float[]{width, height};
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // Returns the page index itself as the handle, with no range check; pdfium's openPage
        // loads the page and returns a native page pointer.
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = doc.pageSizes.get(index);
        return new Size((int) (points[0] * densityDpi / 72f), (int) (points[1] * densityDpi / 72f));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // Fills the whole bitmap with white and ignores the page, start position, draw size and
        // renderAnnot arguments; pdfium renders the page's content into the given area.
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /** Maps a rectangle in page points to the drawn page's pixels (top-left origin). */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        float[] points = doc.pageSizes.get(pageIndex);
        float scaleX = sizeX / points[0];
        float scaleY = sizeY / points[1];
        // The rotate argument is ignored here; pdfium's mapping also turns the rectangle by the
        // page's rotation.
        return new RectF(startX + coords.left * scaleX, startY + (points[1] - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (points[1] - coords.bottom) * scaleY);
    }

    public void closeDocument(PdfDocument doc) {
        // Only empties the size list, so getPageCount then gives 0 and getPageSize throws; pdfium
        // frees the native document instead.
        doc.pageSizes.clear();
    }
}
