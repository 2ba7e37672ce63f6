/*
 * Extends Course with study progress details: a long study time, a classify name, a collect
 * number, a completion count, the current content string and the current lesson number.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Learn extends Course implements Serializable {
	private static final long serialVersionUID = -7635173906276229791L;
	/**
	 * studyTime is a long, unlike the int counters, so it can hold values beyond the int range;
	 * this class fixes no unit for it.
	 */
	private long studyTime;
	private String classifyName;
	private int collectNo;
	private int completeNum;

	public int getCollectNo() {
		return collectNo;
	}

	public void setCollectNo(int collectNo) {
		this.collectNo = collectNo;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public int getCompleteNum() {
		return completeNum;
	}

	public void setCompleteNum(int completeNum) {
		this.completeNum = completeNum;
	}

	public String getCurrentContent() {
		return currentContent;
	}

	public void setCurrentContent(String currentContent) {
		this.currentContent = currentContent;
	}

	public int getCurrentLessonNum() {
		return currentLessonNum;
	}

	public void setCurrentLessonNum(int currentLessonNum) {
		this.currentLessonNum = currentLessonNum;
	}

	public long getStudyTime() {
		return studyTime;
	}

	public void setStudyTime(long studyTime) {
		this.studyTime = studyTime;
	}

	/**
	 * currentContent and currentLessonNum sit after the accessors but are ordinary instance fields
	 * like the others; their place in the class changes nothing about how they are read or set.
	 */
	private String currentContent;
	private int currentLessonNum;

}
