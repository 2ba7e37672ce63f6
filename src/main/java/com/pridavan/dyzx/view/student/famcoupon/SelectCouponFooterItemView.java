/*
 * Builds one footer row for the coupon selection list, entirely in code: a rounded panel with a
 * bold title at the start and a selection icon at the end. Every constructor calls init, which
 * stores the context and then runs createView. createView adds the outer vertical panel and passes
 * it to contentRlay. contentRlay fills that panel with a padded RelativeLayout holding the title
 * and the icon. Outside code reaches the row through the public fields parentLlay and rightIv, or
 * through the resource ids set on the views here.
 */
package com.pridavan.dyzx.view.student.famcoupon;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SelectCouponFooterItemView extends RelativeLayout {
    /**
     * Public, so holders of this view can change its image and tag; it starts with the default
     * selection icon and the Boolean tag false.
     */
    public ImageView rightIv;
    public LinearLayout parentLlay;
    private Context mContext;

    public SelectCouponFooterItemView(Context context) {
        super(context);
        init(context);
    }

    public SelectCouponFooterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectCouponFooterItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectCouponFooterItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Must be assigned before createView runs, because every child view below is constructed
        // from mContext; reversing the two lines would pass null to each of those constructors.
        mContext = context;
        createView();
    }

    private void createView() {
        parentLlay = new LinearLayout(mContext);
        parentLlay.setId(R.id.select_coupon_item_nonuse_par_llay);
        parentLlay.setBackgroundResource(R.drawable.shape_f8f9fb_8_bg);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));
        contentRlay(parentLlay);
    }

    private void contentRlay(LinearLayout contentLlay) {
        RelativeLayout contentRlay = new RelativeLayout(mContext);
        // All four sides use the same entry, 12, of TrackingCodes.dpInPixels, so changing
        // that entry changes this padding and every other place that reads it.
        contentRlay.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(12));
        contentLlay.addView(contentRlay,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentTitleTv = new TextView(mContext);
        contentTitleTv.setId(R.id.select_coupon_item_nonuse_title_tv);
        contentTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        contentTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTitleTv.setText(R.string.familay_coupon_nonuse_text);
        contentTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams contentTitleTvPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The RelativeLayout wraps its content, so its height comes from its tallest child, the
        // padded icon; centring the title vertically lines it up with the middle of that icon.
        contentTitleTvPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        contentTitleTvPar.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
        contentRlay.addView(contentTitleTv,contentTitleTvPar);

        rightIv = new ImageView(mContext);
        rightIv.setId(R.id.select_coupon_item_nonuse_checkbox_iv);
        // The Boolean tag starts at false beside the default icon; nothing in this class reads or
        // changes it afterwards.
        rightIv.setTag(false);
        // Padding on start, top and bottom but none at the end keeps the image flush against the
        // row's end padding. It also enlarges the view's bounds, and so its touch area, toward the
        // title and vertically.
        rightIv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        rightIv.setImageResource(R.mipmap.select_coupon_default_icon);
        RelativeLayout.LayoutParams rightIvPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the end edge, mirroring the title's ALIGN_PARENT_START, with both centred on
        // the same vertical line.
        rightIvPar.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        rightIvPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        contentRlay.addView(rightIv,rightIvPar);
    }
}
