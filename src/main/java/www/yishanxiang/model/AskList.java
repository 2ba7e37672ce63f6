/*
 * A serializable question entry that holds the asker's and the user's names and images, title and
 * content, creation time, counters such as fans, likes and answers, identifiers, and several int
 * flags, exposed through plain getters and setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * changing fields makes older serialized forms unreadable.
 */
public class AskList implements Serializable{

	private String askName;
	private String askImg;
	private String selfDesc;
	private String wordKey;
	private String userImg;
	private String userName;
	private String title;
	private String content;
	/**
	 * Stored as a string with no parsing.
	 */
	private String createTime;
	/**
	 * The counters fansNum, likeNum and answerNum are plain ints and may be set to any value,
	 * including negative ones.
	 */
	private int fansNum;
	/**
	 * askRedNo, askNo, followUserNo and userNo are separate int identifiers, and none of them is
	 * checked against the others.
	 */
	private int askRedNo;
	private int askNo;
	private int likeNum;
	private int answerNum;
	private int followUserNo;
	/**
	 * isFolow, isLike, isOwn and isReal are int flags, and the setters accept any int.
	 */
	private int isFolow;
	private int isLike;
	private int isOwn;
	private int userNo;
	private int isReal;
	
	public String getWordKey() {
		return wordKey;
	}
	public void setWordKey(String wordKey) {
		this.wordKey = wordKey;
	}
	public int getFollowUserNo() {
		return followUserNo;
	}
	public void setFollowUserNo(int followUserNo) {
		this.followUserNo = followUserNo;
	}
	public int getIsLike() {
		return isLike;
	}
	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}
	public int getIsOwn() {
		return isOwn;
	}
	public void setIsOwn(int isOwn) {
		this.isOwn = isOwn;
	}
	public int getUserNo() {
		return userNo;
	}
	public void setUserNo(int userNo) {
		this.userNo = userNo;
	}
	public String getUserImg() {
		return userImg;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSelfDesc() {
		return selfDesc;
	}
	public void setSelfDesc(String selfDesc) {
		this.selfDesc = selfDesc;
	}
	public int getFansNum() {
		return fansNum;
	}
	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}
	public int getIsFolow() {
		return isFolow;
	}
	public void setIsFolow(int isFolow) {
		this.isFolow = isFolow;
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
	public int getAnswerNum() {
		return answerNum;
	}
	public void setAnswerNum(int answerNum) {
		this.answerNum = answerNum;
	}
	public int getLikeNum() {
		return likeNum;
	}
	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}
	public int getAskNo() {
		return askNo;
	}
	public void setAskNo(int askNo) {
		this.askNo = askNo;
	}
	public int getIsReal() {
		return isReal;
	}
	public void setIsReal(int isReal) {
		this.isReal = isReal;
	}
}
