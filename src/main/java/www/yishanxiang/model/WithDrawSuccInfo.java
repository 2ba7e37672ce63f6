/*
 * Gathers recharge, purchase and withdrawal details into one serializable bean, so one type can
 * represent any of these records; fields a given record does not use keep their defaults of 0, 0.0
 * or null. Every accessor is a direct field read or write with no validation or conversion.
 * Several withdrawal fields share names and types with WithDrawRequest, but cashRecordNo and
 * out_result are absent here and cashStatus and status are added.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class WithDrawSuccInfo implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after compatible field changes; without it Java
	 * serialization would compute an identifier from the class shape. Change it only when old
	 * serialized data must be rejected.
	 */
	private static final long serialVersionUID = 2435497290783026097L;
	private int recordNo;// 充值记录编号
	private String rechType;// 充值类型
	private String rechRemark;// 充值详情
	/**
	 * rechargeMoney and cashMoney are doubles, returned exactly as set with no rounding applied
	 * here.
	 */
	private double rechargeMoney;// 充值金额
	private String rechargeOwnNo;// 充值编号
	private int accountDetailNo;// 账户编号
	private String studyUserName;// 学习者姓名
	private String studyUserTel;// 学习者电话
	private int payRecordNo;// 购买记录编号
	private String typeName;// 付费类型name
	private String costState;// 费用标识
	private int goodsNo;// 商品编号
	private String typeRemark;// 付费详情
	/**
	 * Unlike rechargeMoney and cashMoney, this amount is a String, so callers must parse it before
	 * any arithmetic and may get null if it was never set.
	 */
	private String payMoney;// 支付金额
	private String payType;// 支付类型
	private String orderOwnNo;// 购买编号
	/**
	 * Holds the caller's list reference directly, so the bean and the caller see the same list;
	 * null until set.
	 */
	private List<ApplyState> applyState;
	private String cashOwnNo;
	private String shortName;
	private String realName;
	private double cashMoney;
	private int cashType;
	private String cashTypeName;
	/**
	 * The text cashStatus and the int status are separate fields; setting one never updates the
	 * other, so they can disagree.
	 */
	private String cashStatus;
	private String cashFor;
	/**
	 * Raw text, not parsed or checked as a date here.
	 */
	private String createTime;
	private String cashExplain;
	/**
	 * Any int value is stored and returned unchanged; no range is enforced.
	 */
	private int status;

	public int getRecordNo() {
		return recordNo;
	}

	public void setRecordNo(int recordNo) {
		this.recordNo = recordNo;
	}

	public String getRechType() {
		return rechType;
	}

	public void setRechType(String rechType) {
		this.rechType = rechType;
	}

	public String getRechRemark() {
		return rechRemark;
	}

	public void setRechRemark(String rechRemark) {
		this.rechRemark = rechRemark;
	}

	public double getRechargeMoney() {
		return rechargeMoney;
	}

	public void setRechargeMoney(double rechargeMoney) {
		this.rechargeMoney = rechargeMoney;
	}

	public String getRechargeOwnNo() {
		return rechargeOwnNo;
	}

	public void setRechargeOwnNo(String rechargeOwnNo) {
		this.rechargeOwnNo = rechargeOwnNo;
	}

	public int getAccountDetailNo() {
		return accountDetailNo;
	}

	public void setAccountDetailNo(int accountDetailNo) {
		this.accountDetailNo = accountDetailNo;
	}

	public String getStudyUserName() {
		return studyUserName;
	}

	public void setStudyUserName(String studyUserName) {
		this.studyUserName = studyUserName;
	}

	public String getStudyUserTel() {
		return studyUserTel;
	}

	public void setStudyUserTel(String studyUserTel) {
		this.studyUserTel = studyUserTel;
	}

	public int getPayRecordNo() {
		return payRecordNo;
	}

	public void setPayRecordNo(int payRecordNo) {
		this.payRecordNo = payRecordNo;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getCostState() {
		return costState;
	}

	public void setCostState(String costState) {
		this.costState = costState;
	}

	public int getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(int goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getTypeRemark() {
		return typeRemark;
	}

	public void setTypeRemark(String typeRemark) {
		this.typeRemark = typeRemark;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getOrderOwnNo() {
		return orderOwnNo;
	}

	public void setOrderOwnNo(String orderOwnNo) {
		this.orderOwnNo = orderOwnNo;
	}

	public List<ApplyState> getApplyState() {
		return applyState;
	}

	public void setApplyState(List<ApplyState> applyState) {
		this.applyState = applyState;
	}

	public String getCashOwnNo() {
		return cashOwnNo;
	}

	public void setCashOwnNo(String cashOwnNo) {
		this.cashOwnNo = cashOwnNo;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public double getCashMoney() {
		return cashMoney;
	}

	public void setCashMoney(double cashMoney) {
		this.cashMoney = cashMoney;
	}

	public int getCashType() {
		return cashType;
	}

	public void setCashType(int cashType) {
		this.cashType = cashType;
	}

	public String getCashTypeName() {
		return cashTypeName;
	}

	public void setCashTypeName(String cashTypeName) {
		this.cashTypeName = cashTypeName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCashStatus() {
		return cashStatus;
	}

	public void setCashStatus(String cashStatus) {
		this.cashStatus = cashStatus;
	}

	public String getCashFor() {
		return cashFor;
	}

	public void setCashFor(String cashFor) {
		this.cashFor = cashFor;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCashExplain() {
		return cashExplain;
	}

	public void setCashExplain(String cashExplain) {
		this.cashExplain = cashExplain;
	}

}
