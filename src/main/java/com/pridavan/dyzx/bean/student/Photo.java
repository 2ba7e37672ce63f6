/*
 * Holds one media entry: a file path, a long date, an orientation, a Type of take_photo,
 * show_photo or show_video, and a selection flag changed only through setSelected.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class Photo implements Serializable {

    /**
     * Fixed so that serialized instances keep matching the class when fields are added.
     */
    private static final long serialVersionUID = -3343130403370575246L;
    private long date;
    private String path;
    /**
     * Null until setType is called.
     */
    private Type type;
    private boolean isSelected;
    private int orientation;

    public enum Type {take_photo, show_photo, show_video}

    public long getDate() {
        return date;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPath() {
        return path;
    }

    public Type getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
