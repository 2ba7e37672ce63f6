/*
 * Builds, entirely in code, the screen where a child is picked before an assessment starts. A
 * fixed header image sits behind a scrolling column that holds a two-step indicator, a white card
 * (title, child list, add-child row) and a start button. All construction happens once in
 * initView, which both constructors call, so every public field is set when the constructor
 * returns. The view sets no adapter and no click listeners itself, so code that creates it must
 * give recyclerView an adapter and hook up btnStart and layoutAddChildBtn.
 */
package com.pridavan.dyzx.view.learnoptplan;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class LearnOptChildInfoView extends RelativeLayout {

    /**
     * The child list inside the white card. It gets a vertical LinearLayoutManager here but no
     * adapter, so it shows no rows until one is set from outside.
     */
    public RecyclerView recyclerView;

    public LearnOptChildInfoView(Context context) {
        super(context);
        initView(context);
    }

    public LearnOptChildInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * layoutAddChildBtn is the whole rounded add-child row, not just its label, so a click
     * listener set on it covers the icon, the text and the padding around them.
     */
    public TextView btnStart;
    public LinearLayout layoutAddChildBtn;

    /**
     * Children are added in drawing order: the header image first, then the scroll view. That puts
     * the scroll view and its content on top of the image. Because the image is a sibling of the
     * scroll view rather than inside it, it stays put while the content scrolls over it.
     */
    private void initView(Context context) {
        int windowsWidth = ScreenUtils2.getScreenWidth(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_e7f0fe));
        // Keeps a 375:400 width-to-height ratio using integer division. For a 1080 px width, 1080
        // * 400 / 375 = 1152 px.
        int headerHeight = windowsWidth * (400) / 375;
        ImageView imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(windowsWidth, headerHeight);
        imageView.setLayoutParams(layoutParams);
        // FIT_XY stretches the drawable to exactly this box, ignoring its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.learn_opt_con_info_bg);
        addView(imageView);

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // Disables the overscroll glow at both ends of the scroll range.
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        addView(nestedScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

//        顶部指示器

        LinearLayout contentViewLayout = new LinearLayout(context);
        contentViewLayout.setOrientation(LinearLayout.VERTICAL);
        contentViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Every spacing and size in this view is read from TrackingCodes.dpPixels by an integer
        // key and turned into an int with intValue(). Editing a key here changes only this use,
        // not the other places that read the same key.
        contentViewLayout.setPadding(TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue());
        nestedScrollView.addView(contentViewLayout);

        RelativeLayout topIndicatorLay = new RelativeLayout(context);
        topIndicatorLay.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(TrackingCodes.dpPixels.get(16).intValue(), 0, TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue());
        topIndicatorLay.setLayoutParams(layoutParams1);

        View topIndicatorLine = new View(context);
        // The id is set before the sibling rules below call getId(). A view left without an id
        // reports View.NO_ID, and a RelativeLayout rule pointing at it would have nothing to
        // anchor to.
        topIndicatorLine.setId(R.id.top_indicator_line);
        LayoutParams layoutParams2 = new LayoutParams(TrackingCodes.dpPixels.get(55).intValue(), ScreenUtils2.dp2px(context, 0.5f));
        layoutParams2.rightMargin = TrackingCodes.dpPixels.get(10).intValue();
        layoutParams2.leftMargin = TrackingCodes.dpPixels.get(10).intValue();
        // The line is centred in the row, and every other indicator view is chained off it. The
        // left text sits to its left and the left icon to the left of that text; the right icon
        // sits to its right and the right text to the right of that icon. Moving or resizing the
        // line shifts the whole indicator.
        layoutParams2.addRule(CENTER_IN_PARENT);
        topIndicatorLine.setLayoutParams(layoutParams2);
        topIndicatorLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dbdbdb));
        topIndicatorLay.addView(topIndicatorLine);

        TextView topIndicatorLeftTxt = new TextView(context);
        topIndicatorLeftTxt.setId(R.id.top_indicator_left_txt);
        topIndicatorLeftTxt.setText("完善基础信息");
        topIndicatorLeftTxt.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        topIndicatorLeftTxt.setTextSize(14.0f);
        RelativeLayout.LayoutParams layoutParams4 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(LEFT_OF, topIndicatorLine.getId());
        layoutParams4.addRule(CENTER_VERTICAL);
        topIndicatorLeftTxt.setLayoutParams(layoutParams4);
        topIndicatorLay.addView(topIndicatorLeftTxt);

        ImageView topIndicatorLeftIcon = new ImageView(context);
        topIndicatorLeftIcon.setId(R.id.top_indicator_left_icon);
        RelativeLayout.LayoutParams layoutParams5 = new LayoutParams(TrackingCodes.dpPixels.get(20).intValue(), TrackingCodes.dpPixels.get(20).intValue());
        layoutParams5.addRule(LEFT_OF, topIndicatorLeftTxt.getId());
        layoutParams5.addRule(CENTER_VERTICAL);
        layoutParams5.rightMargin = TrackingCodes.dpPixels.get(4).intValue();
        topIndicatorLeftIcon.setLayoutParams(layoutParams5);
        // Both step icons use ic_completed here, while LearnOptPlanConsInfoView shows the second
        // step with ic_uncomplete.
        topIndicatorLeftIcon.setImageResource(R.mipmap.ic_completed);
        topIndicatorLay.addView(topIndicatorLeftIcon);


        ImageView topIndicatorRightIcon = new ImageView(context);
        topIndicatorRightIcon.setId(R.id.top_indicator_right_icon);
        RelativeLayout.LayoutParams layoutParams6 = new LayoutParams(TrackingCodes.dpPixels.get(20).intValue(), TrackingCodes.dpPixels.get(20).intValue());
        layoutParams6.addRule(RIGHT_OF, topIndicatorLine.getId());
        layoutParams6.addRule(CENTER_VERTICAL);
        layoutParams6.rightMargin = TrackingCodes.dpPixels.get(4).intValue();
        topIndicatorRightIcon.setLayoutParams(layoutParams6);
        topIndicatorRightIcon.setImageResource(R.mipmap.ic_completed);
        topIndicatorLay.addView(topIndicatorRightIcon);

        // This text gets no id because no other view is positioned relative to it.
        TextView topIndicatorRightTxt = new TextView(context);
        topIndicatorRightTxt.setText("确认孩子信息");
        topIndicatorRightTxt.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        topIndicatorRightTxt.setTextSize(14.0f);
        RelativeLayout.LayoutParams layoutParams7 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.addRule(RIGHT_OF, topIndicatorRightIcon.getId());
        layoutParams7.addRule(CENTER_VERTICAL);
        topIndicatorRightTxt.setLayoutParams(layoutParams7);
        topIndicatorLay.addView(topIndicatorRightTxt);
        contentViewLayout.addView(topIndicatorLay);

        LinearLayout partConfigChildLay = new LinearLayout(context);
        partConfigChildLay.setOrientation(LinearLayout.VERTICAL);
        partConfigChildLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        partConfigChildLay.setPadding(TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue());
        // The rounded white background turns this column into a card. Its padding keeps the title,
        // list and add-child row away from the card's edge.
        partConfigChildLay.setBackgroundResource(R.drawable.shape_round_white_10);
        contentViewLayout.addView(partConfigChildLay);


        TextView textHitTitle = new TextView(context);
        textHitTitle.setId(R.id.select_child_info_title);
        textHitTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textHitTitle.setText("选择孩子身份");
        textHitTitle.setTextSize(14);
        textHitTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textHitTitle.setTextColor(getResources().getColor(R.color.black));
        partConfigChildLay.addView(textHitTitle);

        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.child_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // A WRAP_CONTENT height together with nested scrolling switched off lets the list measure
        // all of its rows at once, leaving all scrolling to the outer NestedScrollView.
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams8);
        recyclerView.setNestedScrollingEnabled(false);// 解决滑动冲突问题

        partConfigChildLay.addView(recyclerView);

        // The outer row fills the card width and centres its wrap-content inner row. The inner row
        // carries the vertical padding, so the rounded background is as tall as the icon and text
        // plus that padding.
        layoutAddChildBtn = new LinearLayout(context);
        layoutAddChildBtn.setOrientation(LinearLayout.HORIZONTAL);
        layoutAddChildBtn.setGravity(Gravity.CENTER);
        layoutAddChildBtn.setBackgroundResource(R.drawable.shape_round_f5f5f5_16);
        LinearLayout.LayoutParams addBtnLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top margin separates the add-child row from the last list row.
        addBtnLayoutParam.topMargin = TrackingCodes.dpPixels.get(24).intValue();
        layoutAddChildBtn.setLayoutParams(addBtnLayoutParam);
        partConfigChildLay.addView(layoutAddChildBtn);

        LinearLayout addChildLayout = new LinearLayout(context);
        addChildLayout.setPadding(0, TrackingCodes.dpPixels.get(10).intValue(), 0, TrackingCodes.dpPixels.get(10).intValue());
        addChildLayout.setOrientation(LinearLayout.HORIZONTAL);
        addChildLayout.setGravity(CENTER_VERTICAL);
        addChildLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layoutAddChildBtn.addView(addChildLayout);

        ImageView addChildIcon = new ImageView(context);
        addChildIcon.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpPixels.get(16).intValue(), TrackingCodes.dpPixels.get(16).intValue()));
        addChildIcon.setImageResource(R.mipmap.ic_add_child);
        addChildLayout.addView(addChildIcon);

        TextView addChildTxt = new TextView(context);
        addChildTxt.setText("添加孩子");
        addChildTxt.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        addChildTxt.setTextSize(15);
        addChildTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addChildLayout.addView(addChildTxt);

        // The start button is added to contentViewLayout after the card, not inside it. It
        // therefore scrolls with the content, and a large top margin sets it apart from the card.
        btnStart = new TextView(context);
        btnStart.setText("开始测评");
        btnStart.setTextSize(16);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.topMargin = TrackingCodes.dpPixels.get(100).intValue();
        btnStart.setLayoutParams(layoutParams9);
        btnStart.setGravity(Gravity.CENTER);
        btnStart.setTextColor(getResources().getColor(R.color.white));
        // White text on a rounded filled background. The padding below adds height only, since the
        // width already matches the column.
        btnStart.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        btnStart.setPadding(0, TrackingCodes.dpPixels.get(10).intValue(), 0, TrackingCodes.dpPixels.get(10).intValue());
        contentViewLayout.addView(btnStart);

    }
}
