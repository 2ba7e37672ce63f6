/*
 * Hosts a screen that lists courses in tabs. createView builds a fading strip, a tab strip and a
 * ViewPager, creates the presenter, and reads the title and courseType from the launch bundle.
 * startInitData shows the loading pager and asks the presenter for course types. onCourseType then
 * hides the pager, has the presenter turn that list into pages for the adapter, binds the tabs and
 * loads the first page. Tab styling is shared through tabViews, which is filled as each tab view
 * is created and restyled on every page change.
 */
package www.yishanxiang.ui.activity.menuList;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassifyList;
import www.yishanxiang.model.Course;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class MenuListActivity extends BaseActivity implements MenuListView {
    private MenuListPresenter presenter;

    private SmartTabLayout tabLayout;

    private ViewPager viewPager;

    private NavPageAdapter homePageAdapter;
    private TextView[] tabViews;

    @Override
    public View createView() {
        actionBarView.showDivLine(false);
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        View v = new View(this);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Runs light grey to white, top to bottom, in a 5-unit strip under the action bar, whose
        // own divider line is hidden above.
        gradientDrawable.setColors(new int[]{0xfff0f0f0, 0xffffffff});
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        v.setBackground(gradientDrawable);
        layout.addView(v, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 5));

        tabLayout = new SmartTabLayout(this);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xffff7800);
        tabLayout.setDefaultTabTextColor(0xff343434);
        tabLayout.setDefaultTabTextSize(18);
        tabLayout.setDividerColors(0x00000000);
        tabLayout.setSelectViewColor(0xffff7800);
        tabLayout.setTextAllCaps(false);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position,
                                      androidx.viewpager.widget.PagerAdapter adapter) {
                // Sized once, on the first tab built, from the adapter's page count; later calls
                // reuse it, and position indexes into it directly.
                if (tabViews == null) {
                    tabViews = new TextView[adapter.getCount()];
                }
                FrameLayout layout = new FrameLayout(MenuListActivity.this);
                layout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                TextView tv = new TextView(MenuListActivity.this);
                tv.setTextSize(14);
                tv.setTextColor(0xffb3b3b3);
                tv.setAllCaps(false);
                tv.setText(adapter.getPageTitle(position));
                layout.addView(tv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                tabViews[position] = tv;
                // Tab 0 starts in the selected style because the pager is opened on item 0 in
                // onCourseType.
                if (position == 0) {
                    tv.setTextColor(0xff000000);
                    tv.setTextSize(16);
                    tv.setTypeface(AppFonts.emphasized);
                }
                return layout;
            }
        });
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab is black, size 16 and emphasized; every other tab is grey, size
                // 14 and normal. Null slots (tabs not yet built) fail the instanceof check and are
                // skipped.
                if (tabViews != null && tabViews.length > 0) {
                    for (int i = 0; i < tabViews.length; i++) {
                        if (tabViews[i] instanceof TextView) {
                            tabViews[i].setTextColor(i == position ? 0xff000000 : 0xffb3b3b3);
                            tabViews[i].setTextSize(i == position ? 16 : 14);
                            tabViews[i].setTypeface(i == position ? AppFonts.emphasized : AppFonts.normal);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layout.addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 5, 0, 5));

        viewPager = new ViewPager(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Loads a page lazily the first time it is shown. For a MenuPagerView, initData
                // returns at once on later calls, so swiping back to a tab does not reload it.
                if (presenter.getNavBasePages().get(position) != null)
                    presenter.getNavBasePages().get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        homePageAdapter = new NavPageAdapter();
        viewPager.setAdapter(homePageAdapter);
        layout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The presenter is bound to this view; the views that onCourseType fills already exist at
        // this point.
        presenter = new MenuListPresenter(this, null);
        MenuListActivity.this.presenter.init(this);

        try {
            // A missing bundle leaves title empty and courseType 0, and a missing key gives null
            // or 0 from the Bundle getters. Any failure is only logged, so the layout is still
            // returned.
            Bundle bundle = getBundle();
            if (bundle != null) {
                this.title = bundle.getString("title");
                this.courseType = bundle.getInt("courseType");
                actionBarView.setTitleViewText(this.title);
            }
        } catch (Exception e) {
            LogUtils.e("MenuListActivity", e);
        }
        return layout;
    }

    @Override
    public void startInitData() {
        // The loading pager stays up until onCourseType dismisses it.
        showDefaultPager(DefaultType.LOADING);
        presenter.getCourseType();
    }

    /**
     * Set from the launch bundle in createView and passed to presenter.createPagers when the pages
     * are built.
     */
    private int courseType;
    private String title = "";

    /**
     * Paging is handled per tab by MenuPagerView; the activity keeps these MenuListView callbacks
     * empty.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    protected void onResume() {
        LogUtils.e("MenuListActivity", "MenuListActivity->onResume");
        super.onResume();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onError(int status) {

    }

    @Override
    public void setData(Course data) {

    }

    /**
     * Order matters: the adapter gets its pages before tabLayout.setViewPager, because tab views
     * are built from the adapter's count and titles. Page 0 is then loaded directly rather than
     * relying on a selection event.
     */
    @Override
    public void onCourseType(List<ClassifyList> data) {
        dissDefaultPager();
        List<NavBasePage> navPages = presenter.createPagers(data, courseType);
        homePageAdapter.setList(navPages);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        presenter.getNavBasePages().get(0).initData();
    }

    @Override
    public void onCourseData(CcApiResult.MSCoursePager data) {

    }
}
