/*
 * Builds a full-screen page in code, with a ViewPager filling the RelativeLayout and a top bar
 * laid over it. The bar is 48 dp plus the status bar height tall. It holds a white background view
 * that starts fully transparent, a white back arrow, and a scrollable MtabLayout4 tab strip; the
 * arrow and tabs are both pushed below the status bar. Every constructor routes through init,
 * which stores the context before createView reads it.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout4;

import www.yishanxiang.R;

public class MineCollectView extends RelativeLayout {

    private Context mContext;

    public RelativeLayout topView;
    public View bgView;
    public ImageView backImage;
    public MtabLayout4 tabLayout;
    public ViewPager viewPager;

    public MineCollectView(Context context) {
        super(context);
        init(context);

    }

    private void createView(){

        // Status bar height in pixels. It is used both to grow the top bar and to offset the bar's
        // contents so they clear the status bar.
        int statusHeight = ScreenUtils2.getStatusBarHeight(mContext);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.vp_mine_study);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);

        topView = new RelativeLayout(mContext);
        // Example: with a 60 px status bar and 48 dp converting to 144 px, the bar is 204 px tall,
        // and the back arrow and tabs fill its lower 144 px.
        topView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(mContext,48)+statusHeight));
        // Added after the pager, so the bar is drawn over the pager's content rather than pushing
        // it down.
        addView(topView);
        bgView = new View(mContext);
        bgView.setId(R.id.my_xd_title_rlay);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // At alpha 0 the bar shows the pager through it until this view's alpha is raised.
        bgView.setAlpha(0);
        topView.addView(bgView);

        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        backParams.topMargin = statusHeight;
        backImage.setLayoutParams(backParams);
        backImage.setPadding(ScreenUtils2.dp2px(mContext,15),0,ScreenUtils2.dp2px(mContext,15),0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        topView.addView(backImage);

        tabLayout = new MtabLayout4(mContext);
        RelativeLayout.LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        tabParams.topMargin = statusHeight;
        // The 40 dp left margin keeps the tabs clear of the back arrow at the left edge.
        tabParams.leftMargin = ScreenUtils2.dp2px(mContext,40);
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Zero indicator height hides the stock underline under the selected tab, and a null
        // ripple colour drops the touch ripple.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTextColor(ContextCompat.getColor(mContext,R.color.white_90));
        tabLayout.setTabImgMipmap(R.mipmap.home_tab_yellow_icon);
        tabLayout.setmTabTextSize(15);
        tabLayout.setTabRippleColor(null);
        topView.addView(tabLayout);

    }

    private void init(Context context){
        // mContext must be set before createView, which reads it for every view it builds.
        this.mContext = context;
        createView();
    }

    public MineCollectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCollectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCollectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
