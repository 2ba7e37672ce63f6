/*
 * Opens the device camera app to write a photo into the file the caller names. It then finishes
 * with RESULT_OK and the caller's content type, or with RESULT_CANCELED. The file reaches the
 * camera app as a FileProvider content URI with write permission. The result carries no path, so
 * the caller reads the picture from the file it named.
 */
package www.yishanxiang.ui.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

import www.yishanxiang.ui.component.ToastUtils;

/**
 * Takes the picture of a card for recognition with the device's camera app. The picture goes to
 * the "outputFilePath" extra; the result carries back the "contentType" extra (IDCardFront,
 * IDCardBack, bankCard).
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private String contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputFilePath = getIntent().getStringExtra("outputFilePath");
        // Read before the early returns, so a recreated activity still has it for
        // onActivityResult.
        contentType = getIntent().getStringExtra("contentType");
        if (outputFilePath == null) {
            // With no target file the activity finishes without setResult, so the caller gets
            // RESULT_CANCELED.
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // The activity was recreated while the camera app was open. The capture was already
            // started and its result still comes to this instance, so starting it again would open
            // a second camera.
            return;
        }
        File file = new File(outputFilePath);
        // The authority must match a FileProvider declared for this app whose paths cover this
        // file, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "www.yishanxiang.fileprovider", file);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, "没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("contentType", contentType);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
