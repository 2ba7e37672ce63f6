/*
 * Builds, entirely in code, the student learning-records screen. A SmartRefreshLayout wraps a
 * CoordinatorLayout whose AppBarLayout holds a scrolling header and a tab row, with a ViewPager
 * below them. The header shows a recent-study title with a "more" link, a horizontal RecyclerView
 * of recent courses, and then a progress title. initView creates linearLayout and appBarLayout
 * before calling initTitleView and initTab, because both helpers add views into those fields.
 * Callers then fill the list through setViewData or setViewNewData, passing the owning fragment,
 * and set the study counts through setViewCountData.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.banner.CustomBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.study.MassLearnHomeStudyFragAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.fragment.student.LearningRecordsFragment;
import com.pridavan.dyzx.fragment.student.MineLearnNewFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.tablayout.MtabLayout3;

import app.wechat.WxPayManager;

import java.util.List;

import www.yishanxiang.R;

/**
 * A vertical LinearLayout whose only direct child is refreshLayout; the public fields hand the
 * built views to whatever code drives the screen.
 */
public class LearningRecordsNewView extends LinearLayout {

    public SmartRefreshLayout refreshLayout;
    public CustomBanner banner;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public LinearLayout linearLayout;
    /**
     * Horizontal list of recent courses; each setViewData or setViewNewData call replaces its
     * adapter with a new one.
     */
    private RecyclerView myStudyRecycleView;
    private Context mContext;
    public LinearLayout topLayout;
    public MtabLayout3 tabLayout;
    public ViewPager viewPager;
    /**
     * No click handler is attached in this class; it is public so the owner can attach one.
     */
    public TextView moreTv;
    /**
     * Lives inside recordLayout, which starts GONE; setViewCountData writes the counts into it.
     */
    TextView tvStudyProgress;

    public LearningRecordsNewView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // The refresh layout is the single child of this view and takes all of its space;
        // coordinatorLayout becomes its content.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.addView(coordinatorLayout);
        appBarLayout = new AppBarLayout(context);
        appBarLayout.setOrientation(VERTICAL);
        appBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        //上部可滑动
        AppBarLayout.LayoutParams linearParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL lets linearLayout move off screen as the content scrolls. EXIT_UNTIL_COLLAPSED
        // stops it at its minimum height, and none is set here, so it can leave completely.
        linearParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        linearLayout.setLayoutParams(linearParams);
        appBarLayout.addView(linearLayout);

        //添加头部最近学习
        initTitleView(context);

        //添加tab
        initTab(context);
        // appBarLayout is attached only after initTitleView and initTab have filled it, and before
        // the ViewPager, so it is the first child of the coordinator.
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(context);
        // A ViewPager that hosts fragments through a fragment pager adapter needs a view id;
        // R.id.vp_study supplies it.
        viewPager.setId(R.id.vp_study);
        // The height is the screen height minus the status bar, minus
        // TrackingCodes.dpInPixels.get(44) (the same value used as the tab row height in initTab),
        // minus 54.5 dp. For example, with 2000, 80, 132 and 164 px for those terms, the pager is
        // 1624 px tall.
        int height = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context)
                - TrackingCodes.dpInPixels.get(44) - ScreenUtils2.dp2px(context, 54.5F);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        // How the pager moves relative to the app bar is left to CustomBehavior, set here in place
        // of a stock scrolling behavior.
        params.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(params);
        // OVER_SCROLL_NEVER removes the edge glow when the user drags past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
    }

    /**
     * Root of the recent-study block and the first child of the scrolling linearLayout; the
     * progress title added by initTab follows it.
     */
    public LinearLayout parentLayout;

    /**
     * Fills parentLayout with topLayout, which stacks a constraint row (title, icon, moreTv), a
     * hidden summary row and the recent-courses RecyclerView, in that vertical order.
     */
    private void initTitleView(Context context) {
        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(VERTICAL);
        LayoutParams parentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentLayout.setLayoutParams(parentParams);
        linearLayout.addView(parentLayout);


        // borderLayout gets no params of its own, so as a child of the vertical parentLayout it
        // defaults to MATCH_PARENT width and WRAP_CONTENT height, with topLayout as its only
        // child.
        LinearLayout borderLayout = new LinearLayout(context);
        parentLayout.addView(borderLayout);


        topLayout = new LinearLayout(context);
        topLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The bottom padding separates the course list from the progress title that initTab adds
        // below it.
        topLayout.setPadding(0,0,0, TrackingCodes.dpInPixels.get(16));
        topLayout.setOrientation(VERTICAL);
        borderLayout.addView(topLayout);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.addView(constraintLayout);

        TextView textView = new TextView(context);
        // The id is required because the icon and moreTv constrain against textView.getId(); a
        // view without an id would report NO_ID and the constraints would not resolve.
        textView.setId(R.id.home_live_tv);
        ConstraintLayout.LayoutParams recommendParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        recommendParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        recommendParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        recommendParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        recommendParams.topMargin = TrackingCodes.dpInPixels.get(8);
        textView.setLayoutParams(recommendParams);
        textView.setTextSize(20);
        textView.setText("最近学习");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        constraintLayout.addView(textView);

        ImageView imageView = new ImageView(context);
        ConstraintLayout.LayoutParams ivParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        // The icon sits to the right of the title and is centred on it vertically, because its top
        // and bottom are both pinned to the title's.
        ivParams.leftToRight = textView.getId();
        ivParams.topToTop = textView.getId();
        ivParams.bottomToBottom = textView.getId();
        imageView.setLayoutParams(ivParams);
        imageView.setImageResource(R.mipmap.home_lear_b_icon);
        constraintLayout.addView(imageView);

        moreTv = new TextView(context);
        ConstraintLayout.LayoutParams moreParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(52), TrackingCodes.dpInPixels.get(24));
        // moreTv hugs the right edge, and its bottom lines up with the title's bottom even though
        // the two views differ in height.
        moreParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        moreParams.bottomToBottom = textView.getId();
        moreParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        moreTv.setLayoutParams(moreParams);
        moreTv.setGravity(Gravity.CENTER);
        moreTv.setTextSize(14);
        moreTv.setText("更多 >");
        moreTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        constraintLayout.addView(moreTv);


        LinearLayout recordLayout = new LinearLayout(context);
        // recordLayout starts GONE, so this second title row takes no space in topLayout; no field
        // keeps a reference to it.
        recordLayout.setVisibility(GONE);
        recordLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        recordLayout.setOrientation(HORIZONTAL);
        recordLayout.setGravity(Gravity.CENTER_VERTICAL);
        recordLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.addView(recordLayout);

        TextView mTextView = new TextView(context);
        mTextView.setText("最近学习");
        mTextView.setTextSize(20);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        recordLayout.addView(mTextView);

        tvStudyProgress = new TextView(context);
        // INVISIBLE still reserves the width given by weight 1, which pushes examTv to the right
        // end of the row whenever the row is shown.
        tvStudyProgress.setVisibility(INVISIBLE);
        tvStudyProgress.setTextSize(12);
        LinearLayoutCompat.LayoutParams xueParams = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        tvStudyProgress.setLayoutParams(xueParams);
        tvStudyProgress.setText("（学习中0/已学完0）");
        recordLayout.addView(tvStudyProgress);

        TextView examTv = new TextView(context);
        examTv.setText("更多 >");
        examTv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        examTv.setTextSize(14);
        recordLayout.addView(examTv);

        myStudyRecycleView = new RecyclerView(context);
        LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        borderParams.topMargin = TrackingCodes.dpInPixels.get(10);
        borderParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        myStudyRecycleView.setLayoutParams(borderParams);
        // The list scrolls horizontally; with a left margin and no right margin, items can run off
        // the right edge.
        myStudyRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topLayout.addView(myStudyRecycleView);
    }

    public void setBannerData(List<String> mList) {


    }

    /**
     * Builds a fresh MassLearnHomeStudyFragAdapter over beanList and installs it; a null beanList
     * leaves the current adapter in place. A click on an item sets mlFrg.needReload before
     * navigating.
     */
    public void setViewData(List<LearnRecordBean.ListBean> beanList, LearningRecordsFragment mlFrg) {
        if (beanList != null && myStudyRecycleView != null) {
            MassLearnHomeStudyFragAdapter mineStudyFragAdapter = new MassLearnHomeStudyFragAdapter();
            mineStudyFragAdapter.setNewInstance(beanList);
            myStudyRecycleView.setAdapter(mineStudyFragAdapter);
            mineStudyFragAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // A null entry in the list is ignored rather than opening a route.
                    if (mineStudyFragAdapter.getData().get(position) == null) {
                        return;
                    }
                    // Taps that ActivityStack.isRapidClick reports as rapid are dropped before any
                    // flag or route is touched.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // Set on every click that passes both guards, whichever of the two routes
                    // follows.
                    mlFrg.needReload = true;
                    // A showFlag of "0" opens the course-shelves route with no extras; any other
                    // value, null included, opens course detail.
                    if (TextUtils.equals("0", (mineStudyFragAdapter.getData().get(position)).getShowFlag())) {
                        RouteNavigator.navigateSimple(getContext(), "0", "/activity/courseshelves","0");
                    } else {
                        // Course detail gets three string extras; for example, an item with
                        // scheduleId "12", courseType "2" and chapterId "7" yields a Bundle
                        // holding exactly those three keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("scheduleId", (mineStudyFragAdapter.getData().get(position)).getScheduleId());
                        bundle.putString("courseType", (mineStudyFragAdapter.getData().get(position)).getCourseType());
                        bundle.putString("chapterId", (mineStudyFragAdapter.getData().get(position)).getChapterId());
                        RouteNavigator.navigate(getContext(), "0", "/activity/coursedetail", bundle, "0");
                    }
                }
            });
        }
    }

    /**
     * Same as setViewData but for MineLearnNewFragment. An item with bizType "1" opens the WeChat
     * mini program instead, and returns before needRefresh is set.
     */
    public void setViewNewData(List<LearnRecordBean.ListBean> beanList, MineLearnNewFragment mlFrg) {
        if (beanList != null && myStudyRecycleView != null) {
            // As in setViewData, each call creates its own adapter, and the listener reads items
            // back from that adapter rather than from beanList.
            MassLearnHomeStudyFragAdapter mineStudyFragAdapter = new MassLearnHomeStudyFragAdapter();
            mineStudyFragAdapter.setNewInstance(beanList);
            myStudyRecycleView.setAdapter(mineStudyFragAdapter);
            mineStudyFragAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (mineStudyFragAdapter.getData().get(position) == null) {
                        return;
                    }
                    // The null and rapid-click guards run before the bizType check, so a dropped
                    // tap never launches the mini program.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // This branch returns early, so needRefresh stays unchanged for mini-program
                    // items.
                    if (TextUtils.equals("1", mineStudyFragAdapter.getData().get(position).getBizType())){
                        // Opens the mini program at page pages/index/index with fromType=app as
                        // its query.
                        WxPayManager.launchMiniProgram(getContext(),"pages/index/index?fromType=app","YOUR_MINI_PROGRAM_ID");
                        return;
                    }
                    // This sets needRefresh on MineLearnNewFragment, where setViewData sets
                    // needReload on LearningRecordsFragment.
                    mlFrg.needRefresh= true;
                    // Same showFlag split as setViewData: "0" opens the shelves route, and
                    // anything else opens course detail with three extras.
                    if (TextUtils.equals("0", (mineStudyFragAdapter.getData().get(position)).getShowFlag())) {
                        RouteNavigator.navigateSimple(getContext(), "0", "/activity/courseshelves","0");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("scheduleId", (mineStudyFragAdapter.getData().get(position)).getScheduleId());
                        bundle.putString("courseType", (mineStudyFragAdapter.getData().get(position)).getCourseType());
                        bundle.putString("chapterId", (mineStudyFragAdapter.getData().get(position)).getChapterId());
                        RouteNavigator.navigate(getContext(), "0", "/activity/coursedetail", bundle, "0");
                    }
                }
            });
        }
    }
    /**
     * 设置学习进度
     */
    public void setViewCountData(LearnRecordCountBean.DataBean dataBean) {
        // Skipped when dataBean is null, which leaves the previous text in place; initially that
        // is "（学习中0/已学完0）".
        if (dataBean != null && tvStudyProgress != null) {
            // The text and color calls alternate, pairing the two counts from dataBean with
            // color_eb4035 and the fixed wording with color_333333.
            SpannableBuilderUtil.SpannableBuilder builder = SpannableBuilderUtil.newBuilder(getContext(), "（学习中");
            builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            builder.setText(dataBean.getLearningNum());
            builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
            builder.setText("/已学完");
            builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            builder.setText(dataBean.getFinishNum());
            builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
            builder.setText("）");
            builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            // build() returns the finished styled text, which replaces the whole label in one
            // setText call.
            SpannableStringBuilder spannableString = builder.build();
            tvStudyProgress.setText(spannableString);
        }
    }

    /**
     * Adds a second title row (text plus icon) to the scrolling linearLayout below the
     * recent-study block, then appends tabLayout directly to appBarLayout.
     */
    private void initTab(Context context) {
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(constraintLayout);

        TextView recommendTv = new TextView(context);
        // The id is needed because contentImage constrains its left, top and bottom against
        // recommendTv.getId().
        recommendTv.setId(R.id.tv_expert_tips);
        ConstraintLayout.LayoutParams recommendParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        recommendParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        recommendParams.topToTop= ConstraintLayout.LayoutParams.PARENT_ID;
        recommendParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        recommendParams.topMargin = TrackingCodes.dpInPixels.get(8);
        recommendTv.setLayoutParams(recommendParams);
        recommendTv.setTextSize(20);
        recommendTv.setText("参课进度");
        recommendTv.setTypeface(Typeface.DEFAULT_BOLD);
        recommendTv.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        constraintLayout.addView(recommendTv);

        ImageView contentImage = new ImageView(context);
        ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        contentParams.leftToRight = recommendTv.getId();
        contentParams.topToTop = recommendTv.getId();
        contentParams.bottomToBottom = recommendTv.getId();
        contentImage.setLayoutParams(contentParams);
        contentImage.setImageResource(R.mipmap.home_lear_a_icon);
        constraintLayout.addView(contentImage);

        tabLayout = new MtabLayout3(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(44)
        );
        tabLayout.setBackgroundColor(getResources().getColor(R.color.color_faf6f6));
        tabLayout.setLayoutParams(layoutParams);
        // MODE_FIXED spreads the tabs evenly across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // false makes the indicator only as wide as each tab's content rather than the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_6f6f6f),ContextCompat.getColor(context,R.color.color_f92c1b));
        // A null ripple color removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        // tabLayout is added after linearLayout and has no scroll flags, so it stays at the top of
        // the app bar once the header has scrolled away, directly above the ViewPager.
        appBarLayout.addView(tabLayout);
    }
}
