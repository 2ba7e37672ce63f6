/*
 * Builds in code a list page with a collapsing header. A pull-to-refresh container holds a
 * CoordinatorLayout; its AppBarLayout carries a top image with a follow button that scrolls away,
 * plus a panel titled 问答 that stays, and the list area scrolls beneath them. The single
 * constructor runs init, which creates the containers and then calls createTopView,
 * bottonCoutentListLay and centreHoverLay in that order. createTopView also adds a title bar to
 * the root after the scrolling content, so the bar is drawn over it. Widgets are public fields for
 * the owning screen to bind.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class DaidongIssueAnswListView extends RelativeLayout {
    private Context context;
    public LinearLayout parentLay,contentLlay;;
    public RecyclerView recyclerView;
    public BaseTitleBarSeekView mTitleBar;
    public SmartRefreshLayout refreshLayout;
    public ImageView topBgIv;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public RelativeLayout topRLView,recycleRlay;
    public TextView attentionBtn,titleTv;
    public LinearLayout topHideLayout;
    public View lineView;

    public DaidongIssueAnswListView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    /**
     * Empty-state view placed over the list; it is hidden at build time.
     */
    public BaseNoDataView baseNoDataView;
    /**
     * Called from the constructor. It nests root > parentLay > refreshLayout > coordinatorLayout,
     * and the coordinator holds appBarLayout and recycleRlay.
     */
    private void init() {

        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // 父布局
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parLayParentParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentLay.setLayoutParams(parLayParentParam);
        addView(parentLay);

        // 刷新控件
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refreshParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParam);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLay.addView(refreshLayout);

        refreshLayout.setRefreshHeader(new MClassicsHeader(context));

        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        coordinatorLayout = new CoordinatorLayout(context);
        RelativeLayout.LayoutParams coodiParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        coordinatorLayout.setLayoutParams(coodiParam);
        // The coordinator is the refresh layout's content, so pulling to refresh works on the
        // whole collapsing page.
        refreshLayout.addView(coordinatorLayout);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appBarLayoutParam = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutParam);
        coordinatorLayout.addView(appBarLayout);

        topHideLayout = new LinearLayout(context);
        topHideLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams topHideLayoutParam = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL makes this block move off the top as the content scrolls up. EXIT_UNTIL_COLLAPSED
        // stops it at its minimum height.
        topHideLayoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topHideLayout.setLayoutParams(topHideLayoutParam);
        appBarLayout.addView(topHideLayout);

        // Order matters. The panel is appended to the app bar after topHideLayout and has no
        // scroll flags, so it stays in place while topHideLayout scrolls away.
        createTopView(topHideLayout);

        bottonCoutentListLay(coordinatorLayout);

        centreHoverLay(appBarLayout);

    }

    /**
     * Adds the title bar to the given layout without setting layout params. Its only caller passes
     * the root.
     */
    private void titleBarLay(RelativeLayout mparLay) {

        mTitleBar = new BaseTitleBarSeekView(context);
        mparLay.addView(mTitleBar);

    }

    // 中间显示但悬上去部分
    private void centreHoverLay(AppBarLayout mParLay) {
        // 中间部分
        contentLlay = new LinearLayout(context);
        // The panel is the non-scrolling second child of the app bar and holds the title row.
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentLlayParam = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT,AppBarLayout.LayoutParams.MATCH_PARENT);
        // The -30dp top margin pulls the panel up, so its background covers the lower 30dp of the
        // top image.
        contentLlayParam.topMargin = -ScreenUtils2.dp2px(context,30);
        contentLlay.setLayoutParams(contentLlayParam);
        contentLlay.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        mParLay.addView(contentLlay);

        titleTv = new TextView(context);
        LayoutParams titleTvParam = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(40).intValue());
        titleTvParam.topMargin = TrackingCodes.dpSizes.get(10).intValue();
        titleTvParam.leftMargin = TrackingCodes.dpSizes.get(10).intValue();
        titleTvParam.bottomMargin = TrackingCodes.dpSizes.get(3).intValue();
        titleTv.setLayoutParams(titleTvParam);
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setPadding(0,TrackingCodes.dpSizes.get(8).intValue(),0,0);
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(3).intValue());
        titleTv.setText("问答");
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_ques_answ_icon,0,0,0);
        titleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        contentLlay.addView(titleTv);

    }

    private void bottonCoutentListLay(CoordinatorLayout mPar) {

        recycleRlay = new RelativeLayout(context);
        CoordinatorLayout.LayoutParams recycleRlayParam = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior keeps this container below the app bar and sends its scrolling to
        // the app bar, which drives the collapse.
        recycleRlayParam.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        recycleRlay.setLayoutParams(recycleRlayParam);
        mPar.addView(recycleRlay);

        // No layout manager is set here, so the owner must attach one before items can be laid
        // out.
        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams listParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(listParam);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        recycleRlay.addView(recyclerView);

        // Added after the list in the same RelativeLayout, so when it is made visible it covers
        // the list.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        baseNoDataView.setBgColor(R.color.white);
        recycleRlay.addView(baseNoDataView);

    }
    /**
     * Fills topHideLayout with a full-width background image and a follow button over its lower
     * end corner, then adds the title bar to the root.
     */
    private void createTopView(LinearLayout llay_layout_parent) {

        int width = ScreenUtils2.getScreenWidth(context);

        topRLView = new RelativeLayout(context);
        LayoutParams top = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        top.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRLView.setLayoutParams(top);
        topRLView.setId(R.id.dd_course_top_lay);
        llay_layout_parent.addView(topRLView);

        topBgIv = new ImageView(context);
        // The follow button aligns its bottom to this image by this id.
        topBgIv.setId(R.id.dd_issue_answ_top_bg_iv);
        // Height is width * 330 / 375 with integer division. For example, a 1080 px screen gives
        // 356400 / 375 = 950 px.
        RelativeLayout.LayoutParams mine_top_bg_iv_layoutparams = new RelativeLayout.LayoutParams( width,width * 330 / 375);
        topBgIv.setLayoutParams(mine_top_bg_iv_layoutparams);
        topBgIv.setImageResource(R.mipmap.dd_detail_list_top_bg);
        topBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topRLView.addView(topBgIv);

        attentionBtn = new TextView(context);
        RelativeLayout.LayoutParams attentionBtnParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        attentionBtnParam.rightMargin = ScreenUtils2.dp2px(context,16);
        // Sitting 46dp above the image bottom clears the panel, which covers the image's lower
        // 30dp, and leaves a 16dp gap.
        attentionBtnParam.bottomMargin = ScreenUtils2.dp2px(context,46);
        attentionBtnParam.addRule(ALIGN_PARENT_END,RelativeLayout.TRUE);
        attentionBtnParam.addRule(ALIGN_BOTTOM,topBgIv.getId());
        attentionBtn.setLayoutParams(attentionBtnParam);
        attentionBtn.setText("关注");
        attentionBtn.setTextSize(14);
        attentionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_detail_top_attent_add_icon,0,0,0);
        attentionBtn.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(5).intValue());
        attentionBtn.setTextColor(getResources().getColor(R.color.color_ffffff));
        attentionBtn.setGravity(Gravity.CENTER_VERTICAL);
        attentionBtn.setPadding(TrackingCodes.dpSizes.get(14).intValue(),TrackingCodes.dpSizes.get(6).intValue(),TrackingCodes.dpSizes.get(14).intValue(),TrackingCodes.dpSizes.get(6).intValue());
        attentionBtn.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        topRLView.addView(attentionBtn);

        // Called last, so the title bar is added to the root after parentLay. It is drawn over the
        // page and does not scroll with it.
        titleBarLay(this);

    }

}
