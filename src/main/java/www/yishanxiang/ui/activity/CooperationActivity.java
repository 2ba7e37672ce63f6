/*
 * Shows four content pages under a custom tab strip above a ViewPager, plus an action-bar menu for
 * two application forms. One list holds the pages in tab order: the adapter draws its pages from
 * it, and a pager listener calls initData on the entry at the selected index. The tab strip's
 * custom views are kept in an array so that its page listener can recolour the selected title
 * orange and the others grey. The right action-bar button opens a reused dialog whose two options
 * each open a web page, with only the pageType query value differing between them.
 */
package www.yishanxiang.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.CooperationDialog;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.cooper.Cooperation;
import www.yishanxiang.ui.fragments.NavPages.cooper.EntrepreneurShip;
import www.yishanxiang.ui.fragments.NavPages.cooper.EntrepreneurStar;
import www.yishanxiang.ui.fragments.NavPages.eventsgallery.EventsGallery;
import www.yishanxiang.utils.AndroidUtilities;

public class CooperationActivity extends BaseActivity {

    /**
     * Filled lazily by the tab provider and sized from the adapter's page count when the first tab
     * is built. The index of each entry matches the page position.
     */
    private TextView[] tabTitleViews;
    private CooperationDialog inviteDialog;

    private Cooperation cooperationFragment;
    private EntrepreneurShip entrepreneurShipFragment;
    private EventsGallery eventsGalleryFragment;
    private EntrepreneurStar entrepreneurStarFragment;

    /**
     * The order of entries is the tab order, and the pager listener indexes into it by position.
     * Reordering the add calls below reorders the tabs and the pages that each tab loads.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();

    @Override
    public View createView() {
        actionBarView.setRightRes(R.mipmap.entitycard_more_icon);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        SmartTabLayout tabLayout = new SmartTabLayout(this);
        tabLayout.setBackgroundColor(Color.WHITE);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setIndicatorWidth(-1);
        tabLayout.setSelectedIndicatorColors(0xFFFF7000);
        tabLayout.setDefaultTabTextColor(0xFF8D8D8D);
        tabLayout.setDefaultTabTextSize(14);
        tabLayout.setDividerColors(Color.TRANSPARENT);
        tabLayout.setTextAllCaps(false);
        tabLayout.setSelectViewColor(0xFFFF722F);
        layout.addView(tabLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48, Gravity.CENTER_HORIZONTAL));
        tabLayout.setSelectViewColor(0xFFFF7800);
        View split = new View(this);
        split.setBackgroundColor(0xFFF0F0F0);
        // A 14-unit light grey band separates the tab strip from the pages.
        layout.addView(split, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 14));
        final ViewPager viewPager = new ViewPager(this);
        layout.addView(viewPager, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TabPagerAdapter adapter = new TabPagerAdapter();
        viewPager.setAdapter(adapter);

        cooperationFragment = new Cooperation(mContext);
        cooperationFragment.setBaseActivity(this);
        cooperationFragment.setBaseActivity(this);
        entrepreneurShipFragment = new EntrepreneurShip(mContext);
        entrepreneurShipFragment.setBaseActivity(this);
        entrepreneurShipFragment.setBaseActivity(this);
        eventsGalleryFragment = new EventsGallery(mContext);
        eventsGalleryFragment.setBaseActivity(this);
        eventsGalleryFragment.setBaseActivity(this);
        entrepreneurStarFragment = new EntrepreneurStar(mContext);
        entrepreneurStarFragment.setBaseActivity(this);
        entrepreneurStarFragment.setBaseActivity(this);
        list.add(cooperationFragment);
        list.add(entrepreneurShipFragment);
        list.add(eventsGalleryFragment);
        list.add(entrepreneurStarFragment);


        // The title array is sized from the adapter's count when the first tab is built, so the
        // list must already be in the adapter by then. setList runs before setViewPager for this
        // reason.
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, androidx.viewpager.widget.PagerAdapter adapter) {
                if (tabTitleViews == null) {
                    tabTitleViews = new TextView[adapter.getCount()];
                }
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);
                // Zero width with a weight of 1 gives each tab an equal share of the strip,
                // whatever the distribute-evenly setting.
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                TextView textView = new TextView(mContext);
                textView.setTextSize(14);
                textView.setTextColor(0xFF8D8D8D);
                textView.setAllCaps(false);
                textView.setGravity(Gravity.CENTER);
                textView.setText(adapter.getPageTitle(position));
                frameLayout.addView(textView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                tabTitleViews[position] = textView;
                // The first tab starts highlighted to match the pager's initial page 0. Later
                // changes are handled by the page listener.
                if (position == 0) {
                    textView.setTextColor(0xFFFF8700);
                    textView.setTextSize(14);
                    textView.setTypeface(AppFonts.defaultTypeface);
                }
                return frameLayout;
            }
        });

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recolours every stored title on each selection. For example, selecting position
                // 2 turns title 2 orange and titles 0, 1 and 3 grey.
                if (tabTitleViews != null && tabTitleViews.length > 0) {
                    for (int a = 0; a < tabTitleViews.length; a++) {
                        if (tabTitleViews[a] instanceof TextView) {
                            tabTitleViews[a].setTextColor(a == position ? 0xFFFF8700 : 0xFF8D8D8D);
                            tabTitleViews[a].setTextSize(14);
                            tabTitleViews[a].setTypeface(AppFonts.defaultTypeface);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A second listener, on the pager itself, loads data for the page that becomes selected.
        // It runs on every selection, including return visits, and ViewPager does not report the
        // initial page, so page 0 gets no call from here at start.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (list != null) {
                    list.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        adapter.setList(list);

        tabLayout.setViewPager(viewPager);

        return layout;
    }

    @Override
    protected void onRightActionBarClick() {
        // The dialog is created once and reused. Its listener is set again on each click, so both
        // options always start pages from this activity.
        if (inviteDialog == null) {
            inviteDialog = new CooperationDialog(this);
        }
        inviteDialog.setOnInviteListener(new CooperationDialog.OnAppayListener() {
            @Override
            public void appayAXCard() {
                Bundle bundle = new Bundle();
                // The two form options differ only in the pageType value, 10 here and 11 below.
                // Both open the web page with its title bar shown.
                bundle.putString("url", "http://portal.example/newApiHtm/h5/franchiseeApply.php?pageType=10");
                bundle.putBoolean("show_title", true);
                startPage(new WebActivity(), bundle);
            }

            @Override
            public void appayDLCard() {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://portal.example/newApiHtm/h5/franchiseeApply.php?pageType=11");
                bundle.putBoolean("show_title", true);
                startPage(new WebActivity(), bundle);
            }
        });
        inviteDialog.show();

    }

    @Override
    public String getActionBarTitle() {
        return "合作加盟";
    }
}
