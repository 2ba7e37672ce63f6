/*
 * Immutable event carrying the search words and the target tab position; receivers read both
 * through getters.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  搜索事件: the words searched and the result tab.
 */
public class SearchEvent {
    private String words;
    private int position;

    public SearchEvent(String words, int position) {
        this.words = words;
        this.position = position;
    }

    public String getWords() {
        return words;
    }

    public int getPosition() {
        return position;
    }
}
