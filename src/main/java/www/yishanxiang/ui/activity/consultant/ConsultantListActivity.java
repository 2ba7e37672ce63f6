/*
 * Shows the consultation list as a tabbed pager: a 48dp top container holds a fresh action bar
 * with a centered tab strip drawn over it, and a ViewPager below shows the pages the presenter
 * builds. Two separate listeners react to page selection: the one on the pager loads data for the
 * newly shown page, and the one on the tab strip restyles the tab titles. Between createView and
 * onDestroy the activity observes questionListChanged and forwards it to the first two pages. A
 * floating icon opens the question composer.
 */
package www.yishanxiang.ui.activity.consultant;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * @Description: 问诊列表
 */
public class ConsultantListActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate {

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Title views indexed by page position, filled by the tab provider as each tab is built and
     * read when the selection changes.
     */
    private TextView[] tabTextViews;
    private ConsultantPresenter consultantPresenter;

    @Override
    protected void onDestroy() {
        // Removes the observer added near the end of createView, so notifications stop reaching
        // this activity and its pages once it is destroyed.
        NotificationController.getInstance().removeObserver(this, NotificationController.questionListChanged);
        super.onDestroy();
    }

    @Override
    public View createView() {
        // The inherited action bar is hidden. A new ActionBarView fills the 48dp top container,
        // and the tab strip added later to the same FrameLayout is drawn over it.
        actionBarView.setVisibility(View.GONE);
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout topContainer = new FrameLayout(this);
        frameLayout.addView(topContainer, LayoutHelper.createLinear(MATCH_PARENT, 48));
        ActionBarView actionBarView = new ActionBarView(this);
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        topContainer.addView(actionBarView, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT));

        tabLayout = new SmartTabLayout(this);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xFFFF7800);
        tabLayout.setDefaultTabTextColor(0xFF343434);
        tabLayout.setDefaultTabTextSize(18f);
        tabLayout.setDividerColors(0);
        tabLayout.setSelectViewColor(0xFFFF7800);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // The array is sized once, when the first tab is built, from the adapter's page
                // count at that moment. This only works because the pages are set on the adapter
                // before setViewPager is called below.
                if (tabTextViews == null)
                    tabTextViews = new TextView[adapter.getCount()];
                FrameLayout layout = new FrameLayout(ConsultantListActivity.this);
                layout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
                layout.setLayoutParams(params);
                TextView tabTitleView = new TextView(ConsultantListActivity.this);
                tabTitleView.setTextSize(16);
                tabTitleView.setTextColor(0xFF343434);
                tabTitleView.setAllCaps(false);
                tabTitleView.setText(adapter.getPageTitle(position));
                layout.addView(tabTitleView, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
                tabTextViews[position] = tabTitleView;
                // Tab 0 starts in the selected style because the pager opens on item 0. The other
                // tabs keep their 16sp creation style until the first selection change restyles
                // them to 15sp.
                if (position == 0) {
                    tabTitleView.setTextColor(0xFF000000);
                    tabTitleView.setTextSize(20);
                    tabTitleView.setTypeface(AppFonts.selectedTypeface);
                }
                return layout;
            }
        });
        topContainer.addView(tabLayout, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        viewPager = new ViewPager(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page loads its data through initData. A null entry in the
                // presenter's list is skipped.
                if (consultantPresenter.getNavBasePageList().get(position) != null) {
                    consultantPresenter.getNavBasePageList().get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every title: the one at position gets 20sp black in the selected
                // typeface, and the rest get 15sp grey in the normal typeface. The instanceof test
                // is false for null, so slots the provider has not filled yet are skipped.
                if (tabTextViews != null && tabTextViews.length > 0) {
                    for (int i = 0; i < tabTextViews.length; i++) {
                        if (tabTextViews[i] instanceof TextView) {
                            TextView textView = tabTextViews[i];
                            textView.setTextColor(i == position ? 0xFF000000 : 0xFF4E4E4E);
                            textView.setTextSize(i == position ? 20 : 15);
                            textView.setTypeface(i == position ? AppFonts.selectedTypeface : AppFonts.normalTypeface);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The 48dp top margin equals the height of the top container, so the pager starts just
        // below the tab strip.
        frameLayout.addView(viewPager, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.TOP, 0, 48, 0, 0));

        consultantPresenter = new ConsultantPresenter(null, null);

        NavPageAdapter pageAdapter = new NavPageAdapter();
        viewPager.setAdapter(pageAdapter);
        pageAdapter.setList(consultantPresenter.createPagers(this));

        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Page 0 is loaded by hand. Setting the current item to the item that is already current
        // does not fire onPageSelected, so the pager listener would never load the first page.
        consultantPresenter.getNavBasePageList().get(0).initData();

        NotificationController.getInstance().addObserver(this, NotificationController.questionListChanged);

        ImageView addIcon = new ImageView(this);
        addIcon.setImageResource(R.mipmap.consultant_icon);
        addIcon.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void click(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("pagerType", 102);
                // Opens the question composer. A successful post there sends questionListChanged,
                // which this activity's observer receives.
                startPage(new InputConsultantActivity(), bundle);
            }
        });
        frameLayout.addView(addIcon, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 15, 40));
        return frameLayout;
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.questionListChanged) {
            // Forwards only when at least two pages exist. With two or more pages, pages 0 and 1
            // each get the notification and any later pages do not.
            if (consultantPresenter.getNavBasePageList().size() < 2) return;
            consultantPresenter.getNavBasePageList().get(0).didReceivedNotification(id, args);
            consultantPresenter.getNavBasePageList().get(1).didReceivedNotification(id, args);
        }
    }

    @Override
    public void startInitData() {

    }
}
