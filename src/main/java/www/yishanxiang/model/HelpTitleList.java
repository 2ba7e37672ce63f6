/*
 * Serializable holder for one help entry: a title, its content text, an int content number and an
 * int isVideo value. Each is reached through a plain getter and setter pair, with no checks and no
 * derived values.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class HelpTitleList implements Serializable{
	
	private static final long serialVersionUID = -9008784192277464793L;
	private String helpContent;
    private int helpContentNo;
    private String helpTitle;
    /**
     * isVideo is a plain int, and nothing here limits it to 0 or 1, so any value that is set comes
     * back unchanged.
     */
    private int isVideo;
    
    
    
	public String getHelpContent() {
		return helpContent;
	}
	public void setHelpContent(String helpContent) {
		this.helpContent = helpContent;
	}
	
	public int getIsVideo() {
		return isVideo;
	}
	public void setIsVideo(int isVideo) {
		this.isVideo = isVideo;
	}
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
   
    
    
}
