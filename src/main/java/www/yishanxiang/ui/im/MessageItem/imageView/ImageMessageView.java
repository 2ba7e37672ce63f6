/*
 * Fills the message container for an image message. It clears the container and adds a fresh left
 * item for received messages or a right item otherwise, each filled through setData. Messages of
 * any other type leave the container unchanged.
 */
package www.yishanxiang.ui.im.MessageItem.imageView;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class ImageMessageView extends BaseMessageView{

    public ImageMessageView(Context context) {
        super(context);
    }

    @Override
    public void createContentView(BaseMessage message) {
        if(message.getMessageType() == MessageType.IMAGE) {
            // Removing earlier children keeps a single item in the container when this view is
            // reused for another message.
            if (container.getChildCount() > 0)
                container.removeAllViews();
            if (message.getMessageDirection() == MessageDirection.RECIVER) {
                baseLeftView = new ImageMessageLeftItem(mContext);
                baseLeftView.setData(message);
                container.addView(baseLeftView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
            } else {
                baseRightView = new ImageMessageRightItem(mContext);
                baseRightView.setData(message);
                container.addView(baseRightView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
                // Only the sent-side item receives the underlying TIMMessage, and it gets it after
                // setData.
                TIMMessage v2TIMMessage = message.getV2TIMMessage();
                baseRightView.setV2TIMMessage(v2TIMMessage);
            }
        }
    }
}
