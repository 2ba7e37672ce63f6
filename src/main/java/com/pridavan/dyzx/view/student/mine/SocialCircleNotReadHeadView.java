/*
 * Builds a vertical header whose one child is a horizontal row holding a single title text view,
 * exposed as titleTv for callers to fill. Every constructor goes through init, which stores the
 * context before createView uses it to build the children.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 热门显示 title
 */
public class SocialCircleNotReadHeadView extends LinearLayout {
    public SocialCircleNotReadHeadView(Context context) {
        super(context);
        init(context);
    }

    public SocialCircleNotReadHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SocialCircleNotReadHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SocialCircleNotReadHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Set by init before createView runs; createView creates every child with it.
     */
    private Context mContext;
    public TextView titleTv;

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        // The header sets its own params to full width and wrap height. A parent that adds it with
        // other params replaces these.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(linearLayout);
        titleTv = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins of 1 above and 20 below the title give the header its spacing from the
        // content that follows.
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(1);
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(20);
        titleTv.setLayoutParams(layoutParams1);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_333330));
        // The single-argument setTextSize works in sp, so this is 16sp.
        titleTv.setTextSize(16);
        linearLayout.addView(titleTv);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

}
