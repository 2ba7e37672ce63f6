/*
 * Extends Course with a wide set of flat fields covering tasks, goods and gift packs, region names
 * and codes, bank card and withdrawal details, payment records and rule texts, each behind a plain
 * getter and setter. Three accessor pairs, for imgUrl, payType and cityName, are overridden with
 * fields of this class. Every call to them on a Transfer, including calls made from Course code,
 * therefore reads and writes these fields rather than any state Course keeps. Field declarations
 * are interleaved with the accessors; Java resolves fields anywhere in the class body, so their
 * order carries no meaning.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Transfer extends Course implements Serializable {
	private static final long serialVersionUID = 2655401065979404833L;
	private String mobile;
	private String imgUrl;
	/**
	 * Overridden together with setImgUrl below, so both sides of the pair use this class's imgUrl
	 * and stay consistent on a Transfer.
	 */
	@Override
	public String getImgUrl() {
		return imgUrl;
	}

	@Override
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	private String invoiceNo;
	private int position;
	/**
	 * Reads payType, which is declared after this method; method bodies may refer to fields
	 * declared later in the class.
	 */
	@Override
	public int getPayType() {
		return payType;
	}

	@Override
	public void setPayType(int payType) {
		this.payType = payType;
	}
	private int payType;
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * The backing field is declared further down with the other task fields; this record number is
	 * an int while the study task and class numbers are strings.
	 */
	public int getPracticeRecordNo() {
		return practiceRecordNo;
	}

	public void setPracticeRecordNo(int practiceRecordNo) {
		this.practiceRecordNo = practiceRecordNo;
	}

	public String getUserTaskContent() {
		return userTaskContent;
	}

	public void setUserTaskContent(String userTaskContent) {
		this.userTaskContent = userTaskContent;
	}

	public String getStudyTaskRecordNo() {
		return studyTaskRecordNo;
	}

	public void setStudyTaskRecordNo(String studyTaskRecordNo) {
		this.studyTaskRecordNo = studyTaskRecordNo;
	}

	public int getUserTaskType() {
		return userTaskType;
	}

	public void setUserTaskType(int userTaskType) {
		this.userTaskType = userTaskType;
	}

	public String getStudyClassNo() {
		return studyClassNo;
	}

	public void setStudyClassNo(String studyClassNo) {
		this.studyClassNo = studyClassNo;
	}

	private int practiceRecordNo;
	private String userTaskContent;
	private String studyTaskRecordNo;
	private int userTaskType;
	private String studyClassNo;
	private String commentNo;
	private String inviterUserNo;//邀请人 
	/**
	 * Goods are identified three ways, by the string goodsCode, the int goodsNo and the title
	 * goodsTitle, and nothing here keeps them in step.
	 */
	private String goodsCode;
	private String selectGoods;
	/**
	 * Each region level has a name and a code held separately; setting a name does not update its
	 * code.
	 */
	private String provinceName;
	private String cityName;
	private String areaName;
	private String provinceCode;
	private String  cityCode;
	private String areaCode;
	private int giftPackNo;
	private int goodsNo;
	public String getCommentNo() {
		return commentNo;
	}

	public void setCommentNo(String commentNo) {
		this.commentNo = commentNo;
	}

	public String getInviterUserNo() {
		return inviterUserNo;
	}

	public void setInviterUserNo(String inviterUserNo) {
		this.inviterUserNo = inviterUserNo;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSelectGoods() {
		return selectGoods;
	}

	public void setSelectGoods(String selectGoods) {
		this.selectGoods = selectGoods;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * Overridden like imgUrl and payType, so city name reads on a Transfer use this field.
	 */
	@Override
	public String getCityName() {
		return cityName;
	}

	@Override
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public int getGiftPackNo() {
		return giftPackNo;
	}

	public void setGiftPackNo(int giftPackNo) {
		this.giftPackNo = giftPackNo;
	}

	public int getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(int goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}
	private String goodsTitle;
	/**
	 * Holds a nested FindActivitySignUp by reference and is null until set.
	 */
	private FindActivitySignUp activitySignUp;
	private String  helpNo;
	private int kindType;
	private String withDrawRules;//提现规则描述
	public int getPayRecordNo() {
		return payRecordNo;
	}

	public void setPayRecordNo(int payRecordNo) {
		this.payRecordNo = payRecordNo;
	}

	/**
	 * billType is an int here, whereas UserAccountList stores a field of the same name as a
	 * String.
	 */
	public int getBillType() {
		return billType;
	}

	public void setBillType(int billType) {
		this.billType = billType;
	}

	private int payRecordNo;
	private int billType;

	private String bankCardNo;//银行卡号
	private String bankCradName;//发卡银行名称
	private String cashRecordNo;//提现记录编号
	private String bankCardType;//银行卡性质

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * 积分规则
	 */
	private String pointRules;
	public String getPointRules() {
		return pointRules;
	}

	public void setPointRules(String pointRules) {
		this.pointRules = pointRules;
	}

	public String getBankCardType() {
		return bankCardType;
	}

	public void setBankCardType(String bankCardType) {
		this.bankCardType = bankCardType;
	}

	public String getCashRecordNo() {
		return cashRecordNo;
	}

	public void setCashRecordNo(String cashRecordNo) {
		this.cashRecordNo = cashRecordNo;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getBankCradName() {
		return bankCradName;
	}

	public void setBankCradName(String bankCradName) {
		this.bankCradName = bankCradName;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	/**
	 * The explicit false matches the default for boolean; it is the only boolean field in the
	 * class.
	 */
	private boolean questionFlag = false;
	public boolean isQuestionFlag() {
		return questionFlag;
	}

	public void setQuestionFlag(boolean questionFlag) {
		this.questionFlag = questionFlag;
	}

	public String getWithDrawRules() {
		return withDrawRules;
	}

	public void setWithDrawRules(String withDrawRules) {
		this.withDrawRules = withDrawRules;
	}

	public int getKindType() {
		return kindType;
	}

	public void setKindType(int kindType) {
		this.kindType = kindType;
	}

	public String getHelpNo() {
		return helpNo;
	}

	public void setHelpNo(String helpNo) {
		this.helpNo = helpNo;
	}

	public FindActivitySignUp getActivitySignUp() {
		return activitySignUp;
	}

	public void setActivitySignUp(FindActivitySignUp activitySignUp) {
		this.activitySignUp = activitySignUp;
	}
	
}
