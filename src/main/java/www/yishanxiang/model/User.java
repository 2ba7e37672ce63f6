/*
 * Serializable profile for one user, holding identity, contact, inviter, company, membership,
 * verification, counters and balances as flat fields with plain getters and setters and no
 * validation. Most is* fields are int flags, so an unset flag reads as 0. isPartner alone is a
 * boxed Integer and reads as null until set. Dates are kept as strings next to int day counts, and
 * nothing in the class derives one from the other, so callers set each value themselves.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = -6099578656533924035L;
	/**
	 * userNo is a String here, while UserBill keeps userNo as an int, so moving values between
	 * them needs a conversion.
	 */
	private String userNo;
	private String userImg;
	private String accountTel;
	private String nickName;
	private String realName;
	/**
	 * The inviter is held three ways, as the int inviter and the strings inviterCode and
	 * inviterName, each set on its own.
	 */
	private int inviter;
	private String inviterCode;
	private int userTypeNo;
	private int isReaderClub;
	/**
	 * Boxed Integer, unlike the other flags, so it can be null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer  isPartner;
	private int isTeacher;
	private int isMember;
	private int followNum;
	private int fansNum;
	private int collectNum;
	/**
	 * validityDate, expirationDate and validateDay are independent; changing one leaves the others
	 * as they were.
	 */
	private String validityDate;
	private String expirationDate;
	private int validateDay;
	private String shareUrl;
	private String cmpyName;
	private String inviterName;
	private int msgNum;
	private int cmpyNo;
	private int isMarry;
	private String  userJob;
	private int userSex;
	private int userAge;
	/**
	 * Kept as a String, which preserves every character as given, including leading zeros that a
	 * numeric type would drop.
	 */
	private String idCardNo;
	private int isAuthentication;
	private String idCardUrl;//身份证照片
	private String address;
	private int totalDay;
	private String userName;
	private int isAuth;
	private int vipcardNum;
	/**
	 * An int holding whole units only; the setter stores any value, negatives included.
	 */
	private int coinMoney;
	private int couponNum;
	private String customType;
	private int memberOverDay;
	private int isMerchant;
	private int isJoinActivity;
	/**
	 * userId and userSig are separate strings set independently; the class does not derive or
	 * check one against the other.
	 */
	private String userId;
	private String userSig;
	
	public String getUserSig() {
		return userSig;
	}

	public void setUserSig(String userSig) {
		this.userSig = userSig;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getIsJoinActivity() {
		return isJoinActivity;
	}

	public void setIsJoinActivity(int isJoinActivity) {
		this.isJoinActivity = isJoinActivity;
	}

	public int getIsMerchant() {
		return isMerchant;
	}

	public void setIsMerchant(int isMerchant) {
		this.isMerchant = isMerchant;
	}

	/**
	 * memberOverDay, like totalDay and validateDay, is a plain int the caller supplies; it is not
	 * derived from expirationDate.
	 */
	public int getMemberOverDay() {
		return memberOverDay;
	}

	public void setMemberOverDay(int memberOverDay) {
		this.memberOverDay = memberOverDay;
	}

	public String getCustomType() {
		return customType;
	}

	public void setCustomType(String customType) {
		this.customType = customType;
	}

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public int getCoinMoney() {
		return coinMoney;
	}

	public void setCoinMoney(int coinMoney) {
		this.coinMoney = coinMoney;
	}

	public int getVipcardNum() {
		return vipcardNum;
	}

	public void setVipcardNum(int vipcardNum) {
		this.vipcardNum = vipcardNum;
	}

	/**
	 * userName is a separate field from nickName and realName; all three are set independently.
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getIsAuth() {
		return isAuth;
	}

	public void setIsAuth(int isAuth) {
		this.isAuth = isAuth;
	}

	public int getTotalDay() {
		return totalDay;
	}

	public void setTotalDay(int totalDay) {
		this.totalDay = totalDay;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIdCardUrl() {
		return idCardUrl;
	}

	public void setIdCardUrl(String idCardUrl) {
		this.idCardUrl = idCardUrl;
	}

	/**
	 * isAuthentication and isAuth are two separate int flags, and neither is set from the other.
	 */
	public int getIsAuthentication() {
		return isAuthentication;
	}

	public void setIsAuthentication(int isAuthentication) {
		this.isAuthentication = isAuthentication;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public int getUserAge() {
		return userAge;
	}

	public void setUserAge(int userAge) {
		this.userAge = userAge;
	}

	public int getUserSex() {
		return userSex;
	}

	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}

	public String getUserJob() {
		return userJob;
	}

	public void setUserJob(String userJob) {
		this.userJob = userJob;
	}

	public int getIsMarry() {
		return isMarry;
	}

	public void setIsMarry(int isMarry) {
		this.isMarry = isMarry;
	}

	public int getCmpyNo() {
		return cmpyNo;
	}

	public void setCmpyNo(int cmpyNo) {
		this.cmpyNo = cmpyNo;
	}

	public int getMsgNum() {
		return msgNum;
	}

	public void setMsgNum(int msgNum) {
		this.msgNum = msgNum;
	}

	public String getCmpyName() {
		return cmpyName;
	}

	public void setCmpyName(String cmpyName) {
		this.cmpyName = cmpyName;
	}

	public String getInviterName() {
		return inviterName;
	}

	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getAccountTel() {
		return accountTel;
	}

	public void setAccountTel(String accountTel) {
		this.accountTel = accountTel;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getInviter() {
		return inviter;
	}

	public void setInviter(int inviter) {
		this.inviter = inviter;
	}

	public String getInviterCode() {
		return inviterCode;
	}

	public void setInviterCode(String inviterCode) {
		this.inviterCode = inviterCode;
	}

	public int getUserTypeNo() {
		return userTypeNo;
	}

	public void setUserTypeNo(int userTypeNo) {
		this.userTypeNo = userTypeNo;
	}

	public int getIsReaderClub() {
		return isReaderClub;
	}

	public void setIsReaderClub(int isReaderClub) {
		this.isReaderClub = isReaderClub;
	}

	/**
	 * Returns the boxed value unchanged, so a caller assigning it to an int must first check for
	 * null.
	 */
	public Integer getIsPartner() {
		return isPartner;
	}

	public void setIsPartner(Integer isPartner) {
		this.isPartner = isPartner;
	}

	public int getIsTeacher() {
		return isTeacher;
	}

	public void setIsTeacher(int isTeacher) {
		this.isTeacher = isTeacher;
	}

	public int getIsMember() {
		return isMember;
	}

	public void setIsMember(int isMember) {
		this.isMember = isMember;
	}

	public int getFollowNum() {
		return followNum;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}

	public int getFansNum() {
		return fansNum;
	}

	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(int collectNum) {
		this.collectNum = collectNum;
	}

	public String getValidityDate() {
		return validityDate;
	}

	public void setValidityDate(String validityDate) {
		this.validityDate = validityDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public int getValidateDay() {
		return validateDay;
	}

	public void setValidateDay(int validateDay) {
		this.validateDay = validateDay;
	}

	/**
	 * shareUrl is stored and returned unchanged; no format is checked.
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}



}
