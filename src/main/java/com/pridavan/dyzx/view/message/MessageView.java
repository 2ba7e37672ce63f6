/*
 * Builds the message screen in code as a vertical column with two parts. The top part is a white
 * row of three equal cells, and each cell pairs an icon-topped label with a small badge TextView
 * anchored to the label's right. The rest of the column is a ViewPager. Every view is created and
 * attached in the constructor. The cells, badges and pager are kept in public fields for outside
 * code to fill and wire up. The row starts GONE, so only the pager takes space until something
 * makes the row visible.
 */
package com.pridavan.dyzx.view.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * This class has only the one Context constructor, so it is built from code rather than inflated
 * from XML with attributes.
 */
public class MessageView extends LinearLayout {
    /**
     * Each of these fields is assigned once in the constructor and never reassigned here; the
     * cells, badges and pager are public so the owning screen can reach them without findViewById.
     */
    public RelativeLayout noticeLayout;
    public TextView noticeMsg;
    public RelativeLayout replyLayout;
    public TextView replyMsg;
    public RelativeLayout serviceLayout;
    public TextView serviceMsg;
    public ViewPager viewPager;

    public MessageView(Context context) {
        super(context);

        // The view asks to fill its parent both ways and stacks its children top to bottom on the
        // background colour.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        setOrientation(VERTICAL);

        {
            // The top row holds the three cells side by side on white, padded on every edge by the
            // value stored under dpMap key 10.
            LinearLayout l1 = new LinearLayout(context);
            l1.setOrientation(HORIZONTAL);
            l1.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            l1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            l1.setPadding(
                    TrackingCodes.dpMap.get(10),
                    TrackingCodes.dpMap.get(10),
                    TrackingCodes.dpMap.get(10),
                    TrackingCodes.dpMap.get(10));
            // GONE rather than INVISIBLE, so the row takes no height and the pager starts at the
            // top until a caller changes this visibility.
            l1.setVisibility(GONE);
            addView(l1);

            {
                //通知消息
                noticeLayout = new RelativeLayout(context);
                // Zero width with weight 1 in each of the three cells splits l1's inner width
                // equally; for example, 300 px left after padding gives each cell 100 px.
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                noticeLayout.setLayoutParams(lp);
                l1.addView(noticeLayout);

                {
                    // The label is centred horizontally inside its cell, so the badge placed to
                    // its right ends up just right of centre.
                    final RelativeLayout.LayoutParams txp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    txp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    TextView t1 = new TextView(context);
                    // This id is the anchor for the badge's RIGHT_OF rule below; without it the
                    // rule would find no sibling to follow.
                    t1.setId(R.id.tv_message_notice);
                    t1.setLayoutParams(txp);
                    t1.setText(context.getString(R.string.the_system_informs));
                    t1.setTextColor(ContextCompat.getColor(context, R.color.black_text));
                    t1.setTextSize(12);
                    // The icon is the top compound drawable, so it sits above the label text
                    // inside one TextView.
                    t1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.message_notice, 0, 0);
                    t1.setGravity(Gravity.CENTER);
                    noticeLayout.addView(t1);
                }

                {
                    RelativeLayout.LayoutParams txp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    txp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_message_notice);
                    // If ScreenUtils2.dp2px keeps the sign of -10, this left margin is negative
                    // and pulls the badge back over the label's right edge so the two overlap.
                    txp.setMargins(ScreenUtils2.dp2px(context, -10), 0, 0, 0);
                    noticeMsg = new TextView(context);
                    noticeMsg.setLayoutParams(txp);
                    // No text is set here, so the badge stays empty on the message_not_read
                    // background until outside code writes into it.
                    noticeMsg.setTextSize(9);
                    noticeMsg.setTextColor(ContextCompat.getColor(context, R.color.white));
                    noticeMsg.setBackgroundResource(R.mipmap.message_not_read);
                    noticeMsg.setGravity(Gravity.CENTER);
                    noticeLayout.addView(noticeMsg);
                }
            }

            {
                //回复提醒
                replyLayout = new RelativeLayout(context);
                // This cell uses the same equal-share weighting as the first; the cells are added
                // to l1 in notice, reply, service order, which is also their left-to-right order.
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                replyLayout.setLayoutParams(lp);
                l1.addView(replyLayout);

                {
                    final RelativeLayout.LayoutParams txp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    txp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    TextView t1 = new TextView(context);
                    t1.setId(R.id.tv_message_reply);
                    t1.setLayoutParams(txp);
                    t1.setText(context.getString(R.string.reply_to_remind));
                    t1.setTextColor(ContextCompat.getColor(context, R.color.black_text));
                    t1.setTextSize(12);
                    t1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.message_reply, 0, 0);
                    t1.setGravity(Gravity.CENTER);
                    replyLayout.addView(t1);
                }

                {
                    RelativeLayout.LayoutParams txp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The badge is anchored to tv_message_reply, the label created just above;
                    // RIGHT_OF only resolves against siblings inside the same RelativeLayout.
                    txp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_message_reply);
                    txp.setMargins(ScreenUtils2.dp2px(context, -10), 0, 0, 0);
                    replyMsg = new TextView(context);
                    replyMsg.setLayoutParams(txp);
                    replyMsg.setTextSize(9);
                    replyMsg.setTextColor(ContextCompat.getColor(context, R.color.white));
                    replyMsg.setBackgroundResource(R.mipmap.message_not_read);
                    replyMsg.setGravity(Gravity.CENTER);
                    replyLayout.addView(replyMsg);
                }
            }

            {
                //服务提醒
                serviceLayout = new RelativeLayout(context);
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                serviceLayout.setLayoutParams(lp);
                l1.addView(serviceLayout);

                {
                    final RelativeLayout.LayoutParams txp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    txp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    TextView t1 = new TextView(context);
                    t1.setId(R.id.tv_message_service);
                    t1.setLayoutParams(txp);
                    t1.setText(context.getString(R.string.reply_to_remind));
                    t1.setTextColor(ContextCompat.getColor(context, R.color.black_text));
                    t1.setTextSize(12);
                    t1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.message_service, 0, 0);
                    t1.setGravity(Gravity.CENTER);
                    serviceLayout.addView(t1);
                }

                {
                    RelativeLayout.LayoutParams txp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    txp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_message_service);
                    txp.setMargins(ScreenUtils2.dp2px(context, -10), 0, 0, 0);
                    serviceMsg = new TextView(context);
                    serviceMsg.setLayoutParams(txp);
                    serviceMsg.setTextSize(9);
                    serviceMsg.setTextColor(ContextCompat.getColor(context, R.color.white));
                    serviceMsg.setBackgroundResource(R.mipmap.message_not_read);
                    serviceMsg.setGravity(Gravity.CENTER);
                    serviceLayout.addView(serviceMsg);
                }
            }
        }

        {
            // The id gives the pager a stable identity for saved view state, and fragment-based
            // pager adapters also need their container to have one.
            viewPager = new ViewPager(context);
            viewPager.setId(R.id.vp_message);
            // MATCH_PARENT height inside the vertical LinearLayout lets the pager take all the
            // height left under the row, or the whole height while the row is GONE.
            LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            vlp.setMargins(0, TrackingCodes.dpMap.get(0), 0, 0);
            viewPager.setLayoutParams(vlp);
            // Turns off the edge glow when the user swipes past the first or last page.
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            addView(viewPager);
        }
    }


}
