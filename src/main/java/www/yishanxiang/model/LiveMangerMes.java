/*
 * Holds one chat entry: the sender's nickname and image, content with a contentType int, an isOwn
 * int, a long createTime and a text viewTime. All of these sit behind plain getters and setters.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class LiveMangerMes implements Serializable {


	private long createTime;
	private String userImg;
	private String nickName;
	private int contentType;
	private String content;
	private int isOwn;
	private String viewTime;
	/**
	 * Fixed explicitly, so stored copies stay readable after compatible field changes. Changing
	 * this value makes copies already stored unreadable.
	 */
	private static final long serialVersionUID = -7089462518475704580L;

	public String getViewTime() {
		return viewTime;
	}

	public void setViewTime(String viewTime) {
		this.viewTime = viewTime;
	}


	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContent(String content){
		this.content = content ;
	}
	public String getContent(){
		return content;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getNickName() {
		return nickName;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	public String getUserImg() {
		return userImg;
	}

	public void setIsOwn(int isOwn) {
		this.isOwn = isOwn;
	}
	public int getIsOwn() {
		return isOwn;
	}
}
