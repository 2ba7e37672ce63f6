/*
 * Holds one question as a plain mutable bean: text fields, several int flags and counters, and a
 * single Consultanter for the answering adviser. Every field is reached only through its matching
 * getter and setter, with no checks or derived values, so an unset int reads as 0 and an unset
 * reference as null. ConsultantInfo wraps its answers in a ConsultantAnswer list, while this type
 * carries one adviser object.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes it, and instances serialized before the change can no
 * longer be read.
 */
public class Consultant implements Serializable{
	
	private String title;//标题
	private String content;//内容
	private String createTime;//创建时间
	private int isAccept;//是否最采纳
	/**
	 * This is a single object, not a list, and it must itself be Serializable for an instance of
	 * this class to serialize.
	 */
	private Consultanter answerAdviser;//回答顾问
	private int askRedNo;//待回答数量
	private String userImg;//发起问题人头像
	private int isAbleAccept;//是否可采纳
 	private String userName;//发起人姓名
	private int answerNum;//回复数量
	private int isHot;//是否热门
	private String adviserImg;//顾问头像
	private String askName;//所属顾问名称
	private String askImg;//所属顾问头像
	private int isOwn;//是否自己的提问
	private int isAll;//是否首页列表
	
	public int getIsAll() {
		return isAll;
	}
	public void setIsAll(int isAll) {
		this.isAll = isAll;
	}
	public int getIsOwn() {
		return isOwn;
	}
	public void setIsOwn(int isOwn) {
		this.isOwn = isOwn;
	}
	public String getAskImg() {
		return askImg;
	}
	public void setAskImg(String askImg) {
		this.askImg = askImg;
	}
	public String getAskName() {
		return askName;
	}
	public void setAskName(String askName) {
		this.askName = askName;
	}
	public String getAdviserImg() {
		return adviserImg;
	}
	public void setAdviserImg(String adviserImg) {
		this.adviserImg = adviserImg;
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
	public Consultanter getAnswerAdviser() {
		return answerAdviser;
	}
	public void setAnswerAdviser(Consultanter answerAdviser) {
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
	public int getIsAccept() {
		return isAccept;
	}
	public void setIsAccept(int isAccept) {
		this.isAccept = isAccept;
	}
	public int getAnswerNum() {
		return answerNum;
	}
	public void setAnswerNum(int answerNum) {
		this.answerNum = answerNum;
	}
	
}
