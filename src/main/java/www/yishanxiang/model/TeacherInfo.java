/*
 * Holds a teacher profile as a Serializable bean: identity, name, image, category, level, skill
 * tags, a tag library string, introduction, linked user number, honor text, follower count and
 * follow flag, each stored and returned as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
	private static final long serialVersionUID = 1592040807084289373L;

	/**
	 * teacherNo and userNo are separate ints; nothing here keeps them in step.
	 */
	private int teacherNo; // 老师ID
	private String teacherName; // 老师名字
	private String teacherImg; // 老师图片
	private String teacherType; // 老师分类
	private int teacherLevel; // 老师等级（1.导师，2.明星导师，3.特邀导师，4.授课导师）
	/**
	 * shareTag and tagLib are independent strings; setting one leaves the other unchanged.
	 */
	private String shareTag; // 擅长标签
	private String tagLib;	//	标签库
	/**
	 * A String field whose name matches the class; getTeacherInfo returns this text, not a
	 * TeacherInfo object.
	 */
	private String teacherInfo; // 老师介绍
	private int userNo; // 用户ID
	private String honor;	//	导师荣誉
	/**
	 * Kept separate from isFollow; changing the flag through setIsFollow does not change this
	 * count.
	 */
	private int followNum;
	private int isFollow; // 是否关注（0：未关注，1：已关注）
	
	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public String getTagLib() {
		return tagLib;
	}

	public void setTagLib(String tagLib) {
		this.tagLib = tagLib;
	}

	public String getHonor() {
		return honor;
	}

	public void setHonor(String honor) {
		this.honor = honor;
	}

	public void setTeacherNo(int teacherNo) {
		this.teacherNo = teacherNo;
	}
	public int getTeacherNo() {
		return teacherNo;
	}
	
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getTeacherName() {
		return teacherName;
	}
	
	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}
	public String getTeacherImg() {
		return teacherImg;
	}
	
	public void setTeacherType(String teacherType) {
		this.teacherType = teacherType;
	}
	public String getTeacherType() {
		return teacherType;
	}
	
	public void setTeacherLevel(int teacherLevel) {
		this.teacherLevel = teacherLevel;
	}
	public int getTeacherLevel() {
		return teacherLevel;
	}
	
	public void setShareTag(String shareTag) {
		this.shareTag = shareTag;
	}
	public String getShareTag() {
		return shareTag;
	}
	
	public void setTeacherInfo(String teacherInfo) {
		this.teacherInfo = teacherInfo;
	}
	public String getTeacherInfo() {
		return teacherInfo;
	}
	
	public void setUserNo(int userNo) {
		this.userNo = userNo;
	}
	public int getUserNo() {
		return userNo;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}

	public int getFollowNum() {
		return followNum;
	}
	
}
