/*
 * Text message whose body is reread from element 0 of the wrapped message whenever that message
 * classifies as TEXT; otherwise the value from setMessageBody is returned.
 */
package www.yishanxiang.ui.im.entity.message;

import com.tencent.imsdk.TIMTextElem;

import www.yishanxiang.ui.im.entity.MessageType;

/**
 * 文本消息
 */
public class TextMessage extends BaseMessage{
	
	private static final long serialVersionUID = 1064529481511748624L;
	private String messageBody;

	/**
	 * 是否撤回
	 */
	private boolean isRecall = true;
	
    public String getMessageBody() {
    	if(v2TIMMessage != null){
			if(this.getMessageType() == MessageType.TEXT){
				
				messageBody = ((TIMTextElem)v2TIMMessage.getElement(0)).getText();
			
			}
			
		}
    	
        return messageBody;
    }
    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }
    /**
     * Returns true until setRecall changes it, because the field starts true.
     */
    public boolean isRecall() {
        return isRecall;
    }
    public void setRecall(boolean recall) {
        isRecall = recall;
    }
}
