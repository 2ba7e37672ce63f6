/*
 * Holds one entry of an offline course listing as a mutable, serializable bean: an int number,
 * title, image, two pack flags, join and plan counts, a teacher name, a sortNo and a list of
 * ClassesListBean items. Every getter returns its field unchanged, so unset Strings and the list
 * come back null and ints come back 0.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class OfflineCousrList  implements Serializable{
	private static final long serialVersionUID = -3849637779159210036L;
	private int courseNo;
	private String title;
	private String imgUrl;
	private int isSPack;
	private int isMPack;
	private int joinNum;
	private int totalplanNum;
	private String teacherName;
	private int sortNo;
	/**
	 * The setter keeps the given list reference rather than a copy. Serializing an instance
	 * requires each element of this list to be serializable.
	 */
	private List<ClassesListBean> classesList;
	public int getCourseNo() {
		return courseNo;
	}
	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public int getIsSPack() {
		return isSPack;
	}
	public void setIsSPack(int isSPack) {
		this.isSPack = isSPack;
	}
	public int getIsMPack() {
		return isMPack;
	}
	public void setIsMPack(int isMPack) {
		this.isMPack = isMPack;
	}
	public int getJoinNum() {
		return joinNum;
	}
	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}
	public int getTotalplanNum() {
		return totalplanNum;
	}
	public void setTotalplanNum(int totalplanNum) {
		this.totalplanNum = totalplanNum;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public int getSortNo() {
		return sortNo;
	}
	public void setSortNo(int sortNo) {
		this.sortNo = sortNo;
	}
	public List<ClassesListBean> getClassesList() {
		return classesList;
	}
	public void setClassesList(List<ClassesListBean> classesList) {
		this.classesList = classesList;
	}
	
}
