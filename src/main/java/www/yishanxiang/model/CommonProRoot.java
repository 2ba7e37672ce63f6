/*
 * Serializable holder with plain accessors for a list of HelpTopTitle, a list of HelpList and a
 * rows count. Both lists are stored by reference and stay null until set, and rows is independent
 * of either list's size.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class CommonProRoot implements Serializable {
    private List<HelpTopTitle> helpTopTitle;
    private List<HelpList> helpList;
    private int rows;
    private static final long serialVersionUID = 3007239859299180513L;

    public List<HelpTopTitle> getHelpTopTitle() {
        return helpTopTitle;
    }

    public void setHelpTopTitle(List<HelpTopTitle> helpTopTitle) {
        this.helpTopTitle = helpTopTitle;
    }

    public List<HelpList> getHelpList() {
        return helpList;
    }

    public void setHelpList(List<HelpList> helpList) {
        this.helpList = helpList;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
