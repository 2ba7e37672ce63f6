/*
 * Extends Course with a long day number, two int record numbers and a list of further
 * TodayAnswerInfo objects, so one instance can carry others of its own type.
 */
package www.yishanxiang.model;

import java.util.List;

public class TodayAnswerInfo extends Course {
	private static final long serialVersionUID = 6345350904577745862L;
	private long everyDayNo;
	private int courseTrailerNo;
	private int questionRecordNo;
	/**
	 * Elements are this same type and may hold lists of their own; the setter keeps the reference
	 * it is given.
	 */
	private List<TodayAnswerInfo> daiDongTalkRandList;
	
	public List<TodayAnswerInfo> getDaiDongTalkRandList() {
		return daiDongTalkRandList;
	}
	public void setDaiDongTalkRandList(List<TodayAnswerInfo> daiDongTalkRandList) {
		this.daiDongTalkRandList = daiDongTalkRandList;
	}
	public int getCourseTrailerNo() {
		return courseTrailerNo;
	}
	public void setCourseTrailerNo(int courseTrailerNo) {
		this.courseTrailerNo = courseTrailerNo;
	}
	public int getQuestionRecordNo() {
		return questionRecordNo;
	}
	public void setQuestionRecordNo(int questionRecordNo) {
		this.questionRecordNo = questionRecordNo;
	}
	public long getEveryDayNo() {
		return everyDayNo;
	}
	public void setEveryDayNo(long everyDayNo) {
		this.everyDayNo = everyDayNo;
	}
	
}
