/*
 * Pairs a date string with an integer sign flag as a Serializable bean, read and written through
 * plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class SignDateEntity implements Serializable {

	private static final long serialVersionUID = -6719320992114365503L;
	
	private String date;
	private int isSign;
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getIsSign() {
		return isSign;
	}
	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}
	
}
