/*
 * Picks a homework card by the message's direction and rebuilds the container around it. Received
 * messages get a left card. Every other direction gets a right card, which is also given the
 * entity's underlying IM SDK message. Messages of any other type are ignored, and the container
 * keeps its previous children.
 */
package www.yishanxiang.ui.im.MessageItem.homework;

import android.content.Context;

import com.tencent.imsdk.TIMMessage;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

/**
 * 作业通知
 */
public class HomeWorkMessageView extends BaseMessageView {

    public HomeWorkMessageView(Context context) {
        super(context);
    }

    @Override
    public void createContentView(BaseMessage entity) {
        if (entity.getMessageType() == MessageType.HOMEWORK) {
            // Old children are cleared first, so a reused row never stacks a second card.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            if (entity.getMessageDirection() == MessageDirection.RECIVER) {
                baseLeftView = new HomeWorkMessageLeftItem(mContext);
                baseLeftView.setData(entity);
                container.addView(baseLeftView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
            } else {
                baseRightView = new HomeWorkMessageRightItem(mContext);
                baseRightView.setData(entity);
                container.addView(baseRightView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
                TIMMessage v2TIMMessage = entity.getV2TIMMessage();
                // The right card is given the TIMMessage after setData has filled it.
                baseRightView.setV2TIMMessage(v2TIMMessage);
            }
        }
    }
}
