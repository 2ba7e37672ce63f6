/*
 * Live-stream message that holds stream, teacher and status details. Only liveNo, title and imgUrl
 * are read lazily: their getters call init, which re-parses the JSON payload of the wrapped custom
 * element when the message classifies as LIVE and overwrites those three fields. The other fields
 * change only through their setters or through exchange, which copies them from an already parsed
 * ClassMessageBody.
 */
package www.yishanxiang.ui.im.entity.message;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;

import www.yishanxiang.model.classes.ClassMessageBody;
import www.yishanxiang.ui.im.entity.MessageType;

/**
 * 直播消息
 */
public class LiveMessage extends BaseMessage {
	private int liveNo;//直播编号
	private String title;//	直播名称
	private String imgUrl;//	直播图片
	private String pushUrl;//直播推流
	private String pullUrl;//直播播放
	private int teacherID;//老师ID
	private String teacherImg;//老师头像
	private String teacherName;//老师姓名
	private int isFollow;//是否关注
	private String liveTime;//直播时间
	private int isLiveTeacher;//是否老师直播
	private int status;//直播状态
	private String shareTag;//直播分享Tag
	private int sourceType;//来源类型
	/**
	 * sourceType is filled only by its setter, because exchange does not copy it.
	 */
	public int getSourceType() {
		return sourceType;
	}
	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}
	public String getShareTag() {
		return shareTag;
	}
	public void setShareTag(String shareTag) {
		this.shareTag = shareTag;
	}
	public String getPushUrl() {
		return pushUrl;
	}
	public void setPushUrl(String pushUrl) {
		this.pushUrl = pushUrl;
	}
	public String getPullUrl() {
		return pullUrl;
	}
	public void setPullUrl(String pullUrl) {
		this.pullUrl = pullUrl;
	}
	public int getTeacherID() {
		return teacherID;
	}
	public void setTeacherID(int teacherID) {
		this.teacherID = teacherID;
	}
	public String getTeacherImg() {
		return teacherImg;
	}
	public void setTeacherImg(String teacherImg) {
		this.teacherImg = teacherImg;
	}
	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}
	public int getIsFollow() {
		return isFollow;
	}
	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
	public String getLiveTime() {
		return liveTime;
	}
	public void setLiveTime(String liveTime) {
		this.liveTime = liveTime;
	}
	public int getIsLiveTeacher() {
		return isLiveTeacher;
	}
	public void setIsLiveTeacher(int isLiveTeacher) {
		this.isLiveTeacher = isLiveTeacher;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
	
	/**
	 * Copies thirteen fields from the body in one pass, and a null body leaves every field
	 * unchanged. Values copied here for liveNo, title and imgUrl are replaced on their next read
	 * if a LIVE message is attached and its payload parses.
	 */
	public void exchange(ClassMessageBody classMessageBody) {
		if(classMessageBody != null){
			this.liveNo = classMessageBody.getLiveNo();
			this.title = classMessageBody.getTitle();
			this.imgUrl = classMessageBody.getImgUrl();
			this.pushUrl = classMessageBody.getPushUrl();
			this.pullUrl = classMessageBody.getPullUrl();
			this.teacherID = classMessageBody.getTeacherID();
			this.teacherImg = classMessageBody.getTeacherImg();
			this.teacherName = classMessageBody.getTeacherName();
			this.isFollow = classMessageBody.getIsFollow();
			this.liveTime = classMessageBody.getLiveTime();
			this.isLiveTeacher = classMessageBody.getIsLiveTeacher();
			this.status = classMessageBody.getStatus();
			this.shareTag = classMessageBody.getShareTag();
		}
			
	}
	
	/**
	 * Exceptions are swallowed, so a bad payload leaves the three lazily read fields as they were.
	 */
	private void init() {
		try {
			if(v2TIMMessage != null){
				if(this.getMessageType() == MessageType.LIVE){
					timElem = (TIMCustomElem)v2TIMMessage.getElement(0);
					TIMCustomElem timCustomElem = (TIMCustomElem)timElem;
					byte[] data = timCustomElem.getData();
					if(data.length > 0){
						String da = new String(data,"UTF-8");
						ClassMessageBody messageBody = new Gson().fromJson(da, ClassMessageBody.class);//Json串转对象
						if(messageBody != null){
							// Only these three fields are refreshed from the payload; pushUrl,
							// teacher and status data stay as exchange or the setters left them.
							this.liveNo = messageBody.getLiveNo() ;
							this.title = messageBody.getTitle();
							this.imgUrl = messageBody.getImgUrl();
							
						}
						
					}
					
				}

			}
		} catch (Exception e) {
		}
	
	}
	
	
	public int getLiveNo() {
		init();
		return liveNo;
	}
	public void setLiveNo(int liveNo) {
		this.liveNo = liveNo;
	}
	public String getTitle() {
		init();
		return title;
	}
	/**
	 * A value set here lasts only until getTitle runs on an attached LIVE message whose payload
	 * parses.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImgUrl() {
		init();
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	
	
}
