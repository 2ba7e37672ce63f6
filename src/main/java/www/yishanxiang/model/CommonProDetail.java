/*
 * Serializable holder with plain accessors and no logic for five help-prefixed values and an int
 * video flag. The fixed serialVersionUID keeps old serialized instances readable across compatible
 * changes.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class CommonProDetail implements Serializable {
    private int helpContentNo;
    private String helpTitle;
    private String helpContent;
    private String helpUrl;
    /**
     * isVideo is an int, so callers decide which numbers count as set; nothing here maps it to a
     * boolean or checks helpUrl against it.
     */
    private int isVideo;
    private static final long serialVersionUID = -2130386924185162701L;

    public int getHelpContentNo() {
        return helpContentNo;
    }

    public void setHelpContentNo(int helpContentNo) {
        this.helpContentNo = helpContentNo;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public String getHelpContent() {
        return helpContent;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }
}
