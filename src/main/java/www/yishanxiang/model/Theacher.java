/*
 * Serializable record of one teacher's card data, filled field by field or partly through the
 * four-argument constructor.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Theacher implements Serializable{

	private static final long serialVersionUID = -8532108874498840111L;
    private int teacherNo;
	private String teacherImg;
 	private String teacherName;
 	private String teacherLevel;
 	private String tagLib;
 	private int isFollow; 
 	private int followNum;

 	public int getTeacherNo() {
		return teacherNo;
	}

	public Theacher(){
	}

	/**
	 * Maps img to teacherImg, no to teacherNo, title to teacherName and tec to teacherLevel;
	 * tagLib, isFollow and followNum keep their defaults of null, 0 and 0.
	 */
	public Theacher(String img ,int no, String title, String tec) {
		teacherNo = no;
		teacherImg = img;
		teacherName=title;
		teacherLevel= tec;
	}

	/**
	 * Returns the int as stored; setFollow accepts any int, so no range such as 0 or 1 is
	 * enforced.
	 */
	public int isFollow() {
		return isFollow;
	}

	public void setFollow(int isFollow) {
		this.isFollow = isFollow;
	}
	
	public void setTeacherNo(int no) {
		this.teacherNo = no;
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
	
	public String getTeacherLevel() {
		return teacherLevel;
	}

	public void setTeacherLevel(String teacherLevel) {
		this.teacherLevel = teacherLevel;
	}

	/**
	 * Accessor case differs from the field, so the bean property is taglib while the field is
	 * tagLib.
	 */
	public String getTaglib() {
		return tagLib;
	}

	public void setTaglib(String taglib) {
		this.tagLib = taglib;
	}

	public int getFollowNum() {
		return followNum;
	}

	public void setFollowNum(int followNum) {
		this.followNum = followNum;
	}
	
	
}
