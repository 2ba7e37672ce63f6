/*
 * Carries a user string, a page type and number, an inviter code and an OpenInstall AppData in one
 * serializable bean.
 */
package www.yishanxiang.model;

import com.fm.openinstall.model.AppData;

import java.io.Serializable;

public class OpenInstallInfo implements Serializable{
	private static final long serialVersionUID = -5653928966133084476L;
	private String user;
	private int pageType;
	private int pageNo;
	private String inviterCode;
	/**
	 * Serializing an instance with a non-null appData requires AppData to be serializable;
	 * otherwise NotSerializableException is thrown.
	 */
	private AppData appData;
	public OpenInstallInfo(){	}
	/**
	 * Fills only user, pageType and pageNo; inviterCode and appData stay null until their setters
	 * run.
	 */
	public OpenInstallInfo(String user,int pageType,int pageNo){
		super();
		this.user = user;
		this.pageType = pageType;
		this.pageNo = pageNo;
	}
	public String getInviterCode() {
		return inviterCode;
	}
	public void setInviterCode(String inviterCode) {
		this.inviterCode = inviterCode;
	}
	public AppData getAppData() {
		return appData;
	}
	public void setAppData(AppData appData) {
		this.appData = appData;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public int getPageType() {
		return pageType;
	}
	public void setPageType(int pageType) {
		this.pageType = pageType;
	}
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	
}
