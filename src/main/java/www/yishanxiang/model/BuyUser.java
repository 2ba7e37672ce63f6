/*
 * Describes one student record: account and student numbers, phone, name, ID card number, and int
 * flags for certification, study type, edit permission and activity participation. toString prints
 * every one of the nine fields, phone and ID card number included. Null strings appear as 'null'
 * inside the quotes.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 学员信息
 */
public class BuyUser implements Serializable {

	private static final long serialVersionUID = 7405113528657865661L;
	private int userNo;
	private String accountTel;
	private String userName;
	private String idCardNo;
	private int isAuth;    //是否实名认证
	private int studyType;
	/**
	 * The setter stores any int. Nothing here limits signState to the 1 and 0 named in the note,
	 * and this class does not itself enforce editability.
	 */
	private int signState;  //'启用状态 (1:可编辑  0:不可编辑)',
	private int canBuy;  //是否参加活动   1,已经参加活动  0未参加
	/**
	 * studyUserNo and userNo are independent fields. Setting one never changes the other.
	 */
	private int studyUserNo; //学员编号

	@Override
	public String toString() {
		return "BuyUser{" +
				"userNo=" + userNo +
				", accountTel='" + accountTel + '\'' +
				", userName='" + userName + '\'' +
				", idCardNo='" + idCardNo + '\'' +
				", isAuth=" + isAuth +
				", studyType=" + studyType +
				", signState=" + signState +
				", canBuy=" + canBuy +
				", studyUserNo=" + studyUserNo +
				'}';
	}

	public int getCanBuy() {
		return canBuy;
	}

	public void setCanBuy(int canBuy) {
		this.canBuy = canBuy;
	}

	public int getStudyUserNo() {
		return studyUserNo;
	}

	public void setStudyUserNo(int studyUserNo) {
		this.studyUserNo = studyUserNo;
	}

	public int getUserNo() {
		return userNo;
	}

	public void setUserNo(int userNo) {
		this.userNo = userNo;
	}

	public String getAccountTel() {
		return accountTel;
	}

	public void setAccountTel(String accountTel) {
		this.accountTel = accountTel;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public int getIsAuth() {
		return isAuth;
	}

	public void setIsAuth(int isAuth) {
		this.isAuth = isAuth;
	}

	public int getStudyType() {
		return studyType;
	}

	public void setStudyType(int studyType) {
		this.studyType = studyType;
	}

	public int getSignState() {
		return signState;
	}

	public void setSignState(int signState) {
		this.signState = signState;
	}
}
