/*
 * Builds a page in code where a ViewPager fills the RelativeLayout and a top bar is laid over it.
 * The bar is 48 dp plus the status bar height tall and starts GONE. It holds a white background
 * view at alpha 0, a back arrow and a scrollable MtabLayout1 tab strip, all offset below the
 * status bar. All four constructors go through init, which stores the context that createView
 * reads.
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout1;

import www.yishanxiang.R;

public class NewStudyClassView extends RelativeLayout {

    private Context mContext;

    public RelativeLayout topView;
    public View bgView;
    public ImageView backImage;
    public MtabLayout1 tabLayout;
    public ViewPager viewPager;

    public NewStudyClassView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {

        int statusHeight = ScreenUtils2.getStatusBarHeight(mContext);
        // Screen width in pixels, used only to place the tab strip.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.vp_mine_study);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);

        topView = new RelativeLayout(mContext);
        // While GONE the bar takes no space, so only the pager shows. Once made visible, it draws
        // over the pager because it is added after it.
        topView.setVisibility(GONE);
        topView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 48) + statusHeight));
        addView(topView);

        bgView = new View(mContext);
        bgView.setId(R.id.my_xd_title_rlay);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Alpha 0 keeps the bar see-through even when shown, until this view's alpha is raised.
        bgView.setAlpha(0);
        topView.addView(bgView);

        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Offsetting by the status bar height puts the arrow in the lower 48 dp of the bar.
        backParams.topMargin = statusHeight;
        backImage.setLayoutParams(backParams);
        backImage.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        topView.addView(backImage);

        tabLayout = new MtabLayout1(mContext);
        RelativeLayout.LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabParams.topMargin = statusHeight;
        // The tabs start left of the screen centre by the key 50 entry of dimensionValues; on a
        // 1080 px wide screen the margin is 540 px minus that entry. Tab width wraps its content,
        // so only this left edge is fixed.
        tabParams.leftMargin = screenWidth / 2 - TrackingCodes.dimensionValues.get(50);
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Zero height hides the stock underline under the selected tab, and a null ripple colour
        // removes the touch ripple.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabRippleColor(null);
        topView.addView(tabLayout);

    }

    private void init(Context context) {
        // Must be set before createView, which reads mContext for every view it creates.
        this.mContext = context;
        createView();
    }

    public NewStudyClassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewStudyClassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NewStudyClassView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
