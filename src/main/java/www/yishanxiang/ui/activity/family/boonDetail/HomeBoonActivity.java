/*
 * Builds a detail screen with a tab strip above a swipeable pager that holds two list pages.
 * createView creates both tab views, gives each the activity, starts their first load with
 * initData and collects them in list, which becomes the pager adapter's data. The adapter is
 * filled before setViewPager links the strip to the pager, and a page-change listener is attached
 * last.
 */
package www.yishanxiang.ui.activity.family.boonDetail;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.family.boonDetail.left.BoonPackTab;
import www.yishanxiang.ui.activity.family.boonDetail.right.FreeclasTab;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;

public class HomeBoonActivity extends BaseActivity {

    /**
     * Pages in display order: index 0 is the BoonPackTab and index 1 the FreeclasTab, matching the
     * order of the add calls in createView.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<BaseSmartTabLayout>();

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        SmartTabLayout smartTabLayout = new SmartTabLayout(mContext);
        smartTabLayout.setDistributeEvenly(true);
        smartTabLayout.setIndicatorWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        smartTabLayout.setSelectedIndicatorColors(0xffff7800);
        smartTabLayout.setDefaultTabTextColor(0xff343434);
        smartTabLayout.setDefaultTabTextSize(18);
        smartTabLayout.setDividerColors(0x00000000);
        smartTabLayout.setSelectViewColor(0xffff7800);
        smartTabLayout.setSelectViewColor(0xffff8700);
        smartTabLayout.setDefaultTabTextColor(0xff8d8d8d);
        smartTabLayout.setDefaultTabTextSize(14);
        smartTabLayout.setTabViewSelectTextSize(16);
        smartTabLayout.setTextAllCaps(false);
        // The strip spans the width with a fixed height of 48 in LayoutHelper units; the pager
        // added next takes the remaining height.
        layout.addView(smartTabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, Gravity.CENTER_HORIZONTAL));
        ViewPager viewPager = new ViewPager(mContext);
        layout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        TabPagerAdapter pagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        BoonPackTab freeclas = new BoonPackTab(mContext);
        freeclas.setBaseActivity(this);
        // Each tab starts loading as soon as it is built, so both pages request their first page
        // before the user opens either one.
        freeclas.initData();
        list.add(freeclas);
        FreeclasTab tammessace = new FreeclasTab(mContext);
        tammessace.setBaseActivity(this);
        tammessace.initData();
        list.add(tammessace);
        // The adapter gets both pages here, before setViewPager attaches the strip to the pager on
        // the next line.
        pagerAdapter.setList(list);
        smartTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                List<BaseSmartTabLayout> customViews = list;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return layout;
    }

    @Override
    public String getActionBarTitle() {
        // Title handed to BaseActivity for the action bar.
        return "明细";
    }
}
