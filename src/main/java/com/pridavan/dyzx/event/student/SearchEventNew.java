/*
 * Search event pairing the search words with an int position code.
 */
package com.pridavan.dyzx.event.student;

//0 搜索  1 筛选数据 2筛选清空
public class SearchEventNew {

    private String words;
    /**
     * No check ties this value to the codes listed above the class, so any int is kept.
     */
    private int position;

    public SearchEventNew(String words,int position) {
        this.words = words;
        this.position = position;

    }

    public int getPosition() {
        return position;
    }


    public String getWords() {
        return words;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public void setWords(String words) {
        this.words = words;
    }
}
