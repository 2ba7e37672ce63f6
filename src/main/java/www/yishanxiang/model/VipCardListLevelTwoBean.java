/*
 * Models a card group with its name, descriptions, image URLs and study flag, plus a list of
 * ListBean entries. Each entry describes a single card record with its codes, type names, package
 * and age fields, agreement and activation details. Both levels are plain beans filled through
 * setters; the only logic sits in a few getters that replace a null String with an empty one and
 * store it. The outer object and each entry carry their own isStudy, describe, desc and cardName
 * fields, and nothing here keeps them in step.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape; adding or
 * removing a field changes it and makes previously serialized instances unreadable.
 */
public class VipCardListLevelTwoBean implements Serializable {
	private String cardName;
	private String describe;
	private String desc;
	private String imgUrl;
	private List<ListBean> list;
	private int isStudy; // 是否是学习成长卡 1 是 0否
	private String usedImgUrl;

	public int getIsStudy() {
		return isStudy;
	}

	public void setIsStudy(int isStudy) {
		this.isStudy = isStudy;
	}

	public String getUsedImgUrl() {
		return usedImgUrl;
	}

	public void setUsedImgUrl(String usedImgUrl) {
		this.usedImgUrl = usedImgUrl;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	/**
	 * Never returns null: a null describe is replaced by "" and stored, so the field itself
	 * changes on first read.
	 */
	public String getDescribe() {
		if (describe == null) {
			describe = "";
		}
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Static nested, so entries can be created without an outer VipCardListLevelTwoBean instance;
	 * it too declares no serialVersionUID.
	 */
	public static class ListBean implements Serializable {
		private int vipcardSingleRecordNo;
		private String welfareRecNo;
		private String describe;
		private String desc;
		private String cardName;
		private int type;
		private String updateTime;
		private int useType;
		private String bussType;
		private String bussTypeName;
		private String vipcardNum;
		private String vipcardCode;
		private int vipCardType;
		private String vipCardTypeName;
		private String contentInfo;
		private int ageLimit;
		private int ageLeavel;
		private int packageNo;
		private int packType;
		private int prodType;
		private String agreement;
		/**
		 * This field's accessors are getGetType and setGetType; getType() below returns the
		 * separate type field instead.
		 */
		private int getType;
		private int isStudy; // 是否是学习成长卡 1 是 0否
		private String nickName;
		/**
		 * Unlike most flags here, this one is a String, so compare it as text rather than as an
		 * int.
		 */
		private String isUploadAgreement; // 是否需要上传协议 0，否;1，是
		private String exchanger; // 激活人
		private String exchangerTime; // 激活时间
		/**
		 * cardType and vipCardType are set independently of cardTypeName and vipCardTypeName;
		 * nothing derives a name from its code.
		 */
		private int cardType; 
		private String cardTypeName;
		private int status;

		
		public int getCardType() {
			return cardType;
		}

		public void setCardType(int cardType) {
			this.cardType = cardType;
		}

		public String getCardTypeName() {
			return cardTypeName;
		}

		public void setCardTypeName(String cardTypeName) {
			this.cardTypeName = cardTypeName;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getUseType() {
			return useType;
		}

		public void setUseType(int useType) {
			this.useType = useType;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		/**
		 * Returns "" instead of null and writes that back into the field, so the stored value
		 * changes on first read.
		 */
		public String getExchangerTime() {
			if (exchangerTime == null) {
				exchangerTime = "";
			}
			return exchangerTime;
		}

		public void setExchangerTime(String exchangerTime) {
			this.exchangerTime = exchangerTime;
		}

		public String getExchanger() {
			return exchanger;
		}

		public void setExchanger(String exchanger) {
			this.exchanger = exchanger;
		}

		public String getIsUploadAgreement() {
			return isUploadAgreement;
		}

		public void setIsUploadAgreement(String isUploadAgreement) {
			this.isUploadAgreement = isUploadAgreement;
		}

		/**
		 * Follows the same null-to-empty rule as getExchangerTime: after the first call the entry
		 * holds "" in place of null.
		 */
		public String getNickName() {
			if (nickName == null) {
				nickName = "";
			}
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public int getIsStudy() {
			return isStudy;
		}

		public void setIsStudy(int isStudy) {
			this.isStudy = isStudy;
		}

		public int getPackType() {
			return packType;
		}

		public void setPackType(int packType) {
			this.packType = packType;
		}

		public int getProdType() {
			return prodType;
		}

		public void setProdType(int prodType) {
			this.prodType = prodType;
		}

		public int getGetType() {
			return getType;
		}

		public void setGetType(int getType) {
			this.getType = getType;
		}

		public String getAgreement() {
			return agreement;
		}

		public void setAgreement(String agreement) {
			this.agreement = agreement;
		}

		public int getPackageNo() {
			return packageNo;
		}

		public void setPackageNo(int packageNo) {
			this.packageNo = packageNo;
		}

		public String getContentInfo() {
			return contentInfo;
		}

		public void setContentInfo(String contentInfo) {
			this.contentInfo = contentInfo;
		}

		public int getAgeLimit() {
			return ageLimit;
		}

		public void setAgeLimit(int ageLimit) {
			this.ageLimit = ageLimit;
		}

		public int getAgeLeavel() {
			return ageLeavel;
		}

		public void setAgeLeavel(int ageLeavel) {
			this.ageLeavel = ageLeavel;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Unlike the outer getDescribe, this one returns the stored value as it is, so it can
		 * return null.
		 */
		public String getDescribe() {
			return describe;
		}

		public void setDescribe(String describe) {
			this.describe = describe;
		}

		public String getCardName() {
			return cardName;
		}

		public void setCardName(String cardName) {
			this.cardName = cardName;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public int getVipcardSingleRecordNo() {
			return vipcardSingleRecordNo;
		}

		public void setVipcardSingleRecordNo(int vipcardSingleRecordNo) {
			this.vipcardSingleRecordNo = vipcardSingleRecordNo;
		}

		public String getWelfareRecNo() {
			return welfareRecNo;
		}

		public void setWelfareRecNo(String welfareRecNo) {
			this.welfareRecNo = welfareRecNo;
		}

		public String getBussType() {
			return bussType;
		}

		public void setBussType(String bussType) {
			this.bussType = bussType;
		}

		public String getBussTypeName() {
			return bussTypeName;
		}

		public void setBussTypeName(String bussTypeName) {
			this.bussTypeName = bussTypeName;
		}

		public String getVipcardNum() {
			return vipcardNum;
		}

		public void setVipcardNum(String vipcardNum) {
			this.vipcardNum = vipcardNum;
		}

		public String getVipcardCode() {
			return vipcardCode;
		}

		public void setVipcardCode(String vipcardCode) {
			this.vipcardCode = vipcardCode;
		}

		public int getVipCardType() {
			return vipCardType;
		}

		public void setVipCardType(int vipCardType) {
			this.vipCardType = vipCardType;
		}

		public String getVipCardTypeName() {
			return vipCardTypeName;
		}

		public void setVipCardTypeName(String vipCardTypeName) {
			this.vipCardTypeName = vipCardTypeName;
		}
	}
}
