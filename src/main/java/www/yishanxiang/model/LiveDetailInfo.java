/*
 * Holds the details of one live session as a plain serializable bean: stream addresses, titles,
 * times, teacher data, the viewer's role and status flags, and counters. Every field is private
 * and reached only through its own getter and setter. Nothing checks, converts or links values, so
 * whatever is set is returned unchanged. Until set, int fields read 0 and String fields read null.
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes copies serialized earlier unreadable.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveDetailInfo implements Serializable {
	private int sourceType;
	/**
	 * Times are kept as text exactly as supplied, and nothing here parses or orders them, so
	 * liveTime, endTime and beginTime must be parsed by the caller before they are compared.
	 */
	private String liveTime;
	private String endTime;

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public String getLiveTime() {
		return liveTime;
	}

	public void setLiveTime(String liveTime) {
		this.liveTime = liveTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getIsLiveTeacher() {
		return isLiveTeacher;
	}

	public void setIsLiveTeacher(int isLiveTeacher) {
		this.isLiveTeacher = isLiveTeacher;
	}

	public int getIsLiveManger() {
		return isLiveManger;
	}

	public void setIsLiveManger(int isLiveManger) {
		this.isLiveManger = isLiveManger;
	}

	public int getIsForbid() {
		return isForbid;
	}

	public void setIsForbid(int isForbid) {
		this.isForbid = isForbid;
	}

	public int getIsShutUp() {
		return isShutUp;
	}

	public void setIsShutUp(int isShutUp) {
		this.isShutUp = isShutUp;
	}

	public int getTeacherID() {
		return teacherID;
	}

	public void setTeacherID(int teacherID) {
		this.teacherID = teacherID;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	/**
	 * These fields are declared below their accessors, which Java allows. Like the other
	 * is-prefixed fields they are ints, not booleans, so any integer is stored and callers compare
	 * numbers rather than test truth.
	 */
	private int isLiveTeacher;
	private int isLiveManger;
	private int isForbid;
	private int isShutUp;
	private int teacherID;
	private int isFollow;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Held apart from liveTitle and subTitle, and setting one of the three never changes the
	 * others.
	 */
	private String title;


	private int liveNo;
	private String liveTitle;
	private String subTitle;
	private String imgUrl;
	private String shareTag;

	/**
	 * pushUrl and pullUrl are independent strings, and nothing here keeps them pointing at the
	 * same stream.
	 */
	private String pushUrl;
	private String pullUrl;
	private int liveOwerNo;
	private int liveMangerNo;
	private String beginTime;

	private String teacherImg;
	private String teacherName;
	private String liveInfo;
	private String liveStyle;//风格

	/**
	 * Typed String here but Object in LiveMessageState, so copying a value between the two classes
	 * needs a conversion.
	 */
	private String tagLib;//标签
	private int isHLS;

	public String getShareTag() {
		return shareTag;
	}

	public void setShareTag(String shareTag) {
		this.shareTag = shareTag;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getLiveTitle() {
		return liveTitle;
	}

	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
	}

	public int getLiveNo() {
		return liveNo;
	}

	public void setLiveNo(int liveNo) {
		this.liveNo = liveNo;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getPushUrl() {
		return pushUrl;
	}

	public void setPushUrl(String pushUrl) {
		this.pushUrl = pushUrl;
	}

	public String getPullUrl() {
		return pullUrl;
	}

	public void setPullUrl(String pullUrl) {
		this.pullUrl = pullUrl;
	}

	public int getLiveOwerNo() {
		return liveOwerNo;
	}

	public void setLiveOwerNo(int liveOwerNo) {
		this.liveOwerNo = liveOwerNo;
	}

	public int getLiveMangerNo() {
		return liveMangerNo;
	}

	public void setLiveMangerNo(int liveMangerNo) {
		this.liveMangerNo = liveMangerNo;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getTeacherImg() {
		return teacherImg;
	}

	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getLiveInfo() {
		return liveInfo;
	}

	public void setLiveInfo(String liveInfo) {
		this.liveInfo = liveInfo;
	}

	public String getLiveStyle() {
		return liveStyle;
	}

	public void setLiveStyle(String liveStyle) {
		this.liveStyle = liveStyle;
	}

	public String getTagLib() {
		return tagLib;
	}

	public void setTagLib(String tagLib) {
		this.tagLib = tagLib;
	}

	public int getIsHLS() {
		return isHLS;
	}

	public void setIsHLS(int isHLS) {
		this.isHLS = isHLS;
	}

	/**
	 * status, makeState and makeNum are stored independently. Setting one never updates another,
	 * so callers must keep them consistent themselves.
	 */
	private int status;
	private int makeState;
	private int makeNum;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getMakeState() {
		return makeState;
	}

	public void setMakeState(int makeState) {
		this.makeState = makeState;
	}

	public int getMakeNum() {
		return makeNum;
	}

	public void setMakeNum(int makeNum) {
		this.makeNum = makeNum;
	}
}
