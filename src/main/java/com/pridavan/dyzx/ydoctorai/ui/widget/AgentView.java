/*
 * Builds a list row entirely in code: a 56-size avatar on the left, a vertical block of title,
 * subtitle and person-count lines in the middle, an optional add icon on the right, and a thin
 * divider under the row. Every constructor stores the context and then calls initView. initView
 * creates the children and ties their RelativeLayout rules together through the ids yd_head_img
 * and yd_add_iv. The children are public fields, and no text is set here. The isShow flag decides
 * whether the add icon and the person-count line appear.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class AgentView extends RelativeLayout {

    private Context context;
    /**
     * Used as both the left and right padding in initView. It stays 16 unless the three-argument
     * constructor replaces it.
     */
    private int paddLeftOrRight=16;

    public CircleImageView headIv;
    public LinearLayout titleLay;
    public TextView titleText;
    public TextView subText;
    public TextView personNum;
    public ImageView addIv;
    public View lineV;
    public AgentView(Context context, boolean isShow) {
        super(context);
        this.context=context;
        initView(isShow);
    }

    public AgentView(Context context, boolean isShow,int paddLeftOrRight) {
        super(context);
        this.context=context;
        // Must be assigned before initView runs, because initView reads it once to set the
        // padding. Assigning it later would leave the padding already applied unchanged.
        this.paddLeftOrRight=paddLeftOrRight;
        initView(isShow);
    }

    public AgentView(Context context, AttributeSet attrs,boolean isShow) {
        super(context, attrs);
        this.context=context;
        initView(isShow);
    }

    public AgentView(Context context, AttributeSet attrs, int defStyleAttr,boolean isShow) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(isShow);
    }

    public AgentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ,boolean isShow) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView(isShow);
    }




    private void initView(boolean isShow) {
        // The bottom padding is only 1, so the space under the avatar comes from the divider's top
        // margin of 12 instead.
        setPadding(
                TrackingCodes.dpInPixels.get(paddLeftOrRight),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(paddLeftOrRight),
                TrackingCodes.dpInPixels.get(1));
        headIv = new CircleImageView(context);
        LayoutParams layoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(56), TrackingCodes.dpInPixels.get(56));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headIv.setLayoutParams(layoutParams);
        // titleLay (RIGHT_OF) and lineV (BELOW) both anchor to this id. Changing it breaks both
        // rules.
        headIv.setId(R.id.yd_head_img);
        headIv.setImageResource(R.mipmap.people);
        headIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headIv);

        addIv = new ImageView(context);
        // titleLay is placed LEFT_OF this id, which keeps the title block from running under the
        // add icon.
        addIv.setId(R.id.yd_add_iv);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addIv.setLayoutParams(layoutParams2);
        addIv.setImageResource(R.mipmap.yd_add);
        addIv.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(1));
        addView(addIv);


        titleLay = new LinearLayout(context);
        titleLay.setId(R.id.yd_title_lay);
        // The MATCH_PARENT width is narrowed by the RIGHT_OF and LEFT_OF rules to the space
        // between the avatar and the add icon, less the left margin of 16.
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RIGHT_OF, R.id.yd_head_img);
        layoutParams3.addRule(LEFT_OF, R.id.yd_add_iv);
        layoutParams3.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(16);
        titleLay.setLayoutParams(layoutParams3);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        addView(titleLay);

        titleText = new TextView(context);
        LinearLayout.LayoutParams  layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(layoutParams4);
        titleText.setTextSize(16);
        titleText.setSingleLine(true);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleLay.addView(titleText);


        subText = new TextView(context);
        LinearLayout.LayoutParams  layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(4);
        subText.setLayoutParams(layoutParams5);
        subText.setSingleLine(true);
        subText.setEllipsize(TextUtils.TruncateAt.END);
        subText.setTextSize(12);
        subText.setTextColor(ContextCompat.getColor(context,R.color.color_414141));
        titleLay.addView(subText);


        personNum = new TextView(context);
        LinearLayout.LayoutParams  layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.topMargin = TrackingCodes.dpInPixels.get(4);
        personNum.setLayoutParams(layoutParams6);
        personNum.setSingleLine(true);
        personNum.setEllipsize(TextUtils.TruncateAt.END);
        personNum.setGravity(Gravity.CENTER_VERTICAL);
        personNum.setTextSize(12);
        // A relative start drawable places the icon before the count text in both left-to-right
        // and right-to-left layouts. The padding of 4 separates the icon from the text.
        personNum.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.yd_person_num_icon,0,0,0);
        personNum.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        personNum.setTextColor(ContextCompat.getColor(context,R.color.color_a6a6a6));
        titleLay.addView(personNum);

        // Both views start GONE and become VISIBLE only when isShow is true. For example,
        // AgentView(ctx, false) shows only the avatar, title and subtitle, while AgentView(ctx,
        // true) also shows the add icon and the count line.
        addIv.setVisibility(GONE);
        personNum.setVisibility(GONE);
        if (isShow){
            addIv.setVisibility(VISIBLE);
            personNum.setVisibility(VISIBLE);
        }



        lineV = new View(context);
        // The height comes from ScreenUtils2.dp2px with 0.5, a fractional size that none of the
        // dpInPixels.get calls here pass.
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.yd_head_img);
        // 56 (the avatar width) plus 16 (titleLay's left margin) makes the divider start at the
        // same x as the title text rather than under the avatar.
        layoutParams7.leftMargin = TrackingCodes.dpInPixels.get(56) + TrackingCodes.dpInPixels.get(16);
        // This is the same 12 as the row's top padding, which gives the avatar equal space above
        // and below it.
        layoutParams7.topMargin = TrackingCodes.dpInPixels.get(12);
        lineV.setLayoutParams(layoutParams7);
        lineV.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e6e6e6));
        addView(lineV);


    }

}
