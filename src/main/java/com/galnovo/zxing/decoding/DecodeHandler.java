/*
 * Each message runs one decode through a single MultiFormatReader whose hints are set in the
 * constructor. The reader is reset after every attempt, so state from one buffer does not carry
 * into the next. Results go to whatever screen.getHandler returns at that moment; when that is
 * null, the result or failure is dropped, which ends a frame loop. Failed gallery images send no
 * message back, only a toast on the UI thread.
 */
package com.galnovo.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.galnovo.zxing.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

/**
 * Decodes luminance buffers. R.id.decode takes a camera preview frame, R.id.decode_img a gallery
 * image turned to gray bytes; both carry width in arg1, height in arg2 and the bytes in obj, one
 * luminance byte per pixel first. A result goes to the activity's handler as
 * R.id.decode_succeeded; a frame without one as R.id.decode_failed, so the next frame is asked
 * for; an image without one is reported to the user.
 */
public final class DecodeHandler extends Handler {

    private final Activity activity;
    private final ScanScreen screen;
    private final MultiFormatReader multiFormatReader;

    /**
     * Runs on the looper of the calling thread.
     */
    public <A extends Activity & ScanScreen> DecodeHandler(A activity, Hashtable<DecodeHintType, Object> hints) {
        // Looper.myLooper is null on a thread without a looper, so the calling thread must have
        // one.
        this(activity, hints, Looper.myLooper());
    }

    <A extends Activity & ScanScreen> DecodeHandler(A activity, Hashtable<DecodeHintType, Object> hints, Looper looper) {
        // An explicit looper lets CaptureActivityHandler run decoding on its own thread.
        super(looper);
        this.activity = activity;
        // The same object in two roles: the Activity for the toast and the UI thread, the
        // ScanScreen for the result handler.
        this.screen = activity;
        this.multiFormatReader = new MultiFormatReader();
        this.multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2, false);
        } else if (message.what == R.id.decode_img) {
            decode((byte[]) message.obj, message.arg1, message.arg2, true);
        }
    }

    private void decode(byte[] data, int width, int height, boolean fromImage) {
        Result rawResult = null;
        // The whole buffer is used as the crop, with no horizontal flip. Only the first width *
        // height bytes are read, so the chroma data that follows the luminance plane in NV21 is
        // ignored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // decodeWithState reuses the hints already set instead of setting them again on every
            // call.
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // no code in this buffer
        } finally {
            // Runs on success and on failure alike, so every attempt starts clean.
            multiFormatReader.reset();
        }

        Handler resultHandler = screen.getHandler();
        if (rawResult != null) {
            if (resultHandler != null) {
                Message.obtain(resultHandler, R.id.decode_succeeded, rawResult).sendToTarget();
            }
        } else if (fromImage) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A short toast that tells the user recognition failed.
                    Toast.makeText(activity, "二维码识别失败！", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (resultHandler != null) {
            // The frame loop in CaptureActivityHandler asks for the next frame when it gets this.
            Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
