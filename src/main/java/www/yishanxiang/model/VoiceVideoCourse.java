/*
 * Extends Course with the fields shared by video and audio content: a content number, a type code,
 * a length, a catalogue list, and update and purchase counts, all through plain accessors.
 */
package www.yishanxiang.model;

import java.util.List;

// 音频视频课程
public class VoiceVideoCourse extends Course {
	/**
	 * Declares neither Serializable nor a serialVersionUID itself, so instances are serializable
	 * only if Course is, and then the stream identifier is computed from the class shape.
	 */
	private int courseContentNo;// 课程内容编号
	private int contentType;// 类型(1:视频 2:音频)
	private long timeLength;// 课程长度
	private List<Catalogues> audioCourseContentInfo;//目录
	private int isUpdate; //目录是否要更新 0：不更新
	private int isUpdatedNum;//已更新数量
	private int total;// 章节总数
	private int totalNum;// 扩展字段 已购买的总数
	public int getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}

	/**
	 * Named getCourseContentInfo but returns the audioCourseContentInfo field. It hands back the
	 * held list itself, not a copy, so changes made through the returned list change this object.
	 */
	public List<Catalogues> getCourseContentInfo() {
		return audioCourseContentInfo;
	}

	public void setCourseContentInfo(List<Catalogues> audioCourseContentInfo) {
		this.audioCourseContentInfo = audioCourseContentInfo;
	}

	public int getCourseContentNo() {
		return courseContentNo;
	}

	public void setCourseContentNo(int courseContentNo) {
		this.courseContentNo = courseContentNo;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public long getTimeLength() {
		return timeLength;
	}

	public void setTimeLength(long timeLength) {
		this.timeLength = timeLength;
	}

	public int getIsUpdatedNum() {
		return isUpdatedNum;
	}

	public void setIsUpdatedNum(int isUpdatedNum) {
		this.isUpdatedNum = isUpdatedNum;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	
}
