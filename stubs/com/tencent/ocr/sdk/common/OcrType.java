// Stand-in for the Tencent OCR SDK (vendor download, not served): the kinds of card to recognise.
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT,
    IDCardOCR_BACK,
    BankCardOCR,
    BusinessCardOCR
}
