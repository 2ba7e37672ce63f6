/*
 * Picker cell state built by setters rather than parsed. Path, date and orientation describe a
 * file, type marks which kind of cell it is, and selected holds the user's current choice.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * A picture in the photo picker: a file on the device, or the "take a photo" cell.
 */
public class Photo implements Serializable {
    private String path;
    private int date;
    private int orientation;
    private boolean selected;
    /**
     * Null until setType is called, and a switch on a null getType throws NullPointerException, so
     * set it first.
     */
    private Type type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        take_photo, show_photo
    }
}
