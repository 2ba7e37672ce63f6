/*
 * Builds a tip dialog body in code: a backgrounded card with a bold title, centred body text and a
 * row of two text buttons, plus a close icon below the card. The card is a vertical LinearLayout
 * added to this RelativeLayout. The title, text and button row stack inside the card in add order,
 * and the two buttons sit side by side in a horizontal row. All child views are public fields, so
 * callers set click listeners, change text or reveal the close icon after construction.
 */
package com.pridavan.dyzx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 温馨提示视图
 */
@SuppressLint("ViewConstructor")
public class DialogWarmTipsView extends RelativeLayout {
    /**
     * 外层部局
     */
    public LinearLayout parentLlay;
    /**
     * 标题：温馨提示
     */
    public TextView titleTv;
    /**
     * 内容
     */
    public TextView contentTv;
    /**
     * 按钮 - 稍后添加
     */
    public TextView laterAddTv;
    /**
     * 按钮 - 马上添加
     */
    public TextView nowAddTv;
    /**
     * X 关闭图标
     */
    public ImageView dialogClose;

    public DialogWarmTipsView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //主体部局
        parentLlay = new LinearLayout(context);
        // Id used by the close icon's BELOW rule further down; it must match that rule.
        parentLlay.setId(R.id.layout_cust_eval_mf_parent_lay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins inset the card from the dialog edges; top and bottom are zero, so vertical
        // spacing comes from the padding and child margins.
        parentParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(parentParams);
        // 设置背景图
        parentLlay.setBackgroundResource(R.mipmap.add_evalua_mf_bg_dialog);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Inner padding keeps the title, text and buttons off the edges of the background image.
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        this.addView(parentLlay);

        // 添加标题
        titleTv = new TextView(context);
        // Fixed title text set directly here rather than from resources.
        titleTv.setText("\u6e29\u99a8\u63d0\u793a");
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title's top margin adds to the card's top padding, so the visible gap above the
        // title is the sum of both.
        titleParams.topMargin = TrackingCodes.dpInPixels.get(21);
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(titleTv);

        // 添加内容
        contentTv = new TextView(context);
        contentTv.setText("\u8865\u5145\u5b9d\u8d1d\u4fe1\u606f\uff0c\u804a\u5929\u66f4\u8d34\u5408\u5b69\u5b50\u60c5\u51b5\uff0c\u56de\u7b54\u7cbe\u7b80\u66f4\u8d34\u5fc3");
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = TrackingCodes.dpInPixels.get(16);
        // These horizontal margins come from ScreenUtils2.dp2px(context, 16), not from
        // TrackingCodes.dpInPixels like the other spacing in this view.
        contentParams.leftMargin = ScreenUtils2.dp2px(context, 16);
        contentParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        contentTv.setLayoutParams(contentParams);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_5c6065));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        // Adds a fixed extra gap between lines while keeping the line-height multiplier at 1, so
        // wrapped lines are spaced by font height plus that gap.
        contentTv.setLineSpacing(ScreenUtils2.dp2px(context, 4), 1f);
        parentLlay.addView(contentTv);

        // Horizontal row that holds the two buttons; CENTER gravity keeps the pair centred as a
        // group whatever their text widths.
        LinearLayout buttonR = new LinearLayout(context);
        LayoutParams btnParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = TrackingCodes.dpInPixels.get(30);
        buttonR.setLayoutParams(btnParams);
        buttonR.setOrientation(LinearLayout.HORIZONTAL);
        buttonR.setGravity(Gravity.CENTER);
        parentLlay.addView(buttonR);

        // 添加按钮 - 稍后添加
        laterAddTv = new TextView(context);
        LinearLayout.LayoutParams laterAddParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the first button gets a right margin, which is what separates the two buttons in
        // the row.
        laterAddParams.rightMargin = TrackingCodes.dpInPixels.get(12);
        laterAddTv.setLayoutParams(laterAddParams);
        laterAddTv.setBackgroundResource(R.drawable.shape_round_stroke_eb4035_50);
        laterAddTv.setText("\u7a0d\u540e\u6dfb\u52a0");
        // The same padding on both buttons gives them matching height and inner spacing; the width
        // still follows each label's length.
        laterAddTv.setPadding(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(10));
        laterAddTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        laterAddTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        laterAddTv.setGravity(Gravity.CENTER);
        buttonR.addView(laterAddTv);

        // 添加按钮 - 马上添加
        nowAddTv = new TextView(context);
        LinearLayout.LayoutParams nowAddParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nowAddTv.setLayoutParams(nowAddParams);
        // Filled background with white text, in contrast to the outlined background and grey text
        // of the first button.
        nowAddTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        nowAddTv.setText("\u9a6c\u4e0a\u6dfb\u52a0");
        nowAddTv.setPadding(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(10));
        nowAddTv.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        nowAddTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        nowAddTv.setGravity(Gravity.CENTER);
        buttonR.addView(nowAddTv);

        // 添加关闭按钮
        dialogClose = new ImageView(context);
        // The close icon starts hidden, and GONE means it takes no space; a caller has to set it
        // VISIBLE for it to appear below the card.
        dialogClose.setVisibility(GONE);
        dialogClose.setId(R.id.layout_cust_eval_mf_close_btn);
        dialogClose.setImageResource(R.mipmap.custo_evalua_mf_close);
        LayoutParams closeIVParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        closeIVParams.addRule(BELOW, R.id.layout_cust_eval_mf_parent_lay);
        closeIVParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The gap above the close icon is larger here than in DialogUpgradeRightsView, which uses
        // a top margin from index 14.
        closeIVParams.topMargin = TrackingCodes.dpInPixels.get(18);
        this.addView(dialogClose, closeIVParams);
    }
}
