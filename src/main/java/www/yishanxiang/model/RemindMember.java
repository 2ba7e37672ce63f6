/*
 * Carries two reminder counts and a name string as a serializable bean with plain accessors; with
 * no serialVersionUID declared, Java derives one from these three fields.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class RemindMember implements Serializable {
	private int changeCount;// 修改次数提醒
	private int memberCount;// 摇人数量提醒
	private String carName;// 车型

	public int getChangeCount() {
		return changeCount;
	}

	public void setChangeCount(int changeCount) {
		this.changeCount = changeCount;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

}
