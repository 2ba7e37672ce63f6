/*
 * Builds one list row: a thin divider on top that starts hidden, then a horizontal line holding a
 * name text that takes the free width and a right arrow icon at the end. Every constructor builds
 * the row once through init. Owners set the text of sysPerName and make lineV VISIBLE when a
 * divider above the row is wanted.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.ScreenUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class SysPermiManageDetailItemView extends LinearLayout {
    public View lineV;
    public TextView sysPerName;
    private Context mContext;
    public SysPermiManageDetailItemView(Context context) {
        super(context);
        init(context);
    }
    private void createView(){
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gives the row MATCH_PARENT width and WRAP_CONTENT height as its own params; a parent
        // that adds it with other params replaces these.
        setLayoutParams(layoutParams);
        lineV = new View(mContext);
        lineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The divider height is the result of ScreenUtils.dip2px for 0.5, and its color is white.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext,0.5f));
        lineV.setLayoutParams(lineParams);
        addView(lineV);
        // GONE rather than INVISIBLE, so a hidden divider adds no height to the row.
        lineV.setVisibility(GONE);

        LinearLayout bacLlay = new LinearLayout(mContext);
        bacLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bacLlayParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 14 above and below the content line set the row's height around the text.
        bacLlayParams.setMargins(0, TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(14));
        bacLlay.setGravity(Gravity.CENTER_VERTICAL);
        addView(bacLlay,bacLlayParams);

        sysPerName = new TextView(mContext);
        sysPerName.setTextColor(mContext.getResources().getColor(R.color.black));
        sysPerName.setTextSize(15);
        LinearLayout.LayoutParams sysPerNameParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        sysPerNameParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        // Weight 1 lets the name take the width left after the arrow, so the arrow stays at the
        // right end however long the name is.
        sysPerNameParams.weight = 1;
        bacLlay.addView(sysPerName,sysPerNameParams);

        ImageView stateIv = new ImageView(mContext);
        // Set as a background, so the arrow is stretched to fill its 18 by 18 box; the right
        // margin of 10 keeps it off the row's edge.
        stateIv.setBackgroundResource(R.mipmap.right_arrows_icon);
        LinearLayout.LayoutParams stateIvParams = LayoutParamsUtils.linearLayoutParams(18,18);
        stateIvParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        bacLlay.addView(stateIv,stateIvParams);
    }
    private void init(Context context){
        mContext = context;
        createView();
    }
    public SysPermiManageDetailItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SysPermiManageDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SysPermiManageDetailItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
