/*
 * Builds a download progress dialog body: a white rounded card with a title, message text and a 0
 * to 100 seek bar, with a rocket image overlapping the card's top and a retry text button at the
 * top right. The views are nested in an inner RelativeLayout whose add order sets the drawing
 * order. The seek bar comes from the IndicatorSeekBar builder, with a DlProgressTopBubbleView as
 * its indicator content. Callers drive the dialog through the public fields, such as seekBar,
 * topBubbleView.isbProgress, contentText and sureText.
 */
package com.pridavan.dyzx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.warkiz.widget.Builder;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

// 下载进度
@SuppressLint("ViewConstructor")
public class DownLoadProgressView extends RelativeLayout {

    /**
     * 按钮 - 重试
     */
    public TextView sureText;
    /**
     * 内容部局
     */
    public LinearLayout parentLlay;
    /**
     * 标题
     */
    public TextView titleText;
    /**
     * 内容
     */
    public TextView contentText;
    /**
     * 下载进度条
     */
    public IndicatorSeekBar seekBar;
    /**
     * 下载时间进度标签
     */
    public DlProgressTopBubbleView topBubbleView;

    public DownLoadProgressView(Context context) {
        super(context);
        // Gives the whole view a fixed id so containers can look it up.
        setId(R.id.seek_bar_parent_lay);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //主体
        RelativeLayout parent = new RelativeLayout(context);
        parent.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(parent);

        //小火箭图标
        ImageView decoration = new ImageView(context);
        LayoutParams decorationParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        decorationParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        decorationParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        decoration.setLayoutParams(decorationParams);
        decoration.setImageResource(R.mipmap.down_load_rocket_icon);

        //内容区域
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The large top margin pushes the card down so the rocket, pinned to the parent's top,
        // overlaps the card's upper edge instead of sitting inside it.
        parentParams.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(48), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        parentLlay.setLayoutParams(parentParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        parentLlay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        parent.addView(parentLlay);
        // The decoration is added after the card, and RelativeLayout draws children in add order,
        // so the rocket paints over the card's edge.
        parent.addView(decoration);

        //设置重试按钮
        sureText = new TextView(context);
        sureText.setId(R.id.seek_bar_sure_btn);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The retry button has no rule tying it to the card; its top margin alone places it near
        // the card's top edge, and it is aligned to the end side.
        contentParams.setMargins(0, TrackingCodes.dpInPixels.get(55), TrackingCodes.dpInPixels.get(8), 0);
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        sureText.setLayoutParams(contentParams);
        sureText.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        sureText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.updata_icon, 0, 0, 0);
        // This padding is a raw 5 pixels, unlike the indexed spacing values used elsewhere.
        sureText.setCompoundDrawablePadding(5);
        sureText.setText("\u91cd\u8bd5");
        sureText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        // With no unit given, the size is in scaled pixels, the same as the title's size of 20 and
        // the content's size of 14.
        sureText.setTextSize(12);
        parent.addView(sureText);
        //设置标题
        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        LinearLayout.LayoutParams dialogTitleTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This top margin clears the area the rocket covers inside the card, so the title starts
        // below the image.
        dialogTitleTextParams.setMargins(0, TrackingCodes.dpInPixels.get(103), 0, 0);
        titleText.setLayoutParams(dialogTitleTextParams);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(20);
        parentLlay.addView(titleText);
        //设置文本内容
        contentText = new TextView(context);
        LinearLayout.LayoutParams dialogContentTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogContentTextParams.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), 0);
        contentText.setLayoutParams(dialogContentTextParams);
        contentText.setGravity(Gravity.CENTER_HORIZONTAL);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_020202));
        contentText.setTextSize(14);
        parentLlay.addView(contentText);

        //进度条背景
        LinearLayout linearSeekBar = new LinearLayout(context);
        linearSeekBar.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams linearSeekBarParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearSeekBarParams.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(13));
        linearSeekBar.setLayoutParams(linearSeekBarParams);
        parentLlay.addView(linearSeekBar);

        //添加进度条
        Builder builder = IndicatorSeekBar.with(getContext());
        // Progress runs from 0 to 100 and starts at 0; callers must set values inside this range.
        builder.max(100f);
        builder.min(0f);
        builder.progress(0f);
        builder.trackProgressSize(10);
        builder.trackBackgroundSize(10);
        // The indicator colour is transparent, while the track colours give the bar a grey
        // background and a red filled part.
        builder.indicatorColor(ContextCompat.getColor(context, R.color.transparent));
        builder.trackBackgroundColor(ContextCompat.getColor(context, R.color.color_e2e2e2));
        builder.trackProgressColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        // The indicator type code 4 is passed to the library as is.
        builder.showIndicatorType(4);
        // 显示下载进度时间Tag
        builder.indicatorContentView(indicatorTopContentView());
        seekBar = builder.build();
        seekBar.setId(R.id.seek_bar);
        IndicatorStayLayout indicatorStayLayout = new IndicatorStayLayout(context);
        // The library wraps seekBar in this layout, so the layout rather than seekBar becomes the
        // child of linearSeekBar, and seekBar stays reachable through the field.
        indicatorStayLayout.attachTo(seekBar);
        // The IndicatorStayLayout wrapper is what
        // gets added here, not seekBar itself.
        linearSeekBar.addView(indicatorStayLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Creates a new bubble on every call and overwrites topBubbleView, so it should be called once
     * per seek bar.
     */
    private DlProgressTopBubbleView indicatorTopContentView() {
        topBubbleView = new DlProgressTopBubbleView(getContext());
        return topBubbleView;
    }
}
