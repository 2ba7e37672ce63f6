/*
 * Serializable page of AskList entries together with an int rows count. rows is stored on its own,
 * so it need not equal askList.size().
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class FansRoot implements Serializable {

    private List<AskList> askList;
    /**
     * Defaults to 0; askList stays null until set.
     */
    private int rows;

    public List<AskList> getAskList() {
        return askList;
    }

    public void setAskList(List<AskList> askList) {
        this.askList = askList;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
