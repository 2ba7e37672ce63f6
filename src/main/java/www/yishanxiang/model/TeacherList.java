/*
 * Summarizes a teacher for lists as a Serializable bean: number, name, image, follow flag, level,
 * follower count and tag library, read and written through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class TeacherList implements Serializable{
	private static final long serialVersionUID = -8623544525742694851L;
	
	private int teacherNo;
	private String teacherName;
	private String teacherImg;
	/**
	 * Public, unlike the other fields, so code can write it directly and bypass setIsFollow.
	 */
	public int isFollow;
	/**
	 * 导师等级
	 */
	private int teacherLevel;
	/**
	 * Not adjusted when isFollow changes; the two are set separately.
	 */
	private int followNum;
	private String tagLib;

	
	public String getTagLib() {
		return tagLib;
	}
	public void setTagLib(String tagLib) {
		this.tagLib = tagLib;
	}
	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}
	public int getFollowNum() {
		return followNum;
	}
	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
	public int getIsFollow() {
		return isFollow;
	}
	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}
	public String getTeacherImg() {
		return teacherImg;
	}
	
	public void setTeacherLevel(int teacherLevel) {
		this.teacherLevel = teacherLevel;
	}
	public int getTeacherLevel() {
		return teacherLevel;
	}
	
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public String getTeacherName() {
		return teacherName;
	}
	
	public void setTeacherNo(int teacherNo) {
		this.teacherNo = teacherNo;
	}
	public int getTeacherNo() {
		return teacherNo;
	}
	
	
}
