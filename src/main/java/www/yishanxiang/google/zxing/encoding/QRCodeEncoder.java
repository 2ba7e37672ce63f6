/*
 * Encodes text into a QR bitmap with ZXing. The encoder's module matrix is copied pixel by pixel
 * into an ARGB bitmap, and an optional logo is drawn over the centre. The four-argument overload
 * only passes margin 0 to the full one.
 */
package www.yishanxiang.google.zxing.encoding;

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
 * Makes QR code bitmaps of share addresses: black modules on white, UTF-8 text.
 */
public final class QRCodeEncoder {

    /**
     * Holds static helpers only, so no instances are made.
     */
    private QRCodeEncoder() {
    }

    /**
     * A width x height QR code of content with a logo in the middle and no quiet zone.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        return createQRCode(content, width, height, logo, 0);
    }

    /**
     * A width x height QR code of content with the given quiet-zone margin in modules. A logo, if
     * given, is set in the middle at a fifth of the width, with the highest error correction so
     * the code still reads. Returns null for empty content or when encoding fails.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo, int margin) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level L packs the most data. Level H can recover roughly a third of the code when
            // damaged, which the area covered by the logo needs.
            hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.L : ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The sizes come from the matrix, not from width and height, because the encoder
            // returns a larger matrix when the requested size is smaller than the code needs.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are stored row by row: pixel (x, y) sits at y * w + x, the layout
                // setPixels expects with stride w.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (logo != null) {
                // For a 500 x 500 code, the logo is a 100 px square at left 200 and top 200,
                // stretched to fit that square.
                int logoSize = w / 5;
                int left = (w - logoSize) / 2;
                int top = (h - logoSize) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
