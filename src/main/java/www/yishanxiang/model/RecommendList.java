/*
 * Holds one recommended item, with its type field marking it as a course or an album, along with
 * its display text, media links, counters, pricing and purchase flags. Every member is a plain
 * field with a getter and setter, so no counter or flag is computed here, and callers read them as
 * they were set. The flags are ints rather than booleans, so a value other than the documented
 * ones passes through unchanged.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and any field change
 * makes older serialized copies unreadable.
 */
public class RecommendList implements Serializable {
	private int courseTrailerNo;
	private String title;
	private String subTitle;
	private String shareTag;
	private String imgUrl;
	private int isFree;
	private int buyStatus;// 是否买了0/1
	private String videoUrl;
	/**
	 * Kept as text, so any ordering or arithmetic on viewTime needs the caller to parse it.
	 */
	private String viewTime;
	private int courseNo;
	private int playNum;
	/**
	 * Set independently of dataTypeNo; nothing in this class checks that the two agree.
	 */
	private int type;// 0 为课程 ， 1为专辑
	private int talkNum;// 专辑评论数
	private int studyNum;// 学习人数
	private int dataTypeNo;// 1公开课，2直播课，3面授班
	private String tagName;// 标签
	private String classifyName;// 课程类型
	private String teacherName;// 老师名称
	private int payType;// 是否设置入门课程0正常，1入门课程
	/**
	 * Stored as a double, so display code has to round explicitly: for example, 0.1 + 0.2
	 * evaluates to 0.30000000000000004.
	 */
	private double payMoney;// 价格
	/**
	 * An int here, while RecommendCourse keeps basicNum as a double, so copying from that class
	 * into this one needs a cast.
	 */
	private int basicNum;// 起购人数，低于此人数自动取消
	private int isDeposit;// 是否同意缴纳定金
	private int isCoupon;// 是否可以使用优惠券

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDataTypeNo() {
		return dataTypeNo;
	}

	public void setDataTypeNo(int dataTypeNo) {
		this.dataTypeNo = dataTypeNo;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public int getBasicNum() {
		return basicNum;
	}

	public void setBasicNum(int basicNum) {
		this.basicNum = basicNum;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getIsDeposit() {
		return isDeposit;
	}

	public void setIsDeposit(int isDeposit) {
		this.isDeposit = isDeposit;
	}

	public int getIsCoupon() {
		return isCoupon;
	}

	public void setIsCoupon(int isCoupon) {
		this.isCoupon = isCoupon;
	}

	public int getTalkNum() {
		return talkNum;
	}

	public void setTalkNum(int talkNum) {
		this.talkNum = talkNum;
	}

	public int getStudyNum() {
		return studyNum;
	}

	public void setStudyNum(int studyNum) {
		this.studyNum = studyNum;
	}

	public int getCourseTrailerNo() {
		return courseTrailerNo;
	}

	public void setCourseTrailerNo(int courseTrailerNo) {
		this.courseTrailerNo = courseTrailerNo;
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

	public int getIsFree() {
		return isFree;
	}

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}

	public int getBuyStatus() {
		return buyStatus;
	}

	public void setBuyStatus(int buyStatus) {
		this.buyStatus = buyStatus;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getViewTime() {
		return viewTime;
	}

	public void setViewTime(String viewTime) {
		this.viewTime = viewTime;
	}

	public int getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}

	public int getPlayNum() {
		return playNum;
	}

	public void setPlayNum(int playNum) {
		this.playNum = playNum;
	}

}
