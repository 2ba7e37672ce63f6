/*
 * Builds a screen layout in code: a vertical column with a 45-unit title bar (a back image on the
 * left and centered tabs) above a ViewPager that takes the remaining height. No tabs, pages or
 * click handlers are created here. Callers reach backImage, tabLayout and viewPager through the
 * public fields to fill the tabs, attach an adapter and react to the back image.
 */
package com.pridavan.dyzx.view.student;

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
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class EvaluaInfoView extends LinearLayout {

    public ImageView backImage;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    private Context mContext;
    private int dpValue;

    public EvaluaInfoView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    public EvaluaInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluaInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaluaInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        // This local value, not the field, is the per-unit pixel factor for every size in this
        // method. It is whatever ScreenUtils2.dp2px returns for 1f, so if that is 3, the title bar
        // is 45*3 = 135 px high. Because the single-unit result is multiplied, any rounding in it
        // is scaled too.
        int dpValue = ScreenUtils2.dp2px(mContext, 1f);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        this.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout titleRelativeLayout = new RelativeLayout(mContext);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,45*dpValue);
        titleRelativeLayout.setLayoutParams(layoutParams);
        addView(titleRelativeLayout);

        backImage = new ImageView(mContext);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Padding of 16 units on each side widens the back image's bounds, and so the area that
        // receives touches, without enlarging the icon itself.
        backImage.setPadding(16*dpValue,0,16*dpValue,0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleRelativeLayout.addView(backImage);

        // The tab strip sizes to its tabs and is centered, so it can overlap the back image when
        // the tabs are wide. MODE_FIXED shares the strip's width evenly among the tabs.
        tabLayout = new MtabLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tabLayout.setLayoutParams(params);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        // 第一个参数为Tab未选中的字体颜色，第二个参数为Tab选中的字体颜色
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_666666), ContextCompat.getColor(mContext, R.color.color_f92c1b));
        // A null ripple color removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        titleRelativeLayout.addView(tabLayout);

        viewPager = new ViewPager(mContext);
        // A ViewPager driven by a fragment adapter needs a view id, because the fragments are
        // attached to the container by that id.
        viewPager.setId(R.id.vp_mine_study);
        // In a vertical LinearLayout, this MATCH_PARENT child is measured after the title bar and
        // gets the height left over.
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.addView(viewPager);
    }

}
