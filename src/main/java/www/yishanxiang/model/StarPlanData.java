/*
 * Aggregates one class plan as a Serializable bean: a plan info object plus lists of teachers,
 * meeting attendees, course hotels and past class runs, each with its own setter and getter.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing links the lists to the plan info, so a caller must fill each part it needs and should
 * expect null for the rest.
 */
public class StarPlanData implements Serializable {
	private static final long serialVersionUID = -3432337965179134709L;
	
	/**
	 * 计划信息
	 */
	private ClassesPlanInfo classesPlanInfo;
	/**
	 * 当前师资列表
	 */
	private List<TeacherList> teacherList;
	/**
	 * 参会人员列表
	 */
	private List<MeetingUserList> meetingUserList;
	/**
	 * 课程酒店列表
	 */
	private List<CourseHotelList> courseHotelList;
	/**
	 * 历史开班记录
	 */
	private List<HistoryClassesList> historyClassesList;
	

	public void setClassesPlanInfo(ClassesPlanInfo classesPlanInfo) {
		this.classesPlanInfo = classesPlanInfo;
	}
	public ClassesPlanInfo getClassesPlanInfo() {
		return classesPlanInfo;
	}
	
	/**
	 * Like the other list setters, this stores the caller's list reference, so later changes to
	 * that list show through getTeacherList.
	 */
	public void setTeacherList(List<TeacherList> teacherList) {
		this.teacherList = teacherList;
	}
	public List<TeacherList> getTeacherList() {
		return teacherList;
	}
	
	public void setMeetingUserList(List<MeetingUserList> meetingUserList) {
		this.meetingUserList = meetingUserList;
	}
	public List<MeetingUserList> getMeetingUserList() {
		return meetingUserList;
	}
	
	public void setCourseHotelList(List<CourseHotelList> courseHotelList) {
		this.courseHotelList = courseHotelList;
	}
	public List<CourseHotelList> getCourseHotelList() {
		return courseHotelList;
	}
	
	public void setHistoryClassesList(List<HistoryClassesList> historyClassesList) {
		this.historyClassesList = historyClassesList;
	}
	public List<HistoryClassesList> getHistoryClassesList() {
		return historyClassesList;
	}
	
}
