/*
 * Bundles a list of gift entries with a diamondOvermoney int in one serializable bean. Each
 * LiveGiftListBean holds a gift's number, name, icon, animated image, price and a selected flag.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class LiveLessonGiftList implements Serializable{


	private int diamondOvermoney;

	public int getDiamondOvermoney() {
		return diamondOvermoney;
	}

	public void setDiamondOvermoney(int diamondOvermoney) {
		this.diamondOvermoney = diamondOvermoney;
	}

	/**
	 * The capitalized field name means field-based mapping sees "LiveGiftList" while
	 * accessor-based mapping sees "liveGiftList". The getter returns the stored list itself, not a
	 * copy, and the runtime list must be serializable for this bean to serialize.
	 */
	private List<LiveGiftListBean> LiveGiftList;

	public List<LiveGiftListBean> getLiveGiftList() {
		return LiveGiftList;
	}

	public void setLiveGiftList(List<LiveGiftListBean> LiveGiftList) {
		this.LiveGiftList = LiveGiftList;
	}

	public static class LiveGiftListBean implements Serializable{

		private int giftNo;
		private String giftName;
		private String giftICO;
		private int giftPrice;


		/**
		 * Exposed through isSelect() and setSelect(), so bean introspection names the property
		 * "select". It is not transient, so it is serialized along with the gift.
		 */
		private boolean isSelect;

		public String getGiftGifImg() {
			return giftGifImg;
		}

		public void setGiftGifImg(String giftGifImg) {
			this.giftGifImg = giftGifImg;
		}

		private String giftGifImg;

		public boolean isSelect() {
			return isSelect;
		}

		public void setSelect(boolean select) {
			isSelect = select;
		}

		public int getGiftNo() {
			return giftNo;
		}

		public void setGiftNo(int giftNo) {
			this.giftNo = giftNo;
		}

		public String getGiftName() {
			return giftName;
		}

		public void setGiftName(String giftName) {
			this.giftName = giftName;
		}

		public String getGiftICO() {
			return giftICO;
		}

		public void setGiftICO(String giftICO) {
			this.giftICO = giftICO;
		}

		public int getGiftPrice() {
			return giftPrice;
		}

		public void setGiftPrice(int giftPrice) {
			this.giftPrice = giftPrice;
		}
	}
}
