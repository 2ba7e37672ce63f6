/*
 * Groups partners as a Serializable bean: a type name, a type count and the partners of that type,
 * stored and returned through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class TeamPartnerList implements Serializable {
	private static final long serialVersionUID = 6182840045026907404L;

	private String customTypeName;
	/**
	 * Set independently of partnerList, so it need not equal the list's size.
	 */
	private int customTypeNum;
	private List<PartnerList> partnerList;
	
	public String getCustomTypeName() {
		return customTypeName;
	}
	public void setCustomTypeName(String customTypeName) {
		this.customTypeName = customTypeName;
	}
	public int getCustomTypeNum() {
		return customTypeNum;
	}
	public void setCustomTypeNum(int customTypeNum) {
		this.customTypeNum = customTypeNum;
	}
	public List<PartnerList> getPartnerList() {
		return partnerList;
	}
	public void setPartnerList(List<PartnerList> partnerList) {
		this.partnerList = partnerList;
	}
	
	
}
