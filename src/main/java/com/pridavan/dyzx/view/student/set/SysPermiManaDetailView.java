/*
 * Builds a white detail page whose content is one vertical column inside a NestedScrollView: a
 * centered icon, a bold title, a hint line and a rounded list. Every constructor builds the tree
 * once through init. Owners fill the public views afterwards: they set the image and both texts,
 * and give permiRedyView an adapter. Because the list sits inside the column, the page scrolls as
 * one piece through the outer scroll view.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class SysPermiManaDetailView extends RelativeLayout {
    public ImageView imgIv;
    public TextView titleTv,titleHintTv;
    public RecyclerView permiRedyView;
    public NestedScrollView scrollView;
    public LinearLayout parentLlay;
    private Context mContext;
    public SysPermiManaDetailView(Context context) {
        super(context);
        init(context);
    }
    private void createView(){
        // The white background here also fills the space below the column when the content is
        // shorter than the view.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        scrollView = new NestedScrollView(mContext);
        // OVER_SCROLL_NEVER turns off the edge effect shown when the page is dragged past either
        // end.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams scrollViewParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        addView(scrollView,scrollViewParams);
        // A scroll view holds a single child, so every element goes into this column; its
        // WRAP_CONTENT height lets it grow taller than the screen, and that extra height is what
        // scrollView scrolls.
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        LayoutParams parentParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        scrollView.addView(parentLlay,parentParams);

        imgIv = new ImageView(mContext);
        // The icon gets a square box of dpInPixels.get(45), centered, 30 below the top. No image
        // is set here, so the box stays empty until the owner supplies one.
        LinearLayout.LayoutParams imgIvParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(45), TrackingCodes.dpInPixels.get(45));
        imgIvParams.topMargin = TrackingCodes.dpInPixels.get(30);
        imgIvParams.gravity = Gravity.CENTER_HORIZONTAL;
        imgIv.setLayoutParams(imgIvParams);
        parentLlay.addView(imgIv);

        // With MATCH_PARENT width and CENTER_HORIZONTAL gravity, each wrapped line of the title is
        // centered between the 16 side margins; titleHintTv repeats this at a smaller size.
        titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(21);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams titleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTvParams.topMargin = TrackingCodes.dpInPixels.get(20);
        titleTvParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        titleTvParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(titleTv);

        titleHintTv = new TextView(mContext);
        titleHintTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleHintTv.setTextSize(15);
        LinearLayout.LayoutParams titleHintTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleHintTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        titleHintTvParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        titleHintTvParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        titleHintTv.setLayoutParams(titleHintTvParams);
        titleHintTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(titleHintTv);

        // The vertical LinearLayoutManager with reverseLayout false places the first item at the
        // top. No adapter is set here, so the list shows nothing until the owner attaches one.
        permiRedyView = new RecyclerView(mContext);
        LinearLayout.LayoutParams permiRedyViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        permiRedyViewParams.topMargin = TrackingCodes.dpInPixels.get(40);
        permiRedyViewParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        permiRedyViewParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        permiRedyView.setLayoutParams(permiRedyViewParams);
        permiRedyView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        // Turns the edge effect off for the list too, so that only the page around it reacts at
        // its edges.
        permiRedyView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        permiRedyView.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_8);
        parentLlay.addView(permiRedyView);
    }
    /**
     * Assigns mContext before createView, because every view built there needs it.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }
    public SysPermiManaDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SysPermiManaDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SysPermiManaDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
