// Stand-in for the Baidu OCR SDK (com.baidu.ocr, not served by Maven Central): only the members this app calls.
package com.baidu.ocr.sdk.model;

/**
 * One recognised text field.
 */
public class Word {

    private String words;

    public String getWords() {
        return words;
    }
}
