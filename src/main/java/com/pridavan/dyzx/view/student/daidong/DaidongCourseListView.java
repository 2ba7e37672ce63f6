/*
 * Builds, entirely in code, a course list screen. A pull-to-refresh container wraps a
 * CoordinatorLayout whose AppBarLayout holds two things: a collapsible top banner with a follow
 * button, and beneath it a tab strip. A ViewPager sits below the app bar and supplies the pages.
 * The constructor runs init once, which creates each layer and calls the helper builders in a
 * fixed order so that every child lands in the right parent and stacking position. Views are
 * public fields so the owning screen can bind data, give viewPager an adapter, link tabLayout to
 * it and listen on refreshLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class DaidongCourseListView extends RelativeLayout {
    /**
     * Stored by the constructor and used by every builder method to create views and resolve
     * colors, drawables and sizes.
     */
    private Context context;
    /**
     * Full-size vertical container whose only child is refreshLayout; the title bar is added to
     * this root view instead, outside parentLay.
     */
    public LinearLayout parentLay;
    /**
     * Wraps the whole scrolling area, using MClassicsHeader and MClassicsFooter as its pull
     * indicators.
     */
    public SmartRefreshLayout refreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;

    //topView
    public LinearLayout topHideLayout;
    /**
     * Holds the banner image and the follow button; the button is positioned against the image's
     * id, so both must share this parent.
     */
    public RelativeLayout topRLView;
    /**
     * Sized from the screen width rather than the bitmap, so the banner keeps a 375:330
     * width-to-height ratio on every device.
     */
    public ImageView topBgIv;
    public TextView attentionBtn;

    //content view
    public ViewPager viewPager;
    /**
     * Rounded white panel that carries tabLayout and overlaps the bottom of the banner by 30 dp.
     */
    public LinearLayout contentLlay;
    public MtabLayout tabLayout;
    public View lineView;
    /**
     * Created in titleBarLay and added to the root view, so it stays over the banner instead of
     * scrolling away with the app bar.
     */
    public BaseTitleBarSeekView mTitleBar;

    public DaidongCourseListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the nesting root > parentLay > refreshLayout > coordinatorLayout > appBarLayout, then
     * fills it. The banner goes into appBarLayout before centreHoverLay adds the tab panel, which
     * is what places the panel under the banner.
     */
    private void init(){
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentLay.setLayoutParams(layoutParams);
        addView(parentLay);

        //刷新布局
        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParams);
        // Turns off the platform edge glow at both ends of the refresh area.
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLay.addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams childRefreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        coordinatorLayout.setLayoutParams(childRefreshParams);
        refreshLayout.addView(coordinatorLayout);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appParams);
        coordinatorLayout.addView(appBarLayout);

        topHideLayout = new LinearLayout(context);
        topHideLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams collapsingParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL lets the banner move off-screen as the pager content scrolls up.
        // EXIT_UNTIL_COLLAPSED stops it at its minimum height, and no minimum height is set here.
        collapsingParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topHideLayout.setLayoutParams(collapsingParams);
        appBarLayout.addView(topHideLayout);
        createTopView(topHideLayout);


        //content view
        bottonCoutentListLay(coordinatorLayout);
        // contentLlay gets no scroll flags, so once the banner above it has scrolled away, the tab
        // panel stays pinned at the top of the coordinator.
        centreHoverLay(appBarLayout);
    }

    /**
     * Builds the banner, then the title bar. The title bar is added to this root view after
     * parentLay, so it is drawn above the whole scrolling area.
     */
    private void createTopView(LinearLayout topHideLayout){
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        topRLView = new RelativeLayout(context);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRLView.setLayoutParams(topParams);
        topRLView.setId(R.id.dd_course_top_lay);
        topHideLayout.addView(topRLView);

        topBgIv = new ImageView(context);
        // The id is required because the follow button's ALIGN_BOTTOM rule below refers to it.
        topBgIv.setId(R.id.dd_course_top_bg_iv);
        // Height is screen width times 330/375 with integer division; a 1080 px wide screen gives
        // 356400 / 375 = 950 px.
        LayoutParams bgParam = new LayoutParams(screenWidth, screenWidth*330/375);
        topBgIv.setLayoutParams(bgParam);
        topBgIv.setImageResource(R.mipmap.dd_detail_list_top_bg);
        topBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topRLView.addView(topBgIv);

        attentionBtn = new TextView(context);
        LayoutParams attentionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        attentionParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        // 46 dp is more than the 30 dp by which the tab panel overlaps the banner, so the button
        // stays visible above the panel's rounded top.
        attentionParams.bottomMargin = ScreenUtils2.dp2px(context, 46);
        attentionParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        attentionParams.addRule(ALIGN_BOTTOM, topBgIv.getId());
        attentionBtn.setLayoutParams(attentionParams);
        attentionBtn.setText("关注");
        attentionBtn.setTextSize(14);
        attentionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_detail_top_attent_add_icon,0,0 ,0);
        attentionBtn.setCompoundDrawablePadding(TrackingCodes.sizes.get(5).intValue());
        attentionBtn.setTextColor(getResources().getColor(R.color.color_ffffff));
        attentionBtn.setGravity(Gravity.CENTER_VERTICAL);
        attentionBtn.setPadding(TrackingCodes.sizes.get(14).intValue(), TrackingCodes.sizes.get(6).intValue(),
                TrackingCodes.sizes.get(14).intValue(), TrackingCodes.sizes.get(6).intValue());
        attentionBtn.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        topRLView.addView(attentionBtn);

        titleBarLay(this);
    }

    //fragment布局
    private void bottonCoutentListLay(CoordinatorLayout coordinatorLayout){
        // The pager needs a view id because a fragment pager adapter places its fragments into the
        // container by that id.
        viewPager = new ViewPager(context);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setId(R.id.vp_study);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior lays the pager out below appBarLayout and passes on its nested
        // scrolls, which is what collapses the banner.
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        viewPager.setLayoutParams(layoutParams);
        coordinatorLayout.addView(viewPager);
    }
    //中间悬停选项卡
    private void centreHoverLay(AppBarLayout appBarLayout){
        // Runs after the banner is already in appBarLayout, so this panel becomes the app bar's
        // second child, directly below the banner.
        contentLlay = new LinearLayout(context);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The negative 30 dp margin pulls the panel up over the banner's bottom edge, and the
        // rounded-top background makes it look like a card laid on the image.
        layoutParams.topMargin = -ScreenUtils2.dp2px(context, 30);
        contentLlay.setLayoutParams(layoutParams);
        contentLlay.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        appBarLayout.addView(contentLlay);

        tabLayout = new MtabLayout(context);
        // Height and margins come from TrackingCodes.sizes entries looked up by index; scrollable
        // mode lets any number of tabs fit without squeezing.
        LinearLayout.LayoutParams tabParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.sizes.get(32).intValue());
        tabParam.gravity = Gravity.CENTER_VERTICAL;
        tabParam.topMargin = TrackingCodes.sizes.get(16).intValue();
        tabParam.bottomMargin = TrackingCodes.sizes.get(10).intValue();
        tabLayout.setLayoutParams(tabParam);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The indicator spans only the tab's text rather than the full tab width, and is tinted
        // the same red as the selected text.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple color removes the touch ripple from tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));
        contentLlay.addView(tabLayout);
    }

    //title head layout
    private void titleBarLay(RelativeLayout topRLView){
        // The caller passes the root view, so the bar lies above the banner without being part of
        // the app bar.
        mTitleBar = new BaseTitleBarSeekView(context);
        topRLView.addView(mTitleBar);
    }

}
