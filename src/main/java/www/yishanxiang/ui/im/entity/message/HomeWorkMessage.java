/*
 * Homework message that reads the task number, class number, title and content from the JSON
 * payload of the wrapped custom element. Each getter re-parses the payload, but only when the
 * message classifies as HOMEWORK. A value from a setter lasts only until the next getter call on
 * such a message.
 */
package www.yishanxiang.ui.im.entity.message;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;

import www.yishanxiang.model.classes.ClassMessageBody;
import www.yishanxiang.ui.im.entity.MessageType;

public class HomeWorkMessage extends BaseMessage {
	private int studyTaskNo;
	private int studyClassNo;
	private String title;
	private String content;
	
	private void init() {
		try {
			if(v2TIMMessage != null){
				if(this.getMessageType() == MessageType.HOMEWORK){
					timElem = (TIMCustomElem)v2TIMMessage.getElement(0);
					TIMCustomElem timCustomElem = (TIMCustomElem)timElem;
					byte[] data = timCustomElem.getData();
					if(data.length > 0){
						String da = new String(data,"UTF-8");
						ClassMessageBody messageBody = new Gson().fromJson(da, ClassMessageBody.class);//Json串转对象
						if(messageBody != null){
							// Fields are assigned in order. A non-numeric study task number
							// therefore throws after studyClassNo and title are already updated,
							// leaving content at its earlier value, and the exception is
							// swallowed.
							this.studyClassNo = Integer.parseInt(messageBody.getStudyClassNo()) ;
							this.title = messageBody.getAccountTitle();
							this.studyTaskNo = Integer.parseInt(messageBody.getStudyTaskNo()) ;
							this.content = messageBody.getAccountContent();
						}
						
					}
					
				}

			}
		} catch (Exception e) {
		}
	
	}
	
	
	
	public int getStudyTaskNo() {
		init();
		return studyTaskNo;
	}
	public void setStudyTaskNo(int studyTaskNo) {
		this.studyTaskNo = studyTaskNo;
	}
	/**
	 * Backed by studyClassNo, the value parsed from the study class number.
	 */
	public int getWorkNo() {
		init();
		return studyClassNo;
	}
	public void setWorkNo(int studyClassNo) {
		this.studyClassNo = studyClassNo;
	}
	public String getTitle() {
		init();
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		init();
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
	
	
}
