/*
 * A serializable form of family details: a list of CustomTelList entries, partner and children
 * counts, and an ID card number, exposed through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class AddFamilyInfo implements Serializable {
	private List<CustomTelList> customTelList;
	/**
	 * Both counts are plain ints, checked against neither the phone list nor any range.
	 */
	private int partnerNum;
	private int childrenNum;
	private String idCardNo;

	public List<CustomTelList> getCustomTelList() {
		return customTelList;
	}

	public void setCustomTelList(List<CustomTelList> customTelList) {
		this.customTelList = customTelList;
	}

	public int getPartnerNum() {
		return partnerNum;
	}

	public void setPartnerNum(int partnerNum) {
		this.partnerNum = partnerNum;
	}

	public int getChildrenNum() {
		return childrenNum;
	}

	public void setChildrenNum(int childrenNum) {
		this.childrenNum = childrenNum;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

}
