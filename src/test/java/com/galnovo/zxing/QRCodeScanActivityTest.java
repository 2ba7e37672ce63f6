/*
 * Checks the QR scan screen's gallery path under Robolectric. A code drawn by EnCoderActivity is
 * decoded back from a picked image. A blank image raises the failure toast and keeps the screen
 * open. Without the scanCheckPhoto extra, the gallery opens only after a confirmation dialog.
 * NATIVE graphics mode gives real bitmap pixels and PNG encoding, which the encode-then-decode
 * round trip relies on.
 */
package com.galnovo.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnovo.zxing.view.DialogBaseView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeScanActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Ringer silent: the scan screen then skips its beep (Robolectric plays no sound files).
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    @Test
    public void codeMadeFromTextScansBackToTheTextFromTheGallery() throws Exception {
        ActivityController<EnCoderActivity> encoder = Robolectric.buildActivity(EnCoderActivity.class).setup();
        ((EditText) encoder.get().findViewById(R.id.et_input)).setText("sign-in 2024 易善");
        encoder.get().findViewById(R.id.btn_generate).performClick();
        // Runs main-looper work queued by the click before the ImageView's bitmap is read.
        ShadowLooper.idleMainLooper();
        // The displayed drawable's bitmap is the code image later fed to the scanner.
        Bitmap code = ((BitmapDrawable) ((ImageView) encoder.get().findViewById(R.id.iv)).getDrawable()).getBitmap();

        ActivityController<QRCodeScanActivity> scan = startScan("1");
        // With scanCheckPhoto "1" the photo entry starts the gallery directly, and pickFromGallery
        // takes that as the next started activity.
        scan.get().photoEntryView.performClick();
        pickFromGallery(scan, code);

        // On success the screen sets RESULT_OK, puts the decoded text under "qr_scan_result" and
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).getResultCode());
        assertEquals("sign-in 2024 易善", shadowOf(scan.get()).getResultIntent().getStringExtra("qr_scan_result"));
        assertTrue(scan.get().isFinishing());
    }

    @Test
    public void galleryImageWithoutCodeIsReportedAndScreenStays() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        ActivityController<QRCodeScanActivity> scan = startScan("1");
        scan.get().photoEntryView.performClick();
        pickFromGallery(scan, blank);

        // A plain white image holds no code, so the screen shows its failure toast, sets no result
        // and does not finish.
        assertEquals("二维码识别失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan.get()).getResultIntent());
        assertFalse(scan.get().isFinishing());
    }

    @Test
    public void withoutAlbumConsentTheGalleryOpensOnlyAfterConfirming() {
        ActivityController<QRCodeScanActivity> scan = startScan(null);
        scan.get().photoEntryView.performClick();
        // Without scanCheckPhoto the first tap starts no activity; a dialog appears instead.
        assertNull(shadowOf(scan.get()).peekNextStartedActivity());

        // The dialog's content frame holds a DialogBaseView; tapping its sureText confirms and
        // starts the GET_CONTENT gallery Intent.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((DialogBaseView) content.getChildAt(0)).sureText.performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scan.get()).getNextStartedActivity().getAction());
    }

    /** Starts the scan screen with the extras Home and Mine pass (scanCheckPhoto from CacheStore). */
    private static ActivityController<QRCodeScanActivity> startScan(String scanCheckPhoto) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        // A null argument leaves this extra null, the case the dialog test covers.
        bundle.putString("scanCheckPhoto", scanCheckPhoto);
        intent.putExtras(bundle);
        // setup drives the screen through create, start and resume and makes it visible.
        ActivityController<QRCodeScanActivity> scan = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup();
        // Robolectric never creates the preview surface; the system would call this once it exists.
        scan.get().surfaceCreated(scan.get().captureView.surfaceView.getHolder());
        return scan;
    }

    /** The gallery covers the screen, returns the picked image's Uri, and the screen comes back. */
    private static void pickFromGallery(ActivityController<QRCodeScanActivity> scan, Bitmap image) throws Exception {
        // The gallery Intent is taken first so the result can be matched to it.
        Intent galleryIntent = shadowOf(scan.get()).getNextStartedActivity();
        // The result arrives between stop and start, as it does while the gallery is in front.
        scan.pause().stop();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value and is lossless, so the file keeps every pixel of the
            // code.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file: Uri points the screen at the written image.
        shadowOf(scan.get()).receiveResult(galleryIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        scan.start().resume();
        // The decode, and the toast or finish that follows, is checked only after queued
        // main-looper work runs here.
        ShadowLooper.idleMainLooper();
    }
}
