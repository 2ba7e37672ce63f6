/*
 * Groups one day's entries: a day label as text, a list of InviterList items and a count. num is
 * set on its own and is not computed from the list's size.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class DayList implements Serializable {
    private String day;
    private List<InviterList> inviterList;
    private int num;

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setInviterList(List<InviterList> inviterList) {
        this.inviterList = inviterList;
    }

    public List<InviterList> getInviterList() {
        return inviterList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
