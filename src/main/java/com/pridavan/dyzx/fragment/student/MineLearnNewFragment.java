/*
 * Shows a learning-record header above a pager of five course-list pages, each a
 * MineCourseNewListFragment. getLayoutView builds the view and both presenters, and must run
 * before initData and initListeners, which use recordsView and the presenters. initData loads the
 * records and asks for the course list. Its reply, success or error, reaches rspCourseListData or
 * rspCourseListError, and both rebuild the tabs through initTabs. Search events, page changes and
 * pull-to-refresh all pass the shared searchWords to currentFragment.reloadWithKeyword, and the
 * record reply shows or hides the header and resizes the pager.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.SearchEventNew;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseListView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordCountView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordView;
import com.pridavan.dyzx.presenter.CourseListPresenter;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.study.LearningRecordsNewView;
import com.pridavan.dyzx.view.tablayout.MtabLayout3;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class MineLearnNewFragment extends BaseFragment implements ICourseListView {
    /**
     * Set to defaultTab in initTabs and used there to pick currentFragment; page changes update
     * currentPage instead.
     */
    int currentIndex = 0;
    private CourseListPresenter courseListPresenter;
    /**
     * Compared with the position carried by each SearchEventNew, so that only the matching
     * instance reloads its page.
     */
    private int position;
    private ViewPageAdapter pageAdapter;
    /**
     * Holds the last page created by the loop in initTabs (index 4), and
     * onRequestPermissionsResult starts the QR scan on that page.
     */
    private MineCourseNewListFragment listFragment;
    /**
     * Filled only by loadLearnRecordCount, which runs from onResume when needRefresh is set.
     */
    private LearnRecordCountBean.DataBean countData = null;
    private LearningRecordsNewView recordsView;
    private ProfessionalCoursePresenter coursePresenter;
    private List<LearnRecordBean.ListBean> recordList = null;
    /**
     * tabTitles and tabCounts are parallel lists, where index i gives the title and count of tab
     * i; initTabs clears and refills both.
     */
    private List<String> tabTitles = new ArrayList();
    private List<String> tabCounts = new ArrayList();
    /**
     * One page per tab, in tab order; onPageSelected casts the entries back to
     * MineCourseNewListFragment.
     */
    private List<Fragment> fragments = new ArrayList();
    private MineCourseNewListFragment currentFragment;
    /**
     * Ends at 4 after the loop in initTabs, then follows the selected page in onPageSelected.
     */
    private int currentPage = 1;
    /**
     * Passed to every page and used as the first pager item; at 0 it matches the tab that initTabs
     * colours as selected.
     */
    private int defaultTab = 0;
    /**
     * Public flag: when true, onResume reloads the records and the counts, then clears it so the
     * reload runs once.
     */
    public boolean needRefresh = false;
    /**
     * Empty until a course-list reply carries a total; it becomes the count shown on the third
     * tab.
     */
    private String courseTotal = "";
    private String searchWords = "";

    /**
     * The String argument is not kept; only the position is stored.
     */
    public MineLearnNewFragment(String str, int i) {
        this.position = i;
    }

    /**
     * The null guard covers a reply that arrives before getLayoutView has created recordsView.
     */
    private void showCountData() {
        if (this.recordsView == null) {
            return;
        }
        this.recordsView.setViewCountData(this.countData);
    }

    private void showRecordData() {
        if (this.recordsView == null) {
            return;
        }
        this.recordsView.setViewNewData(this.recordList, this);
    }

    /**
     * Expects each tab's custom view to be a LinearLayout whose first child is a RelativeLayout
     * whose first child is the title TextView.
     */
    private void setTabUnselected(LinearLayout linearLayout) {
        if (linearLayout == null) {
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) linearLayout.getChildAt(0);
        TextView textView = (TextView) relativeLayout.getChildAt(0);
        textView.setTextSize(14.0f);
        textView.setText(textView.getText().toString().trim());
        textView.setTextColor(this.mInstance.getResources().getColor(R.color.black));
    }

    private void resizeViewPager() {
        // The pager fills the screen height minus the status bar, minus entry 44 of
        // dpInPixels, minus 54.5dp.
        int screenHeight = ((ScreenUtils2.getScreenHeight(this.mInstance) - ScreenUtils2.getStatusBarHeight(this.mInstance)) - TrackingCodes.dpInPixels.get(44).intValue()) - ScreenUtils2.dp2px(this.mInstance, 54.5f);
        // The cast requires the pager's layout params to be CoordinatorLayout params.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.recordsView.viewPager.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        this.recordsView.viewPager.setLayoutParams(layoutParams);
        // The height is set at once, and the top margin follows after the header has been laid
        // out.
        updateViewPagerMargin();
    }

    private void updateViewPagerMargin() {
        if (this.recordsView == null || this.recordsView.appBarLayout == null || this.recordsView.viewPager == null) {
            return;
        }
        // push the pager below the header once it has been laid out
        this.recordsView.appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                // Read inside the posted Runnable, after the layout pass, so the header has a
                // measured height rather than 0.
                int height = MineLearnNewFragment.this.recordsView.appBarLayout.getHeight();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) MineLearnNewFragment.this.recordsView.viewPager.getLayoutParams();
                layoutParams.setMargins(0, height, 0, 0);
                MineLearnNewFragment.this.recordsView.viewPager.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public View getLayoutView() {
        // A new record view is built on each call, but the presenters are created once;
        // courseListPresenter reports back to this fragment through ICourseListView.
        this.recordsView = new LearningRecordsNewView(getContext());
        if (this.coursePresenter == null) {
            this.coursePresenter = new ProfessionalCoursePresenter(this.mInstance);
        }
        if (this.courseListPresenter == null) {
            this.courseListPresenter = new CourseListPresenter(this.mInstance);
            this.courseListPresenter.setView(this);
        }
        return this.recordsView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEventNew searchEventNew) {
        this.searchWords = searchEventNew.getWords();
        if (this.position == searchEventNew.getPosition() && this.currentFragment != null) {
            this.currentFragment.reloadWithKeyword(this.searchWords);
        }
    }

    @Override
    public void initData() {
        removeTopView();
        // Load-more is switched off, so the refresh layout offers only pull-to-refresh.
        this.recordsView.refreshLayout.setEnableAutoLoadMore(false);
        this.recordsView.refreshLayout.setEnableLoadMore(false);
        this.recordsView.refreshLayout.setEnableRefresh(true);
        // Loads the record list only; the record counts are loaded just from onResume.
        refreshRecord();
        initHooks();
        if (this.courseListPresenter != null) {
            // The loading indicator shown here is hidden in rspCourseListData or
            // rspCourseListError.
            LoadingUtils.showLoading(this.mInstance);
            this.courseListPresenter.getCourseNewListData(1, 2);
        }
    }

    @Override
    public void initListeners() {
        this.recordsView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the index of the selected page.
                MineLearnNewFragment.this.currentPage = i;
                if (MineLearnNewFragment.this.fragments == null) {
                    return;
                }
                MineLearnNewFragment.this.currentFragment = (MineCourseNewListFragment) MineLearnNewFragment.this.fragments.get(i);
                // Reloading on every selection keeps each page in line with the latest search
                // keyword.
                MineLearnNewFragment.this.currentFragment.reloadWithKeyword(MineLearnNewFragment.this.searchWords);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        this.recordsView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the header records and the visible page together.
                MineLearnNewFragment.this.refreshRecord();
                if (MineLearnNewFragment.this.currentFragment != null) {
                    MineLearnNewFragment.this.currentFragment.reloadWithKeyword(MineLearnNewFragment.this.searchWords);
                }
                // The spinner is closed at once instead of waiting for either reply.
                MineLearnNewFragment.this.recordsView.refreshLayout.finishRefresh();
            }
        });
        this.recordsView.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // Ignores a click that comes too soon after the last one and one made while logged
                // out, leaving the login check to CommonUtils.
                if (ActivityStack.isRapidClick() || !CommonUtils.checkLogin(MineLearnNewFragment.this.mInstance)) {
                    return;
                }
                RouteNavigator.navigateSimple(MineLearnNewFragment.this.mInstance, "0", "/activity/Learnrecordnew", "0");
            }
        });
        setupHooks();
    }

    @Override
    public void onMessageEvent(Object obj) {
        super.onMessageEvent(obj);
        // Logging in changes whose records are shown, so the header is reloaded.
        if (obj instanceof LoginEvent) {
            refreshRecord();
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // request code of the camera and storage permission request
        if (i == 4097) {
            // Both permissions must be granted; the scan then starts on listFragment and any
            // stored denial flag is cleared.
            if (PermissionUtils2.hasPermissions(this.mInstance, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                this.listFragment.startQrScan();
                if (!TextUtils.isEmpty(CacheStore.getStringValue("android.permission.CAMERA"))) {
                    CacheStore.removeKey("android.permission.CAMERA");
                    return;
                }
                return;
            }
            // The first denial only stores "1" under the camera key, and a later denial, with the
            // flag present, shows the permission dialog; so deny, then deny again, brings up the
            // dialog on the second time.
            if (TextUtils.isEmpty(CacheStore.getStringValue("android.permission.CAMERA"))) {
                CacheStore.saveString("android.permission.CAMERA", "1");
            } else {
                PermissionUtils2.showPermissionDialog(this.mInstance);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needRefresh) {
            loadLearnRecord();
            loadLearnRecordCount();
            this.needRefresh = false;
        }
    }

    @Override
    public void refresh() {
        // The loading indicator is hidden by either callback in loadLearnRecord.
        LoadingUtils.showLoading(this.mInstance);
        refreshRecord();
    }

    @Override
    public void rspCourseListData(MineCourseListBean mineCourseListBean) {
        LoadingUtils.hideLoading();
        // The total is copied only when the reply has code 0 and a non-null total; otherwise
        // courseTotal keeps its earlier value, which is empty at first.
        if (mineCourseListBean != null && mineCourseListBean.getCode() == 0 && mineCourseListBean.getData() != null && mineCourseListBean.getData().getTotal() != null) {
            this.courseTotal = String.valueOf(mineCourseListBean.getData().getTotal());
        }
        // Every reply rebuilds the tabs, so the pager is filled even without a total.
        initTabs();
    }

    @Override
    public void rspCourseListError(int i, String str) {
        if (TextUtils.isEmpty(str)) {
            // An empty error message is replaced with a default network hint before the toast.
            str = "请检查您的网络是否正常";
        }
        // The tabs are built on failure as well, so the pager is never left without pages.
        initTabs();
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(str);
    }

    public void refreshRecord() {
        loadLearnRecord();
    }

    private void loadLearnRecord() {
        this.coursePresenter.getLearnRecord(new ILearnRecordView() {
            @Override
            public void getLearnRecordList(LearnRecordBean learnRecordBean) {
                LoadingUtils.hideLoading();
                // The header is shown only when the reply has code 0 and at least one row; in
                // every other case it is hidden.
                if (learnRecordBean != null && learnRecordBean.getCode() == 0 && learnRecordBean.getData() != null && learnRecordBean.getData().getRows() != null && learnRecordBean.getData().getRows().size() != 0) {
                    MineLearnNewFragment.this.recordsView.parentLayout.setVisibility(View.VISIBLE);
                    MineLearnNewFragment.this.recordList = learnRecordBean.getData().getRows();
                    MineLearnNewFragment.this.showRecordData();
                    // The pager is resized only after the header is visible, because its size
                    // depends on the header.
                    MineLearnNewFragment.this.resizeViewPager();
                    return;
                }
                MineLearnNewFragment.this.recordsView.parentLayout.setVisibility(View.GONE);
            }

            @Override
            public void getLearnRecordError(int i, String str) {
                LoadingUtils.hideLoading();
            }
        });
    }

    private void loadLearnRecordCount() {
        this.coursePresenter.getLearnRecordCount(new ILearnRecordCountView() {
            @Override
            public void getLearnRecordInfo(LearnRecordCountBean learnRecordCountBean) {
                // The count is stored and shown only on code 0 with data; an error leaves the
                // earlier count in place.
                if (learnRecordCountBean != null && learnRecordCountBean.getCode() == 0 && learnRecordCountBean.getData() != null) {
                    MineLearnNewFragment.this.countData = learnRecordCountBean.getData();
                    MineLearnNewFragment.this.showCountData();
                }
            }

            @Override
            public void getLearnRecordInfoError(int i, String str) {
            }
        });
    }

    /**
     * Runs on each course-list reply and rebuilds the titles, counts, pages and adapter from
     * scratch, so it is rebuilt on every reply.
     */
    public void initTabs() {
        this.tabTitles.clear();
        this.tabCounts.clear();
        this.tabTitles.add("全部");
        this.tabTitles.add("待选期");
        this.tabTitles.add("待参课");
        this.tabTitles.add("已参课");
        this.tabTitles.add("退课中");
        this.tabCounts.add("");
        this.tabCounts.add("");
        // Only the third tab carries a count, taken from courseTotal.
        this.tabCounts.add(this.courseTotal);
        this.tabCounts.add("");
        this.tabCounts.add("");
        this.fragments.clear();
        for (int i = 0; i < this.tabTitles.size(); i++) {
            this.currentPage = i;
            // Each page receives its tab index for both of its first two arguments, plus
            // defaultTab.
            this.listFragment = new MineCourseNewListFragment(i, i, this.defaultTab);
            this.fragments.add(this.listFragment);
        }
        this.pageAdapter = new ViewPageAdapter(getChildFragmentManager(), this.fragments) {
            @Override
            @Nullable
            public CharSequence getPageTitle(int i2) {
                // The titles come from tabTitles by the same index as the pages.
                return (CharSequence) MineLearnNewFragment.this.tabTitles.get(i2);
            }
        };
        this.recordsView.viewPager.setAdapter(this.pageAdapter);
        // A limit of 5 keeps every page alive while the user moves between tabs.
        this.recordsView.viewPager.setOffscreenPageLimit(5);
        this.recordsView.tabLayout.setupWithViewPager(this.recordsView.viewPager);
        // The TabLayout custom views that are read just below come from addDataList in
        // initTabLayout.
        initTabLayout();
        TabLayout.Tab tabAt = this.recordsView.tabLayout.getTabAt(0);
        LinearLayout linearLayout = (LinearLayout) tabAt.getCustomView();
        TextView textView = (TextView) ((RelativeLayout) linearLayout.getChildAt(0)).getChildAt(0);
        // Always marks tab 0 as selected, whatever defaultTab is.
        textView.setTextColor(this.mInstance.getResources().getColor(R.color.color_eb4035));
        this.recordsView.viewPager.setCurrentItem(this.defaultTab);
        this.currentIndex = this.defaultTab;
        this.currentFragment = (MineCourseNewListFragment) this.fragments.get(this.currentIndex);
        // The margin is applied again because the header height can change once the tabs are
        // filled.
        updateViewPagerMargin();
        this.recordsView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                LinearLayout linearLayout2 = (LinearLayout) tab.getCustomView();
                // Restyles the newly selected tab; the pager itself switches pages through
                // setupWithViewPager.
                MineLearnNewFragment.this.setTabSelected(linearLayout2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout linearLayout2 = (LinearLayout) tab.getCustomView();
                    MineLearnNewFragment.this.setTabUnselected(linearLayout2);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Styles the tab strip and hands it the parallel title and count lists, from which it builds
     * each tab's view.
     */
    private void initTabLayout() {
        MtabLayout3 tabLayout = this.recordsView.tabLayout;
        if (tabLayout == null) {
            return;
        }
        tabLayout.setmTabTextSize(14);
        this.recordsView.tabLayout.setStartPadding(0);
        this.recordsView.tabLayout.setTopPadding(0);
        this.recordsView.tabLayout.setEndPadding(0);
        this.recordsView.tabLayout.setBottomPadding(0);
        this.recordsView.tabLayout.setmTextColor(this.mInstance.getResources().getColor(R.color.black));
        this.recordsView.tabLayout.addDataList(this.tabTitles, this.tabCounts);
    }

    /**
     * Uses the same child layout that setTabUnselected reads, and marks the tab with the colour
     * initTabs gives tab 0.
     */
    private void setTabSelected(LinearLayout linearLayout) {
        if (linearLayout == null) {
            return;
        }
        TextView textView = (TextView) ((RelativeLayout) linearLayout.getChildAt(0)).getChildAt(0);
        textView.setTextSize(14.0f);
        textView.setTextColor(this.mInstance.getResources().getColor(R.color.color_eb4035));
    }

    private void setupHooks() {
    }

    private void initHooks() {
    }
}
