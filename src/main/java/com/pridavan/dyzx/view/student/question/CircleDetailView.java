/*
 * Builds, in code, a detail screen: a pull-to-refresh area stacked over a bottom input bar that
 * starts hidden. Inside the refresh area a CoordinatorLayout holds an AppBarLayout and a
 * ViewPager; the app bar's first child, carrying topView and a hidden header row, has scroll
 * flags, while the tab row beneath it has none. Every constructor stores the context first and
 * then runs initView, which calls initBottomView and tabRightMenuLay to fill the bottom bar and
 * build the two-button toggle at the tab row's end. The toggle's look is switched afterwards
 * through setBtnShowState, and the other parts are public fields for outside code to fill and
 * wire.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.study.CommentBottomLayout;
import com.pridavan.dyzx.view.tablayout.MtabLayout2;

import www.yishanxiang.R;

/**
 * 圈子详情
 */
public class CircleDetailView extends RelativeLayout {
    public CoordinatorLayout coordinatorLayout;
    public ViewPager viewPager;
    public SmartRefreshLayout refreshLayout;
    public MtabLayout2 tabLayout;



    public TextView commentText;
    public LinearLayout linearLayout;


    public LinearLayout topLayout;


    /**
     * Content block at the top of the collapsing header; its inner content text is set up to show
     * its full text.
     */
    public SCTextView topView;

    public LinearLayout layout;

    /**
     * Header row under topView, created GONE, holding commentText.
     */
    public LinearLayout topHeadLayout;
    public AppBarLayout appBarLayout;

    public CommentBottomLayout commentSubLayout;//输入

    public LinearLayout bottomLayout;//评论区的输入区域

    public RelativeLayout layoutRly;


    /**
     * Both toggle buttons are created in tabRightMenuLay; the checked methods below dereference
     * them and depend on initView having built them.
     */
    public TextView newMsgTv;
    public TextView hotMsgTv;

    /**
     * Label at the start of the tab row; no text is set here.
     */
    public TextView bttv;


    /**
     * Each of the four constructors follows the same order: store the context, then build the
     * tree.
     */
    public CircleDetailView(Context context) {
        super(context);
        mContext = context;
        initView();

    }


/**
 * Assigned before initView in every constructor, because initView and its helpers build every
 * child view from this context.
 */
private   Context mContext;
    public CircleDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    public CircleDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CircleDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView(){
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Lets the root itself hold focus in touch mode, so focus need not land on an input field
        // inside it.
        setFocusableInTouchMode(true);


        //刷新控件
        refreshLayout = new SmartRefreshLayout(mContext);
        RelativeLayout.LayoutParams smartRlyLf = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // While the bottom bar is GONE, RelativeLayout finds no visible anchor for this ABOVE rule
        // and the refresh area reaches the bottom; once the bar is shown, the refresh area ends
        // above it.
        smartRlyLf.addRule(RelativeLayout.ABOVE, R.id.ll_question_detail_bottom);//输入栏
        refreshLayout.setLayoutParams(smartRlyLf);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(refreshLayout);
        //刷新控件-头
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        //刷新控件-尾巴
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));


        //输入区域的  点击事件
        bottomLayout = new LinearLayout(mContext);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        bottomLayout.setId(R.id.ll_question_detail_bottom);
        LinearLayout.LayoutParams subLaySubLf = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 55));
        // The LinearLayout params serve only as a source: the RelativeLayout copy takes over the
        // full width, the 55 height and the zero margins, and only the copy gets the bottom rule.
        RelativeLayout.LayoutParams subLaySubLf2 = new RelativeLayout.LayoutParams(subLaySubLf);
        subLaySubLf2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomLayout.setLayoutParams(subLaySubLf2);
        // Hidden at start; code outside must show it to expose the comment input.
        bottomLayout.setVisibility(GONE);
        addView(bottomLayout);

        // Must run after bottomLayout exists, because initBottomView adds the divider and the
        // input row into it.
        initBottomView();


        //主控件
        RelativeLayout smartRly = new RelativeLayout(mContext);
        ViewGroup.LayoutParams smartRlyLf2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        smartRly.setLayoutParams(smartRlyLf2);
        refreshLayout.addView(smartRly);




        coordinatorLayout = new CoordinatorLayout(mContext);
        RelativeLayout.LayoutParams coordinatorLayoutLf = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coordinatorLayout.setLayoutParams(coordinatorLayoutLf);



        //头部概述
        appBarLayout = new AppBarLayout(mContext);
        CoordinatorLayout.LayoutParams appLyParm = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appLyParm);


        topLayout = new LinearLayout(mContext);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams topLayoutParm = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // SCROLL lets this block slide out of view as the content scrolls, and
        // EXIT_UNTIL_COLLAPSED stops it at its minimum height, which is not set here.
        topLayoutParm.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topLayout.setLayoutParams(topLayoutParm);
        topLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));


        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(linearLayoutParm);
        topLayout.addView(linearLayout);

        appBarLayout.addView(topLayout);

        layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        // RIGHT gravity pushes any child narrower than the row to the right edge.
        layout.setGravity(Gravity.RIGHT);
        layout.setPadding(0,0,0,0);

        linearLayout.addView(layout);


        //标题文字
        topView = new SCTextView(mContext, 2, 0);
        // With no ellipsis and no line cap, the content text is never truncated and grows the
        // header to fit all of it.
        topView.content.setEllipsize(null); //设置结尾省略号显示位置；
        topView.content.setMaxLines(Integer.MAX_VALUE);//设置最多显示行数；
        topView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        layout.addView(topView);

        //评论
        topHeadLayout = new LinearLayout(mContext);
        topHeadLayout.setOrientation(LinearLayout.HORIZONTAL);
        topHeadLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topHeadLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10));
        topHeadLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden at start, so the header shows only topView until code outside makes this row
        // visible.
        topHeadLayout.setVisibility(GONE);
        layout.addView(topHeadLayout);

        //评论内容
        commentText = new TextView(mContext);
        commentText.setTextSize(15);
        commentText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        LinearLayout.LayoutParams commentSubParm = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        commentSubParm.weight = 1;
        commentText.setLayoutParams(commentSubParm);
        // All four drawables are 0, so no icon shows; the drawable padding only matters once
        // outside code sets one.
        commentText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);//左图右文
        commentText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        topHeadLayout.addView(commentText);


        //Tab栏
        layoutRly = new RelativeLayout(mContext);
        // These params carry no scroll flags, so the tab row stays in view after the block above
        // it has scrolled away.
        layoutRly.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 50)));
        layoutRly.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        tabLayout = new MtabLayout2(mContext);
        RelativeLayout.LayoutParams tabLayoutParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tabLayoutParm.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        tabLayout.setLayoutParams(tabLayoutParm);
        // Fixed mode lays every tab out within the available width instead of letting the strip
        // scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        // The first colour is for unselected tabs, the second for the selected tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_6b6b6b), ContextCompat.getColor(mContext, R.color.black));
        tabLayout.setTabRippleColor(null);
        layoutRly.addView(tabLayout);

        bttv = new TextView(getContext());
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        bttv.setLayoutParams(tvLp);
        bttv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        bttv.setTextSize(14);
        bttv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4));
        layoutRly.addView(bttv);
        // tabRightMenuLay both returns this end-aligned toggle and assigns newMsgTv and hotMsgTv,
        // so it must run before setBtnShowState is used.
        layoutRly.addView(tabRightMenuLay());

        appBarLayout.addView(layoutRly);
        coordinatorLayout.addView(appBarLayout);


        viewPager = new ViewPager(mContext);
        // An id lets the platform save and restore the pager's state, such as its current page,
        // when the view hierarchy is recreated.
        viewPager.setId(R.id.vp_study_class);
        CoordinatorLayout.LayoutParams viewPagerParm = new CoordinatorLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPagerParm);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
        tabLayout.setTabRippleColor(null);


        smartRly.addView(coordinatorLayout);
    }

    /**
     * Fills bottomLayout with a thin divider on top and a padded horizontal row holding the
     * comment input.
     */
    private void initBottomView() {
        View lineView = new View(mContext);
        LinearLayout.LayoutParams layoutParmss1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f));
        lineView.setId(R.id.view_study_class_line);
        lineView.setLayoutParams(layoutParmss1);
        lineView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.background));
        bottomLayout.addView(lineView);


        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(55)));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        bottomLayout.addView(linearLayout);

        //点击事件的输入区---发布评论
        commentSubLayout = new CommentBottomLayout(mContext);
        // The input's hint text comes from a string resource rather than a literal.
        commentSubLayout.setCommentEditHintText(mContext.getString(R.string.study_famous_class_feelings2));
        linearLayout.addView(commentSubLayout);
    }

    /**
     * 选中“最新”按钮
     */
    private void checkedNewMsg(){
        // Both buttons are restyled in one call so exactly one of them looks selected: new gets
        // its filled drawable and white text, hot its alternate drawable and grey text.
        newMsgTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_left_30);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_whint_red_30);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));

    }
    /**
     * 选中“最热”按钮
     */
    private void checkedHotMsg(){
        // Mirror of checkedNewMsg: hot takes the filled drawable and white text, and new switches
        // to its own alternate drawable with grey text.
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_red_30);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        newMsgTv.setBackgroundResource(R.drawable.shape_round_color_whint_left_30);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));

    }
    /**
     * 圈子详情的切换Tab 顺序----
     */
    private LinearLayout tabRightMenuLay() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams mLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        mLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mLayoutParam.rightMargin = TrackingCodes.dpInPixels.get(15);
        linearLayout.setLayoutParams(mLayoutParam);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2));
        linearLayout.setBackgroundResource(R.drawable.shape_round_color_f6f6f6_30);

        newMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams rightTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        newMsgTv.setLayoutParams(rightTvLp);
        // Initial colours and drawables here match what checkedNewMsg sets, so new starts out
        // looking selected without any call to setBtnShowState.
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        newMsgTv.setTextSize(11);
        newMsgTv.setText(R.string.new_msg_text);
        newMsgTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_left_30);
        newMsgTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4));
        linearLayout.addView(newMsgTv);

        hotMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams rightTv2Lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hotMsgTv.setLayoutParams(rightTv2Lp);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        hotMsgTv.setTextSize(11);
        hotMsgTv.setText(R.string.hot_msg_text);
        hotMsgTv.setBackgroundResource(R.drawable.shape_round_color_whint_red_30);
        hotMsgTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(4));
        linearLayout.addView(hotMsgTv);

        return linearLayout;
    }


    /**
     * Maps a position to the toggle's look: 0 selects new, 1 selects hot, and any other value
     * leaves both buttons unchanged. It only restyles the buttons and does not move the pager or
     * notify anyone.
     */
    public void setBtnShowState(int position) {
        if (position == 0){
            checkedNewMsg();
        }else if (position == 1){
            checkedHotMsg();
        }
    }
}
