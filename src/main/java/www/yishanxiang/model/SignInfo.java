/*
 * Gathers sign-in state as a Serializable bean: integer flags for inviter and today sign-in, a
 * point total and rule text, comment and share requirement flags, and a list of per-date entries.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class SignInfo implements Serializable{
	private static final long serialVersionUID = 30855124293289688L;
	
	/**
	 * Like the other int flags here, this defaults to 0 until its setter runs.
	 */
	private int isInviterSign;
	private int isTodaySign;
	/**
	 * Held as a double, so fractional totals are subject to binary rounding.
	 */
	private double pointTotal;
	private String pointRule;
	private int isWriteComment; // 是否已经评论课程（0-正常 1-需要评论当前课程）
	private int isShareCourse; // 是否已经分享了课程（0-正常 1-需要分享课程）
	/**
	 * Null until setSignDateList is called; the setter keeps the caller's list reference.
	 */
	private List<SignDateEntity> signDateList;
	
	public int getIsShareCourse() {
		return isShareCourse;
	}
	public void setIsShareCourse(int isShareCourse) {
		this.isShareCourse = isShareCourse;
	}
	public int getIsWriteComment() {
		return isWriteComment;
	}
	public void setIsWriteComment(int isWriteComment) {
		this.isWriteComment = isWriteComment;
	}
	public String getPointRule() {
		return pointRule;
	}
	public void setPointRule(String pointRule) {
		this.pointRule = pointRule;
	}
	public double getPointTotal() {
		return pointTotal;
	}
	public void setPointTotal(double pointTotal) {
		this.pointTotal = pointTotal;
	}
	public int getIsTodaySign() {
		return isTodaySign;
	}
	public void setIsTodaySign(int isTodaySign) {
		this.isTodaySign = isTodaySign;
	}
	public int getIsInviterSign() {
		return isInviterSign;
	}
	public void setIsInviterSign(int isInviterSign) {
		this.isInviterSign = isInviterSign;
	}
	public List<SignDateEntity> getSignDateList() {
		return signDateList;
	}
	public void setSignDateList(List<SignDateEntity> signDateList) {
		this.signDateList = signDateList;
	}
	
}
