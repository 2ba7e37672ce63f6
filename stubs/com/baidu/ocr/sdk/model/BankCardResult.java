// Stand-in for the Baidu OCR SDK (com.baidu.ocr, not served by Maven Central): only the members this app calls.
package com.baidu.ocr.sdk.model;

/**
 * A recognised bank card. The stand-in recognises nothing, so none is ever handed out.
 */
public class BankCardResult {

    public enum BankCardType {
        Credit,
        Debit
    }

    private String bankCardNumber;
    private String bankName;
    private BankCardType bankCardType;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }
}
