/*
 * Bundles a list of course plans, one buyer user info object and a notice string as a Serializable
 * bean; fields stay null until set, and setters store the given references without copying.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class SignClasses implements Serializable {
	private static final long serialVersionUID = 6470672025931518214L;

	private List<CoursePlan> signClasses;
	private OCBuyUserInfo userInfo;
	private String signNotice;
	
	public List<CoursePlan> getSignClasses() {
		return signClasses;
	}
	public void setSignClasses(List<CoursePlan> signClasses) {
		this.signClasses = signClasses;
	}
	public OCBuyUserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(OCBuyUserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public String getSignNotice() {
		return signNotice;
	}
	public void setSignNotice(String signNotice) {
		this.signNotice = signNotice;
	}
	
}
