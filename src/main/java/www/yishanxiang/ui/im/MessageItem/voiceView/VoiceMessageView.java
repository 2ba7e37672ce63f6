/*
 * Builds the chat row for a voice message from two nested item classes, one for each side, which
 * share createBubble for layout and play for taps. createContentView removes the row's old bubble,
 * adds a fresh item for the message direction, and then sets its data, which writes a length label
 * such as 12″. A tap passes the message, the item's icon and the adapter to the shared
 * VoicePlayController and then calls its onClick, so one controller serves every voice row.
 */
package www.yishanxiang.ui.im.MessageItem.voiceView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import www.yishanxiang.ui.im.entity.message.VoiceMessage;
import www.yishanxiang.ui.im.util.VoicePlayController;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Row that picks the left or right voice bubble by message direction. A tap plays or stops the
 * voice through VoicePlayController.
 */
public class VoiceMessageView extends BaseMessageView {

    public VoiceMessageView(Context context) {
        super(context);
    }

    @Override
    public void createContentView(BaseMessage message) {
        // Messages that are not VOICE are ignored, and any earlier content stays in place.
        if (message.getMessageType() == MessageType.VOICE) {
            if (container.getChildCount() > 0)
                container.removeAllViews();
            if (message.getMessageDirection() == MessageDirection.RECIVER) {
                baseLeftView = new VoiceMessageLeftItem(mContext);
                baseLeftView.setData(message);
                // The cast throws ClassCastException if a message typed VOICE is not a
                // VoiceMessage.
                baseLeftView.setV2TIMMessage((VoiceMessage) message);
                container.addView(baseLeftView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
            } else {
                // Every direction other than RECIVER, SEND included, shows on the right.
                baseRightView = new VoiceMessageRightItem(mContext);
                baseRightView.setData(message);
                container.addView(baseRightView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
                TIMMessage v2TIMMessage = message.getV2TIMMessage();
                baseRightView.setV2TIMMessage(v2TIMMessage);
            }
        }
    }

    /**
     * Bubble content: the voice icon and the length in seconds, the icon on the side of the
     * sender.
     */
    private static LinearLayout createBubble(Context context, ImageView voiceImage, TextView lengthView, boolean self) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundResource(self ? R.drawable.chat_bubble_myself : R.drawable.chat_other_bg);
        layout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        lengthView.setTextSize(14);
        lengthView.setTextColor(0xff181818);
        // Only the starting image is set here; VoicePlayController is handed this same ImageView
        // when the bubble is tapped.
        voiceImage.setImageResource(self ? R.mipmap.voice_right_msg_playing_3 : R.mipmap.voice_left_msg_playing_3);
        // Own messages put the length before the icon, so the icon sits at the bubble's right
        // edge. Received ones mirror this with the icon first. The 10 margin always sits between
        // the text and the icon.
        if (self) {
            layout.addView(lengthView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 10, 0));
            layout.addView(voiceImage, LayoutHelper.createLinear(20, 20, Gravity.CENTER_VERTICAL));
        } else {
            layout.addView(voiceImage, LayoutHelper.createLinear(20, 20, Gravity.CENTER_VERTICAL));
            layout.addView(lengthView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        }
        return layout;
    }

    private static void play(Context context, BaseMessage message, ImageView voiceImage, MessageAdapter adapter) {
        // For any other message type the tap does nothing.
        if (message instanceof VoiceMessage) {
            // instance is called on every tap, before onClick, so the shared controller acts on
            // this row's message, icon and adapter and not on the row set last.
            VoicePlayController.getInstance().instance((VoiceMessage) message, voiceImage, adapter, context);
            VoicePlayController.getInstance().onClick();
        }
    }

    private static class VoiceMessageLeftItem extends BaseLeftView {
        /**
         * Made in createContent and kept so that setData and taps can reach them; setData uses
         * lengthView, so createContent must already have run.
         */
        private ImageView voiceImage;
        private TextView lengthView;

        VoiceMessageLeftItem(Context context) {
            super(context);
        }

        @Override
        public View createContent() {
            voiceImage = new ImageView(mContext);
            lengthView = new TextView(mContext);
            return createBubble(mContext, voiceImage, lengthView, false);
        }

        @Override
        public void setData(BaseMessage message) {
            // The base view is filled first, then the length label.
            super.setData(message);
            if (message instanceof VoiceMessage) {
                // Example: a timeLenght of 12 shows as 12″.
                lengthView.setText(((VoiceMessage) message).getTimeLenght() + "″");
            }
        }

        @Override
        public void onClick(MessageAdapter messageAdapter, BaseMessage message) {
            play(mContext, message, voiceImage, messageAdapter);
        }
    }

    /**
     * Same as the left item, but drawn with the self bubble and with the length placed before the
     * icon.
     */
    private static class VoiceMessageRightItem extends BaseRightView {
        private ImageView voiceImage;
        private TextView lengthView;

        VoiceMessageRightItem(Context context) {
            super(context);
        }

        @Override
        public View createContent() {
            voiceImage = new ImageView(mContext);
            lengthView = new TextView(mContext);
            return createBubble(mContext, voiceImage, lengthView, true);
        }

        @Override
        public void setData(BaseMessage message) {
            super.setData(message);
            if (message instanceof VoiceMessage) {
                lengthView.setText(((VoiceMessage) message).getTimeLenght() + "″");
            }
        }

        @Override
        public void onClick(MessageAdapter messageAdapter, BaseMessage message) {
            play(mContext, message, voiceImage, messageAdapter);
        }
    }
}
