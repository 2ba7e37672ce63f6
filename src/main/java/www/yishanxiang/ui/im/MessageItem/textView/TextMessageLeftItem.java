/*
 * Shows a received text message as a padded bubble on the left. createContent builds the TextView
 * once, and setData fills it with the message body when the message type is TEXT.
 */
package www.yishanxiang.ui.im.MessageItem.textView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.TextMessage;
import www.yishanxiang.utils.AndroidUtilities;

public class TextMessageLeftItem extends BaseLeftView {

    private TextView textView;

    public TextMessageLeftItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        textView= new TextView(mContext);
        // The other-party bubble background, in contrast to the right item's own-bubble drawable.
        textView.setBackgroundResource(R.drawable.chat_other_bg);
        textView.setTextSize(16);
        textView.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(10),AndroidUtilities.dp(15),AndroidUtilities.dp(10));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(0xff181818);
        // No extra spacing, with lines spaced at 1.2 times their normal height.
        textView.setLineSpacing(0.0F, 1.2F);
        return textView;
    }

    @Override
    public void setData(BaseMessage message) {
        super.setData(message);
        // A non-text message leaves the previous text in place; the check also guards the cast
        // below.
        if(message.getMessageType() == MessageType.TEXT){
            TextMessage textMessage = (TextMessage) message;
            textView.setText("");
            textView.setText(textMessage.getMessageBody());
        }
    }
}
