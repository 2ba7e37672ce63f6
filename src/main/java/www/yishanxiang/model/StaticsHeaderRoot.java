/*
 * Carries summary figures as a Serializable bean: user counts split by finish state, a finish
 * rate, class and task numbers and a time string, each stored and returned as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure and it shifts
 * whenever fields change.
 */
public class StaticsHeaderRoot implements Serializable {

	private int totalUserNum;
	private int finishNum;
	private int leaveNum;
	private int noFinishNum;
	/**
	 * Stored as given; nothing here derives it from finishNum and totalUserNum, so keeping the
	 * figures consistent falls to whoever sets them.
	 */
	private double finishRate;
	private int studyClassNo;
	private int studyTaskNo;
	private String taskAccounTime;
	
	public String getTaskAccounTime() {
		return taskAccounTime;
	}
	public void setTaskAccounTime(String taskAccounTime) {
		this.taskAccounTime = taskAccounTime;
	}
	public int getStudyClassNo() {
		return studyClassNo;
	}
	public void setStudyClassNo(int studyClassNo) {
		this.studyClassNo = studyClassNo;
	}
	public int getStudyTaskNo() {
		return studyTaskNo;
	}
	public void setStudyTaskNo(int studyTaskNo) {
		this.studyTaskNo = studyTaskNo;
	}
	public double getFinishRate() {
		return finishRate;
	}
	public void setFinishRate(double finishRate) {
		this.finishRate = finishRate;
	}
	public int getTotalUserNum() {
		return totalUserNum;
	}
	public void setTotalUserNum(int totalUserNum) {
		this.totalUserNum = totalUserNum;
	}
	public int getFinishNum() {
		return finishNum;
	}
	public void setFinishNum(int finishNum) {
		this.finishNum = finishNum;
	}
	public int getLeaveNum() {
		return leaveNum;
	}
	public void setLeaveNum(int leaveNum) {
		this.leaveNum = leaveNum;
	}
	public int getNoFinishNum() {
		return noFinishNum;
	}
	public void setNoFinishNum(int noFinishNum) {
		this.noFinishNum = noFinishNum;
	}
	
}
