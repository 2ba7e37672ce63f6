/*
 * Bundles a video course's header record, its list of content entries and its comment collection
 * into one serializable object with plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class VideoCourseInfo implements Serializable {
	
	private static final long serialVersionUID = 6824093735708145807L;
	private CommentAll courseCommentList;
	private VoiceVideoCourse videoCourseInfo;
	private List<VoiceVideoCourse> videoCourseContent;
	
	/**
	 * This accessor pair is named for audio course comments but reads and writes the
	 * courseCommentList field, so mapping by field name and mapping by accessor name see different
	 * property names.
	 */
	public CommentAll getAudioCourseCommentList() {
		return courseCommentList;
	}
	public void setAudioCourseCommentList(CommentAll courseCommentList) {
		this.courseCommentList = courseCommentList;
	}
	public VoiceVideoCourse getVideoCourseInfo() {
		return videoCourseInfo;
	}
	public void setVideoCourseInfo(VoiceVideoCourse videoCourseInfo) {
		this.videoCourseInfo = videoCourseInfo;
	}
	public List<VoiceVideoCourse> getVideoCourseContent() {
		return videoCourseContent;
	}
	public void setVideoCourseContent(List<VoiceVideoCourse> videoCourseContent) {
		this.videoCourseContent = videoCourseContent;
	}
	
}
