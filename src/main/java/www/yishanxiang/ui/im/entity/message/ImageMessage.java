/*
 * Image message that works out a display URL from the wrapped image element. Width and height are
 * plain stored values and are not read from the element.
 */
package www.yishanxiang.ui.im.entity.message;

import android.text.TextUtils;

import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;

import www.yishanxiang.ui.im.entity.MessageType;

/**
 * 图片消息
 */
public class ImageMessage extends BaseMessage{
    private static final long serialVersionUID = 824126001578197833L;
    private String url;
    private int width;
    private int height;
    
    public void initElem() {
		if(v2TIMMessage != null){
			if(this.getMessageType() == MessageType.IMAGE){
				timElem = (TIMImageElem)v2TIMMessage.getElement(0);
			
			}
			
		}
	}
    
    
    public ImageMessage() {
    	// Presetting IMAGE means a message with nothing attached still reports IMAGE, because
    	// getMessageType only recomputes the type when a TIMMessage is set.
    	this.messageType = MessageType.IMAGE;
	}
    public String getUrl() {
    	initElem();
    	if(timElem != null){
    		// A non-empty local path wins. Otherwise the first image in the list with a non-empty
    		// URL is used, and if none qualifies the previous url is kept.
    		if(TextUtils.isEmpty(((TIMImageElem)timElem).getPath())){
    			 for (TIMImage image : ((TIMImageElem)timElem).getImageList()) {
    		            if (image != null&&!TextUtils.isEmpty(image.getUrl())) {
    		                url = image.getUrl();
    		                break;
    		            }
    		        }
    		}else{
    			url = ((TIMImageElem)timElem).getPath();
    		}
    		
    	
    	}
    	
        return url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }



	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
    
    
}
