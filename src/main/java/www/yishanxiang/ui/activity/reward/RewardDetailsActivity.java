/*
 * Shows reward diamond history: a collapsing header with a total and its label, a pinned three-tab
 * strip, and a ViewPager holding received, spent and recharge tab layouts at pages 0, 1 and 2. Two
 * page-change listeners run on each selection. The tab strip's listener restyles the tab titles
 * stored in tabViews. The pager's listener records currentPage and fills the header from the
 * selected layout's getTotalDiamondNum. Each layout also pushes new totals through its change
 * callback, but the update methods write the header only when their own page is the one shown in
 * currentPage.
 */
package www.yishanxiang.ui.activity.reward;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.RunText;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.rewarBuy.RewarBuyTabLayout;
import www.yishanxiang.ui.fragments.NavPages.rewarIn.RewarInTabLayout;
import www.yishanxiang.ui.fragments.NavPages.rewarOut.RewarOutTabLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class RewardDetailsActivity extends BaseActivity {

    /**
     * The activity itself, used as a Context. It is assigned in createView before getView runs,
     * because every view built there needs it.
     */
    private Context activity;
    private TextView totalLabel;
    public RunText totalText;
    private AppBarLayout appBarLayout;
    /**
     * The add order sets the page index (in = 0, out = 1, buy = 2), which must match the branches
     * in onPageSelected and the currentPage checks in the update methods.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();
    /**
     * Created on the first createTabView call with the adapter's page count and indexed by tab
     * position, so onPageSelected can restyle every title.
     */
    private TextView[] tabViews;

    @Override
    public View createView() {
        activity = this;
        return getView();
    }

    @Override
    public String getActionBarTitle() {
        return "钻石明细";
    }

    private RewarInTabLayout inTabLayout;
    private RewarOutTabLayout outTabLayout;
    private RewarBuyTabLayout buyTabLayout;

    private View getView() {
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(Color.WHITE);
        NestedScrollView nestedScrollView = new NestedScrollView(activity);
        nestedScrollView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(nestedScrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(activity);
        coordinatorLayout.setBackgroundColor(0xfff0f0f0);
        frameLayout.addView(coordinatorLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // 第一层
        appBarLayout = new AppBarLayout(activity);
        coordinatorLayout.addView(appBarLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CollapsingToolbarLayout collapsingToolbarLayout = new CollapsingToolbarLayout(activity);
        collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // The collapsing header scrolls away with the pager content and stops at its collapsed
        // minimum height.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBarLayout.addView(collapsingToolbarLayout, params);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // Added without scroll flags, so AppBarLayout does not scroll this child away.
        appBarLayout.addView(linearLayout, layoutParams);
        LinearLayout baseLayou = new LinearLayout(activity);
        baseLayou.setOrientation(LinearLayout.VERTICAL);
        baseLayou.setBackgroundResource(R.mipmap.reward_bg);
        baseLayou.setGravity(Gravity.CENTER);
        totalText = new RunText(activity);
        totalText.setTextColor(Color.BLACK);
        totalText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        totalText.setTextSize(35);
        totalText.setText("0");
        baseLayou.addView(totalText, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        totalLabel = new TextView(activity);
        totalLabel.setTextColor(0xffb3b3b3);
        totalLabel.setTextSize(12);
        totalLabel.setText("累计打赏收入");
        baseLayou.addView(totalLabel, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        CollapsingToolbarLayout.LayoutParams parms = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        // With parallax mode, the total and label move more slowly than the scroll while the
        // header collapses.
        parms.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        collapsingToolbarLayout.addView(baseLayou, parms);

        FrameLayout tabLayout = new FrameLayout(activity);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setPadding(0, 0, 0, 0);
        // Has no scroll flags, so the tab strip stays visible below the collapsed header.
        appBarLayout.addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        SmartTabLayout tab = new SmartTabLayout(activity);
        tab.setDistributeEvenly(true);
        tab.setIndicatorWidth(-1);
        tab.setSelectedIndicatorColors(0xffff7800);
        tab.setDefaultTabTextColor(0xff343434);
        tab.setDefaultTabTextSize(18);
        tab.setDividerColors(0);
        tab.setSelectViewColor(0xffff7800);
        tab.setSelectViewColor(0xffff8700);
        tab.setDefaultTabTextColor(0xff8d8d8d);
        tab.setDefaultTabTextSize(14);
        tab.setTabViewSelectTextSize(16);
        tab.setTextAllCaps(false);
        tabLayout.addView(tab, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, Gravity.CENTER));
        // Called once per tab position. Page 0 is styled as selected here because no page-selected
        // event arrives for the initial page.
        tab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
                if (tabViews == null) {
                    tabViews = new TextView[adapter.getCount()];
                }
                FrameLayout layout = new FrameLayout(activity);
                layout.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layout.setLayoutParams(layoutParams);
                TextView textView = new TextView(activity);
                textView.setTextSize(14);
                textView.setTextColor(0xff8d8d8d);
                textView.setAllCaps(false);
                CharSequence title = adapter.getPageTitle(position);
                textView.setText(title);
                layout.addView(textView, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
                // Kept so the tab strip's page listener can restyle this title later.
                tabViews[position] = textView;
                if (position == 0) {
                    textView.setTextColor(0xffff7800);
                    textView.setTextSize(17);
                    textView.setTypeface(AppFonts.boldTypeface);
                }
                return layout;
            }
        });
        // select text view change
        tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Guards against a selection event arriving before any tab view has been created.
                // Example: selecting 2 makes tabViews[2] orange, size 17 and bold, and makes tabs
                // 0 and 1 grey, size 14 and regular.
                if (tabViews != null && tabViews.length > 0) {
                    for (int x = 0; x < tabViews.length; x++) {
                        if (tabViews[x] instanceof TextView) {
                            tabViews[x].setTextColor(x == i ? 0xffff7800 : 0xff8d8d8d);
                            tabViews[x].setTextSize(x == i ? 17 : 14);
                            tabViews[x].setTypeface(x == i ? AppFonts.boldTypeface : AppFonts.regularTypeface);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LinearLayout contentLin = new LinearLayout(activity);
        contentLin.setOrientation(LinearLayout.VERTICAL);
        contentLin.setBackgroundColor(Color.WHITE);
        linearLayout.addView(contentLin, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setPadding(0, AndroidUtilities.dp(8), 0, 0);
        CoordinatorLayout.LayoutParams params1 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // Places the pager below the AppBarLayout and lets its nested scrolling collapse and
        // expand the header.
        params1.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinatorLayout.addView(viewPager, params1);
        // Separate from the tab strip's listener: this one drives the header text, while the other
        // styles the tab titles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recorded before the header is updated, so a total pushed by a tab layout later
                // is shown only for the visible page.
                currentPage = i;
                if (i == 0) {
                    totalLabel.setText("累计打赏收入");
                    totalText.setText(" ",false);
                    // On a page switch the header is refilled from the stored total of that page's
                    // layout, not from the last value pushed.
                    totalText.setText(""+inTabLayout.getTotalDiamondNum());
                } else if (i == 1) {
                    totalLabel.setText("累计打赏支出");
                    totalText.setText(" ",false);
                    totalText.setText(""+outTabLayout.getTotalDiamondNum());
                } else if (i == 2) {
                    // Same steps as the other branches in a different order; the label is set here
                    // to the recharge text.
                    totalText.setText(" ",false);
                    totalLabel.setText("累计充值(钻石)");
                    totalText.setText(""+buyTabLayout.getTotalDiamondNum());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setBackgroundColor(Color.WHITE);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(tabPagerAdapter);
        inTabLayout = new RewarInTabLayout(activity);
        inTabLayout.setBaseActivity(this);
        // Each layout reports total changes through its own callback, and each callback goes to a
        // separate update method so the page filter stays per layout.
        inTabLayout.setTotalDiamondNumChange(total -> updateInTotal(total) );

        outTabLayout = new RewarOutTabLayout(activity);
        outTabLayout.setBaseActivity(this);
        outTabLayout.setTotalDiamondNumChange(total -> updateOutTotal(total) );

        buyTabLayout = new RewarBuyTabLayout(activity);
        buyTabLayout.setBaseActivity(this);
        buyTabLayout.setTotalDiamondNumChange(total -> updateBuyTotal(total) );

        // These three adds set the page indexes that currentPage and onPageSelected rely on.
        list.add(inTabLayout);
        list.add(outTabLayout);
        list.add(buyTabLayout);

        tabPagerAdapter.setList(list);
        // Called after the adapter has its three pages, because createTabView reads
        // adapter.getCount and the page titles.
        tab.setViewPager(viewPager);
        return frameLayout;
    }
    /**
     * Mirrors the selected pager page. It starts at 0 for the initial page and is changed only by
     * the pager's onPageSelected.
     */
    private int currentPage = 0;

    /**
     * Example: while page 1 is shown, a pushed total of 50 from the received layout is ignored;
     * switching back to page 0 reads it again through getTotalDiamondNum.
     */
    private void updateInTotal(int total){
        if(currentPage==0){
            totalText.setText(""+total);
        }
    }
    /**
     * Writes the spent total only while page 1 is shown.
     */
    private void updateOutTotal(int total){
        if(currentPage==1){
            totalText.setText(""+total);
        }
    }

    /**
     * Writes the recharge total only while page 2 is shown.
     */
    private void updateBuyTotal(int total){
        if(currentPage==2){
            totalText.setText(""+total);
        }
    }

}
