/*
 * Holds per-chat display and permission settings as a plain Serializable bean: ids for the class
 * and the chat room, a recorder time limit, and boolean switches for which send tools and display
 * elements are enabled. Every getter returns its stored field and every setter overwrites it with
 * no checks, so callers must set what they need before passing the object on. Unset fields keep
 * their declared defaults: isShowSending, isShowMoreTools and isShowAvatar start true,
 * recorderTime starts at 60, the other switches start false, and both ids start null.
 */
package www.yishanxiang.ui.im.config;

import java.io.Serializable;

/**
 * Every field is a boolean, an int or a String, so the whole state goes through Java serialization
 * without custom handling.
 */
public class ChatConfig implements Serializable{
	
	/**
	 * 是否显示发送中状态
	 */
	private boolean isShowSending = true;
	
	/**
	 * Returns true unless a caller turns it off, because the field starts true.
	 */
	public boolean isShowSending() {
		return isShowSending;
	}

	public void setShowSending(boolean isShowSending) {
		this.isShowSending = isShowSending;
	}

	/**
	 * 班级Id
	 */
	private String classId;
	
	/**
	 * 是否显示课程推荐
	 */
	private boolean isShowCourse;
	
	/**
	 * 是否显示直播
	 */
	private boolean isShowLive;

	/**
	 * 聊天室Id
	 */
	private String roomId;
	
	/**
	 * 录音控制最长时间
	 */
	private int recorderTime = 60;
	
	/**
	 * 是否可以发送语音
	 */
	private boolean isCanSendVoice;
	
	/**
	 * 是否有违禁词
	 */
	private boolean isForbiddenWord;

	
	/**
	 * 是否可以发送图片
	 */
	private boolean isCanSendPhoto;
	
	/**
	 * 是否显示更多工具
	 */
	private boolean isShowMoreTools = true;
	
	/**
	 * 是否显示Avatar
	 */
	private boolean isShowAvatar = true;
	
	/**
	 * 是否显示名称
	 */
	private boolean isShowName;
	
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
	 * Null until setClassId is called, because no default id is supplied.
	 */
	public String getClassId() {
		return classId;
	}


	public void setClassId(String classId) {
		this.classId = classId;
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

	/**
	 * Like classId, this starts null and is returned unchanged.
	 */
	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public int getRecorderTime() {
		return recorderTime;
	}

	/**
	 * Any int is stored, including zero or a negative value, because no range check is made here;
	 * callers own the limit.
	 */
	public void setRecorderTime(int recorderTime) {
		this.recorderTime = recorderTime;
	}

	public boolean isCanSendVoice() {
		return isCanSendVoice;
	}

	public void setCanSendVoice(boolean isCanSendVoice) {
		this.isCanSendVoice = isCanSendVoice;
	}

	public boolean isForbiddenWord() {
		return isForbiddenWord;
	}

	public void setForbiddenWord(boolean isForbiddenWord) {
		this.isForbiddenWord = isForbiddenWord;
	}



	public boolean isCanSendPhoto() {
		return isCanSendPhoto;
	}


	public void setCanSendPhoto(boolean isCanSendPhoto) {
		this.isCanSendPhoto = isCanSendPhoto;
	}


	public boolean isShowMoreTools() {
		return isShowMoreTools;
	}


	public void setShowMoreTools(boolean isShowMoreTools) {
		this.isShowMoreTools = isShowMoreTools;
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

	


	
	
}
