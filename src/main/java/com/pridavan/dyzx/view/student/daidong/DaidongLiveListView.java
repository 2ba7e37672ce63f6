/*
 * Builds a collapsing list page in code. A SmartRefreshLayout with a custom header and footer
 * wraps a CoordinatorLayout. That CoordinatorLayout's AppBarLayout holds a top block, which is a
 * screen-width background image with a follow button, and below it a rounded white sheet with
 * scrollable tabs. A ViewPager under the app bar holds the pages, and ScrollingViewBehavior ties
 * its scrolling to the app bar. The title bar is added to the root itself, outside the refresh
 * layout, and init builds everything in one fixed order, exposing the parts callers wire up as
 * public fields.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * describe 带动圈直播课列表
 */
public class DaidongLiveListView extends RelativeLayout {

    private Context context;
    public BaseTitleBarSeekView mTitleBar;
    public LinearLayout parentLay,topHideLayout;
    public RelativeLayout topRLView;
    public TextView attentionBtn;
    public ImageView topBgIv;
    public SmartRefreshLayout refreshLayout;
    public BaseNoDataView baseNoDataView;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout contentLlay;
    public AppBarLayout appBarLayout;
    public MtabLayout tabLayout;
    public View lineView;
    public RecyclerView recyclerView;
    public ViewPager viewPager;

    public DaidongLiveListView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams parentLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        parentLay.setLayoutParams(parentLayParams);
        // Fills the root as its first child, so the title bar that titleBarLay adds later is drawn
        // on top of it.
        addView(parentLay);

        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParams);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLay.addView(refreshLayout);


        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams coordinatorParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        coordinatorLayout.setLayoutParams(coordinatorParams);
        // The coordinator is the only content view added to the refresh layout.
        refreshLayout.addView(coordinatorLayout);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appBarParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarParams);
        coordinatorLayout.addView(appBarLayout);

        // 顶部跟随滑动的布局
        topHideLayout = new LinearLayout(context);
        topHideLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams topHideLayoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL lets this block move off screen as the pager content scrolls up;
        // EXIT_UNTIL_COLLAPSED stops that movement at the block's minimum height.
        topHideLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL| AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topHideLayout.setLayoutParams(topHideLayoutParams);
        appBarLayout.addView(topHideLayout);
        // Filled after it is attached to the app bar; createTopView also adds the title bar to the
        // root as its last step.
        createTopView(topHideLayout);

        // The pager goes into the coordinator before the tab sheet goes into the app bar; the
        // sheet still lands below the top block because it is the app bar's second child.
        bottonCoutentListLay(coordinatorLayout);
        // mtablay布局
        centreHoverLay(appBarLayout);
    }


    private void createTopView(LinearLayout topHideLayout) {
        int width = ScreenUtils2.getScreenWidth(context);
        // 顶部带动直播课列表背景
        topRLView = new RelativeLayout(context);
        RelativeLayout.LayoutParams topRLViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        topRLViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRLView.setLayoutParams(topRLViewParams);
        topRLView.setId(R.id.dd_course_top_lay);
        topHideLayout.addView(topRLView);

        topBgIv = new ImageView(context);
        topBgIv.setId(R.id.dd_live_top_bg_iv);
        // The height is width*330/375 in integer math, with the multiplication done first: a width
        // of 1080 gives 356400/375 = 950. Dividing first would give 330/375 = 0 and an image of
        // zero height.
        RelativeLayout.LayoutParams topBgIvParams = new RelativeLayout.LayoutParams(width,width*330/375); // 宽高比375/330
        topBgIv.setLayoutParams(topBgIvParams);
        topBgIv.setImageResource(R.mipmap.dd_detail_list_top_bg);
        topBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topRLView.addView(topBgIv);

        attentionBtn = new TextView(context);
        // LayoutParams here resolves to RelativeLayout.LayoutParams through this class, which
        // matches topRLView, the parent this button is added to.
        LayoutParams attentionBtnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        attentionBtnParams.rightMargin = ScreenUtils2.dp2px(context,16);
        attentionBtnParams.bottomMargin = ScreenUtils2.dp2px(context,46);
        attentionBtnParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // ALIGN_BOTTOM depends on topBgIv's id being set above. The button sits at the image's
        // lower end corner, raised by a bottom margin of 46. That is more than the 30 by which the
        // tab sheet overlaps the image, both converted by ScreenUtils2.dp2px, so the sheet does
        // not cover the button.
        attentionBtnParams.addRule(RelativeLayout.ALIGN_BOTTOM,topBgIv.getId());
        attentionBtn.setLayoutParams(attentionBtnParams);
        attentionBtn.setText("关注");
        attentionBtn.setTextSize(14f);
        attentionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_detail_top_attent_add_icon,0,0,0);
        attentionBtn.setCompoundDrawablePadding(dpInPixels.get(5));
        attentionBtn.setTextColor(getResources().getColor(R.color.color_ffffff));
        attentionBtn.setGravity(Gravity.CENTER_VERTICAL);
        attentionBtn.setPadding(dpInPixels.get(14), dpInPixels.get(6), dpInPixels.get(14), dpInPixels.get(6));
        attentionBtn.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        topRLView.addView(attentionBtn);

        // Passing this places the title bar in the root rather than in the collapsing top block,
        // so it does not scroll away with that block.
        titleBarLay(this);
    }

    private void titleBarLay(RelativeLayout parentLay) {
        mTitleBar = new BaseTitleBarSeekView(context);
        parentLay.addView(mTitleBar);
    }

    private void bottonCoutentListLay(CoordinatorLayout coordinatorLayout) {
        viewPager = new ViewPager(context);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // The id is set because fragment-based pager adapters place their pages into the pager by
        // its container id.
        viewPager.setId(R.id.vp_study);
        viewPager.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        CoordinatorLayout.LayoutParams viewPagerParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior lays the pager out below the AppBarLayout and shifts it as the app
        // bar collapses or expands.
        viewPagerParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        viewPager.setLayoutParams(viewPagerParams);
        coordinatorLayout.addView(viewPager);
    }

    private void centreHoverLay(AppBarLayout appBarLayout) {
        contentLlay = new LinearLayout(context);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        // The variable is typed as LinearLayout.LayoutParams but built as
        // AppBarLayout.LayoutParams, which is the type AppBarLayout expects from its children.
        LinearLayout.LayoutParams contentLlayParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT,AppBarLayout.LayoutParams.MATCH_PARENT);
        // A negative top margin of 30 pulls the sheet up over the bottom of the top block, so its
        // rounded white top corners overlap the background image.
        contentLlayParams.topMargin = -ScreenUtils2.dp2px(context,30);
        contentLlay.setLayoutParams(contentLlayParams);
        contentLlay.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        appBarLayout.addView(contentLlay);

        tabLayout = new MtabLayout(context);
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpInPixels.get(32));
        tabLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        tabLayoutParams.topMargin = dpInPixels.get(16);
        tabLayoutParams.bottomMargin = dpInPixels.get(10);
        tabLayout.setLayoutParams(tabLayoutParams);
        // Scrollable mode keeps each tab at its natural width and lets the tab row scroll sideways
        // when the tabs overflow. The indicator is drawn at content width in the selected-text
        // colour, and passing null removes the ripple.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(12);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));
        contentLlay.addView(tabLayout);

    }
}
