/*
 * Builds, entirely in code, one selectable tag cell a third of the window wide. It holds an 80dp
 * icon centred at the top, a hidden "已添加" badge laid over the icon's lower edge, a 15dp select
 * marker pinned by fixed margins, and a line of text under the icon. The badge and the text anchor
 * to the icon through its id, so the icon must keep R.id.icon_Image. Every child is a public
 * field, and the code that holds the cell sets images, text and the badge's visibility through
 * them.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

// 高端筛选-家长标标签
public class FamilyTagItemView extends RelativeLayout {
    /**
     * Left public so the holder of the cell can set the icon and marker images after construction.
     */
    public ImageView iconIv,selectIv;
    public TextView labelTv,textView;

    public FamilyTagItemView(@NonNull Context context) {
        super(context);
        // Truncated to int: for example, a 1080px wide window gives 1080 × 0.33 = 356.4, so 356px.
        int width = (int) (ScreenUtils2.getWindowWidth(context)*0.33f);
        setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        iconIv = new ImageView(context);
        iconIv.setId(R.id.icon_Image);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(80));
        linearLayoutParams.setMargins(
                TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(0),TrackingCodes.dpInPixels.get(0));
        linearLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        iconIv.setLayoutParams(linearLayoutParams);
        addView(iconIv);
        //已添加透明蒙版文本
        labelTv = new TextView(context);
        RelativeLayout.LayoutParams labelTvLinearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom aligned with the icon, so the badge covers the icon's lower part instead of
        // sitting below it.
        labelTvLinearLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.icon_Image);
        labelTvLinearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        labelTv.setLayoutParams(labelTvLinearLayoutParams);
        labelTv.setTextSize(11.0f);
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setText("已添加");
        labelTv.setBackgroundResource(R.mipmap.add_family_head_label_icon);
        labelTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        // GONE until shown, so an unmarked cell takes no space for the badge.
        labelTv.setVisibility(View.GONE);
        addView(labelTv);
        //右边按钮
        selectIv = new ImageView(context);
        selectIv.setImageResource(R.mipmap.ic_family_election);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        // No alignment rules are set, so the marker sits 90dp from the left and 85dp from the top
        // of the cell; it does not follow the icon if the icon's size or margins change.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(90),TrackingCodes.dpInPixels.get(85),0,0);
        selectIv.setLayoutParams(layoutParams);
        addView(selectIv);
        //文本
        textView = new TextView(context);
        textView.setId(R.id.tag_text);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        //距离右边的距离
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(6);
        //距离顶部的距离
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(6);
        //放在图标下方
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.icon_Image);
        textView.setLayoutParams(layoutParams1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setTextColor(ContextCompat.getColor(context,R.color.black));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);

    }

}
