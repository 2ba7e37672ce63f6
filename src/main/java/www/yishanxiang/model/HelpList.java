/*
 * One help section: its number, title, icon, and the nested list of HelpTitleList entries that
 * Gson builds from the matching JSON array.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * HelpList as the server sends it; Gson fills the fields by name.
 */
public class HelpList implements Serializable {
    private String helpNo;
    /**
     * This is null, not empty, when the JSON has no helpTitleList key.
     */
    private List<HelpTitleList> helpTitleList;
    private String title;
    private String icoUrl;

    public String getHelpNo() {
        return helpNo;
    }

    public List<HelpTitleList> getHelpTitleList() {
        return helpTitleList;
    }

    public String getTitle() {
        return title;
    }

    public String getIcoUrl() {
        return icoUrl;
    }
}
