/*
 * Holds the detail view of one question: its text, asker data, int flags and counters, and a
 * ConsultantAnswer holding the answer list with its count. It is a plain bean whose accessors only
 * read and write their fields, so unset ints read 0 and unset references null. It differs from
 * Consultant by carrying askNo and the like, collect and real-name flags, and by nesting answers
 * in a list wrapper rather than one adviser.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * With no declared serialVersionUID the id comes from the class shape, so any field change breaks
 * reading of older serialized instances. The nested ConsultantAnswer is serialized along with it.
 */
public class ConsultantInfo implements Serializable{
	
	private String title;//标题
	private String content;//内容
	private String createTime;//创建时间
	private ConsultantAnswer answerAdviser;//回答列表
	private int askRedNo;//待回答数量
	private int isReal;//是否实名提问
	/**
	 * isLike and likeNum are stored independently; changing one does not update the other.
	 */
	private int isLike;//是否关注
	private int likeNum;//关注数量
	private String userImg;//发起问题人头像
	private int isAbleAccept;//是否可采纳
 	private String userName;//发起人姓名
	private int answerNum;//回复数量
	private int isHot;//是否热门
	private int isOwn;//是否自己的提问
	private int askNo;//问题id
	private int isCollect;//是否收藏
	public int getIsCollect() {
		return isCollect;
	}
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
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
	public int getIsLike() {
		return isLike;
	}
	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}
	public int getLikeNum() {
		return likeNum;
	}
	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}
	public int getIsOwn() {
		return isOwn;
	}
	public void setIsOwn(int isOwn) {
		this.isOwn = isOwn;
	}
	public int getIsHot() {
		return isHot;
	}
	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserImg() {
		return userImg;
	}
	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public int getIsAbleAccept() {
		return isAbleAccept;
	}
	public void setIsAbleAccept(int isAbleAccept) {
		this.isAbleAccept = isAbleAccept;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public ConsultantAnswer getAnswerAdviser() {
		return answerAdviser;
	}
	public void setAnswerAdviser(ConsultantAnswer answerAdviser) {
		this.answerAdviser = answerAdviser;
	}
	public int getAskRedNo() {
		return askRedNo;
	}
	public void setAskRedNo(int askRedNo) {
		this.askRedNo = askRedNo;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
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
	
}
