/*
 * A serializable category entry with a number, a type string and a description, plus a UI
 * selection flag.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class AttentionsContentsRoot implements Serializable {
	private int bigVNo;
	private String bigVType;
	private String bigVCaDesc;
	/**
	 * Starts false on every new instance and is read through isSelect() and written through
	 * setSelect, independently of the other fields.
	 */
	private boolean isSelect=false;
	public boolean isSelect() {
		return isSelect;
	}


	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}


	public int getBigVNo() {
		return bigVNo;
	}

	public void setBigVNo(int bigVNo) {
		this.bigVNo = bigVNo;
	}

	public String getBigVType() {
		return bigVType;
	}

	public void setBigVType(String bigVType) {
		this.bigVType = bigVType;
	}

	public String getBigVCaDesc() {
		return bigVCaDesc;
	}

	public void setBigVCaDesc(String bigVCaDesc) {
		this.bigVCaDesc = bigVCaDesc;
	}

}
