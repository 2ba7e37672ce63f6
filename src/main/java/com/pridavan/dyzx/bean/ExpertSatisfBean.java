/*
 * Describes one selectable satisfaction option tied to a layout view: its view id, label text, two
 * drawable resources for the unselected and selected states, and the selection flag. It is
 * Serializable and can be built either with the full constructor or with the empty one followed by
 * setters.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

public class ExpertSatisfBean implements Serializable {
    private int tvId;//用于XML布局控件中得ID
    private String text;//文字描述
    private int defDrawTopRes;//默认情况下得图片
    private int drawTopRes;//选中后得图片
    private boolean isChecked;//是否被选中

    public int getDefDrawTopRes() {
        return defDrawTopRes;
    }

    public int getDrawTopRes() {
        return drawTopRes;
    }

    public String getText() {
        return text;
    }

    public int getTvId() {
        return tvId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDefDrawTopRes(int defDrawTopRes) {
        this.defDrawTopRes = defDrawTopRes;
    }

    public void setDrawTopRes(int drawTopRes) {
        this.drawTopRes = drawTopRes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTvId(int tvId) {
        this.tvId = tvId;
    }

    /**
     * Stores all five values directly; tvId and both drawable ids are plain ints and are not
     * checked to be valid resource ids.
     */
    public ExpertSatisfBean(int tvId, String text, int defDrawTopRes, int drawTopRes, boolean isChecked) {
        this.tvId = tvId;
        this.text = text;
        this.defDrawTopRes = defDrawTopRes;
        this.drawTopRes = drawTopRes;
        this.isChecked = isChecked;
    }

    /**
     * Leaves the ints at 0, text null and isChecked false until the setters are called.
     */
    public ExpertSatisfBean() {
    }
}
