/*
 * Builds a full-screen page for choosing a child. A background image sized from the screen width
 * sits underneath a NestedScrollView. The scroll view holds one padded vertical column containing
 * a hidden two-step indicator, a white card and a confirm button. The card holds a title, a
 * RecyclerView for the child rows and an "add child" row. Everything is built in the constructors
 * through initView, with a helper that fills the inner add row. No adapter, data or click listener
 * is attached here: recyclerView, layoutAddChildBtn and btnStart are public so other code can
 * attach them after construction.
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

import com.pridavan.dyzx.base.DimenConfig;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FindOptChildInfoView extends RelativeLayout {

    /**
     * Confirm button at the bottom of the column; it carries no listener from this class.
     */
    public TextView btnStart;
    public LinearLayout layoutAddChildBtn;
    /**
     * Uses a vertical LinearLayoutManager but gets no adapter here, so it shows nothing until one
     * is set from outside.
     */
    public RecyclerView recyclerView;
    public FindOptChildInfoView(Context context) {
        super(context);
        initView(context);
    }

    public FindOptChildInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The screen width drives sizing here because initView runs inside the constructor, before
        // this view has been measured.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Multiplying before dividing keeps the integer result close to the image ratio. A 1080 px
        // screen gives 1080 * 2433 / 1125 = 2335 px, whereas dividing 2433 by 1125 first would
        // truncate to 2 and give 2160.
        int svBg12Height = screenWidth * 2433 / 1125;
        ImageView imgBg12 = new ImageView(context);
        LayoutParams imgBg12Params = new LayoutParams(screenWidth, svBg12Height);
        imgBg12.setLayoutParams(imgBg12Params);
        imgBg12.setScaleType(ImageView.ScaleType.FIT_XY);
        imgBg12.setImageResource(R.mipmap.find_opt_con_info_bg);
        // Added first, so it is drawn beneath the scroll view. As a sibling rather than scroll
        // content, it stays fixed while the page scrolls.
        addView(imgBg12);

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // Disables the overscroll glow at both ends of the scroll.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(nestedScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainLayout.setPadding(DimenConfig.dpInPixels.get(16),DimenConfig.dpInPixels.get(16),DimenConfig.dpInPixels.get(16),DimenConfig.dpInPixels.get(16));
        // NestedScrollView accepts one direct child, so every section below goes into this column
        // with 16 dp of padding on all sides.
        nestedScrollView.addView(mainLayout);

//        步骤指示（默认隐藏）
        RelativeLayout awesomePlanLayout = new RelativeLayout(context);
        // GONE removes the indicator from layout entirely, although its line, labels and icons are
        // still created and attached below.
        awesomePlanLayout.setVisibility(GONE);
        awesomePlanLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams awesomePlanLayout_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        awesomePlanLayout_params.setMargins(DimenConfig.dpInPixels.get(16),0,DimenConfig.dpInPixels.get(16),DimenConfig.dpInPixels.get(16));
        awesomePlanLayout.setLayoutParams(awesomePlanLayout_params);
        View topIndicatorLineView = new View(context);
        topIndicatorLineView.setId(R.id.top_indicator_line);
        LayoutParams view_params = new LayoutParams(DimenConfig.dpInPixels.get(55), ScreenUtils2.dp2px(context,0.5f));
        view_params.rightMargin = DimenConfig.dpInPixels.get(10);
        view_params.leftMargin = DimenConfig.dpInPixels.get(10);
        view_params.addRule(RelativeLayout.CENTER_IN_PARENT);
        topIndicatorLineView.setLayoutParams(view_params);
        topIndicatorLineView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_dbdbdb));
        awesomePlanLayout.addView(topIndicatorLineView);
//        左侧图标
        TextView left_txt = new TextView(context);
        // Each id is set before a LEFT_OF or RIGHT_OF rule reads it through getId; an unset id
        // would leave that rule without an anchor.
        left_txt.setId(R.id.top_indicator_left_txt);
        left_txt.setText("选择孩子");
        left_txt.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        left_txt.setTextSize(14);
        LayoutParams left_txt_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        left_txt_params.addRule(RelativeLayout.LEFT_OF, topIndicatorLineView.getId());
        left_txt_params.addRule(RelativeLayout.CENTER_VERTICAL);
        left_txt.setLayoutParams(left_txt_params);
        awesomePlanLayout.addView(left_txt);

        ImageView left_icon = new ImageView(context);
        left_icon.setId(R.id.top_indicator_left_icon);
        LayoutParams left_icon_params = new LayoutParams( DimenConfig.dpInPixels.get(20),DimenConfig.dpInPixels.get(20));
        // Anchored to the label rather than to the line, so the first step reads icon, label, line
        // from left to right.
        left_icon_params.addRule(RelativeLayout.LEFT_OF, left_txt.getId());
        left_icon_params.addRule(RelativeLayout.CENTER_VERTICAL);
        left_icon_params.rightMargin = DimenConfig.dpInPixels.get(4);
        left_icon.setLayoutParams(left_icon_params);
        left_icon.setImageResource(R.mipmap.ic_completed);
        awesomePlanLayout.addView(left_icon);
//        右侧图标
        ImageView centerImg = new ImageView(context);
        centerImg.setId(R.id.top_indicator_right_icon);
        LayoutParams centerImgParams = new LayoutParams( DimenConfig.dpInPixels.get(20),DimenConfig.dpInPixels.get(20));
        centerImgParams.addRule(RelativeLayout.RIGHT_OF, topIndicatorLineView.getId());
        centerImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // This 4 dp right margin is the gap between the right icon and the second label.
        centerImgParams.rightMargin = DimenConfig.dpInPixels.get(4);
        centerImg.setLayoutParams(centerImgParams);
        centerImg.setImageResource(R.mipmap.ic_completed);
        awesomePlanLayout.addView(centerImg);

        TextView center_txt = new TextView(context);
        center_txt.setText("确认孩子信息");
        center_txt.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        center_txt.setTextSize(14);
        LayoutParams center_txt_params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center_txt_params.addRule(RelativeLayout.RIGHT_OF, centerImg.getId());
        center_txt_params.addRule(RelativeLayout.CENTER_VERTICAL);
        center_txt.setLayoutParams(center_txt_params);
        awesomePlanLayout.addView(center_txt);
        mainLayout.addView(awesomePlanLayout);
//        选择孩子身份模块
        LinearLayout layoutChildSelect = new LinearLayout(context);
        layoutChildSelect.setOrientation(LinearLayout.VERTICAL);
        layoutChildSelect.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layoutChildSelect.setPadding(DimenConfig.dpInPixels.get(16),DimenConfig.dpInPixels.get(16),DimenConfig.dpInPixels.get(16),DimenConfig.dpInPixels.get(16));
        // White rounded card with 16 dp padding, holding the title, the child list and the add row
        // in that order.
        layoutChildSelect.setBackgroundResource(R.drawable.shape_round_white_10);
        mainLayout.addView(layoutChildSelect);

        TextView tvIdentityTitle = new TextView(context);
        tvIdentityTitle.setId(R.id.select_child_info_title);
        tvIdentityTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        tvIdentityTitle.setText("选择孩子身份");
        tvIdentityTitle.setTextSize(14);
        tvIdentityTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvIdentityTitle.setTextColor(getResources().getColor(R.color.black));
        layoutChildSelect.addView(tvIdentityTitle);
//        孩子列表

        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.child_list_view);
        LinearLayoutManager interviewFragmentLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(interviewFragmentLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter content changes do not alter its own
        // size.
        recyclerView.setHasFixedSize(true);
        LinearLayout.LayoutParams scrollView_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(scrollView_params);
        // Turning off nested scrolling keeps the list from feeding scrolls into the surrounding
        // NestedScrollView. The list sits at WRAP_CONTENT height inside the scrolling column.
        recyclerView.setNestedScrollingEnabled(false);
        layoutChildSelect.addView(recyclerView);
//        增加孩子
        layoutAddChildBtn = new LinearLayout(context);
        layoutAddChildBtn.setOrientation(LinearLayout.HORIZONTAL);
        layoutAddChildBtn.setGravity(Gravity.CENTER);
        layoutAddChildBtn.setBackgroundResource(R.drawable.shape_round_f5f5f5_16);
        LinearLayout.LayoutParams layoutAddChildBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 24 dp below the list; the grey background spans the card's width while Gravity.CENTER
        // keeps the icon and label in the middle.
        layoutAddChildBtnParams.topMargin = DimenConfig.dpInPixels.get(24);
        layoutAddChildBtn.setLayoutParams(layoutAddChildBtnParams);
        layoutChildSelect.addView(layoutAddChildBtn);

        LinearLayout layoutAddChildBtnVertical = new LinearLayout(context);
        // The helper only configures the layout it is given, and the next line attaches it.
        layoutAddChildBtnVertically(layoutAddChildBtnVertical,context);
        layoutAddChildBtn.addView(layoutAddChildBtnVertical);

        btnStart = new TextView(context);
        btnStart.setText("确认选择");
        btnStart.setTextSize(16);
        LinearLayout.LayoutParams btnStartParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 100 dp gap separates the button from the card. The 10 dp top and bottom padding set
        // its height around the 16 sp text.
        btnStartParams.topMargin = DimenConfig.dpInPixels.get(100);
        btnStart.setLayoutParams(btnStartParams);
        btnStart.setGravity(Gravity.CENTER);
        btnStart.setTextColor(getResources().getColor(R.color.white));
        btnStart.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        btnStart.setPadding(0,DimenConfig.dpInPixels.get(10),0,DimenConfig.dpInPixels.get(10));
        mainLayout.addView(btnStart);
    }

    /**
     * Turns the caller's LinearLayout into a wrap-content horizontal row with 10 dp of vertical
     * padding, then adds a 16 dp add icon followed by the add-child label. It returns nothing, so
     * the caller must add the row to a parent.
     */
    private void layoutAddChildBtnVertically(LinearLayout layoutAddChildBtnVertically,Context context){
        LinearLayout.LayoutParams layoutAddChildBtnVerticallyParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutAddChildBtnVertically.setPadding(0,DimenConfig.dpInPixels.get(10),0,DimenConfig.dpInPixels.get(10));
        layoutAddChildBtnVertically.setOrientation(LinearLayout.HORIZONTAL);
        layoutAddChildBtnVertically.setGravity(RelativeLayout.CENTER_VERTICAL);
        layoutAddChildBtnVertically.setLayoutParams(layoutAddChildBtnVerticallyParams);

        ImageView imgAddChild = new ImageView(context);
        imgAddChild.setLayoutParams(new LinearLayout.LayoutParams(DimenConfig.dpInPixels.get(16), DimenConfig.dpInPixels.get(16)));
        imgAddChild.setImageResource(R.mipmap.ic_add_child);
        layoutAddChildBtnVertically.addView(imgAddChild);

        TextView addText = new TextView(context);
        addText.setText("添加孩子");
        addText.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        addText.setTextSize(15);
        addText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layoutAddChildBtnVertically.addView(addText);
    }

}
