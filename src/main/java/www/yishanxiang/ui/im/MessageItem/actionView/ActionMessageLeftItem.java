/*
 * Builds a horizontal LinearLayout whose only child is a TextView holding a fixed label, set once
 * in the constructor and not tied to any message.
 */
package www.yishanxiang.ui.im.MessageItem.actionView;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class ActionMessageLeftItem extends LinearLayout {
    public ActionMessageLeftItem(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText("活动");
        addView(textView);
    }

    public void setData(BaseMessage message) {

    }
}
