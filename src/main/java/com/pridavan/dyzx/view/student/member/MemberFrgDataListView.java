/*
 * Builds a scrolling member page in code: a vertical LinearLayout holding a pull-to-refresh layout
 * that wraps a NestedScrollView, whose single vertical column stacks a hidden rights title bar, a
 * card carousel with an indicator row, and a content area. Inside the content area, a
 * RelativeLayout holds the list, an empty-state view and a second content column with no position
 * rules, all from its top-left corner, so callers choose what shows by toggling visibility; only
 * the list starts visible. Every constructor runs init, which stores the context before createView
 * uses it. topProgressBarView makes a fresh indicator image on each call for callers to place.
 */
package com.pridavan.dyzx.view.student.member;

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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NonScrollableViewPagerRecyclerView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class MemberFrgDataListView extends LinearLayout {


    public BaseNoDataView baseNoDataView;
    public LinearLayout progressLlay;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout topCardLay;
    public NonScrollableViewPagerRecyclerView recyclerView;
    public ViewPager viewPager;
    public LinearLayout contentLay;
    public NestedScrollView scrollView;
    public RelativeLayout topBuyRightsTitleLay;
    public TextView otherRightsAllTv;

    /**
     * Set by init before createView runs, and every builder method reads it, so it must be
     * assigned first.
     */
    private Context mContext;

    public MemberFrgDataListView(Context context) {
        super(context);
        init(context);
    }

    public MemberFrgDataListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberFrgDataListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MemberFrgDataListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        createView();
    }

    private void createView(){
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        refreshLayout = new SmartRefreshLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        // Page scrolling happens in this view, and the list below has nested scrolling turned off,
        // so the whole column scrolls as one piece here.
        scrollView = new NestedScrollView(mContext);
        RelativeLayout.LayoutParams visibilityLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(visibilityLp);
        refreshLayout.addView(scrollView);

        LinearLayout scrollContentView = new LinearLayout(mContext);
        scrollContentView.setOrientation(VERTICAL);
        // WRAP_CONTENT height lets the column grow taller than the scroll view, which is what
        // gives it something to scroll.
        scrollContentView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        scrollView.addView(scrollContentView);

        // Added and then hidden; while GONE it takes no space, and showing it pushes the card
        // block down.
        topBuyRightsTitleLay = topBuyRightsTitleView();
        scrollContentView.addView(topBuyRightsTitleLay);
        topBuyRightsTitleLay.setVisibility(GONE);
        topCardLay = topView();
        scrollContentView.addView(topCardLay);

        // Added without params, so the vertical LinearLayout applies its default of full width and
        // wrapped height.
        RelativeLayout contentView = new RelativeLayout(mContext);
        scrollContentView.addView(contentView);

        // recyclerView
        recyclerView = new NonScrollableViewPagerRecyclerView(mContext);
        LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(ll1);
        recyclerView.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // With nested scrolling off, the list leaves scroll gestures to the enclosing
        // NestedScrollView instead of consuming them.
        recyclerView.setNestedScrollingEnabled(false);
        contentView.addView(recyclerView);

        //无数据页
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(GONE);
        // setBgColor is given a colour resource id here.
        baseNoDataView.setBgColor(R.color.black_00);
        contentView.addView(baseNoDataView);

        //内容布局
        contentLay = new LinearLayout(mContext);
        contentLay.setVisibility(GONE);
        contentLay.setOrientation(VERTICAL);
        contentLay.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        contentView.addView(contentLay);
    }

    private RelativeLayout topView(){
        ScreenUtils2.getStatusBarHeight(mContext);
        RelativeLayout top = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams topLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The top margin is the value TrackingCodes.dpInPixels holds under key 34.
        topLP.topMargin = TrackingCodes.dpInPixels.get(34);
        top.setLayoutParams(topLP);
        // Lets children draw outside their own bounds without this container clipping them.
        top.setClipChildren(false);

        // Width is the screen width minus 16dp and 59dp, and the 16dp left margin leaves 59dp free
        // on the right; the height keeps a 301:190 ratio with integer division, so a 1080px screen
        // where the dp values come to 48 and 177 gives width 855 and height 855*190/301 = 539.
        int vpWidth = ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext,16) - ScreenUtils2.dp2px(mContext,59);
        int vpHeight = vpWidth * 190 / 301;
        viewPager = new ViewPager(mContext);
        // The indicator row's BELOW rule reads this id.
        viewPager.setId(R.id.invite_friend_vp);
        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(vpWidth,vpHeight);
        rlp1.leftMargin = ScreenUtils2.dp2px(mContext,16);
        viewPager.setLayoutParams(rlp1);
        top.addView(viewPager);

        progressLlay = new LinearLayout(mContext);
        progressLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

        rlp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp2.addRule(RelativeLayout.BELOW,R.id.invite_friend_vp);
        // The negative margin pulls the row 10dp up over the pager's bottom edge, and since it is
        // added after the pager it draws on top.
        rlp2.topMargin = -ScreenUtils2.dp2px(mContext,10);

        progressLlay.setLayoutParams(rlp2);

        // The indicator row starts empty, as this class adds nothing to it.
        top.addView(progressLlay);

        return top;
    }
    //已开通权益标题栏
    private RelativeLayout topBuyRightsTitleView(){
        ScreenUtils2.getStatusBarHeight(mContext);
        RelativeLayout rlay = new RelativeLayout(mContext);
        // Uses LinearLayout params because this block goes into the vertical scroll column.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Margins and side padding come from TrackingCodes.dpInPixels under keys 50, 2 and 16.
        lp.topMargin = TrackingCodes.dpInPixels.get(50);
        lp.bottomMargin = TrackingCodes.dpInPixels.get(2);
        rlay.setLayoutParams(lp);
        rlay.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        rlay.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleText = new TextView(mContext);
        RelativeLayout.LayoutParams titleTextLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleTextLp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        titleText.setLayoutParams(titleTextLp);
        titleText.setMaxLines(1);
        titleText.setTextSize(14);
        // The relative-drawables call puts the icon on the text's start side; the padding of 5 is
        // in pixels, which is the unit setCompoundDrawablePadding takes.
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.member_open_title_icon,0,0,0);
        titleText.setCompoundDrawablePadding(5);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextColor(ContextCompat.getColor(mContext,R.color.color_844747));
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setText("已开通权益");
        rlay.addView(titleText);
        otherRightsAllTv = new TextView(mContext);
        otherRightsAllTv.setId(R.id.member_pastdue_other_rights_all_tv);
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tvLp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // ALIGN_PARENT_END keeps this label at the end edge inside the container's padding,
        // opposite the start-aligned title.
        tvLp.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        otherRightsAllTv.setLayoutParams(tvLp);
        otherRightsAllTv.setMaxLines(1);
        otherRightsAllTv.setTextSize(12);
        otherRightsAllTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.member_other_right_arrows_icon,0);
        otherRightsAllTv.setCompoundDrawablePadding(5);
        otherRightsAllTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        otherRightsAllTv.setGravity(Gravity.CENTER_VERTICAL);
        // Vertical padding makes the label taller than its text, which enlarges the area it covers
        // for touches.
        otherRightsAllTv.setPadding(0,TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        otherRightsAllTv.setText("其他权益");
        rlay.addView(otherRightsAllTv);
        return rlay;
    }

    /**
     * Each call returns a new wrapped-size image with the same id, and its LinearLayout params
     * suit the horizontal indicator row.
     */
    public ImageView topProgressBarView(){
        ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.my_medal_detail_grade_tv);
        imageView.setImageResource(R.mipmap.mb_progress_bar);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
