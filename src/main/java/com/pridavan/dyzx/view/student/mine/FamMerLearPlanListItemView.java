/*
 * Builds a compact chip in code: a small round avatar followed by a single-line white label, side
 * by side on a rounded background. headIv and contentTv are public so a caller can load an avatar
 * and set the text; until then the avatar shows a default image and the label "--". Each
 * constructor goes through init, so mContext is set before createView uses it.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class FamMerLearPlanListItemView extends LinearLayout {

    private Context mContext;

    public CircleImageView headIv;

    public TextView contentTv;


    public FamMerLearPlanListItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        //设置学习计划整体布局属性
        setOrientation(LinearLayout.HORIZONTAL);
        // wrap_content width lets the chip shrink to its content, and the bottom margin of the
        // entry for 8 separates it from whatever follows.
        LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.bottomMargin = TrackingCodes.dpInPixels.get(8);
        setLayoutParams(llp);
        setGravity(Gravity.CENTER_VERTICAL);
        //设置背景
        setBackgroundResource(R.drawable.shape_round_color_50000000_30);
        // Equal padding from the dpInPixels entry for 3 keeps the avatar and text off the edge of
        // the rounded background.
        setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));
        //头像
        headIv = new CircleImageView(mContext);
        LayoutParams ivp = new LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        headIv.setLayoutParams(ivp);
        // The id lets the avatar be found with findViewById as well as through the field.
        headIv.setId(R.id.mine_family_list_item_head_iv);
        headIv.setImageResource(R.mipmap.people);
        // CENTER_CROP fills the square without distortion, cropping whatever part of the image
        // overflows.
        headIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headIv);
        //文本
        contentTv = new TextView(mContext);
        LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp.leftMargin = TrackingCodes.dpInPixels.get(5);
        rlp.rightMargin = TrackingCodes.dpInPixels.get(8);
        contentTv.setLayoutParams(rlp);
        // One line with END ellipsizing cuts long text with a trailing ellipsis; since the width
        // is wrap_content, this only happens when the parent limits the chip's width.
        contentTv.setLines(1);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        contentTv.setTextColor(mContext.getResources().getColor(R.color.white));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        contentTv.setText("--");
        addView(contentTv);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    public FamMerLearPlanListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamMerLearPlanListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamMerLearPlanListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
