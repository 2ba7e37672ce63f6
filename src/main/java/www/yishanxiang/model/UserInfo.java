/*
 * Holds one user's profile and account summary as a serializable bean of plain fields with get/set
 * pairs. Callers fill it through setters and read it back through getters, and nothing here
 * validates a value or links one field to another. Many int fields act as flags or status codes
 * whose meanings are given in their field comments. getIdCardNo is the one accessor that changes
 * state: it turns a null ID number into an empty string.
 */
package www.yishanxiang.model;

import java.io.Serializable;

// 用户信息
public class UserInfo implements Serializable {
	
	/**
	 * Fixed stream identifier: keeping it lets instances serialized earlier still deserialize
	 * after compatible field changes, while changing it makes reading old streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -9113958421460067594L;

	private String accountTel;// 短信是用来登陆的 tel
	private String nickName;// 昵称
	private int customNo;
	private String customName;//客户分类描述
	private String realName;// 真实姓名 
	private String idCardNo;  // 身份证号
	private String idCardUrl;  //身份证正面照
	private String address;
	private String userImg;// 头像
	private int userSex;// 性别
	/**
	 * Age is kept as a String, not an int like userSex, so no numeric range is enforced here and
	 * callers must parse it themselves.
	 */
	private String userAge;// 年龄
	private String userJob; // 职业
	private int isMarry ; //婚否
	private String inviterName;// 邀请人名称
	private String inviterCode; // 邀请人Code
	private int inviter; //邀请人id
	private int isAuth;// 实名认证 是否认证(状态值 0:未提交认证：1:已申请认证（申请后不会再显示）2：认证通过（显示）（展示不可取消） 3:认证失败)
	private int isAngel;// 天使 1:天使 0:非天使
	private int isAgent;// 经纪人 1:经纪 0:非经纪
	/**
	 * The explicit 0 equals the int default, so a freshly constructed instance starts in the
	 * not-logged-in state until setIsCustom changes it.
	 */
	private int isCustom=0 ; //是否是客户： //0 游客没有登录（显示去登录） 1已经登录（显示个人信息）
	private int isGeneral;// 是否商会会员 0:非商会会员 1:商会会员
	private int isMember;// 是否会员 0:非会员 1:会员
	/**
	 * Kept as a String, unlike the int memberOverDay, so callers that need arithmetic on the day
	 * count must parse it and handle a null or non-numeric value.
	 */
	private String totalMemberDay;// 会员累计天数
	private int memberOverDay; // 会员过期天数 小于0 过期 大于0 是会员   大于等于7显示正常，小于7显示(0&&0显示还有x天会员到期了，大于1显示还有X天 是会员)
	private String expirationDate;// 会员到期时间
	private int msgNum;// 消息通知数量
	private int answerNum;// 答案积分
	private int diamondNum;// 指点钻石
	/**
	 * The conversion ratio arrives as a String; nothing here parses it or ties it to answerNum.
	 */
	private String pointMoney;//答案积分转换比例
	private int couponNum;// 优惠券数量
	private double coinMoney; // 优惠卷金额
	private int vipcardNum;// VIP卡数量
	private int isHasCoursePack;//是否有课程包     0 是没有 1是有
	
	public int getIsHasCoursePack() {
		return isHasCoursePack;
	}

	public void setIsHasCoursePack(int isHasCoursePack) {
		this.isHasCoursePack = isHasCoursePack;
	}

	public int getAnswerNum() {
		return answerNum;
	}

	public void setAnswerNum(int answerNum) {
		this.answerNum = answerNum;
	}

	public int getDiamondNum() {
		return diamondNum;
	}

	public void setDiamondNum(int diamondNum) {
		this.diamondNum = diamondNum;
	}

	public String getPointMoney() {
		return pointMoney;
	}

	public void setPointMoney(String pointMoney) {
		this.pointMoney = pointMoney;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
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

	public int getIsGeneral() {
		return isGeneral;
	}

	public void setIsGeneral(int isGeneral) {
		this.isGeneral = isGeneral;
	}

	public int getIsMember() {
		return isMember;
	}

	public void setIsMember(int isMember) {
		this.isMember = isMember;
	}

	public int getCustomNo() {
		return customNo;
	}

	public void setCustomNo(int customNo) {
		this.customNo = customNo;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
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

	/**
	 * Never returns null: a null field is replaced by an empty string and written back. After the
	 * first call the object itself holds "" instead of null, and later serialization or reads see
	 * that value.
	 */
	public String getIdCardNo() {
		if (idCardNo == null) {
			idCardNo = "";
		}
		return idCardNo;
	}

	/**
	 * Accepts null; the null becomes an empty string only on the next getIdCardNo call.
	 */
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public int getUserSex() {
		return userSex;
	}

	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}

	public String getUserAge() {
		return userAge;
	}

	public void setUserAge(String userAge) {
		this.userAge = userAge;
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

	public int getInviter() {
		return inviter;
	}

	public void setInviter(int inviter) {
		this.inviter = inviter;
	}

	public String getInviterName() {
		return inviterName;
	}

	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}

	public String getInviterCode() {
		return inviterCode;
	}

	public void setInviterCode(String inviterCode) {
		this.inviterCode = inviterCode;
	}

	public int getIsAuth() {
		return isAuth;
	}

	public void setIsAuth(int isAuth) {
		this.isAuth = isAuth;
	}

	public int getIsAngel() {
		return isAngel;
	}

	public void setIsAngel(int isAngel) {
		this.isAngel = isAngel;
	}

	public int getIsAgent() {
		return isAgent;
	}

	public void setIsAgent(int isAgent) {
		this.isAgent = isAgent;
	}

	public int getIsCustom() {
		return isCustom;
	}

	public void setIsCustom(int isCustom) {
		this.isCustom = isCustom;
	}

	public String getTotalMemberDay() {
		return totalMemberDay;
	}

	public void setTotalMemberDay(String totalMemberDay) {
		this.totalMemberDay = totalMemberDay;
	}

	public int getMemberOverDay() {
		return memberOverDay;
	}

	public void setMemberOverDay(int memberOverDay) {
		this.memberOverDay = memberOverDay;
	}

	public int getMsgNum() {
		return msgNum;
	}

	public void setMsgNum(int msgNum) {
		this.msgNum = msgNum;
	}
	
	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}

	public double getCoinMoney() {
		return coinMoney;
	}

	public void setCoinMoney(double coinMoney) {
		this.coinMoney = coinMoney;
	}

	public int getVipcardNum() {
		return vipcardNum;
	}

	public void setVipcardNum(int vipcardNum) {
		this.vipcardNum = vipcardNum;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialVersionUID() {
		// Being static, this accessor is not an instance property of the bean and just returns the
		// fixed stream identifier.
		return serialVersionUID;
	}
}
