/*
 * Builds the main scholarship page in code as a refresh layout wrapped around a coordinator
 * layout. Inside it, an app bar holds a summary block followed by a tab row. The summary block is
 * a card with totals, a heading and a one-line dynamic strip. A view pager with a fixed height,
 * computed from the screen, sits below the app bar. Callers fill the public text views, attach
 * pages to the pager and tabs, and handle refresh through the public fields; nothing in this class
 * sets data.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * 奖学金首页
 */
public class ScholarshipView extends LinearLayout {


    /**
     * These value views are left empty here. periodText, total, getText, consumption and
     * dynamicContent get their text from outside.
     */
    public TextView total, getText, consumption, dynamicContent,periodText;
    /**
     * Scrolling summary block inside the app bar; initFamilyMoney fills it.
     */
    public LinearLayout  linearLayout;
    private Context context;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Kept as a field because initTab adds the tab row to it after init has created it.
     */
    private AppBarLayout appBarLayout;
    public SmartRefreshLayout refreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public ScholarshipView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.white));
        setOrientation(LinearLayout.VERTICAL);

        // The refresh layout is this view's only direct child and takes its whole area. Its header
        // and footer provide pull-to-refresh and load-more.
        refreshLayout=new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        coordinatorLayout=new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The coordinator is the refresh layout's content, so pull gestures act on the whole page.
        refreshLayout.addView(coordinatorLayout);


        appBarLayout = new AppBarLayout(context);
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(params);
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.white));


        linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams params1 = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // SCROLL lets the summary block move off screen as the content scrolls.
        // EXIT_UNTIL_COLLAPSED with no minimum height lets it leave entirely. The tab row added
        // later has no scroll flags, so it stays in view once the block is gone.
        params1.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED|AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        params1.leftMargin= TrackingCodes.dpInPixels.get(16);
        params1.rightMargin= TrackingCodes.dpInPixels.get(16);
        linearLayout.setLayoutParams(params1);


        appBarLayout.addView(linearLayout);

        // Order matters here. initFamilyMoney fills linearLayout, which is already inside the app
        // bar, and initTab then appends the tab row, so the tabs sit below the summary. Both calls
        // need appBarLayout to exist first.
        initFamilyMoney();
        initTab();
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(context);
        // The pager has a fixed id because fragment-based pager adapters need one.
        viewPager.setId(R.id.vp_study);
        // The pager height is the screen height minus the status bar, minus 44 (the same figure as
        // the tab row height in initTab), minus 54.5 converted by dp2px. For example, a 2000
        // screen with an 80 status bar, and 132 and 164 for the two conversions, leaves 1624.
        int height=ScreenUtils2.getScreenHeight(context)- ScreenUtils2.getStatusBarHeight(context)-
                TrackingCodes.dpInPixels.get(44)- ScreenUtils2.dp2px(context,54.5f)
                ;
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(layoutParams);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
    }

    private void initFamilyMoney(){

        // The card ll3 sits inside the RelativeLayout wrapper ll2, and the wrapper, not the card,
        // goes into the summary block.
        RelativeLayout ll2 = new RelativeLayout(context);
        LinearLayout ll3 = new LinearLayout(context);
        // The card is 137 tall with 17 above it. Its top padding of 20 and side padding of 15
        // inset the text from the background image.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) TrackingCodes.dpInPixels.get(137));
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(17);
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        ll3.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20)
                , TrackingCodes.dpInPixels.get(15), 0);
        ll3.setLayoutParams(layoutParams2);
        ll3.setBackgroundResource(R.mipmap.sign_happy_point);
        ll2.addView(ll3);

        LinearLayout ll4 = new LinearLayout(context);
        ll4.setOrientation(LinearLayout.VERTICAL);
        ll4.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Nesting: the card row ll3 holds the column ll4. ll4 holds the label-and-period row ll5,
        // then the total, then the earned-and-spent row ll6.
        ll3.addView(ll4);

        LinearLayout ll5 = new LinearLayout(context);
        ll5.setOrientation(LinearLayout.HORIZONTAL);
        ll5.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ll4.addView(ll5);

        TextView yearTextTv = new TextView(context);
        yearTextTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        yearTextTv.setTextSize(Dimension.SP, 12);
        yearTextTv.setTextColor(getResources().getColor(R.color.white));
        yearTextTv.setText("福点总额");
        ll5.addView(yearTextTv);

        LinearLayout llYear = new LinearLayout(context);
        llYear.setOrientation(LinearLayout.VERTICAL);
        // llYear fills the rest of ll5's width, so its right gravity pushes periodText to the far
        // edge, opposite the label.
        llYear.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        llYear.setGravity(Gravity.RIGHT);
        ll5.addView(llYear);

        periodText = new TextView(context);
        periodText.setLayoutParams(new LinearLayout
                .LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        periodText.setTextSize(Dimension.SP, 12);
        periodText.setTextColor(getResources().getColor(R.color.white));
        llYear.addView(periodText);

        total = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(8);
        total.setLayoutParams(layoutParams1);
        total.setTextSize(Dimension.SP, 24);
        total.setTextColor(getResources().getColor(R.color.white));
        total.setTypeface(Typeface.DEFAULT_BOLD);
        total.setTypeface(FontUtils.getBebasTypeface(context));
        ll4.addView(total);

        LinearLayout ll6 = new LinearLayout(context);
        ll6.setOrientation(LinearLayout.HORIZONTAL);
        ll6.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(24);
        ll4.addView(ll6, layoutParams3);

        TextView pointText = new TextView(context);
        pointText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pointText.setTextSize(Dimension.SP, 12);
        pointText.setTextColor(ContextCompat.getColor(context,R.color.white));
        pointText.setText("本季获得：");
        ll6.addView(pointText);

        getText = new TextView(context);
        getText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        getText.setTextSize(Dimension.SP, 14);
        getText.setTextColor(ContextCompat.getColor(context,R.color.white));
        getText.setTypeface(FontUtils.getBebasTypeface(context));
        ll6.addView(getText);

        TextView typeText = new TextView(context);
        typeText.setTextSize(Dimension.SP, 12);
        typeText.setTextColor(ContextCompat.getColor(context,R.color.white));
        typeText.setText("本季消费：");
        // This is the only view in the row added with a nonzero margin argument. That margin
        // separates the spent pair from the earned pair.
        ll6.addView(typeText, LayoutParamsUtils.linearLayoutParamsWithMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,50, 0,0, 0));


        consumption = new TextView(context);
        consumption.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        consumption.setTextSize(Dimension.SP, 14);
        consumption.setTextColor(ContextCompat.getColor(context,R.color.white));
        consumption.setTypeface(FontUtils.getBebasTypeface(context));
        ll6.addView(consumption);

        // The card wrapper goes into the summary block before the heading and the dynamic strip,
        // which are added at the end of this method, so it appears on top.
        linearLayout.addView(ll2);

        TextView dynamicTv = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin= TrackingCodes.dpInPixels.get(20);
        dynamicTv.setLayoutParams(params);
        dynamicTv.setTextSize(Dimension.SP, 18);
        dynamicTv.setTextColor(getResources().getColor(R.color.black));
        dynamicTv.setTypeface(Typeface.DEFAULT_BOLD);
        dynamicTv.setText(R.string.real_time_dynamic);


        LinearLayout layout = new LinearLayout(context);
        // The dynamic strip is a rounded row 44 tall, with its icon and text centered vertically.
        LinearLayout.LayoutParams dynamicContentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        dynamicContentLayoutParams.topMargin=TrackingCodes.dpInPixels.get(10);
        layout.setLayoutParams(dynamicContentLayoutParams);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundResource(R.drawable.shape_round_color_fff3f2_8);

        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(24));
        // setMarginStart follows layout direction, so in right-to-left layouts these gaps sit on
        // the right.
        layoutParams.setMarginStart(TrackingCodes.dpInPixels.get(12));
        imageView.setImageResource(R.mipmap.ic_dynamic);
        layout.addView(imageView, layoutParams);

        dynamicContent = new TextView(context);
        LinearLayout.LayoutParams dynamicLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dynamicLayoutParams.setMarginStart(TrackingCodes.dpInPixels.get(14));
        dynamicContent.setTextColor(getResources().getColor(R.color.color_333333));
        dynamicContent.setTextSize(Dimension.SP, 14);
        layout.addView(dynamicContent, dynamicLayoutParams);

        linearLayout.addView(dynamicTv);
        linearLayout.addView(layout);
    }

    private void initTab() {
        tabLayout = new TabLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        tabLayout.setLayoutParams(layoutParams1);
        // Fixed mode spreads the tabs evenly across the width instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // Uses a custom drawable indicator tinted with the selected color.
        // setTabIndicatorFullWidth(false) then shortens it to the width of the tab label.
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_6f6f6f),ContextCompat.getColor(context,R.color.color_f92c1b));
        // A null ripple color removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        // Appended as the app bar's last child, below the summary block.
        appBarLayout.addView(tabLayout);
    }
}
