/*
 * Builds a full-screen page in code: a tall decorative image fills the top as a background, and
 * over it a vertical column stacks a title row, a tab strip and a ViewPager. All constructors call
 * init, which stores the context and runs createView once, so the public fields (back icon, title,
 * right button, tabs, pager) exist when construction returns. The column is padded by the status
 * bar height, so its content starts below the status bar while the background image still reaches
 * the top edge. The right button starts hidden and the title has no text until a caller sets them.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class FamilyGrowthAcView extends RelativeLayout {
    private Context mContext;
    public ImageView callBackIv;
    public TextView titleTv,rightBtnTv;
    public ViewPager viewPager;
    public MtabLayout tabLayout;

    public FamilyGrowthAcView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowthAcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowthAcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowthAcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // Read once here and used only as the column's top padding.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_faf6f6));

        // A TextView with no text, used only to show the background image at a fixed height of
        // ScreenUtils2.dp2px(mContext, 340). It is added first so every later child draws on top
        // of it.
        TextView topBgImg = new TextView(mContext);
        topBgImg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 340)));
        topBgImg.setBackgroundResource(R.mipmap.family_growth_top_bg);
        addView(topBgImg);

        LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // Only the column is pushed down by the status bar height; the background image stays at
        // the very top, so it shows behind the status bar.
        mainLayout.setPadding(0, statusBarHeight, 0, 0);
        addView(mainLayout);

        RelativeLayout titleView = titleView();
        titleView.setId(R.id.family_growth_title_rlay);
        mainLayout.addView(titleView);

        tabLayout = new MtabLayout(mContext);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 35));
        params4.addRule(CENTER_IN_PARENT);
        // Leaves a small gap between the tab strip and the pager below it.
        params4.bottomMargin = TrackingCodes.dpInPixels.get(5);
        tabLayout.setLayoutParams(params4);
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        // A full-width indicator spans the whole tab instead of only its text.
        tabLayout.setTabIndicatorFullWidth(true);
        // Unselected tabs use color_333333 and the selected tab uses black.
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.color_333333),
                ContextCompat.getColor(mContext,R.color.black));
        // A null ripple color turns off the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        mainLayout.addView(tabLayout);

        viewPager = new ViewPager(mContext);
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        // A ViewPager driven by a fragment adapter needs a view id, because the adapter builds its
        // fragment tags from the container id.
        viewPager.setId(R.id.vp_study);
        // Match-parent height inside the vertical column takes whatever height remains after the
        // title row and the tabs.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.addView(viewPager);
    }

    /**
     * Lays out the title row: back icon at the start, bold title to its right, and the right
     * button at the end. All three are vertically centered and stored in public fields.
     */
    private RelativeLayout titleView(){
        RelativeLayout titleView = new RelativeLayout(mContext);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER_VERTICAL);

        callBackIv = new ImageView(mContext);
        // The id must exist before the title's RIGHT_OF rule below refers to it.
        callBackIv.setId(R.id.family_growth_call_back_iv);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext,43));
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        callBackIv.setLayoutParams(params);
        // Horizontal padding widens the back icon's tap target without changing the icon itself.
        callBackIv.setPadding(ScreenUtils2.dp2px(mContext, 15),0, ScreenUtils2.dp2px(mContext, 10),0);
        callBackIv.setImageResource(R.mipmap.base_back);
        titleView.addView(callBackIv);

        titleTv = new TextView(mContext);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RIGHT_OF,callBackIv.getId());
        textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(textParams);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        titleTv.setTextSize(17);
        titleView.addView(titleTv);

        rightBtnTv = new TextView(mContext);
        RelativeLayout.LayoutParams rightBtnLay = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END and the relative compound drawable follow layout direction, so in a
        // right-to-left layout the button and its arrow switch sides.
        rightBtnLay.addRule(ALIGN_PARENT_END,RelativeLayout.TRUE);
        rightBtnLay.addRule(CENTER_VERTICAL,RelativeLayout.TRUE);
        rightBtnTv.setLayoutParams(rightBtnLay);
        rightBtnTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        rightBtnTv.setTextSize(13);
        // Fixed placeholder label; it only appears once a caller makes the view visible.
        rightBtnTv.setText("右按钮");
        rightBtnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        rightBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fam_plan_pan_member_right_icon, 0);
        rightBtnTv.setPadding(ScreenUtils2.dp2px(mContext, 10),0, ScreenUtils2.dp2px(mContext, 14),0);
        rightBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        titleView.addView(rightBtnTv);
        // Starts GONE, so the row shows no right button until a caller changes its visibility.
        rightBtnTv.setVisibility(GONE);
        return titleView;
    }
}
