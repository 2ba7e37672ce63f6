/*
 * Loads top-level knowledge-graph labels through WisdomCityPresenter and shows one
 * QuestionHelpListFragment page per label, plus a leading "all" page, in a ViewPager paired with a
 * custom TabLayout. lazyLoad and refresh both start the load. A successful result hides the load
 * state and rebuilds labelBeans, tabTitles and fragments, which share one index order. A failure
 * shows a load state with a message instead. Tab and page listeners restyle the tabs, pause video
 * through EventBus and record currentPosition, which refreshCurrentFragment uses to reload the
 * visible page. A floating suspension button, shown only for tenant "1", opens the question-asking
 * screen after a login check.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.DimenConfig;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.question.ParentalWisdomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class ParentalWisdomFragment extends BaseLazyFragment {

    private ParentalWisdomView parentView;
    private ViewPageAdapter pageAdapter;
    /**
     * Index i here matches labelBeans and tabTitles after setData, with index 0 holding the "all"
     * page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //知识图谱分类列表
    private List<LabelListBean.DataBean> labelBeans = new ArrayList<>();
    /**
     * Stays null until the first successful load and is rebuilt by each call to setData.
     */
    private List<String> tabTitles = null;
    /**
     * setData leaves this pointing at the last page it created; refreshCurrentFragment reassigns
     * it to the page at currentPosition before use.
     */
    private QuestionHelpListFragment currentFragment;
    /**
     * Changed only by onPageSelected, so it still holds the last selected index after the pages
     * are rebuilt.
     */
    private int currentPosition = 0;
    private WisdomCityPresenter presenter;

    //获取知识图谱
    private void loadKnowledgeGraph() {
        // The loading indicator is dismissed in both the success and the error callback.
        LoadingUtils.showLoading(mInstance);
        HashMap<String,Object> map = new HashMap<>();
        map.put("labelLevel",1);
        // Created on the first load and reused by later refreshes.
        if (presenter == null)
            presenter = new WisdomCityPresenter(mInstance);
        presenter.getKnowledgeGrapByAge(map, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean ageLabelListBean) {
                LoadingUtils.dismissLoading();
                // The result is handled inside a Runnable passed to AndroidUtilities.post, and any
                // exception thrown while handling it is caught and ignored.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (ageLabelListBean.getCode() == 0) {
                                // Pages are built only when the code is 0 and the graph list is
                                // non-empty; both other cases show the server message with load
                                // state 2.
                                if (ageLabelListBean.getData() != null && ageLabelListBean.getData().getBaseKnowledgeGraphs().size() > 0) {
                                    setLoadGone();
                                    // labelBeans and fragments are cleared first, so each
                                    // successful load rebuilds them from this result.
                                    labelBeans.clear();
                                    fragments.clear();
                                    labelBeans.addAll(ageLabelListBean.getData().getBaseKnowledgeGraphs());
                                    setData();
                                } else {
                                    setLoadShow(ageLabelListBean.getMsg(),2);
                                }
                            } else {
                                setLoadShow(ageLabelListBean.getMsg(),2);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String errorMsg) {
                LoadingUtils.dismissLoading();
                // Code -1 is treated as no network and shows the localized message; any other code
                // shows the server's error text; both use load state 0.
                if (code == -1) { //没有网络
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                } else { //有网络异常
                    setLoadShow(errorMsg,0);
                }
            }
        });
    }

    private void setupTabLayout() {
        if (parentView.tabLayout == null)
            return;
        // These settings set the unselected look: 14-size text, 10 dp side padding and 3 dp top
        // and bottom padding, taken from the DimenConfig lookup.
        parentView.tabLayout.setmTabTextSize(14);

        parentView.tabLayout.setStartPadding(
                DimenConfig.dpInPixels.get(10));
        parentView.tabLayout.setTopPadding(
                DimenConfig.dpInPixels.get(3));
        parentView.tabLayout.setEndPadding(
                DimenConfig.dpInPixels.get(10));
        parentView.tabLayout.setBottomPadding(
                DimenConfig.dpInPixels.get(3));
        parentView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_333333));
        parentView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_ffffff_50);
        // Runs after setupWithViewPager in setData, so the titles are added to tabs that already
        // exist.
        parentView.tabLayout.addDataList(tabTitles);
    }

    private void setData() {
        //首位插入“全部”标签
        LabelListBean.DataBean allData = new LabelListBean.DataBean();
        allData.setLabelName(getString(R.string.all));
        allData.setId("");
        // The "all" entry has an empty id and goes first, so the list grows by one. For example, 3
        // labels from the server give 4 tabs, with "all" at index 0.
        labelBeans.add(0,allData);
        tabTitles = new ArrayList<>();
        for (int i = 0; i < labelBeans.size(); i++) {
            tabTitles.add(labelBeans.get(i).getLabelName());
        }

        for (int i = 0; i < tabTitles.size(); i++) {
            // Each page gets its label id and this fragment's filterType, so the "all" page
            // receives the empty id.
            currentFragment = new QuestionHelpListFragment(0,labelBeans.get(i).getId(), filterType);
            fragments.add(currentFragment);
        }

        pageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        parentView.viewPager.setAdapter(pageAdapter);
        // The limit equals the page count, so the ViewPager keeps every page alive once it has
        // been created.
        parentView.viewPager.setOffscreenPageLimit(labelBeans.size());
        parentView.tabLayout.setupWithViewPager(parentView.viewPager);
        setupTabLayout();
        // Tab 0 is the page shown after setAdapter, so it gets the same selected styling that
        // onTabSelected applies.
        TextView textView = (TextView) parentView.tabLayout.getTabAt(0).getCustomView();
        textView.setTextSize(14);
        textView.setPadding(
                DimenConfig.dpInPixels.get(10),
                DimenConfig.dpInPixels.get(3),
                DimenConfig.dpInPixels.get(10),
                DimenConfig.dpInPixels.get(3));
        textView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
        textView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));

    }

    public ParentalWisdomFragment() {

    }

    /**
     * Stays -1 when the no-argument constructor is used; otherwise it holds the type passed in,
     * and it is passed to every page.
     */
    private int filterType = -1;

    public ParentalWisdomFragment(int type) {
        this.filterType = type;
    }

    @Override
    public View getLayoutView() {
        return parentView = new ParentalWisdomView(mInstance);
    }

    @Override
    public void initData() {
        removeTopView();
        // Button visibility is set once here from the tenant id held when the data is initialized.
        updateSuspensionVisibility();
    }

    @Override
    public void initListeners() {
        parentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pause event is posted on every selection, before the null check, so playing
                // video stops even if the tab has no custom view.
                EventBus.getDefault().post(new VideoEvent("pause"));
                if (tab == null || tab.getCustomView() == null)
                    return;
                TextView tabTextView = (TextView) tab.getCustomView();
               // Selected tabs keep size 14 and switch to the highlight background and red text;
               // onTabUnselected restores the setupTabLayout look.
               tabTextView.setTextSize(14);
                tabTextView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
                tabTextView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null)
                    return;
                TextView tabTextView = (TextView) tab.getCustomView();
               tabTextView.setTextSize(14);
                tabTextView.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
                tabTextView.setTextColor(mInstance.getResources().getColor(R.color.color_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        parentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null)
                    return;
                // The position indexes fragments directly because the tab order and the page order
                // both come from setData.
                currentPosition = position;
                QuestionHelpListFragment fragment = ((QuestionHelpListFragment) fragments.get(position));
                // Each switch asks the page to update its data.
                fragment.switchTabUpData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setSuspensionClickListener();
    }

    @Override
    protected void lazyLoad() {
        loadKnowledgeGraph();
    }

    @Override
    public void refresh() {
        loadKnowledgeGraph();
    }

    private void setSuspensionClickListener() {
        parentView.suspension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are ignored, and users who are not logged in are stopped by
                // checkLogin before any navigation.
                if(ActivityStack.isRapidClick())
                    return;
                if(!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                Bundle b = new Bundle();
                // The navigation passes questionType "1" in the Bundle.
                b.putString("questionType", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/quesask",b, "0");
            }
        });
    }

    public void updateSuspensionVisibility() {
        // The button is shown only when the app's tenantId equals "1"; TextUtils.equals also
        // treats a null id as not equal.
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            parentView.suspension.setVisibility(View.VISIBLE);
        } else {
            parentView.suspension.setVisibility(View.GONE);
        }
    }

    public void refreshCurrentFragment() {
        // Does nothing before the first successful load, when no pages exist yet.
        if (fragments == null || fragments.size() == 0)
            return;
       currentFragment = (QuestionHelpListFragment) fragments.get(currentPosition);
        if (currentFragment != null) {
           currentFragment.reload();
        }
    }
}
