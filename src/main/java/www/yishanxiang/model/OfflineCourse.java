/*
 * Holds the details of one offline course as a mutable, serializable bean. It pairs int, double
 * and String fields with nested objects and lists for plans, teachers, buying data, comments and a
 * linked Course. Each method touches only its own field, so values are set and read independently
 * and no call order is required. getTitle is the one accessor with logic: it turns a null title
 * into an empty string. Unset ints read back as 0, doubles as 0.0 and object fields as null.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes every non-null nested object and list, so each of those, and
 * each list element, must be serializable or writeObject throws NotSerializableException.
 */
public class OfflineCourse implements Serializable{
	/**
	 * Fixed so that streams written earlier can still be read back after compatible edits to the
	 * class; changing the number makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 8392419832798976388L;

	private String subTitle;
	private String title;
	private int welfareRecNo;
	private int isSPack;
	private int status;
	private int courseNo;
	private int isCoupon;
	private String imgUrl;
	private double payMoney;
	private double serviceMoney;
	private int isHasCoupon;
	//info
	private WonderfulMomentInfo wonderfulMoment;
	/**
	 * List setters keep the passed reference rather than a copy, and getters return that same
	 * list, so changes made through either side show up in this object.
	 */
	private List<ClassesPlanInfo> coursePlanList;
	private List<TeacherInfo> teacherList;
	private CourseBuyInfoBean courseBuyInfo;
	private CommentAll commentsAnswer;
	private int currentJoinNum;
	private int totalplanNum;
	private int totalJoinNum;

	private int MPackAuth;
	private int isDeposit;
	private String viewStatus;
	private int overNum;
	private int SPackAuth;
	private String videoUrl;
	private int isMPack;
	private Course courseInfo;
	private String shareTag;
	private String content;

	public CourseBuyInfoBean getCourseBuyInfo() {
		return courseBuyInfo;
	}

	public void setCourseBuyInfo(CourseBuyInfoBean courseBuyInfo) {
		this.courseBuyInfo = courseBuyInfo;
	}

	public int getWelfareRecNo() {
		return welfareRecNo;
	}

	public void setWelfareRecNo(int welfareRecNo) {
		this.welfareRecNo = welfareRecNo;
	}

	public int getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}

	/**
	 * Replaces a null title with an empty string and stores it, so this getter never returns null
	 * and the field stays non-null afterward. For example, after setTitle(null) the next call
	 * returns an empty string. Other String getters return null unchanged.
	 */
	public String getTitle() {
		if(title == null){
			title = "";
		}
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

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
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

	public int getIsSPack() {
		return isSPack;
	}

	public void setIsSPack(int isSPack) {
		this.isSPack = isSPack;
	}

	

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	public String getViewStatus() {
		return viewStatus;
	}
	public void setViewStatus(String viewStatus) {
		this.viewStatus = viewStatus;
	}

	public int getIsMPack() {
		return isMPack;
	}

	public void setIsMPack(int isMPack) {
		this.isMPack = isMPack;
	}

	public int getSPackAuth() {
		return SPackAuth;
	}

	/**
	 * This works without this. only because the parameter's lowercase s differs from the field
	 * SPackAuth. Naming the parameter SPackAuth would shadow the field and turn this line into a
	 * self-assignment.
	 */
	public void setSPackAuth(int sPackAuth) {
		SPackAuth = sPackAuth;
	}

	public int getMPackAuth() {
		return MPackAuth;
	}

	/**
	 * Relies on the same case difference as setSPackAuth to reach the field MPackAuth.
	 */
	public void setMPackAuth(int mPackAuth) {
		MPackAuth = mPackAuth;
	}

	public int getIsHasCoupon() {
		return isHasCoupon;
	}
	public void setIsHasCoupon(int isHasCoupon) {
		this.isHasCoupon = isHasCoupon;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getOverNum() {
		return overNum;
	}
	public void setOverNum(int overNum) {
		this.overNum = overNum;
	}
	
	public List<TeacherInfo> getTeacherList() {
		return teacherList;
	}
	public void setTeacherList(List<TeacherInfo> teacherList) {
		this.teacherList = teacherList;
	}
	public List<ClassesPlanInfo> getCoursePlanList() {
		return coursePlanList;
	}
	public void setCoursePlanList(List<ClassesPlanInfo> coursePlanList) {
		this.coursePlanList = coursePlanList;
	}


	public Course getCourseInfo() {
		return courseInfo;
	}
	public void setCourseInfo(Course courseInfo) {
		this.courseInfo = courseInfo;
	}
	public WonderfulMomentInfo getWonderfulMoment() {
		return wonderfulMoment;
	}
	public void setWonderfulMoment(WonderfulMomentInfo wonderfulMoment) {
		this.wonderfulMoment = wonderfulMoment;
	}
	public CommentAll getCommentsAnswer() {
		return commentsAnswer;
	}
	public void setCommentsAnswer(CommentAll commentsAnswer) {
		this.commentsAnswer = commentsAnswer;
	}
	public int getCurrentJoinNum() {
		return currentJoinNum;
	}
	public void setCurrentJoinNum(int currentJoinNum) {
		this.currentJoinNum = currentJoinNum;
	}
	public int getTotalplanNum() {
		return totalplanNum;
	}
	public void setTotalplanNum(int totalplanNum) {
		this.totalplanNum = totalplanNum;
	}
	
	public int getTotalJoinNum() {
		return totalJoinNum;
	}
	public void setTotalJoinNum(int totalJoinNum) {
		this.totalJoinNum = totalJoinNum;
	}

	public double getServiceMoney() {
		return serviceMoney;
	}

	public void setServiceMoney(double serviceMoney) {
		this.serviceMoney = serviceMoney;
	}
}
