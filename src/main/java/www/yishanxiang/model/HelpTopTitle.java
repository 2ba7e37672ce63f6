/*
 * A help heading with its number, icon string and title, all only read; helpNo is a String, so
 * Gson also accepts a JSON number here and keeps its text.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * HelpTopTitle as the server sends it; Gson fills the fields by name.
 */
public class HelpTopTitle implements Serializable {
    private String helpNo;
    private String icoUrl;
    private String helpTitle;

    public String getHelpNo() {
        return helpNo;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public String getHelpTitle() {
        return helpTitle;
    }
}
