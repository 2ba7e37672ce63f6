/*
 * Represents one custom message in a live lesson room: a type string plus a DataBean payload
 * holding sender, gift, forbid and room-count fields. Both classes are serializable beans with
 * only getters and setters. Which DataBean fields carry values depends on whoever fills them for a
 * given type, and unused ones stay null or 0.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveLessonCusMsg implements Serializable {


	private DataBean data;

	/**
	 * Free text with no fixed set of values defined here, and nothing checks it against what data
	 * holds.
	 */
	private String type;




	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Must itself implement Serializable, because serializing the outer message with a non-null
	 * data field would otherwise fail with NotSerializableException.
	 */
	public static class DataBean implements Serializable{

		private String forbidType;
		private String forbidUserNo;
		private String msgText;
		/**
		 * roomUserNum and giftPrice are strings, so counting or summing them needs parsing, while
		 * giftNum is an int.
		 */
		private String roomUserNum;//人数
		private String senderName;//昵称
		/**
		 * giftNo is a String here but an int in LiveLessonGiftList.LiveGiftListBean, so matching a
		 * message to a list entry needs a conversion.
		 */
		private String giftNo;//礼物编号
		private String giftPrice;
		private String senderImg;
		private String giftName;//礼物名
		private int giftNum;//数量
		private String senderUserNo;

		public String getGiftGifImg() {
			return giftGifImg;
		}

		public void setGiftGifImg(String giftGifImg) {
			this.giftGifImg = giftGifImg;
		}

		private String giftGifImg;
		private String giftICO;

		public String getForbidType() {
			return forbidType;
		}

		public void setForbidType(String forbidType) {
			this.forbidType = forbidType;
		}

		public String getForbidUserNo() {
			return forbidUserNo;
		}

		public void setForbidUserNo(String forbidUserNo) {
			this.forbidUserNo = forbidUserNo;
		}

		public String getMsgText() {
			return msgText;
		}

		public void setMsgText(String msgText) {
			this.msgText = msgText;
		}

		public String getRoomUserNum() {
			return roomUserNum;
		}

		public void setRoomUserNum(String roomUserNum) {
			this.roomUserNum = roomUserNum;
		}

		public String getSenderName() {
			return senderName;
		}

		public void setSenderName(String senderName) {
			this.senderName = senderName;
		}

		public String getGiftNo() {
			return giftNo;
		}

		public void setGiftNo(String giftNo) {
			this.giftNo = giftNo;
		}

		public String getGiftPrice() {
			return giftPrice;
		}

		public void setGiftPrice(String giftPrice) {
			this.giftPrice = giftPrice;
		}

		public String getSenderImg() {
			return senderImg;
		}

		public void setSenderImg(String senderImg) {
			this.senderImg = senderImg;
		}

		public String getGiftName() {
			return giftName;
		}

		public void setGiftName(String giftName) {
			this.giftName = giftName;
		}

		public int getGiftNum() {
			return giftNum;
		}

		public void setGiftNum(int giftNum) {
			this.giftNum = giftNum;
		}

		public String getSenderUserNo() {
			return senderUserNo;
		}

		public void setSenderUserNo(String senderUserNo) {
			this.senderUserNo = senderUserNo;
		}

		public String getGiftICO() {
			return giftICO;
		}

		public void setGiftICO(String giftICO) {
			this.giftICO = giftICO;
		}
	}
}
