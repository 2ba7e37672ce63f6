/*
 * Right-hand counterpart of the same view: a LinearLayout whose single TextView child gets a fixed
 * label once, in the constructor.
 */
package www.yishanxiang.ui.im.MessageItem.actionView;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionMessageRightItem extends LinearLayout {
    public ActionMessageRightItem(Context context) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText("活动");
        addView(textView);
    }
}
