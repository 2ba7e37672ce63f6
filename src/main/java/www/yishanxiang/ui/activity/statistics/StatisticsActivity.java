/*
 * Builds a statistics screen in code: a white top bar with a back arrow and a tab strip, a thin
 * divider, then a ViewPager holding at most one statistics page. Launch extras give the class and
 * task numbers passed to both page objects, and an index that decides which page, if any, goes
 * into the pager. Page data loads through initData: in startInitData for the first page, on pager
 * selection, and again for each held page whenever the controller posts the observed notification.
 * The observer is added in createView and removed in onDestroy, so the two calls stay paired.
 */
package www.yishanxiang.ui.activity.statistics;

import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.statisticsPages.MineStatisticsPage;
import www.yishanxiang.ui.fragments.NavPages.statisticsPages.StatisticsHomePage;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Hosts two page objects but places only one in the pager list; the setData and onError callbacks
 * from the view contract ignore their input.
 */
public class StatisticsActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, StatisticsView {
    private StatisticsHomePage homePage;
    private MineStatisticsPage minePage;
    private TextView[] tabTextViews;
    private SmartTabLayout tabLayout;
    /**
     * Pages the pager actually shows; empty unless index is 0 or 1, and every later initData call
     * reaches a page through this list by position.
     */
    final List<BaseSmartTabLayout> list=new ArrayList<>();
    /**
     * Stays -1 when no bundle arrives, which leaves list empty and the pager with no pages.
     */
    private int index=-1;
    /**
     * Both stay 0 when the bundle is missing and are handed unchanged to both page constructors.
     */
    private int studyClassNo, studyTaskNo;
    @Override
    public View createView() {
        // The base activity's own pager and action bar are hidden because this screen draws its
        // own top bar with a back button.
        defaultPagerView.setVisibility(View.GONE);
        actionBarView.setVisibility(View.GONE);
        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setBackgroundColor(-986896);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout topTab=new FrameLayout(this);
        topTab.setBackgroundColor(Color.WHITE);
        linearLayout.addView(topTab, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        ImageView back=new ImageView(this);
        back.setImageResource(R.mipmap.back);
        back.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        back.setScaleType(ImageView.ScaleType.CENTER);
        // 48x48 touch target, vertically centered and left at the FrameLayout's default horizontal
        // start, while the tab strip sits centered over the same bar.
        topTab.addView(back, LayoutHelper.createFrame(48, 48, Gravity.CENTER_VERTICAL));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout=new SmartTabLayout(this);
        tabLayout.setBackgroundColor(Color.WHITE);
        // Tabs keep their own widths instead of being stretched, so the strip wraps its content
        // and can be centered in the bar.
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(Color.TRANSPARENT);
        tabLayout.setDefaultTabTextColor(-7500403);
        tabLayout.setDefaultTabTextSize(14);
        tabLayout.setDividerColors(Color.TRANSPARENT);
        tabLayout.setTextAllCaps(false);
        tabLayout.setSelectViewColor(-36305);
        topTab.addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 48, Gravity.CENTER_HORIZONTAL));

        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Sized once, from the adapter count when the first tab is built; with one page in
                // the list the array has length 1 and position indexes it directly.
                if (tabTextViews == null) {
                    tabTextViews = new TextView[adapter.getCount()];
                }
                FrameLayout layout = new FrameLayout(StatisticsActivity.this);
                layout.setPadding(AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5), 0);
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

                TextView textView = new TextView(StatisticsActivity.this);
                textView.setTextSize(17);
                textView.setTextColor(Color.BLACK);
                textView.setAllCaps(false);
                textView.setText(adapter.getPageTitle(position));
                layout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                // Kept so onPageSelected can restyle each tab's text later.
                tabTextViews[position] = textView;
                return layout;
            }
        });

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every built tab to the same black 17sp style it was created with; slots
                // still null fail the instanceof test and are skipped.
                if (tabTextViews != null && tabTextViews.length > 0) {
                    for (int i = 0; i < tabTextViews.length; i++) {
                        if (tabTextViews[i] instanceof TextView) {
                            tabTextViews[i].setTextColor(Color.BLACK);
                            tabTextViews[i].setTextSize(17);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setSelectViewColor(-34816);

        linearLayout.addView(new DivLinView(this),LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,1));

        ViewPager viewPager=new ViewPager(this);
        // MATCH_PARENT height lets the pager fill the space left below the bar and divider.
        linearLayout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Extras are read before the pages are built because the page constructors take the class
        // and task numbers.
        Bundle bundle = getBundle();
        if (bundle != null) {
            studyClassNo = bundle.getInt("studyClassNo");
            studyTaskNo = bundle.getInt("studyTaskNo");
            index=bundle.getInt("index");
        }
        // Both pages are constructed whatever the index is; only one of them can be added to list
        // below.
        homePage=new StatisticsHomePage(this, studyClassNo, studyTaskNo);
        homePage.setBaseActivity(this);
        minePage=new MineStatisticsPage(this, studyClassNo, studyTaskNo);
        minePage.setBaseActivity(this);

        // the "index" extra picks which single page is shown
        if(index==0){
            list.add(homePage);
        }else if(index==1){
            list.add(minePage);
        }

        // The list is filled before setViewPager so the adapter already holds the chosen page when
        // the tab strip is attached.
        pagerAdapter.setList(list);
        tabLayout.setViewPager(viewPager);

        // Second listener, on the pager itself: selecting a position loads that page's data; list
        // is final and initialized, so its null check always passes.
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

        // While registered, each uh notification posted through the controller reaches
        // didReceivedNotification.
        NotificationController.getInstance().addObserver(this, NotificationController.uh);
        return linearLayout;
    }


    @Override
    public void startInitData() {
        // Base setup runs first; the emptiness check keeps an empty list, from a missing or other
        // index, from throwing on get(0).
        super.startInitData();
        // The list holds a page only when the index extra is 0 or 1.
        if (!list.isEmpty()) {
            list.get(0).initData();
        }
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Reloads each held page, checking size before each get so a list of zero or one page
        // never throws.
        if(id==NotificationController.uh){
            if(list.size()>=1){
                list.get(0).initData();
            }
            if(list.size()>=2){
                list.get(1).initData();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the controller from calling back into this
        // finished activity.
        NotificationController.getInstance().removeObserver(this,NotificationController.uh);
        super.onDestroy();
    }
}
