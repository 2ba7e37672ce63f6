/*
 * Serializable detail record for one goods item: identifiers, titles, image, two price doubles,
 * counts, content text, teacher name, a list of book images, related books, payment notices and a
 * point-payment flag with its amount. Every accessor only stores or returns a field, and lists
 * stay null until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailRoot implements Serializable {

	/**
	 * Explicit UID; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 8733646353900415044L;
	private int goodsNo;
	private int goodsType;
	private String title;
	private String subTitle;
	private String shareTag;
	private String imgUrl;
	/**
	 * payMoney and viewMoney are separate doubles; nothing here derives one from the other or
	 * checks their order.
	 */
	private double payMoney;
	private double viewMoney;
	/**
	 * basicNum and buyNum are independent int counts that default to 0.
	 */
	private int basicNum;
	private String content;
	/**
	 * An int code with no range check.
	 */
	private int flag;
	private String teacherName;
	private int buyNum;
	/**
	 * Book images reuse the Banner type as their element type.
	 */
	private List<Banner> bookImg;
	private List<BookList> hotBookList;
	private List<BookPayNotice> bookPayNotice;
	/**
	 * isPoint is an int flag and pointMoney a double. Nothing ties the amount to the flag, so
	 * pointMoney may be non-zero while isPoint is 0.
	 */
	private int isPoint;
	private double pointMoney;

	public double getPointMoney() {
		return pointMoney;
	}

	public void setPointMoney(double pointMoney) {
		this.pointMoney = pointMoney;
	}

	public int getIsPoint() {
		return isPoint;
	}

	public void setIsPoint(int isPoint) {
		this.isPoint = isPoint;
	}

	public int getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(int goodsNo) {
		this.goodsNo = goodsNo;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getShareTag() {
		return shareTag;
	}

	public void setShareTag(String shareTag) {
		this.shareTag = shareTag;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public double getViewMoney() {
		return viewMoney;
	}

	public void setViewMoney(double viewMoney) {
		this.viewMoney = viewMoney;
	}

	public int getBasicNum() {
		return basicNum;
	}

	public void setBasicNum(int basicNum) {
		this.basicNum = basicNum;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public List<Banner> getBookImg() {
		return bookImg;
	}

	public void setBookImg(List<Banner> bookImg) {
		this.bookImg = bookImg;
	}

	public List<BookPayNotice> getBookPayNotice() {
		return bookPayNotice;
	}

	public void setBookPayNotice(List<BookPayNotice> bookPayNotice) {
		this.bookPayNotice = bookPayNotice;
	}

	public List<BookList> getHotBookList() {
		return hotBookList;
	}

	public void setHotBookList(List<BookList> hotBookList) {
		this.hotBookList = hotBookList;
	}
}
