/*
 * Holds one audio item record: text fields, an audio link, ordering and numbering ints, a length
 * and a selection flag, all read and written through plain getters and setters. Field declarations
 * are scattered between the accessors, which Java allows; their position has no effect on
 * behaviour.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class MusicData implements Serializable {

	/**
	 * Fixed explicitly so serialized instances stay readable after fields are added or moved, as
	 * long as existing fields keep their names and types.
	 */
	private static final long serialVersionUID = 2029748634362342070L;

	private boolean selected = false;// 默认false,不选中,true为选中

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	private String title;
	private String teacherName;// 老师名字

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	private int lessonNum;
	private String audioUrl;
	/**
	 * An int, not a boolean, so any value the caller stores passes through unchanged; nothing here
	 * restricts it to 0 or 1.
	 */
	private int isAllowPaly;
	private int orderNo;
	private String teacherImg;
	/**
	 * Stored as a long with no unit fixed by this class.
	 */
	private long timeLength;
	private int courseContentNo;

	public int getLessonNum() {
		return lessonNum;
	}

	public void setLessonNum(int lessonNum) {
		this.lessonNum = lessonNum;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public int getIsAllowPaly() {
		return isAllowPaly;
	}

	public void setIsAllowPaly(int isAllowPaly) {
		this.isAllowPaly = isAllowPaly;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public String getTeacherImg() {
		return teacherImg;
	}

	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}

	public long getTimeLength() {
		return timeLength;
	}

	public void setTimeLength(long timeLength) {
		this.timeLength = timeLength;
	}

	public int getCourseContentNo() {
		return courseContentNo;
	}

	public void setCourseContentNo(int courseContentNo) {
		this.courseContentNo = courseContentNo;
	}

	public int getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}

	public String getViewTime() {
		return viewTime;
	}

	public void setViewTime(String viewTime) {
		this.viewTime = viewTime;
	}

	/**
	 * Declared after its accessors, which is legal; like the other int fields it defaults to 0
	 * when never set.
	 */
	private int courseNo;
	/**
	 * Kept as a String, so any formatting or parsing of this time happens outside this class.
	 */
	private String viewTime;
	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Like nextContentNo, this defaults to 0 when never set, so a stored 0 can't be told apart
	 * from no value.
	 */
	private int upContentNo; // 上一个内容编号

	public void setUpContentNo(int upContentNo) {
		this.upContentNo = upContentNo;
	}

	public int getUpContentNo() {
		return upContentNo;
	}

	private int nextContentNo; // 下一个内容编号

	public void setNextContentNo(int nextContentNo) {
		this.nextContentNo = nextContentNo;
	}

	public int getNextContentNo() {
		return nextContentNo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	private String subTitle;

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getSubTitle() {
		return subTitle;
	}

	private String url;

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	private String imgUrl;

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	private int totalNum; // 所有课程数量

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getTotalNum() {
		return totalNum;
	}

}
