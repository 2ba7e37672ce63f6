/*
 * Holds the state of a live session as a serializable bean. It carries the same fields as
 * LiveDetailInfo except endTime, isShutUp and liveOwerNo, and it types tagLib as Object instead of
 * String. Each field has one plain getter and setter with no validation, and fields read 0 or null
 * until set. No serialVersionUID is declared, so any field change makes copies serialized earlier
 * unreadable.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveMessageState implements Serializable {


	/**
	 * sourceType, status, makeState and makeNum are stored independently, and nothing here keeps
	 * them consistent with one another.
	 */
	private int sourceType;
	private int status;
	private int makeState;
	private int makeNum ;

	private int liveNo;
	private String liveTitle;
	private String title;


	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String subTitle;
	private String shareTag;
	private String imgUrl;
	/**
	 * pushUrl and pullUrl are separate strings, and no link between them is enforced.
	 */
	private String pushUrl;
	private String pullUrl;
	private int teacherID;
	private int liveMangerNo;
	/**
	 * beginTime and liveTime are text as supplied, so compare them only after parsing.
	 */
	private String beginTime;
	private String liveTime;
	private String teacherImg;
	private String teacherName;
	private int isFollow;
	private String liveInfo;
	private String liveStyle;
	/**
	 * Typed Object, so it holds whatever value is set. Callers must check its runtime type before
	 * casting, and that value must itself be serializable or writing this bean fails.
	 */
	private Object tagLib;
	private int isHLS;
	/**
	 * These flags are ints, not booleans, so any integer is stored and callers compare numbers
	 * rather than test truth.
	 */
	private int isLiveTeacher;
	private int isLiveManger;
	private int isForbid;

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public int getLiveNo() {
		return liveNo;
	}

	public void setLiveNo(int liveNo) {
		this.liveNo = liveNo;
	}

	public String getLiveTitle() {
		return liveTitle;
	}

	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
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

	public int getTeacherID() {
		return teacherID;
	}

	public void setTeacherID(int teacherID) {
		this.teacherID = teacherID;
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

	public String getLiveTime() {
		return liveTime;
	}

	public void setLiveTime(String liveTime) {
		this.liveTime = liveTime;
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

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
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

	/**
	 * Returns the stored object itself, so changes made through a mutable value show up in this
	 * bean.
	 */
	public Object getTagLib() {
		return tagLib;
	}

	public void setTagLib(Object tagLib) {
		this.tagLib = tagLib;
	}

	public int getIsHLS() {
		return isHLS;
	}

	public void setIsHLS(int isHLS) {
		this.isHLS = isHLS;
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
