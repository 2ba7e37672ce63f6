/*
 * Holds one question and its answers as a plain serializable bean, with each field set and read
 * through its own accessor and no logic linking the fields. It nests a list of AnswerList items,
 * so serializing a QueAnsList also writes every answer in that list.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class QueAnsList implements Serializable {
	private static final long serialVersionUID = 7424292550276399697L;
	/**
	 * The getter returns this same list reference, not a copy, so changes a caller makes to it
	 * show up in this object.
	 */
	private List<AnswerList> answerList;
	private String content;
	private String createTime;
	private int linkNum;
	private int questionNo;
	private String userImg;
	private String userName;
	// 是否点赞 0否， 1是
	private int isLike;
	/**
	 * Kept separately from createTime; nothing in this class derives one from the other.
	 */
	private String viewCreateTime;
	public String getViewCreateTime() {
		return viewCreateTime;
	}
	public void setViewCreateTime(String viewCreateTime) {
		this.viewCreateTime = viewCreateTime;
	}
	public int getIsLike() {
		return isLike;
	}
	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}
	
	public void setAnswerList(List<AnswerList> answerList){
		this.answerList = answerList;
	}
	
	public List<AnswerList> getAnswerList(){
		return answerList;
	}
	
	public void setContent(String content){
		this.content = content;
	}
	
	public String getContent(){
		return content;
	}
	
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	
	public String getCreateTime(){
		return createTime;
	}
	
	public void setLinkNum(int linkNum){
		this.linkNum = linkNum;
	}
	
	public int getLinkNum(){
		return linkNum;
	}
	
	public void setQuestionNo(int questionNo){
		this.questionNo = questionNo;
	}
	
	public int getQuestionNo(){
		return questionNo;
	}
	
	public void setUserImg(String userImg){
		this.userImg = userImg;
	}
	
	public String getUserImg(){
		return userImg;
	}
	
	public void setUserName(String userName){
		this.userName = userName;
	}
	
	public String getUserName(){
		return userName;
	}
}
