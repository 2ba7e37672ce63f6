/*
 * Builds one list row with a leading icon: a hidden divider indented from the left, then a
 * horizontal line with iconIv, a name that takes the free width, and a right arrow. It differs
 * from the detail row by the icon, by side margins of 16 on the row itself, by a grey divider and
 * by having no margin after the arrow. Owners set the icon image and the name, and make lineV
 * VISIBLE when a divider is wanted.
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

public class SysPermiManageItemView extends LinearLayout {
    public View lineV;
    public TextView sysPerName;
    public ImageView iconIv;
    private Context mContext;
    public SysPermiManageItemView(Context context) {
        super(context);
        init(context);
    }
    private void createView(){
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 16 on the left and right only apply while the parent keeps these params;
        // adding the row with other params replaces them.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        setLayoutParams(layoutParams);
        lineV = new View(mContext);
        lineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext,0.5f));
        // The divider starts 40 from the row's left edge instead of spanning the full width.
        lineParams.leftMargin = TrackingCodes.dpInPixels.get(40);
        lineV.setLayoutParams(lineParams);
        addView(lineV);
        // GONE, so the divider takes no height until the owner shows it.
        lineV.setVisibility(GONE);
        LinearLayout bacLlay = new LinearLayout(mContext);
        bacLlay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams bacLlayParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bacLlayParams.setMargins(0,TrackingCodes.dpInPixels.get(14),0,TrackingCodes.dpInPixels.get(14));
        bacLlay.setGravity(Gravity.CENTER_VERTICAL);
        addView(bacLlay,bacLlayParams);

        iconIv = new ImageView(mContext);
        // A fixed 22 by 22 box with no image; the owner supplies the picture through the public
        // iconIv.
        LayoutParams sysPerIconParams = LayoutParamsUtils.linearLayoutParams(22, 22);
        bacLlay.addView(iconIv,sysPerIconParams);

        sysPerName = new TextView(mContext);
        sysPerName.setTextColor(mContext.getResources().getColor(R.color.black));
        sysPerName.setTextSize(15);
        LayoutParams sysPerNameParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        sysPerNameParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        // Weight 1 gives the name the width left between the icon and the arrow, which pushes the
        // arrow to the right end.
        sysPerNameParams.weight = 1;
        bacLlay.addView(sysPerName,sysPerNameParams);

        ImageView stateIv = new ImageView(mContext);
        // As a background the arrow is stretched to its 18 by 18 box; with no right margin it ends
        // at the row's own right edge.
        stateIv.setBackgroundResource(R.mipmap.right_arrows_icon);
        LayoutParams stateIvParams = LayoutParamsUtils.linearLayoutParams(18,18);
        bacLlay.addView(stateIv,stateIvParams);
    }
    private void init(Context context){
        mContext = context;
        createView();
    }
    public SysPermiManageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SysPermiManageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SysPermiManageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
