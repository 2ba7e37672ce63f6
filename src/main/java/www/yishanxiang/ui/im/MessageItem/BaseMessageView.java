/*
 * Lays out one chat list row as a centred timestamp badge above a padded container, then hands the
 * message to the subclass to fill that container. Received messages (direction RECIVER) are routed
 * to baseLeftView and every other direction to baseRightView, both for fetching the content view
 * and for taps. Either side may be null, in which case the call returns null or does nothing. The
 * adapter reference is pushed down only to the side views that exist when setMessageAdapter is
 * called.
 */
package www.yishanxiang.ui.im.MessageItem;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public abstract class BaseMessageView extends LinearLayout {
    protected Context mContext;
    protected final TextView timeview;
    protected FrameLayout container;
    /**
     * Not assigned in this class; whichever of these is non-null at call time receives the adapter
     * and the routed calls.
     */
    protected BaseLeftView baseLeftView;
    protected BaseRightView baseRightView;

    protected MessageAdapter messageAdapter;

    public BaseMessageView(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timeview = new TextView(context);
        timeview.setTextSize(8);
        timeview.setTextColor(0xff4e4e4e);
        timeview.setSingleLine(true);
        AndroidUtilities.setCornerBackground(timeview, 2, 2, 2, 2, Color.WHITE);
        timeview.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(2), AndroidUtilities.dp(5), AndroidUtilities.dp(2));
        addView(timeview, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
        container = new FrameLayout(context);
        container.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        addView(container, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }

    /**
     * The message must be non-null. getTime is formatted by SimpleDateFormat as epoch milliseconds
     * in the device's default time zone: two-digit month and day, then 24-hour time. A hidden time
     * badge is set to GONE, so it takes no space in the row.
     */
    public void setData(BaseMessage message) {
        timeview.setVisibility(message.isShowTime() ? VISIBLE : GONE);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");

        long secondme = message.getTime();
        timeview.setText(simpleDateFormat.format(secondme));

        // If a subclass assigns baseLeftView or baseRightView here, that view only receives the
        // adapter on a later setMessageAdapter call.
        createContentView(message);
    }

    public abstract void createContentView(BaseMessage message);

    public View getContentView(BaseMessage message) {
        if (message == null) {
            return null;
        }
        if (message.getMessageDirection() == MessageDirection.RECIVER) {
            return baseLeftView != null ? baseLeftView.getContentView() : null;
        } else {
            return baseRightView != null ? baseRightView.getContentView() : null;
        }
    }

    public void onClick(MessageAdapter messageAdapter, BaseMessage message) {
        if (message == null) {
            return;
        }
        if (message.getMessageDirection() == MessageDirection.RECIVER) {
            if (baseLeftView != null) {
                baseLeftView.onClick(messageAdapter,message);
            }
        } else {
            if (baseRightView != null) {
                baseRightView.onClick(messageAdapter,message);
            }
        }
    }

    public void setMessageAdapter(MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
        if (baseLeftView != null){
            baseLeftView.setMessageAdapter(messageAdapter);
        }
        if (baseRightView != null){
            baseRightView.setMessageAdapter(messageAdapter);
        }
    }
}
