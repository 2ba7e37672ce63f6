/*
 * Pairs a list of PersonPageList entries with a separate rows count; the class does not compute
 * either from the other.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class NewPersonalListData implements Serializable{
    private static final long serialVersionUID = 2111924975436746082L;

    private List<PersonPageList> personPageList;
    /**
     * Defaults to 0 until setRows is called.
     */
    private int rows;

    public List<PersonPageList> getPersonPageList() {
        return personPageList;
    }

    public void setPersonPageList(List<PersonPageList> personPageList) {
        this.personPageList = personPageList;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
