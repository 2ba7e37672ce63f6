/*
 * Wraps one page of feedback history: a rows count and a list of AdviceAnswerHistoryList items,
 * each set and read independently.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class MyFeedBackRoot implements Serializable {
    private static final long serialVersionUID = 6864727491958339557L;

    /**
     * Not derived from the list; nothing here keeps it equal to the list's size.
     */
    private int rows;

    private List<AdviceAnswerHistoryList> adviceAnswerHistoryList;

    public void setAdviceAnswerHistoryList(List<AdviceAnswerHistoryList> adviceAnswerHistoryList) {
        this.adviceAnswerHistoryList = adviceAnswerHistoryList;
    }

    public List<AdviceAnswerHistoryList> getAdviceAnswerHistoryList() {
        return adviceAnswerHistoryList;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

}
