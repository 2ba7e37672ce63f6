/*
 * Carries end-of-session figures (diamonds gained, new users, new followers, likes, watchers and
 * duration) plus the teacher's name and image, as a serializable bean with one plain getter and
 * setter per field and no logic. Count fields are ints that read 0 until set.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveEndRoot implements Serializable {

	private int gainDiamond;
	private int newUserNum;
	private String teacherName;
	private String teacherImg;
	/**
	 * timeLength is text, not a number, so adding or comparing durations needs parsing by the
	 * caller.
	 */
	private String timeLength;
	private int likeNum;
	private int newFollowNum;
	private int watchNum;

	public int getGainDiamond() {
		return gainDiamond;
	}

	public void setGainDiamond(int gainDiamond) {
		this.gainDiamond = gainDiamond;
	}

	public int getNewUserNum() {
		return newUserNum;
	}

	public void setNewUserNum(int newUserNum) {
		this.newUserNum = newUserNum;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getTeacherImg() {
		return teacherImg;
	}

	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}

	public String getTimeLength() {
		return timeLength;
	}

	public void setTimeLength(String timeLength) {
		this.timeLength = timeLength;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public int getNewFollowNum() {
		return newFollowNum;
	}

	public void setNewFollowNum(int newFollowNum) {
		this.newFollowNum = newFollowNum;
	}

	public int getWatchNum() {
		return watchNum;
	}

	public void setWatchNum(int watchNum) {
		this.watchNum = watchNum;
	}
}
