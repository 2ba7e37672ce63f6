/*
 * Loads chapter-homework categories through ProfessionalCoursePresenter and shows one
 * StudyListFragment page per category, behind a leading "all" page, in a ViewPager with a custom
 * TabLayout. initData creates the presenter, shows loading and requests the categories, and
 * refresh requests them again. Each successful load rebuilds the labels, titles, pages and adapter
 * in setData. Tab listeners post a pause VideoEvent and swap the tab backgrounds. Two page
 * listeners keep currentPosition and currentStudyFragment on the visible page, which
 * reloadStudyList uses to pass the current label id to that page.
 */
package com.pridavan.dyzx.fragment.student;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.DimenConfig;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.professionalcourse.IProfessionalCourseView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.home.ProfessionalCourseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class ProfessionalCourseFragment extends BaseFragment {

    private ProfessionalCourseView courseView;
    private ProfessionalCoursePresenter presenter;
    private ViewPageAdapter pageAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * After setData, index 0 is the "all" entry and the indices match tabTitles and fragments.
     */
    private List<LabelListBean.DataBean> labelBeans = new ArrayList<>();
    private List<String> tabTitles = null;
    /**
     * Set to page 0 by setData and then moved by the page listener that setData adds.
     */
    private StudyListFragment currentStudyFragment;
    /**
     * Reset to 0 by setData and updated by the page listener added in initListeners.
     */
    private int currentPosition = 0;

    //获取章节作业分类
    private void loadHomework() {
        // Uses the presenter that initData creates.
        presenter.getChapterHomework(new IProfessionalCourseView() {
            @Override
            public void getHomeWorkData(LabelListBean ageLabelListBean) {
                if (ageLabelListBean.getCode() == 0) {
                    // Pages are rebuilt only when the code is 0 and the list is non-empty; both
                    // other cases show the server message with load state 1 on a white background.
                    if (ageLabelListBean.getData() != null && ageLabelListBean.getData().size()!= 0) {
                        setLoadGone();
                        // labelBeans is cleared here, so each successful load replaces the
                        // existing labels.
                        labelBeans.clear();
                        labelBeans.addAll(ageLabelListBean.getData());
                        setData();
                    } else {
                        setLoadShow(ageLabelListBean.getMsg(),1,R.color.white);
                    }
                } else {
                    setLoadShow(ageLabelListBean.getMsg(),1,R.color.white);
                }
            }

            @Override
            public void getHomeWorkError(int code, String errorMsg) {
                // Code -1 shows the localized no-network message; any other code shows the
                // server's text; both use state 0.
                if (code == -1) { //没有网络
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0,R.color.white);
                } else { //有网络异常
                    setLoadShow(errorMsg,0,R.color.white);
                }
            }
        });
    }

    private void setupTabLayout() {
        if (courseView.tabLayout == null)
            return;

        courseView.tabLayout.setmTabTextSize(14);

        // Unselected tabs get 11 dp side padding and 3 dp top and bottom padding, with the light
        // rounded background that onTabUnselected also uses.
        courseView.tabLayout.setStartPadding(
                DimenConfig.dpInPixels.get(11));
        courseView.tabLayout.setTopPadding(
                DimenConfig.dpInPixels.get(3));
        courseView.tabLayout.setEndPadding(
                DimenConfig.dpInPixels.get(11));
        courseView.tabLayout.setBottomPadding(
                DimenConfig.dpInPixels.get(3));
        courseView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_333333));
        courseView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_f1f3f75_12);
        courseView.tabLayout.addDataList(tabTitles);
    }

    private void setData() {
        //首位插入“全部”标签
        LabelListBean.DataBean allData = new LabelListBean.DataBean();
        allData.setLabelName(getString(R.string.all));
        allData.setId("");
        // The "all" entry has an empty id and goes first. For example, 5 categories give 6 tabs
        // and 6 pages.
        labelBeans.add(0,allData);
        tabTitles = new ArrayList<>();
        for (int i = 0; i < labelBeans.size(); i++) {
            tabTitles.add(labelBeans.get(i).getLabelName());
        }

        // The page list is cleared here so that it stays the same length as tabTitles after each
        // reload.
        fragments.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            StudyListFragment fragment = new StudyListFragment(labelBeans.get(i).getId(),filterType);
            fragments.add(fragment);
        }
        if (fragments.size() > 0) {
            currentStudyFragment = (StudyListFragment) fragments.get(0);
        }
        pageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        courseView.viewPager.setAdapter(pageAdapter);
        // The limit equals the page count, so every page is kept alive.
        courseView.viewPager.setOffscreenPageLimit(fragments.size());
        courseView.tabLayout.setupWithViewPager(courseView.viewPager);
        setupTabLayout();
        // The new adapter starts on page 0, so the tracked position goes back to 0 to match it.
        currentPosition = 0;
        // Tab 0 gets the selected highlight here, matching the styling used in onTabSelected.
        TextView selectTextView = (TextView) courseView.tabLayout.getTabAt(0).getCustomView();
        selectTextView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
        selectTextView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
        // This listener tracks the visible page object, while the one in initListeners tracks its
        // index; each setData call adds another listener of this kind.
        courseView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null)
                    return;
                currentStudyFragment = (StudyListFragment) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    public ProfessionalCourseFragment() {

    }

    /**
     * Stays -1 unless the int constructor is used, and it is passed to every StudyListFragment.
     */
    private int filterType = -1;

    public ProfessionalCourseFragment(int type) {
        this.filterType = type;
    }

    @Override
    public View getLayoutView() {
        return courseView = new ProfessionalCourseView(mInstance);
    }

    @Override
    public void initData() {
        removeTopView();
        if (presenter == null)
            presenter = new ProfessionalCoursePresenter(mInstance);
        LoadingUtils.showLoading(mInstance);
        loadHomework();
    }

    @Override
    public void initListeners() {
        courseView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("wxy", "onTabSelected: "+tab.getPosition());
                // The pause event is posted on each tab selection, before the custom-view check.
                EventBus.getDefault().post(new VideoEvent("pause"));
                if (tab == null || tab.getCustomView() == null)
                    return;
                TextView tabTextView = (TextView) tab.getCustomView();
               tabTextView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
                tabTextView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null)
                    return;
                Log.i("wxy", "onTabUnselected: "+tab.getPosition());
                TextView tabTextView = (TextView) tab.getCustomView();
               tabTextView.setBackgroundResource(R.drawable.shape_round_color_f1f3f75_12);
                tabTextView.setTextColor(mInstance.getResources().getColor(R.color.color_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        courseView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void refresh() {
        loadHomework();
    }

    public void reloadStudyList() {
        // labelBeans includes the "all" entry, so its size equals the page count. For example, at
        // position 0 the page receives the empty id of "all". When there are no labels, or the
        // position is out of range, the categories are requested again instead.
        if (labelBeans != null && labelBeans.size() > 0
                && currentPosition < labelBeans.size()){
            currentStudyFragment.setFirstCourseLabel(labelBeans.get(currentPosition).getId());
        }else {
            loadHomework();
        }
    }
}
