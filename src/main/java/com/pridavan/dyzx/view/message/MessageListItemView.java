/*
 * Builds one message list row in code: a thin divider, then a padded horizontal row with a
 * circular avatar carrying a small badge dot, followed by a title-and-time line and a one-line
 * preview. No data is bound here; each child that holds data gets a resource id (iv_message_list,
 * tv_message_list_count, tv_message_list_title, tv_message_list_time, tv_message_list_content) so
 * an adapter can find it by id and fill it. Each of the four constructors stores the context
 * before calling initView, because initView and itemView read that field.
 */
package com.pridavan.dyzx.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * Description: Message list item
 */

public class MessageListItemView extends RelativeLayout {
    /**
     * Kept because initView and itemView build their children with it; it must be assigned before
     * either runs.
     */
    private Context context;


    public MessageListItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MessageListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MessageListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public MessageListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Sets a white background and full width, adds the divider, then builds the row. The divider
     * is added first, so the row is drawn over it.
     */
    private void initView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View view = new View(context);
        view.setId(R.id.v_message_list_item_line);
        // The divider is 0.8 dp tall and is inset 16 dp on each side, with the dp values rounded
        // up to whole pixels.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        lp.leftMargin = AndroidUtilities.dpToPxCeil(16);
        lp.rightMargin = AndroidUtilities.dpToPxCeil(16);
        view.setLayoutParams(lp);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(view);

        itemView();

    }

    /**
     * The row is added with LinearLayout params, so it has no RelativeLayout rules and sits at the
     * top-left like the divider. The row's 16 dp top padding keeps its content clear of the
     * divider line.
     */
    private void itemView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(AndroidUtilities.dpToPxCeil(16), AndroidUtilities.dpToPxCeil(16), AndroidUtilities.dpToPxCeil(16), AndroidUtilities.dpToPxCeil(16));
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(layout);

        FrameLayout fl = new FrameLayout(context);
        // Square frame of size index 38 that stacks the avatar and the badge dot in the same area.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(38), TrackingCodes.dpInPixels.get(38));
        fl.setLayoutParams(lp);
        layout.addView(fl);

        CircleImageView headImage = new CircleImageView(context);
        headImage.setId(R.id.iv_message_list);
        // The avatar fills the square frame of size index 38.
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        headImage.setLayoutParams(lp1);
        fl.addView(headImage);

        TextView dotText = new TextView(context);
        dotText.setId(R.id.tv_message_list_count);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        // The 8-size dot sits at the frame's top end, the default top plus END gravity, so it
        // overlaps the avatar's upper corner.
        lp2.gravity = Gravity.END;
        dotText.setLayoutParams(lp2);
        dotText.setBackgroundResource(R.drawable.shape_circle_red);
        fl.addView(dotText);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets this column take the width left after the avatar frame and the 12 dp gap.
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lp4.leftMargin = AndroidUtilities.dpToPxCeil(12);
        ll.setLayoutParams(lp4);

        LinearLayout line = new LinearLayout(context);
        TextView titleTv = new TextView(context);
        // Width 0 with weight 1 gives the title all space not used by the time; with one line and
        // end ellipsis, a long title is cut with an ellipsis and the time stays fully visible.
        titleTv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        titleTv.setId(R.id.tv_message_list_title);
        titleTv.setMaxLines(1);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTextSize(14);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));

        TextView timeTv = new TextView(context);
        timeTv.setId(R.id.tv_message_list_time);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The time keeps its natural width, so the title's weight pushes it to the right end of
        // the line.
        timeTv.setGravity(Gravity.END);
        timeTv.setLayoutParams(lp3);
        timeTv.setTextSize(12);
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));

        line.addView(titleTv);
        line.addView(timeTv);
        ll.addView(line);

        TextView contentTv = new TextView(context);
        contentTv.setId(R.id.tv_message_list_content);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp5.setMargins(0, TrackingCodes.dpInPixels.get(6), 0, 0);
        contentTv.setLayoutParams(lp5);
        contentTv.setTextSize(13);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        // A single ellipsized line keeps every row the same height however long the message is.
        contentTv.setSingleLine();
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        ll.addView(contentTv);
        layout.addView(ll);

    }
}
