/*
 * Lays out a full-screen member page in code as a RelativeLayout whose children draw in the order
 * they are added. From back to front they are: a background image sized from the screen width, a
 * full-screen ViewPager, a top bar made of a transparent white backing, a scrolling tab row and a
 * hidden divider, and a hidden notice bar at the bottom. The backing starts at alpha 0 and the
 * divider and notice bar start GONE, so callers reveal them through the public fields. The screen
 * width and status-bar height are read once in createView, so the sizes built from them stay fixed
 * afterwards.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MenberTabLayout;

import www.yishanxiang.R;

public class MemberFrgView extends RelativeLayout {

    public ViewPager viewPager;
    public View bgView,lineV;
    public RelativeLayout topView,badRlay;
    public MenberTabLayout tabLayout;
    public TextView badTv;
    private Context mContext;

    public MemberFrgView(Context context) {
        super(context);
        init(context);
    }

    public MemberFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberFrgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MemberFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        createView();
    }

    private void createView(){

        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int statusHeight = ScreenUtils2.getStatusBarHeight(mContext);

        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        ImageView topImg = new ImageView(mContext);
        // Height keeps a 240:375 ratio of the screen width with integer division, so 1080px gives
        // 1080*240/375 = 691.
        topImg.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,screenWidth * 240 / 375));
        topImg.setImageResource(R.mipmap.member_top_bg_img);
        topImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(topImg);

        viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.vp_mine_study);
        // The pager fills the whole view and is added after the image, so its pages draw over it
        // and the image shows only where pages are transparent.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);

        topView = new RelativeLayout(mContext);
        topView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // Added after the pager, so the tab bar stays drawn above the pages.
        addView(topView);

        bgView = new View(mContext);
        bgView.setId(R.id.my_xd_title_rlay);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The height covers the status bar plus the value under key 45 in
        // TrackingCodes.dpInPixels, and alpha 0 keeps the backing invisible until a caller raises
        // it.
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,statusHeight + TrackingCodes.dpInPixels.get(45)));
        bgView.setAlpha(0.0f);
        topView.addView(bgView);

        tabLayout = new MenberTabLayout(mContext);
        tabLayout.setId(R.id.member_top_tab_lay);
        AppBarLayout.LayoutParams alp = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(40));
        // The top margin skips the status bar plus the value under key 5, which places the tabs
        // inside the backing's height.
        alp.topMargin = statusHeight + TrackingCodes.dpInPixels.get(5);
        tabLayout.setLayoutParams(alp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A zero indicator height hides the selection underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTextColor(ContextCompat.getColor(mContext,R.color.color_625c57));
        // A null ripple colour removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        topView.addView(tabLayout);

        lineV = new View(mContext);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(mContext, 0.5f));
        // The divider sits directly under the tab row by its id.
        lp2.addRule(RelativeLayout.BELOW,R.id.member_top_tab_lay);
        lineV.setLayoutParams(lp2);
        lineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
        lineV.setVisibility(GONE);
        topView.addView(lineV);

        bottomAdvDep();
    }

    /**
     * @Description 底部补缴尾款提示栏，默认隐藏
     */
    private void bottomAdvDep(){
        badRlay = new RelativeLayout(mContext);
        // Pinned to the bottom and added last, so it
        // draws above the pager. It stays hidden until set visible.
        RelativeLayout.LayoutParams badRlayLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom edge, with 10dp-valued padding above and below the centred notice
        // text.
        badRlayLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        badRlay.setLayoutParams(badRlayLp);
        badRlay.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        badRlay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_fff2f1));
        badRlay.setVisibility(GONE);
        addView(badRlay);

        badTv = new TextView(mContext);
        RelativeLayout.LayoutParams badTvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        badTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        badTv.setLayoutParams(badTvLp);
        badTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_eb4035));
        badTv.setTextSize(14);
        badTv.setText("您已支付定金，请尽快补缴尾款");
        badRlay.addView(badTv);
        badRlay.setVisibility(GONE);
    }
}
