/*
 * Builds the bubble for a text message inside the inherited container. A received message gets a
 * TextMessageLeftItem, and any other direction gets a TextMessageRightItem, which also receives
 * the message's TIMMessage.
 */
package www.yishanxiang.ui.im.MessageItem.textView;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.MessageItem.BaseRightView;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class TextMessageView extends BaseMessageView {

    public TextMessageView(Context context) {
        super(context);
    }

    @Override
    public void createContentView(BaseMessage message) {
        if(message.getMessageType()== MessageType.TEXT){
            // Clearing first keeps repeated calls from stacking bubbles.
            if(container.getChildCount()>0){
                container.removeAllViews();
            }
            // Only RECIVER goes left; every other direction is treated as outgoing.
            if(message.getMessageDirection()== MessageDirection.RECIVER){
                // Local variables are used, so unlike LiveMessageView the inherited baseLeftView
                // and baseRightView fields are not assigned here.
                BaseLeftView baseLeftView = new TextMessageLeftItem(mContext);
                baseLeftView.setData(message);
                container.addView(baseLeftView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
            }else {
                BaseRightView baseRightView = new TextMessageRightItem(mContext);
                baseRightView.setData(message);
                container.addView(baseRightView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
                // The TIMMessage is passed after setData, and only to the outgoing bubble.
                TIMMessage v2TIMMessage = message.getV2TIMMessage();
                baseRightView.setV2TIMMessage(v2TIMMessage);
            }
        }
    }
}
