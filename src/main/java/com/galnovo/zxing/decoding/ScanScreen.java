/*
 * Implemented by activities passed to CaptureActivityHandler and DecodeHandler, whose generic
 * bounds require both Activity and this interface. getHandler is read on every decode.
 */
package com.galnovo.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

/**
 * What CaptureActivityHandler and DecodeHandler need of a scan screen: its current handler for
 * decode results, the decoded result itself and a redraw of its viewfinder as scanning starts.
 */
public interface ScanScreen {

    Handler getHandler();

    void handleDecode(Result rawResult, Bitmap barcode);

    /**
     * Screens whose viewfinder runs on its own leave this empty.
     */
    default void drawViewfinder() {
    }
}
