// Stand-in for the Baidu OCR SDK (com.baidu.ocr, not served by Maven Central): only the members this app calls.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
