/*
 * Builds the bubble for a live message inside the inherited container. A received message gets a
 * LiveMessageLeftItem; every other direction gets a LiveMessageRightItem, which also receives the
 * message's TIMMessage.
 */
package www.yishanxiang.ui.im.MessageItem.liveView;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class LiveMessageView  extends BaseMessageView{
    public LiveMessageView(Context context) {
        super(context);
    }

    @Override
    public void createContentView(BaseMessage message) {
        if(message.getMessageType()== MessageType.LIVE){
            // Clearing first keeps repeated calls from stacking bubbles in the container.
            if(container.getChildCount()>0){
                container.removeAllViews();
            }
            // Only RECIVER goes left; any other direction is treated as outgoing.
            if(message.getMessageDirection()== MessageDirection.RECIVER){
                // The inherited baseLeftView and baseRightView fields are assigned here, so the
                // parent keeps a reference to the bubble it shows.
                baseLeftView = new LiveMessageLeftItem(mContext);
                baseLeftView.setData(message);
                container.addView(baseLeftView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
            }else {
                baseRightView = new LiveMessageRightItem(mContext);
                baseRightView.setData(message);
                container.addView(baseRightView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
                // The TIMMessage is handed over after setData, and only to the right-side bubble.
                TIMMessage v2TIMMessage = message.getV2TIMMessage();
                baseRightView.setV2TIMMessage(v2TIMMessage);
            }
        }
    }
}
