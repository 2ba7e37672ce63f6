/*
 * Shows a two-tab welfare screen: a custom tab strip above a ViewPager holding a MyWelfarePage and
 * a GetClassPage, with a right action-bar item that opens HomeBoonActivity. Tab labels are kept in
 * tabViews, so a listener on the strip can color the selected one orange, while a second listener
 * on the pager asks the newly selected page to initData. onResume also reloads whichever page is
 * current, so data loads on first show and again on return. The activity is registered for
 * welfareRefresh from createView until onDestroy.
 */
package www.yishanxiang.ui.activity.family.welfare;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.family.boonDetail.HomeBoonActivity;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.welfare.GetClassPage;
import www.yishanxiang.ui.fragments.NavPages.welfare.MyWelfarePage;
import www.yishanxiang.utils.AndroidUtilities;

public class WelfareActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate {


    private GetClassPage classPage;
    private MyWelfarePage welfarePage;
    /**
     * Filled by the tab provider, one label per adapter page, indexed by position; the strip's
     * listener recolors them.
     */
    private TextView[] tabViews;


    private ViewPager viewPager;
    /**
     * List order sets page order: index 0 is MyWelfarePage, 1 is GetClassPage.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();

    @Override
    protected void onRightActionBarClick() {
        startPage(new HomeBoonActivity());
    }

    @Override
    public View createView() {
        actionBarView.setRightTitle("明细");
        LinearLayout mainLayout = new LinearLayout(mContext);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(0xfff6f6f6);

        SmartTabLayout tabLayout = new SmartTabLayout(mContext);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xffff8700);
        tabLayout.setDefaultTabTextColor(0xffb3b3b3);
        tabLayout.setDefaultTabTextSize(18);
        tabLayout.setDividerColors(0);
        tabLayout.setSelectViewColor(0xffff7800);
        tabLayout.setTextAllCaps(false);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Sized once, from the adapter's count when the first tab is built; later tabs
                // fill the same array.
                if (tabViews == null) {
                    tabViews = new TextView[adapter.getCount()];
                }

                FrameLayout contanierLayout = new FrameLayout(mContext);
                contanierLayout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), 0);
                // The third argument, 17, is a layout weight, not a gravity.
                contanierLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 17));

                TextView textView = new TextView(mContext);
                textView.setTextSize(15);
                textView.setTextColor(0xff000000);
                textView.setAllCaps(false);
                textView.setGravity(Gravity.CENTER);
                textView.setText(adapter.getPageTitle(position));
                contanierLayout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

                tabViews[position] = textView;

                // Only the first tab starts orange, matching the pager's initial item 0.
                if (position == 0) {
                    textView.setTextColor(0xffff8700);
                }
                return contanierLayout;
            }
        });

        // This listener only recolors labels; page data is loaded by the pager's own listener
        // added below.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every label is reset on each selection, e.g. selecting 1 turns tab 1 orange and
                // tab 0 black; the instanceof check also skips slots that are still null.
                if (tabViews != null && tabViews.length > 0) {
                    for (int i = 0; i < tabViews.length; i++) {
                        if (tabViews[i] instanceof TextView) {
                            tabViews[i].setTextColor(i == position ? 0xffff8700 : 0xff000000);
                            tabViews[i].setTextSize(15);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mainLayout.addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, Gravity.CENTER_HORIZONTAL));

        // viewPager 相关
        viewPager = new ViewPager(mContext);
        mainLayout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        welfarePage = new MyWelfarePage(mContext);
        welfarePage.setBaseActivity(this);
        classPage = new GetClassPage(mContext);
        classPage.setBaseActivity(this);
        list.add(welfarePage);
        list.add(classPage);
        pagerAdapter.setList(list);
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (list != null) {
                    // A page loads its data when it is selected, not when it is created; the first
                    // page relies on onResume.
                    list.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        NotificationController.getInstance().addObserver(this, NotificationController.welfareRefresh);
        return mainLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against an empty list; otherwise the pager's current index, e.g. 1 after
        // switching tabs, picks the page to reload.
        if (list.size() > 0) {
            list.get(viewPager.getCurrentItem()).initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, pairing with the registration in createView.
        NotificationController.getInstance().removeObserver(this, NotificationController.welfareRefresh);
        super.onDestroy();
    }

    @Override
    public void didReceivedNotification(int id, String... args) {

    }

    @Override
    public String getActionBarTitle() {
        return "福利包";
    }
}
