/*
 * Describes a child for exams: an exam user number, a name, an exam flag and an exam record
 * number, all plain fields with getters and setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 孩子信息
 */

public class Child implements Serializable {
    private int examUserNo;
	private String userName;
	private int isExam;
	/**
	 * Defaults to 0 until set, so a 0 here cannot be told apart from a missing record.
	 */
	private int examRecNo;   //考试记录编号

	public int getExamUserNo() {
		return examUserNo;
	}

	public void setExamUserNo(int examUserNo) {
		this.examUserNo = examUserNo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getIsExam() {
		return isExam;
	}

	public void setIsExam(int isExam) {
		this.isExam = isExam;
	}

	public int getExamRecNo() {
		return examRecNo;
	}

	public void setExamRecNo(int examRecNo) {
		this.examRecNo = examRecNo;
	}
}
