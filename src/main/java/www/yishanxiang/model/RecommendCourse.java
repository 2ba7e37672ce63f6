/*
 * Extends Course with recommendation fields: a type number, tag, category, minimum buyer count,
 * update time, selection flag and content text, each with a plain getter and setter.
 */
package www.yishanxiang.model;

public class RecommendCourse extends Course {
	private static final long serialVersionUID = 3679178655216152972L;
	private int dataTypeNo;// 1公开课， 2直播课 ，3面授班
	private String tagName;// 标签
	private String classifyName;// 课程类型
	/**
	 * Held as a double here, while RecommendList keeps its field of the same name as an int.
	 */
	private double basicNum;// 起购人数，低于此人数自动取消
	private long updateTime;// 直播课使用
	/**
	 * The getter is isSelect() and the setter is setSelect(), so JavaBeans introspection sees a
	 * property named select, while field-based mapping sees isSelect.
	 */
	private boolean isSelect;// 是否选中
	private String contentInfo;// 公开课推荐视频用到了这个字段

	public String getContentInfo() {
		return contentInfo;
	}

	public void setContentInfo(String contentInfo) {
		this.contentInfo = contentInfo;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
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

	public double getBasicNum() {
		return basicNum;
	}

	public void setBasicNum(double basicNum) {
		this.basicNum = basicNum;
	}

}
