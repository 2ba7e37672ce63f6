/*
 * Builds, in code, the reward panel shown under a medal's details: a padded vertical column of
 * white text with a caption, a thin divider, a row pairing a count with an award title, and a row
 * pairing a usage note with a lock message. The text views are kept as local variables with
 * resource ids, and none is stored in a field. Constructors go through init, which sets mContext
 * before createView uses it.
 */
package com.pridavan.dyzx.view.student.medal;

import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParams;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParamsGravity;
import static com.pridavan.dyzx.base.LayoutParamsUtils.linearLayoutParamsWithMargins;
import static com.pridavan.dyzx.base.LayoutParamsUtils.relativeLayoutParamsWithMargins;
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

/**
 * description：勋章——我的详情底部提示View
 */
public class MyMedalDetailBottomItemView extends RelativeLayout {

    public TextView titleTv;
    private Context mContext;


    public MyMedalDetailBottomItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Each child is white text or a translucent white line, and neither this view nor the column
     * sets a background, so whatever lies behind the view shows through.
     */
    private void createView() {

        LinearLayout topParentLayout = new LinearLayout(mContext);
        topParentLayout.setId(R.id.my_medal_ditem_top_parent_llay);
        topParentLayout.setOrientation(LinearLayout.VERTICAL);
        topParentLayout.setPadding(dpInPixels.get(20), dpInPixels.get(12),
                dpInPixels.get(20), dpInPixels.get(12));
        // The outer margins are 20, 30, 20, 0. The inner padding comes from dpInPixels
        // indexes 20 and 12.
        addView(topParentLayout, relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 20, 30, 20, 0));

        TextView planTv = new TextView(mContext);
        planTv.setId(R.id.my_medal_item_botm_pr_tv);
        planTv.setTextSize(10);
        planTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        planTv.setText("获得勋章即可拥有");
        topParentLayout.addView(planTv, linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A plain View measured with WRAP_CONTENT width takes all the width it is offered, so this
        // view, 1 high, draws a divider across the column 10 below the caption.
        View lineView = new View(mContext);
        lineView.setBackgroundResource(R.color.white_20);
        topParentLayout.addView(lineView, linearLayoutParamsWithMargins(
                ViewGroup.LayoutParams.WRAP_CONTENT, 1, 0, 10, 0, 0));

        RelativeLayout topRlay = new RelativeLayout(mContext);
        topParentLayout.addView(topRlay, linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

        // This horizontal row fills the width of topRlay and is centered vertically; its child is
        // aligned to the row's bottom edge through Gravity.BOTTOM.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams rParam = LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        topRlay.addView(linearLayout, rParam);

        TextView happyLotCountTv = new TextView(mContext);
        happyLotCountTv.setId(R.id.my_medal_item_botm_happylot_count_tv);
        happyLotCountTv.setTextSize(12);
        happyLotCountTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        happyLotCountTv.setText("1");
        linearLayout.addView(happyLotCountTv, linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        TextView addTv = new TextView(mContext);
        addTv.setId(R.id.my_medal_item_botm_award_tv);
        addTv.setTextSize(17);
        addTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        addTv.setText("勋章1级奖励");
        // The award title is pinned to the end of topRlay and centered vertically, while the count
        // row starts at the start edge of the same RelativeLayout.
        RelativeLayout.LayoutParams rlay = LayoutParamsUtils.relativeLayoutParamsSize(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rlay.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlay.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        topRlay.addView(addTv, rlay);

        RelativeLayout bottomRlay = new RelativeLayout(mContext);
        topParentLayout.addView(bottomRlay, linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        TextView payTv = new TextView(mContext);
        payTv.setId(R.id.my_medal_item_botm_pr_tv1);
        payTv.setTextSize(10);
        payTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        payTv.setText("可用于支付会员费");

        // The usage note sits at the start of bottomRlay, centered vertically against the lock
        // text pinned at the end.
        RelativeLayout.LayoutParams bObotmEtParam = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bObotmEtParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        bottomRlay.addView(payTv, bObotmEtParam);

        TextView lockTv = new TextView(mContext);
        lockTv.setId(R.id.my_medal_item_botm_lock_tv);
        lockTv.setTextSize(10);
        lockTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        lockTv.setText(R.string.my_medal_detail_botm_item_lock);
        // Vertical padding from dpInPixels.get(6) makes the lock text the taller child at the same
        // text size, so it sets the row's height and the note is centered against it.
        lockTv.setPadding(0, dpInPixels.get(6), 0, dpInPixels.get(6));

        RelativeLayout.LayoutParams lockParam = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lockParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lockParam.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        bottomRlay.addView(lockTv, lockParam);
    }


    /**
     * Assigns mContext first, since createView reads it for every child it builds.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    /**
     * attrs and the style arguments go only to the superclass; the built children are the same for
     * every constructor.
     */
    public MyMedalDetailBottomItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MyMedalDetailBottomItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyMedalDetailBottomItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
