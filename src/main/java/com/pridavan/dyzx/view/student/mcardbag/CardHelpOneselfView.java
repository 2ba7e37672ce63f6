/*
 * Builds a full-screen page entirely in code. It has a red header band, a title bar overlaid at
 * the top, a scroll area holding a vertical RecyclerView, and a bar pinned to the bottom. All four
 * constructors run init, which stores the context and then calls createView once, so the fields
 * createView assigns are ready when construction returns. The bottom bar gets no content at
 * construction. Callers fill a RelativeLayout by passing it to bottomBtnLay (one wide button) or
 * sureBtnLay (a fee and price row with a confirm button). Callers then work with the widgets
 * through the public fields, such as setting centerText's title or inforCostPriceTv's price.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Children are placed by RelativeLayout rules, and later-added children draw on top, so the order
 * of addView calls in createView decides the stacking.
 */
public class CardHelpOneselfView extends RelativeLayout {

    public ImageView backImage;
    public TextView centerText;
    /**
     * Sits below the title bar and above btnRlay; its only child is mRelativeLayout.
     */
    public NestedScrollView scrollView;
    /**
     * White layer filling the title bar; it starts at alpha 0, so the red header shows through
     * until a caller raises the alpha.
     */
    public View bgView;
    public LinearLayout scrLayout;
    public RelativeLayout mRelativeLayout;
    /**
     * Vertical list nested in baseRl inside mRelativeLayout; no adapter is set here.
     */
    public RecyclerView recyclerView;
    /**
     * Assigned only by bottomBtnLay, so it is null until that method runs.
     */
    public TextView btnTv;
    public AppBarLayout appBarLayout;
    /**
     * This field, inforCostPriceTv and sureBtnTv are assigned only by sureBtnLay and are null
     * until it runs.
     */
    public TextView inforCostPriceHintTv;
    public TextView inforCostPriceTv;
    public TextView sureBtnTv;
    public NestedScrollView nestedScrollView;
    //    底部的价格栏
    public RelativeLayout inforCostPriceLay;
    /**
     * Its id is the target of scrollView's ABOVE rule, which keeps the scroll area from running
     * under the bottom bar.
     */
    public RelativeLayout btnRlay;

    /**
     * Read by createView for every view it makes, and by both add methods.
     */
    private Context mContext;

    /**
     * Every constructor first runs the matching superclass constructor and then init, so the view
     * tree is built the same way in code and from XML; attrs reach only the superclass.
     */
    public CardHelpOneselfView(Context context) {
        super(context);
        init(context);
    }

    public CardHelpOneselfView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardHelpOneselfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CardHelpOneselfView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext must be set before createView, because createView builds every child from it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        int AppBarHeight = TrackingCodes.dpInPixels.get(48);
        // Used as the title bar height and as the scroll area's top margin. For example, a 63 px
        // status bar plus 144 px from the lookup gives 207, so scroll content starts 207 px down,
        // right under the title bar.
        int totalHeight = statusBarHeight + AppBarHeight;
        // Lets the root itself hold focus in touch mode.
        this.setFocusableInTouchMode(true);
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.setLayoutParams(mainParams);

        //顶部背景
        RelativeLayout topWhiteLay = new RelativeLayout(mContext);
        // Header band, 170 passed through dp2px tall. It is added first, so the scroll area and
        // title bar added later are drawn over it.
        RecyclerView.LayoutParams topLayParam = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(getContext(), 170));
        topWhiteLay.setLayoutParams(topLayParam);
        topWhiteLay.setBackgroundColor(mContext.getResources().getColor(R.color.color_eb4035));
        ImageView bacIv = new ImageView(mContext);
        RelativeLayout.LayoutParams bacLayParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bacIv.setLayoutParams(bacLayParam);
        bacIv.setBackgroundResource(R.mipmap.questions_answers);

        topWhiteLay.addView(bacIv);
        this.addView(topWhiteLay);

        LayoutParams scrollLayParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollLayParam.setMargins(0, totalHeight, 0, 0);
        // This rule names btnRlay's id before btnRlay is given that id or added. RelativeLayout
        // resolves sibling ids at layout time, so this order works as long as both use the same
        // id.
        scrollLayParam.addRule(ABOVE, R.id.card_help_oneself_btn_rlay);
        scrollView = new NestedScrollView(mContext);
        scrollView.setLayoutParams(scrollLayParam);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(scrollView);

        mRelativeLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams mRL = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mRelativeLayout.setLayoutParams(mRL);
        // A NestedScrollView takes a single direct child, so all scroll content has to go inside
        // mRelativeLayout.
        scrollView.addView(mRelativeLayout);

        RelativeLayout topLay = new RelativeLayout(mContext);
        topLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, totalHeight));
        // Added after the header band and scroll area, so the title bar is drawn over both.
        addView(topLay);
        bgView = new View(mContext);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bgView.setAlpha(0f);
        topLay.addView(bgView);
        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams bimageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // The status bar height is the top margin, so with MATCH_PARENT height the icon fills only
        // the lower part of the bar below the status bar; the title text uses the same margin.
        bimageParams.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(bimageParams);
        // Adds horizontal padding on both sides of the back icon, using the lookup's value for 15.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        topLay.addView(backImage);
        centerText = new TextView(mContext);
        RelativeLayout.LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        textParams.setMargins(0, statusBarHeight, 0, 0);
        // Centred across the full bar width; no text is set here, so the title stays empty until a
        // caller sets it.
        textParams.addRule(CENTER_HORIZONTAL);
        centerText.setLayoutParams(textParams);
        centerText.setGravity(Gravity.CENTER);
        centerText.setAlpha(1.0f);
        centerText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        centerText.setTextSize(17);
        topLay.addView(centerText);

        // appBarLayout
        CoordinatorLayout coordin = new CoordinatorLayout(mContext);
        RelativeLayout.LayoutParams coordinParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        coordinParams.setMargins(0, totalHeight, 0, 0);
        coordin.setLayoutParams(coordinParams);
        // 设置 头部视图AppBarLayout 尺寸
        appBarLayout = new AppBarLayout(mContext);
        CoordinatorLayout.LayoutParams appBarLayoutParams = new CoordinatorLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutParams);
        scrLayout = new LinearLayout(mContext); // 设置可滚动 linearLayout
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams scrLayoutParams = new AppBarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //悬浮位置
        scrLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(scrLayoutParams);
        LinearLayout topLinLay = new LinearLayout(mContext);
        LinearLayout.LayoutParams linTopParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        linTopParams.setMargins(0, 0, 0, -statusBarHeight);
        topLinLay.setLayoutParams(linTopParams);
        topLinLay.setOrientation(LinearLayout.VERTICAL);
        topLinLay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrLayout.addView(topLinLay);
        appBarLayout.addView(scrLayout);
        RelativeLayout topRlay = new RelativeLayout(mContext);
        topRlay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(0)));
        topLinLay.addView(topRlay);
        // The root is white, so any area not covered by the red band shows white.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // recyclerView
        RelativeLayout baseRl = new RelativeLayout(mContext);
        // Blocks focus for everything inside, so the list and its items cannot take focus; a
        // NestedScrollView scrolls to bring a focused child into view.
        baseRl.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mRelativeLayout.addView(baseRl, LayoutParamsUtils
                .linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // btn_btn
        btnRlay = new RelativeLayout(mContext);
        // Must match the id used in scrollView's ABOVE rule.
        btnRlay.setId(R.id.card_help_oneself_btn_rlay);
        btnRlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        RelativeLayout.LayoutParams rlayBtnFrParams = LayoutParamsUtils
                .relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom with wrap-content height. Until a caller adds content, the bar's
        // height is just its padding.
        rlayBtnFrParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.addView(btnRlay, rlayBtnFrParams);
        recyclerView = new RecyclerView(mContext);
        recyclerView.setId(R.id.card_help_oneself_list_lv);
        // Vertical and not reversed, so the first item is at the top.
        LinearLayoutManager mlayout = new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mlayout);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams gvParams = LayoutParamsUtils
                .relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 12, 10, 12, 0);
        baseRl.addView(recyclerView, gvParams);

    }

    /**
     * Adds one wide button to the given layout, with margins of 40, 13, 40 and 25 from the helper.
     * Each call creates a new TextView and points btnTv at it, while an earlier button stays in
     * its old parent. No click listener is set here.
     */
    public void bottomBtnLay(RelativeLayout goodsInforFr) {
        btnTv = new TextView(mContext);
        btnTv.setId(R.id.card_help_oneself_btn_tv);
        btnTv.setText(R.string.card_help_oneself_sure_btn);
        btnTv.setTextSize(14);
        btnTv.setBackgroundResource(R.drawable.shape_gradient_fd573a_30);
        btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(12));
        LayoutParams tvBtnParams = LayoutParamsUtils
                .relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 40, 13, 40, 25);
        goodsInforFr.addView(btnTv, tvBtnParams);
    }

    /**
     * Fills the given layout with a price group at the start and a confirm button at the end, both
     * centred vertically. Each call builds new views and replaces the field references, and views
     * from earlier calls stay where they were.
     */
    public void sureBtnLay(RelativeLayout goodsInforFr) {
        //费用显示布局
        inforCostPriceLay = new RelativeLayout(mContext);
        LayoutParams inforLayParam = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        inforLayParam.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // Together with CENTER_VERTICAL, this pins the price group to the start edge, opposite the
        // confirm button.
        inforLayParam.addRule(ALIGN_PARENT_START, RelativeLayout.TRUE);
        inforCostPriceLay.setLayoutParams(inforLayParam);
        goodsInforFr.addView(inforCostPriceLay);
        inforCostPriceHintTv = new TextView(mContext);
        // Ids are set before siblings point at them: the unit sits END_OF the hint and the price
        // sits END_OF the unit, so one row reads 会务费：¥ followed by the price.
        inforCostPriceHintTv.setId(R.id.card_help_oneself_cost_price_hint_tv);
        inforCostPriceHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        inforCostPriceHintTv.setTextSize(14);
        inforCostPriceHintTv.setTypeface(RippleUtils.secondaryTypeface);
        inforCostPriceHintTv.setText("会务费：");
        LayoutParams inforCostPriceHintHint = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        inforCostPriceLay.addView(inforCostPriceHintTv, inforCostPriceHintHint);
        TextView inforCostPriceUnitTv = new TextView(mContext);
        inforCostPriceUnitTv.setId(R.id.card_help_oneself_cost_price_unit_tv);
        inforCostPriceUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        inforCostPriceUnitTv.setTextSize(14);
        inforCostPriceUnitTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        inforCostPriceUnitTv.setText("¥");
        LayoutParams inforCostPriceUnitParam = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        inforCostPriceUnitParam.addRule(END_OF, R.id.card_help_oneself_cost_price_hint_tv);
        inforCostPriceLay.addView(inforCostPriceUnitTv, inforCostPriceUnitParam);
        // No text is set here, so the price stays blank until a caller fills it.
        inforCostPriceTv = new TextView(mContext);
        inforCostPriceTv.setId(R.id.card_help_oneself_cost_price_tv);
        inforCostPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        inforCostPriceTv.setTextSize(14);
        inforCostPriceTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        LayoutParams inforCostPriceParam = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        inforCostPriceParam.addRule(END_OF, R.id.card_help_oneself_cost_price_unit_tv);
        inforCostPriceLay.addView(inforCostPriceTv, inforCostPriceParam);

        // 确认按钮
        sureBtnTv = new TextView(mContext);
        sureBtnTv.setId(R.id.card_help_oneself_sure_btn_tv);
        sureBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        sureBtnTv.setTextSize(15);
        sureBtnTv.setText(R.string.card_help_oneself_sure_text);
        sureBtnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        sureBtnTv.setPadding(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(10));
        RelativeLayout.LayoutParams sureBtnTvParam = LayoutParamsUtils
                .relativeLayoutParamsSize(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sureBtnTvParam.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // Placed at the end edge and centred vertically, level with the price group on the same
        // line.
        sureBtnTvParam.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        goodsInforFr.addView(sureBtnTv, sureBtnTvParam);
    }

}
