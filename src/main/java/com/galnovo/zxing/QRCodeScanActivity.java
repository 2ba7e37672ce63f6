/*
 * Scanning, camera handling and decoding come from BaseQRScanActivity. This screen only sets the
 * album mode from its launch extras and turns the decoded text into its result. Because
 * handleResultText finishes at once, each launch returns at most one result.
 */
package com.galnovo.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Scan screen the app starts for a result (request 162 from Home, Mine and the course lists). The
 * decoded text goes back with RESULT_OK under "qr_scan_result".
 */
public class QRCodeScanActivity extends BaseQRScanActivity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // "scanCheckPhoto" is "1" once the user has agreed to album use; until then the album
        // entry asks first (selectMode "0").
        Bundle extras = getIntent().getExtras();
        String scanCheckPhoto = extras == null ? null : extras.getString("scanCheckPhoto");
        // Missing extras, a missing key, or any value other than "1" all give "0".
        selectMode = TextUtils.equals("1", scanCheckPhoto) ? "1" : "0";
    }

    @Override
    protected void handleResultText(String resultStr) {
        Intent intent = new Intent();
        intent.putExtra("qr_scan_result", resultStr);
        setResult(RESULT_OK, intent);
        // Finishes right after setting the result, so later decodes never reach the caller.
        finish();
    }
}
