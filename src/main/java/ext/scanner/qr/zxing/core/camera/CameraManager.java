/*
 * Holds one instance, created by the first init, and forwards every camera call to the driver
 * singleton reached through com.galnovo.zxing.camera.CameraManager.get. init must run before get
 * returns anything but null, and it also initialises the driver with the context.
 */
package ext.scanner.qr.zxing.core.camera;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Camera access of the scanner core. The device camera is driven by the app's scanner module,
 * com.galnovo.zxing.camera.CameraManager; this class hands each call on to it.
 */
public final class CameraManager {

    /**
     * Null until init runs; get hands it out as is, so callers before init receive null.
     */
    private static CameraManager cameraManager;

    private CameraManager() {
    }

    public static void init(Context context) {
        // The driver is initialised on every init call, while this wrapper is created only once.
        com.galnovo.zxing.camera.CameraManager.init(context);
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Looked up afresh on each call, so the wrapper keeps no driver reference of its own.
     */
    private static com.galnovo.zxing.camera.CameraManager driver() {
        return com.galnovo.zxing.camera.CameraManager.get();
    }

    /**
     * Opens the back camera and shows its preview on the holder.
     */
    public void openCamera(SurfaceHolder holder) throws IOException {
        driver().openDriver(holder);
    }

    public void closeCamera() {
        driver().closeDriver();
    }

    public void startPreview() {
        driver().startPreview();
    }

    public void stopPreview() {
        driver().stopPreview();
    }

    /**
     * The next preview frame goes to handler as message: width in arg1, height in arg2, bytes in
     * obj.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        // The handler and message code pass straight through; the driver decides when the frame
        // arrives.
        driver().requestPreviewFrame(handler, message);
    }

    public void requestAutoFocus(Handler handler, int message) {
        driver().requestAutoFocus(handler, message);
    }
}
