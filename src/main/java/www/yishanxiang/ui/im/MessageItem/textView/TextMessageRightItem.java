/*
 * Shows an outgoing text message as a padded bubble on the right. createContent builds the
 * TextView with a long-press listener, and setData fills in the message body and keeps or drops
 * that listener depending on isRecall().
 */
package www.yishanxiang.ui.im.MessageItem.textView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.ui.im.MessageItem.BaseRightView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.TextMessage;
import www.yishanxiang.utils.AndroidUtilities;

public class TextMessageRightItem extends BaseRightView {

    private TextView textView;

    public TextMessageRightItem(Context context){
        super(context);
    }

    @Override
    public View createContent() {
        textView= new TextView(mContext);
        textView.setBackgroundResource(R.drawable.chat_bubble_myself);
        textView.setTextSize(16);
        textView.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(10),AndroidUtilities.dp(15),AndroidUtilities.dp(10));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(0xff181818);
        textView.setLineSpacing(0.0F, 1.2F);
        // The long press hands the bubble to the base class's setOnlongListener and returns true
        // so no click follows it.
        textView.setOnLongClickListener(view -> {
            setOnlongListener(textView);
            return true;
        });
        return textView;
    }

    @Override
    public void setData(BaseMessage message) {
        super.setData(message);
        // A non-text message leaves the previous text and listener as they were.
        if(message.getMessageType() == MessageType.TEXT){
            TextMessage textMessage = (TextMessage) message;
            textView.setText("");
            textView.setText(textMessage.getMessageBody());
            // The listener from createContent stays only while isRecall() returns true; otherwise
            // it is cleared, and nothing here installs it again on a later setData.
            if(!textMessage.isRecall()){
                textView.setOnLongClickListener(null);
            }
        }
    }
}
