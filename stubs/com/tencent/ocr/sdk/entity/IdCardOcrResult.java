// Stand-in for the Tencent OCR SDK (vendor download, not served): the fields read from an ID card.
package com.tencent.ocr.sdk.entity;

public class IdCardOcrResult {
    private String name;
    private String idNum;
    private String address;

    public String getName() {
        return name;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getAddress() {
        return address;
    }
}
