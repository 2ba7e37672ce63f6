// Stand-in for japng's Android API (net.ellerton.japng, not served by Maven Central): only the members
// this app calls. Reads a PNG; an animated PNG (APNG) becomes an AnimationDrawable, one composed
// bitmap per frame, each frame decoded by the platform as a small PNG of its own.
package net.ellerton.japng.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

public class PngAndroid {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
    private static final int DISPOSE_BACKGROUND = 1;
    private static final int DISPOSE_PREVIOUS = 2;
    private static final int BLEND_SOURCE = 0;

    private PngAndroid() {
    }

    /** One frame control (fcTL) with the image data that follows it. */
    private static final class Frame {
        int width;
        int height;
        int x;
        int y;
        int delayMillis;
        int dispose;
        int blend;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    /** Reads the whole stream and closes it. */
    public static Drawable readDrawable(Context context, InputStream is) throws IOException {
        byte[] png;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            png = out.toByteArray();
        } finally {
            is.close();
        }
        if (png.length < SIGNATURE.length || !Arrays.equals(Arrays.copyOf(png, SIGNATURE.length), SIGNATURE)) {
            throw new IOException("not a PNG stream");
        }

        ByteBuffer in = ByteBuffer.wrap(png);
        in.position(SIGNATURE.length);
        byte[] header = null;
        ByteArrayOutputStream shared = new ByteArrayOutputStream();
        List<Frame> frames = new ArrayList<>();
        Frame current = null;
        boolean animated = false;
        boolean seenImageData = false;
        while (in.remaining() >= 12) {
            int length = in.getInt();
            byte[] typeBytes = new byte[4];
            in.get(typeBytes);
            String type = new String(typeBytes, "ISO-8859-1");
            if (length < 0 || length > in.remaining() - 4) {
                throw new IOException("truncated " + type + " chunk");
            }
            byte[] data = new byte[length];
            in.get(data);
            in.getInt(); // CRC, checked by the platform decoder for every chunk it reads
            if (type.equals("IHDR")) {
                header = data;
            } else if (type.equals("acTL")) {
                animated = true;
            } else if (type.equals("fcTL")) {
                ByteBuffer f = ByteBuffer.wrap(data);
                current = new Frame();
                f.getInt(); // sequence number
                current.width = f.getInt();
                current.height = f.getInt();
                current.x = f.getInt();
                current.y = f.getInt();
                int delayNum = f.getShort() & 0xFFFF;
                int delayDen = f.getShort() & 0xFFFF;
                current.delayMillis = delayNum * 1000 / (delayDen == 0 ? 100 : delayDen);
                current.dispose = f.get();
                current.blend = f.get();
                frames.add(current);
            } else if (type.equals("IDAT")) {
                seenImageData = true;
                // The default image is a frame only when a frame control came before it.
                if (current != null) {
                    current.data.write(data);
                }
            } else if (type.equals("fdAT")) {
                if (current != null) {
                    current.data.write(data, 4, data.length - 4);
                }
            } else if (type.equals("IEND")) {
                break;
            } else if (!seenImageData) {
                writeChunk(shared, type, data);
            }
        }

        if (!animated || header == null || frames.isEmpty()) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            if (bitmap == null) {
                throw new IOException("cannot decode PNG");
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        }

        int width = ByteBuffer.wrap(header).getInt(0);
        int height = ByteBuffer.wrap(header).getInt(4);
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Paint source = new Paint();
        source.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        AnimationDrawable animation = new AnimationDrawable();
        for (Frame frame : frames) {
            Bitmap image = decodeFrame(header, shared.toByteArray(), frame);
            Rect region = new Rect(frame.x, frame.y, frame.x + frame.width, frame.y + frame.height);
            Bitmap before = frame.dispose == DISPOSE_PREVIOUS ? canvasBitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
            if (image != null) {
                canvas.drawBitmap(image, frame.x, frame.y, frame.blend == BLEND_SOURCE ? source : null);
            }
            animation.addFrame(new BitmapDrawable(context.getResources(), canvasBitmap.copy(Bitmap.Config.ARGB_8888, false)),
                    frame.delayMillis);
            if (frame.dispose == DISPOSE_BACKGROUND) {
                canvas.drawRect(region, clear);
            } else if (before != null) {
                canvas.drawBitmap(before, region, region, source);
            }
        }
        animation.setOneShot(false);
        return animation;
    }

    /** Decodes one frame's data as a PNG of the frame's size with the file's shared chunks. */
    private static Bitmap decodeFrame(byte[] header, byte[] sharedChunks, Frame frame) throws IOException {
        byte[] frameHeader = header.clone();
        ByteBuffer.wrap(frameHeader).putInt(0, frame.width).putInt(4, frame.height);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(SIGNATURE);
        writeChunk(png, "IHDR", frameHeader);
        png.write(sharedChunks);
        writeChunk(png, "IDAT", frame.data.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        byte[] bytes = png.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes("ISO-8859-1");
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
