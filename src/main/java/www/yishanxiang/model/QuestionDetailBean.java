/*
 * Groups three parts of a question view into one serializable object with plain accessors: the
 * question info, a QueAccAnswerList and a CommentAll.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class QuestionDetailBean implements Serializable{

	private static final long serialVersionUID = -8135442347376211279L;
	/**
	 * Serializing this bean also needs all three referenced types to be Serializable, or Java
	 * throws NotSerializableException.
	 */
	private QuestionInfo questionInfo;
	private QueAccAnswerList queAccAnswerList;
	private CommentAll commentsAnswerList;



	public void setQuestionInfo(QuestionInfo questionInfo){
		this.questionInfo = questionInfo;
	}

	public QuestionInfo getQuestionInfo(){
		return questionInfo;
	}

	public QueAccAnswerList getQueAccAnswerList() {
		return queAccAnswerList;
	}

	public void setQueAccAnswerList(QueAccAnswerList queAccAnswerList) {
		this.queAccAnswerList = queAccAnswerList;
	}

	public CommentAll getCommentsAnswerList() {
		return commentsAnswerList;
	}

	public void setCommentsAnswerList(CommentAll commentsAnswerList) {
		this.commentsAnswerList = commentsAnswerList;
	}

}
