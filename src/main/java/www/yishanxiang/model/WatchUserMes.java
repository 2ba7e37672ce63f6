/*
 * Represents one message: its content type, the sender's nickname and avatar, a flag for whether
 * the current user sent it, the content, and a creation time, as a plain serializable bean.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class WatchUserMes implements Serializable{

	private static final long serialVersionUID = -1380021584326588507L;
	private int contentType ;//消息内容类型 0：文本  1：图片 2：音频
	private String nickName ;//消息发布人昵称
	private String userImg ; //消息发布人头像
    private int isOwn ; //表示这条消息是否是自己发的 0：不是自己发的  1：自己发的
    /**
     * The same String carries different payloads depending on contentType, so read it only
     * together with that code; nothing here checks that the two agree.
     */
    private String content ; //0：消息为文本时，content是文本 1：消息为图片时 , 是图片url
    private long createTime;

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
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
   
}
