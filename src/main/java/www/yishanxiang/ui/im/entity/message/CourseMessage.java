/*
 * Course message whose fields are filled from the JSON payload of the wrapped custom element. Each
 * getter first calls init, which re-parses the payload whenever the message classifies as COURSE,
 * so values given through setters are overwritten on the next read. For any other type, or when
 * parsing fails, the last stored values are returned.
 */
package www.yishanxiang.ui.im.entity.message;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;

import www.yishanxiang.model.classes.ClassMessageBody;
import www.yishanxiang.ui.im.entity.MessageType;

public class CourseMessage extends BaseMessage {
	
	private int courseNo;
	private String title;
	private String subTitle;
	private String imgUrl;//	课程图片
	private String contentInfo;
	
	/**
	 * Any exception, such as a cast or JSON error, is swallowed, and the fields keep their earlier
	 * values.
	 */
	private void init() {
		try {
			if(v2TIMMessage != null){
				if(this.getMessageType() == MessageType.COURSE){
					timElem = (TIMCustomElem)v2TIMMessage.getElement(0);
					TIMCustomElem timCustomElem = (TIMCustomElem)timElem;
					byte[] data = timCustomElem .getData();
					if(data.length > 0){
						String da = new String(data,"UTF-8");
						ClassMessageBody messageBody = new Gson().fromJson(da, ClassMessageBody.class);//Json串转对象
						if(messageBody != null){
							this.courseNo = messageBody.getCourseNo();
							this.title = messageBody.getTitle();
							this.imgUrl = messageBody.getImgUrl();
							this.contentInfo = messageBody.getContentInfo();
						}
						
					}
					
				}

			}
		} catch (Exception e) {
		}
	
	}

	public String getContentInfo() {
		init();
		return contentInfo;
	}

	public void setContentInfo(String contentInfo) {
		this.contentInfo = contentInfo;
	}

	public String getImgUrl() {
		init();
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getCourseNo() {
		init();
		return courseNo;
	}


	public void setCourseNo(int courseNo) {
		this.courseNo = courseNo;
	}


	public String getTitle() {
		init();
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * Shares the contentInfo field with getContentInfo and setContentInfo, so setting either one
	 * changes both.
	 */
	public String getSubTitle() {
		init();
		return contentInfo;
	}


	public void setSubTitle(String contentInfo) {
		this.contentInfo = contentInfo;
	}
	
	
	
	
}
