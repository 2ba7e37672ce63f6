/*
 * Builds, in code, a screen with a collapsing header over a paged list. It is a vertical
 * LinearLayout holding a CoordinatorLayout, which contains an AppBarLayout and then a ViewPager.
 * The AppBarLayout holds the points card inside linearLayout, then a TabLayout and a 1dp divider.
 * init creates linearLayout and appBarLayout first because initFamilyMoney and initTab add into
 * them. The tabs, pager adapter and the text of consumption and total are not set here and are
 * left to the holder of the public fields.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;

import www.yishanxiang.R;

public class SignshipView extends LinearLayout {
    private Context context;
    public CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;

    public LinearLayout linearLayout;

    /**
     * Pixel size of one dp, computed once. Every other dp size here multiplies it. For example, if
     * it is 3, then 16 * dpValue is 48 px, and any rounding in this one value scales with each
     * multiple.
     */
    private int dpValue;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TextView consumption;
    public TextView total;

    public SignshipView(Context context) {
        super(context);
        this.context = context;
        // Only a Context constructor exists, so this view is built in code, not inflated from XML.
        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.white));
        setOrientation(LinearLayout.VERTICAL);
        dpValue = ScreenUtils2.dp2px(context, 1);
        coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        appBarLayout = new AppBarLayout(context);
        // init app bar layout
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        appBarLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.white));

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams linear = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With SCROLL plus EXIT_UNTIL_COLLAPSED, the points card scrolls off the top as the
        // content scrolls. The tab row and divider are added after it without scroll flags, so
        // they stay pinned.
        linear.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        linear.leftMargin = 16 * dpValue;
        linear.rightMargin = 16 * dpValue;
        linearLayout.setLayoutParams(linear);
        appBarLayout.addView(linearLayout);


        // The order matters: the points card goes into linearLayout, then the tabs and divider are
        // appended to appBarLayout after it. The app bar must be added to the coordinator before
        // the pager so it is laid out first.
        initFamilyMoney();
        initTab();
        coordinatorLayout.addView(appBarLayout);
        viewPager = new ViewPager(context);
        // ViewPager needs a view id when used with fragment-based pager adapters.
        viewPager.setId(R.id.vp_study);
        CoordinatorLayout.LayoutParams viewPagerParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
        );
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        int offsetTop = ScreenUtils2.dp2px(context, 50 + 4.5f);

        // The pager's placement and scrolling against the app bar are left to CustomBehavior. The
        // 30dp top margin is applied on top of that.
        viewPagerParams.setBehavior(new CustomBehavior(context));
        viewPagerParams.topMargin = 30 * dpValue;
        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        coordinatorLayout.addView(viewPager);

        addView(coordinatorLayout);

    }

    private void initFamilyMoney() {
        RelativeLayout llY = new RelativeLayout(context);


        LinearLayout pointsCard = new LinearLayout(context);
        // The card's height is fixed at 137dp, with 20dp padding and the sign_happy_point image as
        // its background, rather than wrapping its content.
        RelativeLayout.LayoutParams pointsCardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 137 * dpValue);
        pointsCardParams.addRule(RelativeLayout.BELOW, R.id.tv_family_scholarship);
        pointsCardParams.topMargin = 17 * dpValue;

        pointsCard.setOrientation(LinearLayout.VERTICAL);
        pointsCard.setPadding(20 * dpValue, 20 * dpValue, 20 * dpValue, 20 * dpValue);
        pointsCard.setLayoutParams(pointsCardParams);
        pointsCard.setBackgroundResource(R.mipmap.sign_happy_point);
        llY.addView(pointsCard);

        /**
         * 当前可用
         */
        TextView textNUm3 = new TextView(context);
        LinearLayout.LayoutParams llpp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textNUm3.setLayoutParams(llpp3);
        textNUm3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textNUm3.setTextColor(getResources().getColor(R.color.white));
        textNUm3.setText("当前可用");
        pointsCard.addView(textNUm3);

        /**
         * 第二行 学点数
         */
        LinearLayout ll3 = new LinearLayout(context);
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines up the small " 学点" label with the bottom of the larger 24sp number
        // beside it.
        ll3.setGravity(Gravity.BOTTOM);
        pointsCard.addView(ll3, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 6, 0, 0));
        // consumption and total get no text here, so they show nothing until the holder sets them.
        consumption = new TextView(context);
        LinearLayout.LayoutParams llpp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        consumption.setLayoutParams(llpp1);
        consumption.setTextColor(getResources().getColor(R.color.white));
        consumption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        consumption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        consumption.setTypeface(FontUtils.getBebasTypeface(context));

        ll3.addView(consumption);

        TextView textNUm2 = new TextView(context);
        LinearLayout.LayoutParams llpp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textNUm2.setLayoutParams(llpp2);
        textNUm2.setTextColor(getResources().getColor(R.color.white));
        textNUm2.setText(" 学点");
        textNUm2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ll3.addView(textNUm2);


        total = new TextView(context);
        LinearLayout.LayoutParams llpp5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpp5.topMargin = 20 * dpValue;
        total.setLayoutParams(llpp5);
        total.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        total.setTextColor(getResources().getColor(R.color.white));
        pointsCard.addView(total);


        linearLayout.addView(llY);
    }


    private void initTab() {
        // tab layout
        tabLayout = new TabLayout(context);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                44 * dpValue
        );
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setId(R.id.tl_study_class);
        // MODE_FIXED gives every tab an equal share of the row width. No tabs are added here.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_eb4035));
        // The indicator spans only the tab's content, not the whole tab, and uses the same red as
        // the selected tab text.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_999999), ContextCompat.getColor(context, R.color.color_eb4035));
        // A null ripple colour turns off the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        appBarLayout.addView(tabLayout);
        View view = new View(context);
        view.setBackgroundColor(getResources().getColor(R.color.color_e4e8ea));
        // The divider is dpValue high, so one dp, and sits 3dp under the tab row.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpValue);
        viewParams.topMargin = 3 * dpValue;
        view.setLayoutParams(viewParams);

        appBarLayout.addView(view);


    }
}
