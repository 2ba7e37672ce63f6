/*
 * Records an applicant as a Serializable bean: an applying user number, name, image, ID card
 * number string and two integer flags for existence and membership, each with plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class TeacherFestivalInfo implements Serializable {
	private static final long serialVersionUID = 8541618745490615137L;

	private int applyUser;
	private String userName;
	private String userImg;
	/**
	 * Held as a String, which keeps every character of the number, including leading zeros or
	 * letters.
	 */
	private String idCardNo;
	/**
	 * Both int flags default to 0 until their setters run.
	 */
	private int isExists;
	private int isMember;
	
	public int getIsMember() {
		return isMember;
	}
	public void setIsMember(int isMember) {
		this.isMember = isMember;
	}
	public int getApplyUser() {
		return applyUser;
	}
	public void setApplyUser(int applyUser) {
		this.applyUser = applyUser;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserImg() {
		return userImg;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public int getIsExists() {
		return isExists;
	}
	public void setIsExists(int isExists) {
		this.isExists = isExists;
	}
	
	
}
