/*
 * Builds the account screen. It has a collapsing header with the user's account info, a pinned
 * custom action bar, a strip of four tabs, and a ViewPager of four record pages below that scrolls
 * the header away. AccountPresenter fills the header through setData, while each record page loads
 * its own list through initData: page 0 from startInitData, the others when selected. The shared
 * list feeds both the pager adapter and the page-selection callback, so its order fixes which tab
 * shows which record. Header taps open the profile, the withdrawal page or, for qualifying users,
 * a web page, and notifications reload the header.
 */
package www.yishanxiang.ui.activity.account;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AccountData;
import www.yishanxiang.model.UserAccountList;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.activity.WithDrawRulesActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.withDraw.WithDrawActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.component.account.AccountHeader;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.fragments.NavPages.expensesRecord.ExpensesRecord;
import www.yishanxiang.ui.fragments.NavPages.incomeRecord.IncomeRecord;
import www.yishanxiang.ui.fragments.NavPages.refundRecord.RefundRecord;
import www.yishanxiang.ui.fragments.NavPages.withdrawalsRecord.WithdrawalsRecord;
import www.yishanxiang.utils.AndroidUtilities;

public class AccountActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, AccountView {

    private Context activity;
    private AppBarLayout appBar;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    private TabPagerAdapter tabPagerAdapter;
    /**
     * Holds the four record pages in tab order. It is handed to the adapter and indexed by
     * position in the pager listener and in startInitData, so it must be filled before any page is
     * selected.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();
    private ExpensesRecord expensesRecord;
    private WithdrawalsRecord withdrawalsRecord;
    private IncomeRecord incomeRecord;
    private RefundRecord refundRecord;

    private AccountPresenter accountPresenter;

    private AccountData accountData;
    /**
     * One title view per tab, created lazily by the tab provider and restyled on each page change
     * to mark the current tab.
     */
    private TextView[] tabTitleViews;

    private AccountHeader accountHeader;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View createView() {
        // The inherited action bar is hidden because this screen draws its own ActionBarView
        // inside the collapsing toolbar.
        actionBarView.setVisibility(View.GONE);
        activity = this;
        FrameLayout back = new FrameLayout(activity);
        back.setBackgroundColor(Color.WHITE);

        NestedScrollView view = new NestedScrollView(activity);
        back.addView(view, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        view.setVerticalScrollBarEnabled(false);

        // The coordinator layout is added after the scroll view in the same frame, so it sits on
        // top of it and fills the same area.
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(activity);
        coordinatorLayout.setBackgroundColor(0xfff0f0f0);
        back.addView(coordinatorLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        appBar = new AppBarLayout(activity);
        coordinatorLayout.addView(appBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CollapsingToolbarLayout collapsingToolbarLayout = new CollapsingToolbarLayout(activity);
        collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL lets the header scroll off with the content, and EXIT_UNTIL_COLLAPSED stops it at
        // its collapsed height, which keeps the pinned toolbar in view.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        appBar.addView(collapsingToolbarLayout, params);

        LinearLayout linearLayout1 = new LinearLayout(activity);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        appBar.addView(linearLayout1, layoutParams);


        accountHeader = new AccountHeader(activity);
        CollapsingToolbarLayout.LayoutParams params122 = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        // Parallax mode moves the header more slowly than the scroll while collapsing. Its fading
        // is done separately, in the offset listener below.
        params122.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        collapsingToolbarLayout.addView(accountHeader,params122);

        Toolbar toolbar = new Toolbar(activity);
        CollapsingToolbarLayout.LayoutParams params12 = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
        // Pin mode keeps the toolbar fixed at the top when the header collapses, and the white
        // content scrim set above covers the header behind it.
        params12.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        params12.setMarginStart(-AndroidUtilities.dp(16));
        toolbar.setBackgroundColor(Color.WHITE);
        collapsingToolbarLayout.addView(toolbar, params12);

        // A new local view, separate from the inherited actionBarView hidden at the start. It is
        // sized to 48dp inside the toolbar.
        ActionBarView actionBarView = new ActionBarView(activity);
        actionBarView.setBackGraound(Color.TRANSPARENT);
        actionBarView.showDivLine(false);
        actionBarView.showBack(true);
        actionBarView.getTitleView().setTextColor(Color.BLACK);
        actionBarView.setTitleViewText("我的账户");
        Toolbar.LayoutParams params1 = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,AndroidUtilities.dp(48));
        toolbar.addView(actionBarView, params1);


        TextView rightTv = new TextView(activity);
        rightTv.setText("提现规则");
        rightTv.setTextColor(0xff4e4e4e);
        rightTv.setTextSize(12);
        rightTv.setTextColor(0xffb3b3b3);
        rightTv.setTypeface(AppFonts.regularTypeface);
        rightTv.setBackgroundDrawable(AppFonts.createSelectorRectDrawable());
        rightTv.setGravity(Gravity.CENTER);
        actionBarView.addRightContentView(rightTv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Taps on the right-hand text open the withdrawal rules page through this listener.
        rightTv.setOnClickListener(withDrawRulesClickListener);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                AccountActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onTitleClick() {

            }
        });



        tabLayout = new SmartTabLayout(activity);
        FrameLayout linearLayout = new FrameLayout(activity);
        linearLayout.setBackgroundColor(Color.WHITE);
        linearLayout.setPadding(0, 0, 0, 0);
        // This white strip, 48dp high, holds the tab layout. It has no scroll flags, so it is not
        // scrolled away with the collapsing header.
        appBar.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        tabLayout.setDistributeEvenly(true);
        tabLayout.setIndicatorWidth(-1);
        tabLayout.setSelectedIndicatorColors(0xffff7800);
        tabLayout.setDefaultTabTextColor(0xff343434);
        tabLayout.setDefaultTabTextSize(18);
        tabLayout.setDividerColors(0);
        tabLayout.setSelectViewColor(0xffff7800);
        tabLayout.setSelectViewColor(0xffff8700);

        tabLayout.setDefaultTabTextColor(0xff8d8d8d);
        tabLayout.setDefaultTabTextSize(14);
        tabLayout.setTabViewSelectTextSize(16);

        tabLayout.setTextAllCaps(false);
        linearLayout.addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, Gravity.CENTER));

        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // The array is sized from the adapter count when the first tab is created, so
                // every later position indexes into it. With four pages, it holds four views.
                if (tabTitleViews == null) {
                    tabTitleViews = new TextView[adapter.getCount()];
                }
                FrameLayout tab = new FrameLayout(activity);
                tab.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);
                tab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                TextView tabTxt = new TextView(activity);
                tabTxt.setTextSize(14);
                tabTxt.setTextColor(0xff8d8d8d);
                tabTxt.setAllCaps(false);
                tabTxt.setText(adapter.getPageTitle(position));
                tab.addView(tabTxt, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                tabTitleViews[position] = tabTxt;
                // Only the first tab starts highlighted, matching the pager's initial page. Later
                // changes go through onPageSelected below.
                if (position == 0) {
                    tabTxt.setTextColor(0xffff7800);
                    tabTxt.setTextSize(17);
                    tabTxt.setTypeface(AppFonts.emphasisTypeface);
                }

                return tab;
            }
        });


        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tabTitleViews != null && tabTitleViews.length > 0) {
                    for (int i = 0; i < tabTitleViews.length; i++) {
                        // The instanceof test also skips slots that are still null. The selected
                        // tab gets orange, 17sp and the emphasis typeface; the others get grey,
                        // 14sp and the regular typeface.
                        if (tabTitleViews[i] instanceof TextView) {
                            tabTitleViews[i].setTextColor(i == position ? 0xffff7800 : 0xff8d8d8d);
                            tabTitleViews[i].setTextSize(i == position ? 17 : 14);
                            tabTitleViews[i].setTypeface(i == position ? AppFonts.emphasisTypeface : AppFonts.regularTypeface);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        LinearLayout lin1 = new LinearLayout(activity);
        lin1.setOrientation(LinearLayout.VERTICAL);
        lin1.setBackgroundColor(Color.WHITE);
        linearLayout1.addView(lin1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        viewPager = new ViewPager(activity);
        CoordinatorLayout.LayoutParams coordinatorLayoutLayoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior places the pager below the app bar and lets its nested scrolling
        // collapse and expand the header.
        coordinatorLayoutLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinatorLayout.addView(viewPager, coordinatorLayoutLayoutParams);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page asks that record page to load its data. Page 0 is loaded from
                // startInitData instead.
                if (list.get(position) != null) {
                    list.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setBackgroundColor(Color.WHITE);
        tabPagerAdapter = new TabPagerAdapter();

        viewPager.setAdapter(tabPagerAdapter);
        expensesRecord = new ExpensesRecord(activity);
        expensesRecord.setBaseActivity(this);

        withdrawalsRecord = new WithdrawalsRecord(activity);
        withdrawalsRecord.setBaseActivity(this);

        incomeRecord = new IncomeRecord(activity);
        incomeRecord.setBaseActivity(this);

        refundRecord = new RefundRecord(activity);
        refundRecord.setBaseActivity(this);

        // Insertion order sets the tab order: expenses, withdrawals, income, refunds. The pager
        // callback and startInitData rely on these indexes.
        list.add(expensesRecord);
        list.add(withdrawalsRecord);
        list.add(incomeRecord);
        list.add(refundRecord);

        // The adapter gets the list only after all four pages are added, and the tab layout is
        // linked to the pager afterwards.
        tabPagerAdapter.setList(list);
        tabLayout.setViewPager(viewPager);

        accountPresenter = new AccountPresenter(this,null);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the header as it collapses. verticalOffset runs from 0 down to minus the
                // total scroll range, so with a range of 400 an offset of -100 gives alpha 0.75,
                // and full collapse gives 0.
                accountHeader.setAlpha(1.0f - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
            }
        });

        accountHeader.setOnHeaderClickListener(new AccountHeader.HeaderClickListener() {
            @Override
            public void avatarClick() {
                startPage(new PersonalHomepageActivity());
            }

            @Override
            public void withDrawClick() {
                startPage(new WithDrawActivity());
            }

            @Override
            public void courseClick() {
                // The web page opens only after account data has loaded and isAngel or isCustom
                // equals 1. For example, isAngel 0 with isCustom 1 opens it, while null data or
                // both values at 0 do nothing.
                if(accountData != null && (accountData.getIsAngel() == 1 || accountData.getIsCustom() == 1)){
                    Bundle args = new Bundle();
                    args.putString("url", "http://h5.example/newApiHtm/h5/couponApply.php?pageType=12");
                    args.putBoolean("show_title",true);
                    startPage(new WebActivity(),args);
                }
            }
        });
        return back;
    }

    @Override
    public void recordError(int errorCode) {

    }

    @Override
    public void recordData(List<UserAccountList> list) {

    }

    @Override
    public String getActionBarTitle() {
        return "账户信息";
    }

    private View.OnClickListener withDrawRulesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startPage(new WithDrawRulesActivity());
        }
    };

    @Override
    public void startInitData() {
        // Shows the loading pager, requests the header data and loads the first record page
        // directly, since ViewPager does not report its initial page through onPageSelected.
        showDefaultPager(DefaultType.LOADING);
        accountPresenter.getData();
        list.get(0).initData();
    }

    @Override
    public void setData(Object data) {
        // The cast comes before the null check. Null clears the loading pager and then shows the
        // no-data pager, while real data fills the header.
        accountData = (AccountData) data;
        dissDefaultPager();
        if(accountData != null){
            accountHeader.setInfo(accountData);
        }else{
            showDefaultPager(DefaultPageView.DefaultType.NONETDATA,"暂无数据");
        }
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Every notification reloads the header data, whatever its id or arguments.
        accountPresenter.getData();
    }
}
