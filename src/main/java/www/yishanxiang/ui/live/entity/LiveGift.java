/*
 * Serializable gift entry. The constructor sets the catalogue part: image, price, name and type
 * flag. Sender name, avatar and count stay at null or 0 until set, after which ShowGiftItem.show()
 * displays them.
 */
package www.yishanxiang.ui.live.entity;

import java.io.Serializable;

public class LiveGift implements Serializable {

	private static final long serialVersionUID = 7754803723105302912L;

	/**
	 * ShowGiftItem.show() matches the four flag values 1 to 4 to choose a gift picture; any other
	 * value leaves the picture unchanged.
	 */
	public  static final int GIFT_TYPE_BALL = 1;
	public  static final int GIFT_TYPE_FLOWER = 2;
	public  static final int GIFT_TYPE_SWEET = 3;
	public  static final int GIFT_TYPE_ARROW = 4;

	private int imgRes;
	private int money;
	/**
	 * Not transient, so the selection state is carried along when the object is serialized.
	 */
	private boolean isSelect;
	private String giftName;
	private int giftCount;
	private String userName;
	private String avatar;
	private int giftFlag;

	public LiveGift(int imgRes, int money, String giftName, int giftFlag) {
		this.imgRes = imgRes;
		this.money = money;
		this.giftName = giftName;
		this.giftFlag = giftFlag;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getGiftFlag() {
		return giftFlag;
	}

	public void setGiftFlag(int giftFlag) {
		this.giftFlag = giftFlag;
	}

	public int getImgRes() {
		return imgRes;
	}

	public void setImgRes(int imgRes) {
		this.imgRes = imgRes;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}
}
