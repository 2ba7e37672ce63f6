/*
 * Serializable page of DisicActivityList entries with an int rows count. The two fields are
 * independent, and the list is null until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class FindDataRoot implements Serializable {
    /**
     * A fixed UID keeps serialized instances readable across compatible field changes; changing
     * this number makes earlier data fail to deserialize.
     */
    private static final long serialVersionUID = -5129024446716581041L;
    private List<DisicActivityList> disicActivityList;
    private int rows;

    public List<DisicActivityList> getDisicActivityList() {
        return disicActivityList;
    }

    public void setDisicActivityList(List<DisicActivityList> disicActivityList) {
        this.disicActivityList = disicActivityList;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
