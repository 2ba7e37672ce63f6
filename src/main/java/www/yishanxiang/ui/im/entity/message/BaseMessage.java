/*
 * Wraps one Tencent IM TIMMessage and presents it to the chat UI as a direction, a sender, a time,
 * a type and a send status. When a TIMMessage is attached, each of those getters rereads the
 * wrapped message and overwrites its cached field, so the matching setter only lasts while no
 * message is attached. setV2TIMMessage or addTimElem must run before getMsgId, getReaded or
 * setReaded, because those call the wrapped message directly. Subclasses read their payload from
 * element 0 through the protected timElem and v2TIMMessage fields.
 */
package www.yishanxiang.ui.im.entity.message;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.io.Serializable;

import www.yishanxiang.model.classes.ClassMessageBody;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.SendStatus;
import www.yishanxiang.ui.im.entity.User;

public class BaseMessage implements Serializable{

	/**
	 * Values meant for setReaded, which stores them in the wrapped message's custom integer.
	 */
	public static final int read_status = 1;
	public static final int unread_status = 2;
	
	private static final long serialVersionUID = 500916020672189326L;
	
    /**
     * Cache of element 0 of the wrapped message. It is set by setV2TIMMessage and addTimElem and
     * reassigned by the subclasses' init methods.
     */
    protected TIMElem timElem;
    
    private MessageDirection messageDirection;
    
    private  User user;
    
    private  long time;
    
    protected MessageType messageType;
    
    private SendStatus sendStatus;
    
    protected TIMMessage v2TIMMessage;
    
    private String msgId;
    
    private boolean showTime;
    
    
    
    /**
     * Writes straight into the SDK message's custom int, so the read flag is kept on the
     * TIMMessage itself.
     */
    public void setReaded(int readed){
    	v2TIMMessage.setCustomInt(readed);
    }
    
    public int getReaded(){
    	return v2TIMMessage.getCustomInt();
    }

	public String getMsgId() {
		return v2TIMMessage.getMsgId();
	}


	public void setV2TIMMessage(TIMMessage v2TIMMessage) {
		this.v2TIMMessage = v2TIMMessage;
		
		if(v2TIMMessage != null){
			// Only the first element is cached, and the type logic below also looks at element 0
			// alone.
			timElem = v2TIMMessage.getElement(0);
		}
	}
	
	
	public TIMMessage getV2TIMMessage() {
		return v2TIMMessage;
	}
	
	
	
	
	public TIMElem getTimElem() {
		return timElem;
	}

	public void addTimElem(TIMElem timElem) {
		// Replaces any previously attached message with a new one that holds only this element, so
		// earlier content and message identity are dropped.
		this.v2TIMMessage = new TIMMessage();
		this.v2TIMMessage.addElement(timElem);		
		this.timElem = timElem;
	}

	public User getUser() {
		if(v2TIMMessage != null){
			if(user == null){
				user = new User();
			}
			
			// Refreshed from the sender on every call, overwriting any nickname or id given
			// through setUser.
			user.setNickName(v2TIMMessage.getSenderNickname());
			user.setUserid(v2TIMMessage.getSender());
		}
		return user;
	}
	public void setUser(User user) {
		this.user = user;
		if(v2TIMMessage != null && user != null){
			// The user id is turned into a String and set as the wrapped message's sender, so a
			// later getUser reads it back.
			this.v2TIMMessage.setSender(String.valueOf(user.getUserid()));
		}
				
	}
	public MessageDirection getMessageDirection() {
		if(v2TIMMessage != null){
			// isSelf decides the direction, so a value given to setMessageDirection is replaced
			// whenever a message is attached.
			if(v2TIMMessage.isSelf()){
				messageDirection = MessageDirection.SEND;
			}else{
				messageDirection = MessageDirection.RECIVER;
			}
		}
		return messageDirection;
	}
	public void setMessageDirection(MessageDirection messageDirection) {
		this.messageDirection = messageDirection;
	}
	public long getTime() {
		if(v2TIMMessage != null){
			time = v2TIMMessage.timestamp();
		}
		// The stored value is multiplied by 1000, so it is treated as seconds and returned as
		// milliseconds: a stored 5 gives 5000. setTime is therefore expected to receive seconds.
		return time*1000;
	}
	public void setTime(long time) {
		this.time = time;
		if(v2TIMMessage != null){
			v2TIMMessage.setTimestamp(time);
		}
		
	}
	/**
	 * Classifies by the first element only. A custom element is refined by the JSON "type" field.
	 * An unknown, missing or non-numeric number, or a payload that is not JSON, leaves CUSTOM.
	 * An element type matching none of these keeps the previous messageType.
	 */
	public MessageType getMessageType() {
		if(v2TIMMessage != null){
			int type = 0;
			TIMElem timElem = v2TIMMessage.getElement(0);
			if(timElem != null){
				type = timElem.getType().value();
			}
			if(type == TIMElemType.Text.value()){
				messageType = MessageType.TEXT;
			}else if(type == TIMElemType.Image.value()){
				messageType = MessageType.IMAGE;
			}else if(type == TIMElemType.Video.value()){
				messageType = MessageType.VIDEO;
			}else if(type == TIMElemType.Sound.value()){
				messageType = MessageType.VOICE;
			}else if(type == TIMElemType.Face.value()){
				messageType = MessageType.FACE;
			}else if(type == TIMElemType.File.value()){
				messageType = MessageType.FIlE;
			}else if(type == TIMElemType.Location.value()){
				messageType = MessageType.LOCATION;
			}else if(type == TIMElemType.GroupTips.value()){
				messageType = MessageType.GROUPTIPS;
			}else if(type == TIMElemType.Custom.value()){
				messageType = MessageType.CUSTOM;
				
				// The cast holds because the element type was just checked as Custom.
				TIMCustomElem timCustomElem = (TIMCustomElem)timElem;
				byte[] data = timCustomElem .getData();
				if(data.length > 0){
					try{
					// Decodes with the platform default charset, while the subclasses decode the
					// same payload as UTF-8.
					String da = new String(data);
					ClassMessageBody messageBody = new Gson().fromJson(da, ClassMessageBody.class);//Json串转对象
					if(messageBody != null){
						// Example: a payload of {"type":"9"} parses to 9, which equals COURSE's
						// id, so the message becomes COURSE; "6" matches none of the four branches
						// and stays CUSTOM.
						int mType = Integer.parseInt(messageBody.getType());
						if(mType == MessageType.HOMEWORK.getId()){
							messageType = MessageType.HOMEWORK;
						}else if(mType == MessageType.LIVE.getId()){
							messageType = MessageType.LIVE;
						}else if(mType == MessageType.COURSE.getId()){
							messageType = MessageType.COURSE;
						}else if(mType == MessageType.CUSTOMERLIKE.getId()){
							messageType = MessageType.CUSTOMERLIKE;
						}
					}
					}catch(JsonParseException e){
						// not JSON: stays CUSTOM
					}catch(NumberFormatException e){
						// missing or non-numeric type: stays CUSTOM
					}
				}
				
			}
				
		}

		return messageType;
	}
	public void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	public SendStatus getSendStatus() {
		if(v2TIMMessage != null){
			// Any status other than success, failure or sending leaves the previous sendStatus in
			// place, which is null if nothing was ever set.
			int status = v2TIMMessage.status().getStatus();
			if(status == TIMMessageStatus.SendSucc.getStatus()){
				sendStatus = SendStatus.SUCCESS;
			}else if(status == TIMMessageStatus.SendFail.getStatus()){
				sendStatus = SendStatus.FAILD;
			}else if(status == TIMMessageStatus.Sending.getStatus()){
				sendStatus = SendStatus.SENDING;
			}
				
		}
		return sendStatus;
	}
	public void setSendStatus(SendStatus sendStatus) {
		// Only updates the field; getSendStatus recomputes it from the wrapped message whenever
		// one is attached.
		this.sendStatus = sendStatus;
	}

	public boolean isShowTime() {
		return showTime;
	}

	public void setShowTime(boolean showTime) {
		this.showTime = showTime;
	}
	
}
