/*
 * Extends the chat UI kit's ChatInfo with feature and display switches like those in ChatConfig,
 * so one object can describe both the conversation and what the chat screen allows. It declares
 * classId and eleven boolean switches, with the same defaults ChatConfig uses for the fields they
 * share. It has no roomId, recorderTime or isShowMoreTools. Each accessor only reads or writes its
 * own field, and nothing here is derived from the inherited ChatInfo state.
 */
package www.yishanxiang.ui.im.config;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;

/**
 * Marking the subclass Serializable covers the fields declared here, which are all booleans or a
 * String.
 */
public class CusChatInfo extends ChatInfo implements Serializable{
	
	private String classId;
	
	/**
	 * Starts true, matching ChatConfig, so avatars show unless a caller turns them off.
	 */
	private boolean isShowAvatar = true;
	
	/**
	 * Starts false, so names stay hidden unless a caller enables them.
	 */
	private boolean isShowName;
	
	/**
	 * 是否显示课程推荐
	 */
	private boolean isShowCourse;
	
	/**
	 * 是否显示直播
	 */
	private boolean isShowLive;
	

	
	/**
	 * 是否可以发送语音
	 */
	private boolean isCanSendVoice;

	
	/**
	 * 是否显示智能客服快捷回复问题
	 */
	private boolean isShowCustomer;
	
	/**
	 * 是否发送文件
	 */
	private boolean isCanSendFile;
	
	/**
	 * 是否发送小视频
	 */
	private boolean isCanSendVideo;
	
	/**
	 * 是否可以发送图片
	 */
	private boolean isCanSendPhoto;
	
	/**
	 * 是否显示发送中状态
	 */
	private boolean isShowSending = true;
	
	/**
	 * 是否有违禁词
	 */
	private boolean isForbiddenWord;

	
	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public boolean isShowAvatar() {
		return isShowAvatar;
	}

	public void setShowAvatar(boolean isShowAvatar) {
		this.isShowAvatar = isShowAvatar;
	}

	public boolean isShowName() {
		return isShowName;
	}

	public void setShowName(boolean isShowName) {
		this.isShowName = isShowName;
	}

	public boolean isShowCourse() {
		return isShowCourse;
	}

	public void setShowCourse(boolean isShowCourse) {
		this.isShowCourse = isShowCourse;
	}

	public boolean isShowLive() {
		return isShowLive;
	}

	public void setShowLive(boolean isShowLive) {
		this.isShowLive = isShowLive;
	}

	public boolean isCanSendVoice() {
		return isCanSendVoice;
	}

	public void setCanSendVoice(boolean isCanSendVoice) {
		this.isCanSendVoice = isCanSendVoice;
	}

	public boolean isShowCustomer() {
		return isShowCustomer;
	}

	public void setShowCustomer(boolean isShowCustomer) {
		this.isShowCustomer = isShowCustomer;
	}

	public boolean isCanSendFile() {
		return isCanSendFile;
	}

	public void setCanSendFile(boolean isCanSendFile) {
		this.isCanSendFile = isCanSendFile;
	}

	public boolean isCanSendVideo() {
		return isCanSendVideo;
	}

	public void setCanSendVideo(boolean isCanSendVideo) {
		this.isCanSendVideo = isCanSendVideo;
	}

	public boolean isCanSendPhoto() {
		return isCanSendPhoto;
	}

	public void setCanSendPhoto(boolean isCanSendPhoto) {
		this.isCanSendPhoto = isCanSendPhoto;
	}

	public boolean isShowSending() {
		return isShowSending;
	}

	public void setShowSending(boolean isShowSending) {
		this.isShowSending = isShowSending;
	}

	public boolean isForbiddenWord() {
		return isForbiddenWord;
	}

	public void setForbiddenWord(boolean isForbiddenWord) {
		this.isForbiddenWord = isForbiddenWord;
	} 
	
	
}
