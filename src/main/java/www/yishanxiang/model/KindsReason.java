/*
 * Serializable selectable option that pairs a help number and title with a boolean selected flag,
 * which starts false.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class KindsReason implements Serializable {
	private static final long serialVersionUID = 1172936468445740955L;
	/**
	 * helpNo is a boxed Integer, so it stays null until set, and unboxing it to int before then
	 * throws NullPointerException.
	 */
	private Integer helpNo ;
    private String helpTitle ;
    private boolean selected = false ;
    public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setHelpNo(Integer helpNo) {
        this.helpNo = helpNo;
    }
    
	public Integer getHelpNo() {
        return helpNo;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public String getHelpTitle() {
        return helpTitle;
    }
}
