// Stand-in for the Baidu OCR SDK (com.baidu.ocr, not served by Maven Central): only the members this app calls.
package com.baidu.ocr.sdk.model;

/**
 * A recognised ID card. The stand-in recognises nothing, so none is ever handed out.
 */
public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word address;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }
}
