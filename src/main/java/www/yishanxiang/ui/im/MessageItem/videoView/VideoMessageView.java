/*
 * Fills a chat row for a video message with a text bubble reading [视频]. createContentView clears
 * the container, then builds an anonymous BaseLeftView for received messages or an anonymous
 * BaseRightView for all others. Each view supplies the label through createContent and is added at
 * full width. Only the right-hand view is given the message's TIMMessage, after setData and after
 * it has been added.
 */
package www.yishanxiang.ui.im.MessageItem.videoView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessage;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.MessageItem.BaseMessageView;
import www.yishanxiang.ui.im.MessageItem.BaseRightView;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Row for a video message. The chat cannot play videos, so the bubble only says that a video
 * was sent.
 */
public class VideoMessageView extends BaseMessageView {

    public VideoMessageView(Context context) {
        super(context);
    }

    @Override
    public void createContentView(BaseMessage message) {
        // A message of any other type leaves the row untouched, old children included.
        if (message.getMessageType() == MessageType.VIDEO) {
            // Rows are reused, so the earlier bubble is removed before a new one is added.
            if (container.getChildCount() > 0)
                container.removeAllViews();
            // Only RECIVER goes on the left; every other direction, SEND included, gets the
            // right-hand bubble.
            if (message.getMessageDirection() == MessageDirection.RECIVER) {
                baseLeftView = new BaseLeftView(mContext) {
                    @Override
                    public View createContent() {
                        return createLabel(mContext, false);
                    }
                };
                baseLeftView.setData(message);
                container.addView(baseLeftView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            } else {
                baseRightView = new BaseRightView(mContext) {
                    @Override
                    public View createContent() {
                        return createLabel(mContext, true);
                    }
                };
                baseRightView.setData(message);
                container.addView(baseRightView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
                TIMMessage v2TIMMessage = message.getV2TIMMessage();
                baseRightView.setV2TIMMessage(v2TIMMessage);
            }
        }
    }

    private static TextView createLabel(Context context, boolean self) {
        TextView textView = new TextView(context);
        // The background follows the side: the self bubble for own messages, the other drawable
        // for received ones.
        textView.setBackgroundResource(self ? R.drawable.chat_bubble_myself : R.drawable.chat_other_bg);
        textView.setTextSize(16);
        textView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        textView.setTextColor(0xff181818);
        // The label is fixed text; nothing from the video itself is read or shown.
        textView.setText("[视频]");
        return textView;
    }
}
