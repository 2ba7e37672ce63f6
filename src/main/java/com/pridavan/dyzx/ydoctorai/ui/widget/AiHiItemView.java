/*
 * Builds a rounded card row in code: a title line led by a small icon, a second line with a time
 * icon, time text and a review label, and an optional delete icon on the right. initView first
 * adds the card (parentRlay) to this outer layout. It then calls initMenu to add a hidden pop-up
 * delete menu beside the card, and finally fills the card. The isShow flag switches the card into
 * a different style: the delete icon is shown, the right padding is dropped, the title icon is
 * sized 4 by 15, and the title is limited to one line. menuLay and evaluTv start GONE, and nothing
 * in this class shows them.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class AiHiItemView extends RelativeLayout {
    private Context context;
    public LinearLayout titleLay;
    public TextView titleText;
    public TextView timeTv;
    public TextView evaluTv;
    public ImageView deleteMenuIv;
    public ImageView subIconIv;
    /**
     * A pop-up holding an icon above a delete label. It is a sibling of the card in the outer
     * layout, not a child of it.
     */
    public LinearLayout menuLay;
    public ImageView iconIv;

    public AiHiItemView(Context context, boolean isShow) {
        super(context);
        this.context=context;
        initView(isShow);
    }

    public AiHiItemView(Context context, AttributeSet attrs, boolean isShow) {
        super(context, attrs);
        this.context=context;
        initView(isShow);
    }

    public AiHiItemView(Context context, AttributeSet attrs, int defStyleAttr,boolean isShow) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(isShow);
    }

    public AiHiItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean isShow) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView(isShow);
    }


    /**
     * Must run after parentRlay has its id, because ALIGN_BOTTOM points at
     * yd_fb_hi_item_parent_lay.
     */
    private void initMenu() {
        //搞下弹出框
        menuLay = new LinearLayout(context);
        menuLay.setId(R.id.yd_fb_hi_menu_lay);
        menuLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams8 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams8.addRule(ALIGN_BOTTOM,R.id.yd_fb_hi_item_parent_lay);
        // ALIGN_BOTTOM lines the menu's bottom up with the card's bottom. The -15 margin then
        // pushes it 15 below that, into the 16 of bottom margin the card leaves under itself.
        layoutParams8.bottomMargin = -TrackingCodes.dpInPixels.get(15);
        menuLay.setLayoutParams(layoutParams8);
        // This gravity, together with the icon's own right gravity, keeps the icon at the right
        // end above the label, 12 in from the edge.
        menuLay.setGravity(Gravity.RIGHT);
        menuLay.setVisibility(GONE);
        addView(menuLay);

        ImageView popIconIv = new ImageView(context);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams9.rightMargin= TrackingCodes.dpInPixels.get(12);
        layoutParams9.gravity = Gravity.RIGHT;
        popIconIv.setLayoutParams(layoutParams9);
        popIconIv.setImageResource(R.mipmap.yb_hi_del_menu_icon);
        menuLay.addView(popIconIv);

        TextView tv = new TextView(context);
        tv.setId(R.id.yd_fb_hi_menu_tv);
        // The label text means "Delete".
        tv.setText("删除");
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColor(context,R.color.white));
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin of 0.2 pulls the label up so it slightly overlaps the icon above
        // it.
        layoutParams10.topMargin = -ScreenUtils2.dp2px(context, 0.2f);
        tv.setLayoutParams(layoutParams10);
        tv.setBackgroundResource(R.drawable.shape_round_color_b5000000_4);
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.yb_hi_menu_del,0,0,0);
        tv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        tv.setPadding(
                TrackingCodes.dpInPixels.get(17),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(17),
                TrackingCodes.dpInPixels.get(9)
                );
        menuLay.addView(tv);
    }

    private void initView(boolean isShow) {
        // The card itself. Its id is the anchor that menuLay aligns its bottom to.
        RelativeLayout parentRlay = new RelativeLayout(context);
        parentRlay.setId(R.id.yd_fb_hi_item_parent_lay);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This bottom margin of 16 spaces the card from whatever follows. It is also the room that
        // menuLay's -15 margin hangs into.
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(16);
        parentRlay.setLayoutParams(layoutParams1);
        parentRlay.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_16);
        parentRlay.setGravity(Gravity.CENTER_VERTICAL);
        parentRlay.setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16));
        // The card is added before initMenu runs, so menuLay comes later in the child order and is
        // drawn on top of the card.
        addView(parentRlay);

        initMenu();

        deleteMenuIv = new ImageView(context);
        deleteMenuIv.setId(R.id.yd_fb_hi_item_delete_iv);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // When isShow removes the card's right padding, this right margin of 10 is the only inset
        // on the right.
        layoutParams2.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(5);
        deleteMenuIv.setLayoutParams(layoutParams2);
        deleteMenuIv.setPadding(
                TrackingCodes.dpInPixels.get(8),
                0,
                TrackingCodes.dpInPixels.get(6),
                0);
        deleteMenuIv.setImageResource(R.mipmap.yb_hi_del_icon);
        // Hidden by default. Only the isShow branch below makes it visible.
        deleteMenuIv.setVisibility(GONE);
        parentRlay.addView(deleteMenuIv);


        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setId(R.id.yd_fb_hi_item_title_lay);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // LEFT_OF the delete icon, so the title row and the time row end at the same right edge.
        layoutParams3.addRule(LEFT_OF,R.id.yd_fb_hi_item_delete_iv);
        titleLayout.setLayoutParams(layoutParams3);
        parentRlay.addView(titleLayout);

        iconIv = new ImageView(context);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(4);
        iconIv.setLayoutParams(layoutParams5);
        iconIv.setId(R.id.yd_fb_hi_item_icon_iv);
        iconIv.setImageResource(R.drawable.shape_line_f92d1c);

        titleLayout.addView(iconIv);



        if (isShow){
            // The right padding drops from 16 to 0 in this mode, leaving the delete icon's own
            // right margin as the inset.
            parentRlay.setPadding(
                    TrackingCodes.dpInPixels.get(16),
                    TrackingCodes.dpInPixels.get(16),
                    TrackingCodes.dpInPixels.get(0),
                    TrackingCodes.dpInPixels.get(16));
            // layoutParams5 was already given to iconIv, and iconIv keeps that same object.
            // Changing its fields here still takes effect because the view has not been measured
            // yet. With isShow true, the icon becomes a 4 by 15 bar beside the title; with isShow
            // false, it stays at wrap_content.
            layoutParams5.width = TrackingCodes.dpInPixels.get(4);
            layoutParams5.height = TrackingCodes.dpInPixels.get(15);
            deleteMenuIv.setVisibility(VISIBLE);
        }


        titleText = new TextView(context);
        LinearLayout.LayoutParams  layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleText.setLayoutParams(layoutParams4);
        titleText.setTextSize(16);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleLayout.addView(titleText);

        // Overrides the setMaxLines(2) call above: the title gets one line in isShow mode and two
        // lines otherwise, both ending with an ellipsis.
        if (isShow){
            titleText.setMaxLines(1);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
        }else {
            titleText.setMaxLines(2);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
        }



        LinearLayout subLay = new LinearLayout(context);
        LayoutParams layoutParams6 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams6.addRule(LEFT_OF,R.id.yd_fb_hi_item_delete_iv);
        layoutParams6.addRule(BELOW,R.id.yd_fb_hi_item_title_lay);
        // The time row sits 9 below the title row.
        layoutParams6.topMargin = TrackingCodes.dpInPixels.get(9);
        subLay.setLayoutParams(layoutParams6);
        subLay.setOrientation(LinearLayout.HORIZONTAL);
        subLay.setGravity(Gravity.CENTER_VERTICAL);
        parentRlay.addView(subLay);

        subIconIv = new ImageView(context);
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subIconIv.setLayoutParams(layoutParams7);
        subIconIv.setId(R.id.yd_fb_hi_item_sub_icon_iv);
        subIconIv.setImageResource(R.mipmap.yb_hi_time_icon);
        subLay.addView(subIconIv);


        timeTv = new TextView(context);
        // A width of 0 with weight 1 gives timeTv all the width left after the time icon and
        // evaluTv. This pushes evaluTv to the right end of the row.
        LinearLayout.LayoutParams  layoutParams8 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams8.weight = 1;
        layoutParams8.leftMargin = TrackingCodes.dpInPixels.get(8);
        timeTv.setLayoutParams(layoutParams8);
        timeTv.setTextSize(14);
        timeTv.setSingleLine(true);
        timeTv.setTextColor(ContextCompat.getColor(context,R.color.color_989898));
        subLay.addView(timeTv);



        evaluTv = new TextView(context);
        LinearLayout.LayoutParams  layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        evaluTv.setLayoutParams(layoutParams9);
        evaluTv.setTextSize(14);
        evaluTv.setSingleLine(true);
        // The label text means "pending review". It starts GONE.
        evaluTv.setText("待评价");
        evaluTv.setTextColor(ContextCompat.getColor(context,R.color.color_f92d1c));
        evaluTv.setVisibility(GONE);


        subLay.addView(evaluTv);

    }

}
