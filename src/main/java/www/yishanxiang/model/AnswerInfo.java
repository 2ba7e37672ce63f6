/*
 * A serializable answer record that holds the asker's details, title, content, creation time, like
 * count, several int flags and a nested AnswerReplyInfo, exposed through getters and setters that
 * store values exactly as given.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class AnswerInfo implements Serializable {
	/**
	 * The explicit serialVersionUID keeps serialized instances compatible across changes to the
	 * class that do not alter its structure.
	 */
	private static final long serialVersionUID = 7095054657665098054L;
	private int askRedNo;
	private String askName;
	private String askImg;
	private String title;
	private String content;
	/**
	 * Kept as a string, so no date parsing or format check happens here.
	 */
	private String createTime;
	private int likeNum;
	private int isOwn;
	private int isLike;
	private int answerNo;
	private int isFollow;
	/**
	 * Its accessors are named getAnswerReplyInfo and setAnswerReplyInfo rather than after the
	 * field, so any tool that maps by accessor name and any tool that maps by field name will see
	 * different property names.
	 */
	private AnswerReplyInfo answerAdviser;
    /**
     * isReal, isCollect, isOwn, isLike and isFollow are int flags with no range check.
     */
    private int isReal;
    private int isCollect;
    
    
	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public int getIsOwn() {
		return isOwn;
	}

	public void setIsOwn(int isOwn) {
		this.isOwn = isOwn;
	}

	public int getIsReal() {
		return isReal;
	}

	public void setIsReal(int isReal) {
		this.isReal = isReal;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public int getAnswerNo() {
		return answerNo;
	}

	public void setAnswerNo(int answerNo) {
		this.answerNo = answerNo;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public AnswerReplyInfo getAnswerReplyInfo() {
		return answerAdviser;
	}

	public void setAnswerReplyInfo(AnswerReplyInfo answerAdviser) {
		this.answerAdviser = answerAdviser;
	}

	public int getAskRedNo() {
		return askRedNo;
	}

	public void setAskRedNo(int askRedNo) {
		this.askRedNo = askRedNo;
	}

	public String getAskName() {
		return askName;
	}

	public void setAskName(String askName) {
		this.askName = askName;
	}

	public String getAskImg() {
		return askImg;
	}

	public void setAskImg(String askImg) {
		this.askImg = askImg;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

}
