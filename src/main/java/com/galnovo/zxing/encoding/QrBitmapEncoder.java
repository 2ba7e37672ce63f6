/*
 * Every public method goes through encode and then toBitmap. encode asks the zxing
 * MultiFormatWriter for a QR BitMatrix with UTF-8 text, the given error correction and a
 * one-module margin. toBitmap paints each matrix cell as one opaque pixel, so the bitmap takes the
 * matrix's size. encodeQrBitmap passes WriterException on to its caller, while createQrCodeBitmap
 * and createQrBitmap catch it and return null.
 */
package com.galnovo.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * Makes QR code bitmaps: black modules on white, UTF-8 text.
 */
public final class QrBitmapEncoder {

    private QrBitmapEncoder() {
    }

    /**
     * A size x size QR code of content. Empty content throws IllegalArgumentException.
     */
    public static Bitmap encodeQrBitmap(String content, int size) throws WriterException {
        // Level L carries the least redundancy, so the most data fits in a given size.
        return toBitmap(encode(content, size, size, ErrorCorrectionLevel.L));
    }

    /**
     * A width x height QR code of content with logo, if given, set in the middle at a fifth of the
     * code's width; the code then uses the highest error correction so it still reads under the
     * logo. Returns null for empty content or when encoding fails.
     */
    public static Bitmap createQrCodeBitmap(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Bitmap bitmap = toBitmap(encode(content, width, height,
                    logo == null ? ErrorCorrectionLevel.L : ErrorCorrectionLevel.H));
            if (logo != null) {
                drawLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as createQrCodeBitmap.
     */
    public static Bitmap createQrBitmap(String content, int width, int height, Bitmap logo) {
        return createQrCodeBitmap(content, width, height, logo);
    }

    private static BitMatrix encode(String content, int width, int height, ErrorCorrectionLevel level)
            throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // UTF-8, so non-ASCII text is encoded as that character set.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // MARGIN counts modules of quiet zone, so 1 leaves a narrow white border.
        hints.put(EncodeHintType.MARGIN, 1);
        return new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Set modules become opaque black and all others opaque white.
                pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void drawLogo(Bitmap qrBitmap, Bitmap logo) {
        // For example, a 500x500 code gets a 100px logo covering (200, 200) to (300, 300).
        int logoSize = qrBitmap.getWidth() / 5;
        int left = (qrBitmap.getWidth() - logoSize) / 2;
        int top = (qrBitmap.getHeight() - logoSize) / 2;
        // The Canvas draws into qrBitmap in place; createBitmap returned a mutable bitmap.
        Canvas canvas = new Canvas(qrBitmap);
        // A null source rect draws the whole logo scaled into the square, so a non-square logo is
        // stretched to fit.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
    }
}
