/*
 * Pairs a text label with an int selection flag, both set at construction and changeable through
 * setters.
 */
package com.pridavan.dyzx.bean;

public class StudyLearnDataItemBean extends BaseBean {
    private int isSelect;
    private String text;

    /**
     * Argument order is text then isSelect, the reverse of the field order.
     */
    public StudyLearnDataItemBean(String text, int isSelect) {
        this.text = text;
        this.isSelect = isSelect;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getText() {
        return text;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setText(String text) {
        this.text = text;
    }
}
