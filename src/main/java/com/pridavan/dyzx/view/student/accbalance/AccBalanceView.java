/*
 * Builds the white, vertical body of a balance screen in code: a CoordinatorLayout whose
 * AppBarLayout holds a scrolling header column with a balance card above a tab strip, followed by
 * a ViewPager. Constructors store the context and call init, which runs createView. createView
 * calls headView only after linearLayout exists, because headView adds the card into it. The
 * coordinator, header column, amount text, tab strip and pager are public fields, all set during
 * construction and so non-null once a constructor returns. No tabs or pager adapter are supplied
 * here.
 */
package com.pridavan.dyzx.view.student.accbalance;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.CustomBehavior;

import www.yishanxiang.R;

public class AccBalanceView extends LinearLayout {

    public CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    public LinearLayout linearLayout;
    public TextView balanceTv;
    public TabLayout tabLayout;
    public ViewPager viewPager;


    /**
     * Holds the constructor's context, assigned in init before createView needs it.
     */
    private Context mContext;

    public AccBalanceView(Context context) {
        super(context);
        init(context);
    }

    private void createView(){
        setBackgroundColor(getResources().getColor(R.color.white));
        setOrientation(LinearLayout.VERTICAL);

        coordinatorLayout = new CoordinatorLayout(mContext);
        coordinatorLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        this.addView(coordinatorLayout);

        //创建AppBarLayout
        appBarLayout = new AppBarLayout(mContext);
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        appBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        appBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        coordinatorLayout.addView(appBarLayout);

        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The column is added with default params and then handed AppBarLayout.LayoutParams, which
        // replace them. Only those params carry the scroll flags, so both steps are needed.
        appBarLayout.addView(linearLayout);

        AppBarLayout.LayoutParams linearLayoutLP = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // SCROLL lets the header slide away as the content scrolls, and EXIT_UNTIL_COLLAPSED with
        // no minimum height lets it leave completely. The tab strip gets no scroll flag, and
        // AppBarLayout stops scrolling at the first child without SCROLL, so the tabs stay pinned.
        linearLayoutLP.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |  AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        linearLayoutLP.leftMargin = TrackingCodes.dpSizes.get(16).intValue();
        linearLayoutLP.rightMargin = TrackingCodes.dpSizes.get(16).intValue();
        linearLayout.setLayoutParams(linearLayoutLP);
        // Must come after linearLayout has been created and given its params, since headView adds
        // into it.
        headView();

        tabLayout = new TabLayout(mContext);
        // This 44 matches the 44 subtracted from the pager height below, so changing one means
        // changing the other.
        LinearLayout.LayoutParams tableLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(44).intValue());
        tabLayout.setLayoutParams(tableLP);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        // Draws the indicator only as wide as each tab's content rather than the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.color_6f6f6f),ContextCompat.getColor(mContext,R.color.color_f92c1b));
        // A null ripple colour removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        appBarLayout.addView(tabLayout);

        //创建ViewPager
        viewPager = new ViewPager(mContext);
        // Views without an id are skipped when the hierarchy saves instance state, so the id lets
        // the pager take part.
        viewPager.setId(R.id.vp_study);
        // The pager is sized to the height left beside the pinned tab row. For example, a 2340
        // screen with an 80 status bar and 44 mapped to 132 gives 2340 - 80 - 132 = 2128.
        int vpHeight = ScreenUtils2.getScreenHeight(mContext)-ScreenUtils2.getStatusBarHeight(mContext) - TrackingCodes.dpSizes.get(44).intValue();
        CoordinatorLayout.LayoutParams viewPagerLayoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, vpHeight);
        // This is the pager's only behavior, so where it sits relative to the app bar is decided
        // by CustomBehavior.
        viewPagerLayoutParams.setBehavior(new CustomBehavior(mContext));
        viewPager.setLayoutParams(viewPagerLayoutParams);
        // Turns off the edge glow when the pager is dragged past its first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
    }

    /**
     * Fills linearLayout with the balance card: an account label, a row with the currency sign and
     * the amount, and a note line, all in white text over the sign_happy_point image.
     */
    private void headView(){
        //AppBarLayout的头
        LinearLayout llayMineHead = new LinearLayout(mContext);
        llayMineHead.setOrientation(LinearLayout.VERTICAL);
        llayMineHead.setBackgroundResource(R.mipmap.sign_happy_point);
        linearLayout.addView(llayMineHead,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,20,0,10));
        TextView balTitleTv = new TextView(mContext);
        balTitleTv.setId(R.id.acc_balance_acc_tv);
        balTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        balTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        balTitleTv.setText("个人账户");
        LinearLayout.LayoutParams balTitleTvLP = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20, 20, 0, 0);
        llayMineHead.addView(balTitleTv,balTitleTvLP);


        LinearLayout balLinearLayout = new LinearLayout(mContext);
        balLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // With bottom gravity, the 16sp currency sign lines up with the bottom of the 24sp amount
        // inside the 34-high row.
        balLinearLayout.setGravity(Gravity.BOTTOM);
        llayMineHead.addView(balLinearLayout,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, 34,20,4,0,0));

        TextView tip = new TextView(mContext);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tip.setTextColor(getResources().getColor(R.color.white));
        tip.setText("￥");

        balLinearLayout.addView(tip);

        // Public so code outside this class can set the amount; it starts as 0.00.
        balanceTv = new TextView(mContext);
        balanceTv.setId(R.id.acc_balance_bala_tv);
        balanceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        balanceTv.setTextColor(mContext.getResources().getColor(R.color.white));
        balanceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        balanceTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        balanceTv.setText("0.00");
        balLinearLayout.addView(balanceTv,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView noteTV = new TextView(mContext);
        noteTV.setId(R.id.acc_balance_msg_tv);
        noteTV.setTextColor(mContext.getResources().getColor(R.color.white));
        noteTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        noteTV.setText("最后一次消费剩余余额");
        RelativeLayout.LayoutParams noteTVLP = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20, 20, 0, 0);
        llayMineHead.addView(noteTV,noteTVLP);


    }

    /**
     * Stores the context first because createView and headView build every child from mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Each constructor passes its arguments to the superclass and then calls init, so all four
     * build the same tree.
     */
    public AccBalanceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccBalanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AccBalanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
