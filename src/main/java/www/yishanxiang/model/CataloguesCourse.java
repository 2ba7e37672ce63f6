/*
 * Describes one catalog entry of a course: ids and titles, media URLs for audio, video and slides,
 * time and text fields, unlock and free flags, and client-side playback state. Playback is tracked
 * in three separate places: the int isStudyIng, the boolean isPlaying and the PlayStatus enum. No
 * method keeps them in step, so code that changes one must update the others itself. Like the
 * other fields, the enum is plain state with no transition rules.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 面授课详情
 */

public class CataloguesCourse implements Serializable {

	private boolean isPlaying;
	private int courseNo;
	private int lessonNum;
	private String contentName;
	private String shareTag;
	private String subTitle;
	private String imgUrl;
	private String audioUrl;
	private String videoUrl;
	private int courseContentNo;
	private String title;
	private int contentType;
	/**
	 * A long, so large lengths fit without int overflow.
	 */
	private long timeLength;
	private int isFree;
	private int isStudyIng;  //1正在听的属性，0非播放状态
	private String url;
	private  int viewState; //1解锁、0未解锁

	private int studyNum;
 	/**
 	 * updateTime, viewTime and refreshTime are raw strings. Nothing here parses or compares them
 	 * as dates.
 	 */
 	private String updateTime;
	private int isUpdate;
	private String questionContent;
	/**
	 * Its accessors are getPPTUrl and setPPTUrl. Under the JavaBeans naming rule, a name whose
	 * first two letters are capitals keeps its case, so the bean property is PPTUrl.
	 */
	private String PPTUrl;
	private String viewTime;
	private String refreshTime;
	private int butStatus;
	/**
	 * 音频播放状态
	 */
	private PlayStatus playStatus = PlayStatus.NONE;

	public int getIsStudyIng() {
		return isStudyIng;
	}

	public void setIsStudyIng(int isStudyIng) {
		this.isStudyIng = isStudyIng;
	}

	public int getViewState() {
		return viewState;
	}

	public void setViewState(int viewState) {
		this.viewState = viewState;
	}

	/**
	 * The boolean getter is isPlaying and the setter is setPlaying, so the bean property is named
	 * playing while the field is named isPlaying.
	 */
	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean playing) {
		isPlaying = playing;
	}



	public int getButStatus() {
		return butStatus;
	}

	public void setButStatus(int butStatus) {
		this.butStatus = butStatus;
	}

	public String getPPTUrl() {
		return PPTUrl;
	}

	public void setPPTUrl(String PPTUrl) {
		this.PPTUrl = PPTUrl;
	}

	public String getQuestionContent() {
		return questionContent;
	}

	public void setQuestionContent(String questionContent) {
		this.questionContent = questionContent;
	}

	public int getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}

	public int getLessonNum() {
		return lessonNum;
	}

	public void setLessonNum(int lessonNum) {
		this.lessonNum = lessonNum;
	}

	public String getContentName() {
		return contentName;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public String getShareTag() {
		return shareTag;
	}

	public void setShareTag(String shareTag) {
		this.shareTag = shareTag;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}



	public String getViewTime() {
		return viewTime;
	}

	public void setViewTime(String viewTime) {
		this.viewTime = viewTime;
	}

	public String getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}

	public PlayStatus getPlayStatus() {
		return playStatus;
	}

	public void setPlayStatus(PlayStatus playStatus) {
		this.playStatus = playStatus;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getStudyNum() {
		return studyNum;
	}

	public void setStudyNum(int studyNum) {
		this.studyNum = studyNum;
	}

	public int getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}

	public int getCourseContentNo() {
		return courseContentNo;
	}

	public void setCourseContentNo(int courseContentNo) {
		this.courseContentNo = courseContentNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getTimeLength() {
		return timeLength;
	}

	public void setTimeLength(long timeLength) {
		this.timeLength = timeLength;
	}

	public int getIsFree() {
		return isFree;
	}

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}

	/**
	 * Java serialization writes enum constants by name. Renaming a constant breaks entries
	 * serialized earlier, while reordering the constants does not.
	 */
	public enum PlayStatus{
		NONE, PLAYING, PAUSE, HIDDEN
	}
}
