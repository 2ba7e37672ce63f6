// Stand-in for the Tencent ASR SDK (vendor download, not served): the text of a recognised piece.
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
