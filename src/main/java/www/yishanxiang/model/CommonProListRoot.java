/*
 * Serializable holder with plain accessors pairing a list of HelpTitleList entries with a rows
 * count and three strings. rows is set separately and not computed from the list, so it may differ
 * from helpTitleList.size().
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class CommonProListRoot implements Serializable {
    private String title;
    private List<HelpTitleList> helpTitleList;
    private int rows;
    /**
     * helpTitle is a separate field from title; neither setter fills the other.
     */
    private String helpTitle;
    private String icoUrl;

    private static final long serialVersionUID = -5244833762032768372L;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HelpTitleList> getHelpTitleList() {
        return helpTitleList;
    }

    public void setHelpTitleList(List<HelpTitleList> helpTitleList) {
        this.helpTitleList = helpTitleList;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }
}
