/*
 * Read-only view state of an order: an int isView flag, plus the view time and view state as text,
 * each read through its getter.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OrderStateList as the server sends it; Gson fills the fields by name.
 */
public class OrderStateList implements Serializable {
    private int isView;
    private String viewTime;
    private String viewState;

    public int getIsView() {
        return isView;
    }

    public String getViewTime() {
        return viewTime;
    }

    public String getViewState() {
        return viewState;
    }
}
