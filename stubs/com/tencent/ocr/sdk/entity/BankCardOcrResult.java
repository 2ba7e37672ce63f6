// Stand-in for the Tencent OCR SDK (vendor download, not served): the fields read from a bank card.
package com.tencent.ocr.sdk.entity;

public class BankCardOcrResult {
    public String cardNo;
}
