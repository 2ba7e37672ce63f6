package www.yishanxiang.ui.im.entity;

/**
 * 消息类型
 */
public enum MessageType {

   NONE(0),
	

    /**
     * 语音消息
     */
    VOICE(1),
    /**
     * 视频消息
     */
    VIDEO(2),
    /**
     * 图片消息
     */
    IMAGE(3),
    /**
     * 文本消息
     */
    TEXT(4),
    /**
     * 动作消息
     */
    ACTION(5),
    
    /**
     * 智能客服
     */
    CUSTOMER(6),
    /**
     * 智能客服快捷回复
     */
    CUSTOMERLIKE(7),
    /**
     * 作业推广
     */
    HOMEWORK(8),
    /**
     * 课程推广
     */
    COURSE(9),
    /**
     * 直播
     */
    LIVE(10),
    /**
     * 文件
     */
    FIlE(11),
    /**
     * 地址
     */
    LOCATION(12),
    /**
     * 表情
     */
    FACE(13),
    /**
     * 群提示
     */
    GROUPTIPS(14),
    /**
     * 自定义消息
     */
    CUSTOM(15); 
    
    /**
     * Numeric code matched against the "type" field of custom message JSON in
     * BaseMessage.getMessageType. CUSTOMERLIKE 7, HOMEWORK 8, COURSE 9 and LIVE 10 must keep these
     * numbers, or stored custom messages will map to the wrong type.
     */
    int id ;

	MessageType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
	    
	    
}
