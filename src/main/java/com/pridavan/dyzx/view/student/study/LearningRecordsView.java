/*
 * Builds the whole learning-records screen in code and exposes its widgets through public fields
 * so an owning fragment can wire listeners and data. The constructor runs initView, which lays a
 * background image and a hidden empty-state block into a RelativeLayout, adds the search bar via
 * initSearch, and then places a pull-to-refresh layout holding a NestedScrollView. Inside the
 * scroll content, initTitleView adds the "最近学习" card with a horizontal list and a dot indicator,
 * and initTabLayout then adds three text tabs, a vertical list and a no-data view beneath it.
 * setViewData fills the horizontal list, rebuilds the dots and routes item clicks.
 * setViewCountData rewrites the learning/finished counter text.
 */
package com.pridavan.dyzx.view.student.study;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.banner.CustomBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.study.MassLearnHomeStudyFragAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.fragment.student.LearningRecordsFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.LearningNoDataView;

import java.util.List;

import www.yishanxiang.R;

/**
 * Every child view is created and attached in the constructor, so each public field below is
 * non-null as soon as construction returns.
 */
public class LearningRecordsView extends LinearLayout  {
    private Context mContext;

    /**
     * Public widgets are left for the owner to wire up: search input and button, tab clicks,
     * refresh callbacks, list adapter and empty-state visibility.
     */
    public NestedScrollView nsv;
    public ImageView clearImage;
    public TextView searchBtnTv;
    public LinearLayout searchLayout;
    public EditText editText;
    public CustomBanner banner;
    public LinearLayout dotsLayout;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout topLayout;
    public RelativeLayout bgLayout;
    public TextView TabText1;
    public TextView TabText2;
    public TextView TabText3;
    public RelativeLayout findLayout;
    public ImageView findImage;
    public LinearLayout coordLlay;
    public RecyclerView recyclerView;
    public TextView tvMore;
    /**
     * Outer wrapper for the "最近学习" card; it is the first child of coordLlay, so the card sits
     * above the tabs.
     */
    LinearLayout parentLayout;
    public LearningNoDataView baseNoDataView;
    /**
     * Horizontal list of recent study records; it stays empty until setViewData sets an adapter.
     */
    private RecyclerView myStudyRecycleView;
    /**
     * Counter text that setViewCountData replaces; it starts as the "0/0" placeholder set in
     * initTitleView.
     */
    TextView tvStudyProgress;

    /**
     * Only the single-argument constructor exists, so inflating this view from XML, which calls
     * the (Context, AttributeSet) form, would fail.
     */
    public LearningRecordsView(Context context) {
        super(context);
        initView(context);
    }

    private void setShadowHide(AppBarLayout mAppBarLayout) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(mAppBarLayout, "elevation", 0).setDuration(0));
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(mAppBarLayout, "elevation", 0).setDuration(0));
        mAppBarLayout.setStateListAnimator(stateListAnimator);
    }

    private void initBannerView(Context context, LinearLayout layout) {
        int margin = ScreenUtils2.dp2px(context, 16);
        int bannerWidth = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 32);
        //轮播图卡片容器
        CardView cardView = new CardView(context);
        ViewGroup.MarginLayoutParams cardParams = new ViewGroup.MarginLayoutParams(bannerWidth, bannerWidth * 158 / 343);
        cardParams.rightMargin = margin;
        cardParams.leftMargin = margin;
        cardParams.topMargin = TrackingCodes.dpInPixels.get(20);
        cardParams.bottomMargin = TrackingCodes.dpInPixels.get(20);
        cardView.setLayoutParams(cardParams);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        cardView.setCardElevation(0);
        layout.addView(cardView);
        banner = new CustomBanner<>(context);
        banner.setIndicatorRes(R.drawable.shape_red_point_6_bg, R.drawable.shape_d9d9d9_point_6_bg);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context, 5));
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(bannerParams);
        cardView.addView(banner);
    }

    private void initView(Context context) {
        // Stored before any child is built, because initDotsIndicator later creates dot views from
        // mContext rather than from a parameter.
        mContext = context;
        setOrientation(VERTICAL);
        //搜索背景
        bgLayout = new RelativeLayout(mContext);
        bgLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bgLayout);
        //背景
        ImageView bgImg = new ImageView(mContext);
        // The id lets findLayout be placed BELOW this image through its RelativeLayout rule.
        bgImg.setId(R.id.course_issue_check_rlay);
        bgImg.setImageResource(R.mipmap.ic_find_bg);
        RelativeLayout.LayoutParams layoutToUt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 240));
        bgImg.setLayoutParams(layoutToUt);
        bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        bgLayout.addView(bgImg);
        // Empty-state block (image, "发现好课" heading, hint text and findImage button); it starts
        // GONE and the owner shows it through the public field.
        findLayout = new RelativeLayout(mContext);
        findLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams fidLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        fidLayoutParams.addRule(RelativeLayout.BELOW, R.id.course_issue_check_rlay);
        fidLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findLayout.setLayoutParams(fidLayoutParams);
        bgLayout.addView(findLayout);
        ImageView vpImg = new ImageView(mContext);
        // The ids set on vpImg, teaNme and vpWord form a chain of BELOW rules, so the four views
        // stack vertically in that order, each centered horizontally with its own top margin.
        vpImg.setId(R.id.vp_message);
        vpImg.setImageResource(R.mipmap.ic_kong_bg);
        RelativeLayout.LayoutParams rLayoutToUt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rLayoutToUt.topMargin = TrackingCodes.dpInPixels.get(16);
        rLayoutToUt.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        vpImg.setLayoutParams(rLayoutToUt);
        vpImg.setScaleType(ImageView.ScaleType.FIT_XY);
        findLayout.addView(vpImg);
        TextView teaNme = new TextView(mContext);
        teaNme.setId(R.id.tv_teacher_name);
        teaNme.setTextColor(getResources().getColor(R.color.black));
        teaNme.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        teaNme.setTypeface(Typeface.DEFAULT_BOLD);
        teaNme.setGravity(Gravity.CENTER);
        teaNme.setText("发现好课");
        RelativeLayout.LayoutParams teaLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        teaLayout.topMargin = TrackingCodes.dpInPixels.get(16);
        teaLayout.addRule(RelativeLayout.BELOW, R.id.vp_message);
        teaLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findLayout.addView(teaNme, teaLayout);
        TextView vpWord = new TextView(mContext);
        vpWord.setId(R.id.vp_study);
        vpWord.setTextColor(getResources().getColor(R.color.color_969696));
        vpWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        vpWord.setGravity(Gravity.CENTER);
        vpWord.setText("您还没有学习记录哦\n猜您感兴趣这些课程，快来看看吧~");
        RelativeLayout.LayoutParams wordLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wordLayout.topMargin = TrackingCodes.dpInPixels.get(16);
        wordLayout.addRule(RelativeLayout.BELOW, R.id.tv_teacher_name);
        wordLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findLayout.addView(vpWord, wordLayout);
        // Public so the owner can attach a click handler to this button-like image.
        findImage = new ImageView(mContext);
        findImage.setImageResource(R.mipmap.ic_butkong_bg);
        RelativeLayout.LayoutParams findImageLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        findImageLayout.topMargin = TrackingCodes.dpInPixels.get(30);
        findImageLayout.addRule(RelativeLayout.BELOW, R.id.vp_study);
        findImageLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        findImage.setLayoutParams(findImageLayout);
        findImage.setScaleType(ImageView.ScaleType.FIT_XY);
        findLayout.addView(findImage);
        //初始化搜索布局
        initSearch(context);
        //下拉刷新控件
        refreshLayout = new SmartRefreshLayout(mContext);
        // The BELOW rule uses the id set on searchLayout in initSearch, which
        // is a sibling in bgLayout, so the list always starts under the search bar.
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rParams.addRule(RelativeLayout.BELOW, R.id.lay_top_text);
        refreshLayout.setLayoutParams(rParams);
        // With descendant focus blocked, no view inside the refresh layout, such as either
        // RecyclerView, can take focus.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        bgLayout.addView(refreshLayout);
        // The scroll view is the refresh layout's content; because overscroll is off, only the
        // refresh header and footer react at the edges.
        nsv = new NestedScrollView(mContext);
        nsv.setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams nsvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.addView(nsv, nsvParams);
        // Single vertical column inside the scroll view; the two init calls below append to it in
        // order, so the recent-study card comes first and the tab area second.
        coordLlay = new LinearLayout(context);
        coordLlay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams coordParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        coordLlay.setLayoutParams(coordParams);
        nsv.addView(coordLlay);
        //正在学习我的课
        initTitleView(context);
        //其他布局
        initTabLayout(context);
    }

    /**
     * Appends the tab block to coordLlay: a rounded white container holding a row of three text
     * tabs, the main RecyclerView, and a hidden no-data view below the list.
     */
    private void initTabLayout(Context context) {
        LinearLayout bg_layout = new LinearLayout(context);
        bg_layout.setOrientation(VERTICAL);
        bg_layout.setBackgroundResource(R.drawable.shape_round_white_30);
        LinearLayout.LayoutParams layoutParamsBg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParamsBg.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        bg_layout.setLayoutParams(layoutParamsBg);
        coordLlay.addView(bg_layout);
        //ViewTab
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), 0, 0);
        linearLayout1.setLayoutParams(layoutParams1);
        bg_layout.addView(linearLayout1);

        // TabText1 starts in the selected style (red, 18, indicator drawable under the text),
        // while TabText2 and TabText3 start grey at 16 with no drawable; to switch tabs, the owner
        // swaps these attributes.
        TabText1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TabText1.setLayoutParams(layoutParams);
        // The height is set after setLayoutParams, but it is the same params object, so the 38dp
        // height still applies at layout.
        layoutParams.height = TrackingCodes.dpInPixels.get(38);
        TabText1.setPadding(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20), 0);
        TabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(context,18));
        // The bottom compound drawable acts as the underline that marks the active tab, and the
        // 6dp drawable padding separates it from the text.
        TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getDrawable(R.mipmap.tab_indicator));
        TabText1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        TabText1.setText("全部");
        linearLayout1.addView(TabText1);

        TabText2 = new TextView(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = TrackingCodes.dpInPixels.get(38);
        TabText2.setPadding(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20), 0);
        TabText2.setLayoutParams(layoutParams);
        TabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP,ScreenUtils2.identityPx(context,16));
        TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TabText2.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        TabText2.setText("专业课");
        linearLayout1.addView(TabText2);

        TabText3 = new TextView(context);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = TrackingCodes.dpInPixels.get(38);
        TabText3.setPadding(0, TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(20), 0);
        TabText3.setLayoutParams(layoutParams);
        TabText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TabText3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        TabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP,ScreenUtils2.identityPx(context,16));
        TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        TabText3.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        TabText3.setText("研修课");
        linearLayout1.addView(TabText3);
        //RecycleView
        recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams recyclerViewLayout = new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT); //display child full space
        recyclerView.setLayoutParams(recyclerViewLayout);
        recyclerView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        bg_layout.addView(recyclerView);
        //无数据显示
        baseNoDataView = new LearningNoDataView(context);
        baseNoDataView.setVisibility(View.GONE);
        bg_layout.addView(baseNoDataView);
    }

    /**
     * Builds the "最近学习" card: a white rounded box with a title row, a hidden counter row, a
     * horizontal record list and a centered dot indicator, all stacked in topLayout.
     */
    private void initTitleView(Context context) {
        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);//内部视图垂直方向展示
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        parentLayout.setLayoutParams(layoutParams);
        coordLlay.addView(parentLayout);
        // The extra wrapper uses default LinearLayout params, and topLayout sits inside it.
        LinearLayout linearLayout = new LinearLayout(context);
        parentLayout.addView(linearLayout);
        topLayout = new LinearLayout(context);
        topLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        topLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(topLayout);
        topLayout.setBackgroundResource(R.drawable.shape_round_white_10);

        ConstraintLayout conLayout = new ConstraintLayout(context);
        conLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        conLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        topLayout.addView(conLayout);
        TextView tvTitle = new TextView(context);
        tvTitle.setId(R.id.home_live_tv);
        ConstraintLayout.LayoutParams tvTitleParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvTitleParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        tvTitleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        tvTitleParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        tvTitleParams.topMargin = TrackingCodes.dpInPixels.get(8);
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setTextSize(20.0f);
        tvTitle.setText("最近学习");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        conLayout.addView(tvTitle);

        ImageView ivTitle = new ImageView(context);
        // The 20x15dp icon is pinned 90dp from the left edge with its bottom aligned to the
        // title's bottom, so it appears just after the title text.
        ConstraintLayout.LayoutParams titleIcon = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15));
        titleIcon.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        titleIcon.bottomToBottom = tvTitle.getId();
        titleIcon.leftMargin = TrackingCodes.dpInPixels.get(90);
        ivTitle.setLayoutParams(titleIcon);
        ivTitle.setImageResource(R.mipmap.home_love_icon);
        conLayout.addView(ivTitle);
        TextView tvTopMore = new TextView(context);
        // INVISIBLE rather than GONE, so this "更多 >" label still takes up its 52x24dp slot on the
        // right without showing.
        tvTopMore.setVisibility(View.INVISIBLE);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(52), TrackingCodes.dpInPixels.get(24));
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = tvTitle.getId();
        params.rightMargin = TrackingCodes.dpInPixels.get(16);
        tvTopMore.setLayoutParams(params);
        tvTopMore.setGravity(Gravity.CENTER);
        tvTopMore.setTextSize(14.0f);
        tvTopMore.setText("更多 >");
        tvTopMore.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        conLayout.addView(tvTopMore);

        LinearLayout learnTopLay = new LinearLayout(context);
        // This row starts GONE, so the second title, tvStudyProgress and tvMore do not display
        // until the row is shown.
        learnTopLay.setVisibility(View.GONE);
        learnTopLay.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        learnTopLay.setOrientation(LinearLayout.HORIZONTAL);
        learnTopLay.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayoutCompat.LayoutParams learnTopLp = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        learnTopLay.setLayoutParams(learnTopLp);
        topLayout.addView(learnTopLay);
        TextView title = createTitle(context);
        learnTopLay.addView(title);
        tvStudyProgress = new TextView(context);
        tvStudyProgress.setVisibility(View.INVISIBLE);
        tvStudyProgress.setTextSize(12);
        // Weight 1 lets the counter take all spare width in the row, which pushes tvMore to the
        // right end.
        learnTopLp = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        tvStudyProgress.setLayoutParams(learnTopLp);
        tvStudyProgress.setText("（学习中0/已学完0）");
        learnTopLay.addView(tvStudyProgress);
        tvMore = new TextView(context);
        tvMore.setText("更多 >");
        tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvMore.setTextSize(14);
        learnTopLay.addView(tvMore);

        //集合
        myStudyRecycleView = new RecyclerView(context);
        LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(10);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        myStudyRecycleView.setLayoutParams(lp);
        // The horizontal LinearLayoutManager set here is what lets setViewData's scroll listener
        // cast getLayoutManager() to LinearLayoutManager.
        myStudyRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topLayout.addView(myStudyRecycleView);


        //底部的圆点
        dotsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams dotsLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        dotsLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        dotsLayout.setLayoutParams(dotsLayoutParams);
        dotsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);

        topLayout.addView(dotsLayout);

    }

    /**
     * 创建导航标题
     */
    private TextView createTitle(Context context) {
        // Called once, for the title inside the hidden counter row; it differs from the visible
        // title only in style and lacks the bold typeface.
        TextView title = new TextView(context);
        title.setText("最近学习");
        title.setTextSize(20);
        title.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        return title;
    }


    /**
     * Builds the search bar and adds it directly to bgLayout, where a 50dp top margin places it
     * over the background image. The id set here is what refreshLayout's BELOW rule refers to.
     */
    private void initSearch(Context context) {
        searchLayout = new LinearLayout(context);
        searchLayout.setId(R.id.lay_top_text);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setPadding(ScreenUtils2.dp2px(context, 16), TrackingCodes.dpInPixels.get(4), ScreenUtils2.dp2px(context, 16), 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 48));
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(50), 0, 0);
        searchLayout.setLayoutParams(layoutParams);
        bgLayout.addView(searchLayout);

        LinearLayout searchLayoutContent = new LinearLayout(context);
        searchLayoutContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        searchLayoutContent.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 lets the rounded input area fill the row, leaving only enough
        // room for the "搜索" button on its right.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(32), 1);
        searchLayoutContent.setLayoutParams(layoutParams1);
        searchLayoutContent.setPadding(ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 10), 0);
        searchLayoutContent.setBackgroundResource(R.drawable.shape_round_white_30);
        searchLayout.addView(searchLayoutContent);

        ImageView searchImv = new ImageView(context);
        searchImv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchImv.setImageResource(R.mipmap.home_stu_search);
        searchLayoutContent.addView(searchImv);

        editText = new EditText(context);
        editText.setId(R.id.home_top_text);
        // The EditText also uses weight 1 inside the input area, so it stretches between the
        // search icon and the clear icon.
        LinearLayout.LayoutParams editparams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        editText.setLayoutParams(editparams);
        // setTextSize(float) takes sp, so the 14dp value is converted to pixels and then passed
        // through px2sp before being set.
        editText.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, 14)));
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(ScreenUtils2.dp2px(context, 10), 0, 0, 0);
        editText.setHint("想学什么搜搜看");
        editText.setBackground(null);
        editText.setSingleLine(true);
        // The keyboard shows a search action; any handling of that action has to come from the
        // owner's editor-action listener.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchLayoutContent.addView(editText);

        // Starts GONE; the owner decides when to show it, for example when there is text to clear.
        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        clearImage.setVisibility(View.GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4));
        searchLayoutContent.addView(clearImage);

        searchBtnTv = new TextView(context);
        searchBtnTv.setId(R.id.home_top_text);
        searchBtnTv.setTextSize(14.0f);
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        searchParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        searchBtnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchBtnTv.setLayoutParams(searchParams);
        searchBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        searchBtnTv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(5));
        searchBtnTv.setText("搜索");
        searchLayout.addView(searchBtnTv);
    }

    /**
     * Rebuilds the counter text from the count bean. A null bean returns early and leaves the
     * previous text. For learning 3 and finished 5, the text becomes "（学习中3/已学完5）", with the
     * builder calls ordered so that the labels pair with color_333333 and the two numbers with
     * color_eb4035.
     */
    public void setViewCountData(LearnRecordCountBean.DataBean dataBean){
        if(dataBean == null || tvStudyProgress == null){
            return;
        }
        SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(getContext(), "（学习中");
        builder.setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        builder.setText(dataBean.getLearningNum());
        builder.setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_eb4035));
        builder.setText("/已学完");
        builder.setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        builder.setText(dataBean.getFinishNum());
        builder.setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_eb4035));
        builder.setText("）");
        builder.setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        SpannableStringBuilder build = builder.build();
        tvStudyProgress.setText(build);
    }

    /**
     * Fills the recent-study list and rebuilds its dots. A null list returns early and leaves the
     * old adapter and dots untouched. An empty list installs an empty adapter and leaves no dots,
     * because initDotsIndicator adds none.
     */
    public void setViewData(List<LearnRecordBean.ListBean> mStudyList, LearningRecordsFragment mlFrg) {
        if(mStudyList == null ||  myStudyRecycleView == null){
            return;
        }
        // Old dots must be removed first; otherwise initDotsIndicator would append a second set on
        // each call.
        dotsLayout.removeAllViews();
        // A new adapter is created on every call, and it owns the list passed in.
        MassLearnHomeStudyFragAdapter mineStudyFragAdapter = new MassLearnHomeStudyFragAdapter();
        mineStudyFragAdapter.setNewInstance(mStudyList);
        myStudyRecycleView.setAdapter(mineStudyFragAdapter);
        // Each call registers one more scroll listener on the same RecyclerView. On scroll, the
        // first fully or partly visible position drives the dot highlight.
        myStudyRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is visible;
                // selectDot then matches no dot, so every dot shows unselected.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                selectDot(position);
            }
        });
        // One dot per record before initDotsIndicator trims the count; for example, 4 records give
        // 3 dots.
        int dotCount = mStudyList.size();
        initDotsIndicator(dotCount);

        // 为Item添加点击事件
        mineStudyFragAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                LearnRecordBean.ListBean listBean = mineStudyFragAdapter.getData().get(position);
                if (listBean == null) {
                    return;
                }
                // Clicks that isRapidClick reports as too close together are ignored, after the
                // null check and before any flag or navigation change.
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // The fragment's needReload flag is set before leaving the page, on both
                // navigation branches.
                mlFrg.needReload = true;
                // Only showFlag exactly "0" goes to the shelf route. TextUtils.equals is
                // null-safe, so a null showFlag falls into the detail branch.
                if (TextUtils.equals("0",listBean.getShowFlag())){
                    RouteNavigator.navigateSimple(getContext(),"0","/activity/courseshelves","0");
                }else {
                    // The detail route receives scheduleId, courseType and chapterId from the
                    // clicked record, each read again through getData().get(position).
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", mineStudyFragAdapter.getData().get(position).getScheduleId());
                    bundle.putString("courseType", mineStudyFragAdapter.getData().get(position).getCourseType());
                    bundle.putString("chapterId", mineStudyFragAdapter.getData().get(position).getChapterId());
                    RouteNavigator.navigate(getContext(), "0", "/activity/coursedetail", bundle, "0");
                }
            }
        });

    }


    /**
     * Adds unselected dot images to dotsLayout and highlights the first one. A count above one is
     * reduced by one: 5 records give 4 dots, 1 record gives 1 dot, and 0 records give none, so
     * selectDot(0) then has nothing to change.
     */
    private void initDotsIndicator(int dotCount) {
        // 初始化指示点
        if (dotCount > 1) {
            dotCount = dotCount - 1;
        }
        for (int i = 0; i < dotCount; i++) {
            ImageView dotImageView = new ImageView(mContext);
            dotImageView.setImageResource(R.mipmap.home_grade_circle_unsel);
            dotsLayout.addView(dotImageView);
        }
        // 初始化时选中第一个点
        selectDot(0);
    }

    /**
     * Shows the selected image on the dot at index and the unselected image on all the others. An
     * index outside 0..childCount-1 matches no dot, so every dot shows unselected; with 4 records
     * and 3 dots, a first visible position of 3 does this.
     */
    private void selectDot(int index) {
        // 更新指示器
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) dotsLayout.getChildAt(i);
            if (i == index) {
                dot.setImageResource(R.mipmap.home_grade_circle_sel);
            } else {
                dot.setImageResource(R.mipmap.home_grade_circle_unsel);
            }
        }
    }

    public void setBannerData(List<String> resId) {
    }
}
