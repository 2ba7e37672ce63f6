/*
 * Picks the course bubble for a message by direction and adds it to the inherited container at
 * full width. RECIVER messages get a CourseMessageLeftItem and all others a
 * CourseMessageRightItem; only the right-hand item also receives the message's TIM message.
 */
package www.yishanxiang.ui.im.MessageItem.courseView;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.imsdk.TIMMessage;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class CourseMessageView extends BaseMessageView {

    public CourseMessageView(Context mContext) {
        super(mContext);
    }

    @Override
    public void createContentView(BaseMessage messageInfo) {
        // Messages of other types leave the container untouched.
        if (messageInfo.getMessageType() == MessageType.COURSE) {
            // Clearing first means a view reused for another message shows one bubble, not
            // several.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            if (messageInfo.getMessageDirection() == MessageDirection.RECIVER) {
                // A new item is built on every call rather than reusing the previous one.
                baseLeftView = new CourseMessageLeftItem(mContext);
                baseLeftView.setData(messageInfo);
                container.addView(baseLeftView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, (float) ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                baseRightView = new CourseMessageRightItem(mContext);
                baseRightView.setData(messageInfo);
                container.addView(baseRightView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, (float) ViewGroup.LayoutParams.WRAP_CONTENT));
                TIMMessage v2TIMMessage = messageInfo.getV2TIMMessage();
                baseRightView.setV2TIMMessage(v2TIMMessage);
            }
        }
    }
}
