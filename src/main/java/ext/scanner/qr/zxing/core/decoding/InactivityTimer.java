package ext.scanner.qr.zxing.core.decoding;

import android.app.Activity;

/**
 * Finishes the scan screen after five minutes without a scan; onActivity starts the count again.
 */
public final class InactivityTimer extends com.galnovo.zxing.decoding.InactivityTimer {

    public InactivityTimer(Activity activity) {
        super(activity);
    }

    public void onActivity() {
        restartTimer();
    }
}
