/*
 * Holds an audio course record and its comment collection as a serializable pair.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class VoiceCourseInfo implements Serializable {
	
	private static final long serialVersionUID = 6933325617910937021L;
	private CommentAll audioCourseCommentList;
	private VoiceVideoCourse audioCourseInfo;
	
	/**
	 * These accessors are named for an online course but read and write audioCourseInfo and
	 * audioCourseCommentList, so the property names seen through accessors differ from the field
	 * names.
	 */
	public VoiceVideoCourse getOnLinecourseInfo() {
		return audioCourseInfo;
	}
	public void setOnLinecourseInfo(VoiceVideoCourse audioCourseInfo) {
		this.audioCourseInfo = audioCourseInfo;
	}
	public CommentAll getOnLineCourseComment() {
		return audioCourseCommentList;
	}
	public void setOnLineCourseComment(CommentAll audioCourseCommentList) {
		this.audioCourseCommentList = audioCourseCommentList;
	}
	
	
	

}
