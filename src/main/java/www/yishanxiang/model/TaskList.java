/*
 * Describes one study task entry as a Serializable bean: record and user numbers, poster nickname
 * and image, a numeric and a display task type, content, creation time, ownership and counting
 * flags, and a title.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM derives one from the class shape, so adding or
 * removing a field changes it.
 */
public class TaskList implements Serializable {
	private int studyTaskRecordNo;
	private int userNo;
	private String nickName;
	private String userImg;
	/**
	 * Numeric task type kept alongside viewTaskType, a separate String; neither setter updates the
	 * other.
	 */
	private int userTaskType;
	private String viewTaskType;
	private String userTaskContent;
	/**
	 * Creation time is kept as an unparsed String.
	 */
	private String createTime;
	/**
	 * Integer flag defaulting to 0 until set; nothing here derives it from userNo.
	 */
	private int isOwn;
	private int isAccount; // 是否列入作业统计（0：否，1：是）
	private String taskTitle; // 主题标题
	
	public int getIsAccount() {
		return isAccount;
	}
	public void setIsAccount(int isAccount) {
		this.isAccount = isAccount;
	}
	public String getTaskTitle() {
		return taskTitle;
	}
	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}
	public int getStudyTaskRecordNo() {
		return studyTaskRecordNo;
	}
	public void setStudyTaskRecordNo(int studyTaskRecordNo) {
		this.studyTaskRecordNo = studyTaskRecordNo;
	}
	public int getUserNo() {
		return userNo;
	}
	public void setUserNo(int userNo) {
		this.userNo = userNo;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getUserImg() {
		return userImg;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public int getUserTaskType() {
		return userTaskType;
	}
	public void setUserTaskType(int userTaskType) {
		this.userTaskType = userTaskType;
	}
	public String getViewTaskType() {
		return viewTaskType;
	}
	public void setViewTaskType(String viewTaskType) {
		this.viewTaskType = viewTaskType;
	}
	public String getUserTaskContent() {
		return userTaskContent;
	}
	public void setUserTaskContent(String userTaskContent) {
		this.userTaskContent = userTaskContent;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getIsOwn() {
		return isOwn;
	}
	public void setIsOwn(int isOwn) {
		this.isOwn = isOwn;
	}
	
}
