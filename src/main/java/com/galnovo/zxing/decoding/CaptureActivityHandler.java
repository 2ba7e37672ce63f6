/*
 * State moves from SUCCESS to PREVIEW in restartPreviewAndDecode, from PREVIEW to SUCCESS when a
 * decode succeeds, and from any state to DONE in quitSynchronously. Frame and focus requests
 * continue only in PREVIEW, so one success halts the loop. Only the constructor calls
 * restartPreviewAndDecode, so nothing in this class returns to PREVIEW afterwards. Decoding runs
 * on the QRDecode thread the constructor starts. Results come back through the screen's
 * getHandler, which has to return this handler for decode_failed to keep the frame loop going.
 */
package com.galnovo.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.galnovo.zxing.R;
import com.galnovo.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Drives scanning for a scan screen on the main thread: starts the preview, sends preview
 * frames to a DecodeHandler on its own thread and keeps focusing. A decoded result stops the
 * frame requests and goes to activity.handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final ScanScreen activity;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;
    private State state;

    /**
     * Null or empty decodeFormats mean 1D, QR and Data Matrix codes; a null characterSet leaves the
     * text encoding to the decoder.
     */
    public <A extends Activity & ScanScreen> CaptureActivityHandler(A activity, Vector<BarcodeFormat> decodeFormats,
                                                                    String characterSet) {
        // Uses the main looper whatever thread builds it, so handleMessage and
        // activity.handleDecode run on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        // With null or empty input, this gives 5 product + 4 other 1D + QR + Data Matrix = 11
        // formats.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(3);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new HandlerThread("QRDecode");
        decodeThread.start();
        // Bound to the new thread's looper, so decoding stays off the main thread.
        decodeHandler = new DecodeHandler(activity, hints, decodeThread.getLooper());

        // Starts in SUCCESS so that the guard in restartPreviewAndDecode lets the first request
        // through.
        state = State.SUCCESS;
        // The preview has to be running first, because CameraManager ignores frame and focus
        // requests while it is not previewing.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // Focus again while scanning; the request stops once a code is found.
            if (state == State.PREVIEW) {
                CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.decode_succeeded) {
            // A result handled after quit is ignored.
            if (state == State.DONE) {
                return;
            }
            state = State.SUCCESS;
            // No barcode bitmap is passed; the second argument is always null here.
            activity.handleDecode((Result) message.obj, null);
        } else if (message.what == R.id.decode_failed) {
            // Nothing found in that frame: ask for the next one.
            if (state == State.PREVIEW) {
                CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
            }
        }
    }

    /**
     * Stops the preview and the decode thread; pending results are dropped.
     */
    public void quitSynchronously() {
        // Set first, so no branch of handleMessage asks for further frames or focus.
        state = State.DONE;
        CameraManager.get().stopPreview();
        // quit drops messages still queued for the decode thread; join then waits up to 500 ms for
        // a decode already running.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
        // Removes results the decode thread posted before it stopped, along with pending focus
        // ticks.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.auto_focus);
    }

    /**
     * quitSynchronously under the name the current generation's CaptureActivity calls.
     */
    public void quit() {
        quitSynchronously();
    }

    /**
     * Acts only from SUCCESS, so a call while already in PREVIEW queues no duplicate requests.
     */
    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
            activity.drawViewfinder();
        }
    }
}
