/*
 * Holds a title and a content string, filled either by the two-argument constructor or by the
 * setters; the no-argument constructor leaves both null.
 */
package com.pridavan.dyzx.bean.student;

public class QuestionBean {
    private String title;
    private String conntent;
    public String getConntent() {
        return conntent;
    }
    public String getTitle() {
        return title;
    }
    public void setConntent(String conntent) {
        this.conntent = conntent;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public QuestionBean() {
    }
    public QuestionBean(String title, String conntent) {
        this.title = title;
        this.conntent = conntent;
    }
}
