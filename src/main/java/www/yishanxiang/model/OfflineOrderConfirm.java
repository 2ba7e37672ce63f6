/*
 * Groups a BuyUser, a list of CoursePlan entries and a notice string into one serializable object.
 * Each field is set and read independently and stays null until its setter runs.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class OfflineOrderConfirm implements Serializable{
	
	private static final long serialVersionUID = -8870139470472588916L;
	private BuyUser signUserInfo;
	private List<CoursePlan> signClassList;
	private String signNotice;
	public BuyUser getSignUserInfo() {
		return signUserInfo;
	}
	public void setSignUserInfo(BuyUser signUserInfo) {
		this.signUserInfo = signUserInfo;
	}
	public List<CoursePlan> getSignClassList() {
		return signClassList;
	}
	public void setSignClassList(List<CoursePlan> signClassList) {
		this.signClassList = signClassList;
	}
	public String getSignNotice() {
		return signNotice;
	}
	public void setSignNotice(String signNotice) {
		this.signNotice = signNotice;
	}
	 
	
}
