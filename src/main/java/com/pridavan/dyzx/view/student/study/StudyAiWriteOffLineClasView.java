/*
 * Builds a full-height vertical screen in code: a hidden directory bar, a hidden single-line tip,
 * and a RelativeLayout that fills the rest. That RelativeLayout holds two layers: a
 * SmartRefreshLayout wrapping a RecyclerView, and a white "not bought" panel with an image and a
 * fixed message. The panel is added after the refresh layout and both match the parent, so as
 * built the panel is visible and drawn over the list; to show the list, notBuyLayout must be
 * hidden. The public fields are the handles through which a caller can toggle these views, set
 * text and attach the list's adapter.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NestedLinearLayout;

import www.yishanxiang.R;

public class StudyAiWriteOffLineClasView extends NestedLinearLayout {
    /**
     * Nothing here sets an adapter or layout manager, so the RecyclerView stays empty until a
     * caller provides them through these fields.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout notBuyLayout;
    public TextView tipText,headTipView,directoryText;

    public StudyAiWriteOffLineClasView(Context context) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_fbfbfb));
        setOrientation(LinearLayout.VERTICAL);


        directoryText=new TextView(context);
        directoryText.setBackgroundResource(R.drawable.shape_f8f9fb_8_bg);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin=TrackingCodes.dpInPixels.get(16);
        directoryText.setLayoutParams(layoutParams);
        directoryText.setTextSize(14);
        directoryText.setTypeface(Typeface.DEFAULT_BOLD);
        // The arrow drawable goes on the end side. The text stays empty until a caller sets it.
        directoryText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.card_add_right_arrows_icon,0);
        directoryText.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        directoryText.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(10));
        // Starts GONE, like headTipView below, so by default the list area begins at the top of
        // the view.
        directoryText.setVisibility(GONE);
        addView(directoryText);

        headTipView=new TextView(context);
        headTipView.setBackgroundResource(R.mipmap.home_wore_tip_bg);
        headTipView.setText(context.getString(R.string.study_class_aiwrite_tip));
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin=TrackingCodes.dpInPixels.get(16);
        layoutParams1.rightMargin=TrackingCodes.dpInPixels.get(16);
        headTipView.setLayoutParams(layoutParams1);
        headTipView.setTextSize(12);
        headTipView.setGravity(Gravity.CENTER_VERTICAL);
        headTipView.setVisibility(GONE);
        // Single-line mode keeps the tip to one row. The icon_red_ring drawable sits at the start,
        // dpInPixels.get(2) from the text, and the bottom padding is 0.
        headTipView.setSingleLine();
        headTipView.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        headTipView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        headTipView.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(4),0);
        headTipView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_red_ring,0,0,0);
        addView(headTipView);

        // Added last with MATCH_PARENT height, it takes the height left after directoryText and
        // headTipView. With both of those GONE, that is the whole view.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        addView(relativeLayout);

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Blocks focus for every descendant, so neither the RecyclerView nor its items can take
        // focus inside this layout.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        relativeLayout.addView(refreshLayout);

        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams21);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.setNestedScrollingEnabled(true);
        recyclerView.setPadding(0, 0, 0, 0);

        //没有购买
        //其他布局的高度 首页的图片的高度，菜单栏高度，Titleview 的高度，状态栏的高度
        int imageHeight = ScreenUtils2.getScreenWidth(context) * 212 / 377;
        // Example: a 1080 px wide screen gives imageHeight 1080 * 212 / 377 = 607, with integer
        // division dropping the remainder. bodyHeight subtracts that, the status bar and
        // dpInPixels.get(56) from the screen height. A zero or negative result sets no
        // effective minimum.
        int bodyHeight = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context) - imageHeight - TrackingCodes.dpInPixels.get(56);
        // The list becomes the refresh layout's content, so the MClassicsHeader and
        // MClassicsFooter set above frame it for pull-to-refresh and load-more.
        refreshLayout.addView(recyclerView);

        notBuyLayout = new LinearLayout(context);
        notBuyLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        notBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        notBuyLayout.setMinimumHeight(bodyHeight);
        notBuyLayout.setOrientation(VERTICAL);
        notBuyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.addView(notBuyLayout);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams lpy = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The image sits dpInPixels.get(70) below the panel's top. It is centred both by
        // lpy.gravity and by the panel's CENTER_HORIZONTAL gravity.
        lpy.topMargin = TrackingCodes.dpInPixels.get(70);
        lpy.gravity=Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(lpy);
        imageView.setImageResource(R.mipmap.ai_learn_no_buy_icon);
        notBuyLayout.addView(imageView);

        tipText = new TextView(context);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = TrackingCodes.dpInPixels.get(10);
        // Side margins of dpInPixels.get(50) narrow the text block, and CENTER_HORIZONTAL centres
        // each wrapped line.
        tipParams.leftMargin = TrackingCodes.dpInPixels.get(50);
        tipParams.rightMargin = TrackingCodes.dpInPixels.get(50);
        tipText.setLayoutParams(tipParams);
        // This is a fixed literal, not a string resource, so it does not change with the app's
        // locale.
        tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
        tipText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tipText.setTextSize(15);
        tipText.setGravity(Gravity.CENTER_HORIZONTAL);
        notBuyLayout.addView(tipText);

    }
}
