// Stand-in for the Tencent OCR SDK (vendor download, not served): the result of a business card.
package com.tencent.ocr.sdk.entity;

public class BusinessCardOcrResult {
}
