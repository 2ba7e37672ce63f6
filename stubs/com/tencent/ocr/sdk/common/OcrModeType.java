// Stand-in for the Tencent OCR SDK (vendor download, not served): how the card is captured.
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_AUTO_MANUAL
}
