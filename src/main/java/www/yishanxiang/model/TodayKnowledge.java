/*
 * Adds a description, a long trailer number and a time length string to the Course fields it
 * inherits.
 */
package www.yishanxiang.model;

public class TodayKnowledge extends Course {

	private static final long serialVersionUID = 123508789682936146L;
	private String courseDescribe;
	/**
	 * A long here, while TodayAnswerInfo keeps a field of the same name as an int.
	 */
	private long courseTrailerNo;
	private String timeLength;
	public String getCourseDescribe() {
		return courseDescribe;
	}
	public void setCourseDescribe(String courseDescribe) {
		this.courseDescribe = courseDescribe;
	}
	public long getCourseTrailerNo() {
		return courseTrailerNo;
	}
	public void setCourseTrailerNo(long courseTrailerNo) {
		this.courseTrailerNo = courseTrailerNo;
	}
	public String getTimeLength() {
		return timeLength;
	}
	public void setTimeLength(String timeLength) {
		this.timeLength = timeLength;
	}
	
	
}
