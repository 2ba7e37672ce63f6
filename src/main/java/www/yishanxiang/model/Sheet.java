package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Sheet as the server sends it; Gson fills the fields by name.
 */
public class Sheet implements Serializable {
    private int minute;
    private boolean select;

    public int getMinute() {
        return minute;
    }

    public boolean isSelect() {
        return select;
    }
}
