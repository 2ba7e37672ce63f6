/*
 * Builds a search results screen whose tabs come from a dictionary request keyed by the intent's
 * type value, and falls back to a fixed set of five tabs when the request fails or returns no
 * items. Either path fills the parallel tabTitles and fragments lists and the tabPositions lookup,
 * then setupViewPager and setupPageListeners bind them to the pager and tab strip in that order.
 * The overview tab's item clicks switch pages through tabPositions. The search bar stores each
 * accepted keyword at the head of the cached history and posts a SearchEvent carrying the current
 * page index.
 */
package com.pridavan.dyzx.activity.student;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.SearchData;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.fragment.student.NewSearchResultFragment;
import com.pridavan.dyzx.fragment.student.NewTabSearchResultFragment;
import com.pridavan.dyzx.fragment.student.UserSearchResultFragment;
import com.pridavan.dyzx.interfaces.FrontSearchClickListener;
import com.pridavan.dyzx.interfaces.studyhome.ISearchTabDictView;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.home.SearchTopView;
import com.pridavan.dyzx.view.tablayout.MtabLayout2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 新搜索结果页面 - 支持动态Tab
 *
 * 核心功能：
 * 1. 通过type参数调用接口获取Tab字典
 * 2. 接口无数据或失败时使用默认Tab
 */
@Route(path = "/activity/newsearch")
public class NewSearchResultActivity extends BaseActivity {

    private NewSearchResultView resultView;
    private SearchTopView searchTopView;
    private StudentHomePresenter presenter;

    // ViewPager相关
    private ViewPageAdapter pagerAdapter;
    /**
     * fragments and tabTitles are parallel by index, so the adapter reads page i's title from
     * tabTitles.get(i); both lists are cleared and refilled together by the two tab loaders.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Updated only by onPageSelected and sent with every SearchEvent, so a search is tagged with
     * the page showing when it was made; it starts at 0.
     */
    private int currentPosition = 0;
    /**
     * Maps a dictionary label, plus the numeric aliases added in mapTabPosition, to a page index;
     * entries exist only for single-type tabs, not for the overview or user tabs.
     */
    private Map<String, Integer> tabPositions = new HashMap<>();

    // 搜索关键字
    private String searchKeyword;
    /**
     * 搜索类型，来自intent的type参数
     */
    private int searchType;
    /**
     * Search history read from CacheStore in initView; the three search handlers edit its list and
     * save it back.
     */
    private SearchData searchData;

    @Override
    public View getLayoutView() {
        resultView = new NewSearchResultView(this);
        return resultView;
    }

    @Override
    public void initData() {
        presenter = new StudentHomePresenter(mInstance);

        // 使用搜索类型调用接口获取Tab字典
        LoadingUtils.showLoading(mInstance);
        // searchType is set in initView, so initView must run before this request; otherwise the
        // request is made with 0.
        presenter.getSearchTabDict(searchType, new ISearchTabDictView() {
            @Override
            public void getSearchTabDict(LearnPlanDictionInfoBean bean) {
                LoadingUtils.dismissLoading();

                // 检查返回数据
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    // 接口返回有数据，根据返回的数据动态创建Tab
                    loadTabsFromDict(bean.getData());
                } else {
                    // 接口返回无数据，使用默认Tab
                    loadDefaultTabs();
                }

                // 初始化ViewPager
                setupViewPager();
                // Listeners are attached only after the pager exists, because setupPageListeners
                // reaches resultView.viewPager and fragments.get(0).
                setupPageListeners();
            }

            @Override
            public void getSearchTabDictError(int code, String msg) {
                LoadingUtils.dismissLoading();
                // 请求失败也走默认Tab
                loadDefaultTabs();
                // A failed request builds the same default tabs as an empty response, so the
                // screen always ends up with pages.
                setupViewPager();
                setupPageListeners();
            }
        });
    }

    @Override
    public void initView() {
        setStatusBar(false);

        // 使用SearchTopView
        searchTopView = new SearchTopView(mInstance);

        searchTopView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_e73832));

        searchTopView.backImage.setImageResource(R.mipmap.base_back_white);
        searchTopView.linearLayout.setBackgroundResource(R.drawable.shape_round_search_ffffff_30);
        searchTopView.searchImage.setImageResource(R.mipmap.search_grey_img_red);
        searchTopView.searchText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        searchTopView.setSearchBtnTextColor(ContextCompat.getColor(mInstance, R.color.white));

        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_e73832));

        searchData = CacheStore.getSearchData();
        searchKeyword = getIntent().getStringExtra("search");

        // 读取搜索类型参数
        String typeStr = getIntent().getStringExtra("type");
        // A missing or empty type extra becomes 0; any other text is passed straight to
        // Integer.parseInt.
        searchType = Integer.parseInt(TextUtils.isEmpty(typeStr) ? "0" : typeStr);

        // Replaces the base top bar's contents with the search bar, so only searchTopView shows
        // there.
        baseView.topView.bgLayout.removeAllViews();
        baseView.topView.bgLayout.addView(searchTopView);

        // 初始化搜索框内容
        searchTopView.searchEt.setText(searchKeyword);
    }

    /**
     * 加载默认Tab
     * <p>
     * 当接口返回无数据或请求失败时使用，显示"全部"、"课程"、"直播"、"线下课"、"用户"
     */
    private void loadDefaultTabs() {
        // All three collections are cleared first, so running this after another loader leaves no
        // stale titles, pages or positions.
        tabTitles.clear();
        fragments.clear();
        tabPositions.clear();

        // 收集所有子Tab标题用于NewSearchResultFragment
        Map<String, String> allSectionTitles = new HashMap<>();

        tabTitles.add("全部");
        // Index 0 and -1 match the position-based arguments the dictionary path passes for its
        // overview tab.
        NewSearchResultFragment firstFragment = new NewSearchResultFragment(0, -1, searchKeyword, searchType);
        // 设置"全部"Tab的子Tab标题
        Map<String, String> sectionTitles = new HashMap<>();
        sectionTitles.put("COURSE_LIST", "课程");
        sectionTitles.put("LIVE_LIST", "直播");
        sectionTitles.put("OFFLINE_LIST", "线下课");
        allSectionTitles.putAll(sectionTitles);
        firstFragment.setSectionTitles(allSectionTitles);
        fragments.add(firstFragment);

        tabTitles.add("课程");
        // Registers COURSE_LIST and its alias "3" at page 1, so a course item clicked on the
        // overview tab opens this page.
        mapTabPosition("COURSE_LIST", 1);
        fragments.add(new NewTabSearchResultFragment(1, "COURSE_LIST", searchKeyword));

        tabTitles.add("直播");
        mapTabPosition("LIVE_LIST", 2);
        fragments.add(new NewTabSearchResultFragment(2, "LIVE_LIST", searchKeyword));

        tabTitles.add("线下课");
        mapTabPosition("OFFLINE_LIST", 3);
        fragments.add(new NewTabSearchResultFragment(3, "OFFLINE_LIST", searchKeyword));

        tabTitles.add("用户");
        // The user tab gets no tabPositions entry, so overview clicks never switch to it.
        fragments.add(new UserSearchResultFragment(4, -1, searchKeyword));
    }

    /**
     * 根据Tab字典动态创建Tab - 接口有返回时使用
     *
     * @param dataList Tab列表
     */
    private void loadTabsFromDict(java.util.List<LearnPlanDictionInfoBean.DataBean> dataList) {
        tabTitles.clear();
        fragments.clear();
        tabPositions.clear();

        // 收集所有子Tab标题用于NewSearchResultFragment
        java.util.Map<String, String> allSectionTitles = new HashMap<>();

        // The loop index i is both the page index and the fragment's index argument, keeping
        // tabPositions, tabTitles and fragments aligned. Example: items (1, 全部), (COURSE_LIST,
        // 课程), (USER_LIST, 用户) give titles [全部, 课程, 用户], tabPositions {COURSE_LIST:1, "3":1} and
        // section titles {COURSE_LIST: 课程}.
        for (int i = 0; i < dataList.size(); i++) {
            LearnPlanDictionInfoBean.DataBean dataBean = dataList.get(i);
            String dictLabel = dataBean.getDictLabel();
            String dictValue = dataBean.getDictValue();

            tabTitles.add(dictValue);

            // dictLabel为"1"表示"全部"Tab，使用NewSearchResultFragment
            if ("1".equals(dictLabel)) {
                // dictValue is the visible title and dictLabel picks the fragment type: label "1"
                // makes an overview page, USER_LIST a user page, and any other label a single-type
                // page.
                fragments.add(new NewSearchResultFragment(i, -1, searchKeyword, searchType));
            } else {
                // USER_LIST对应用户Tab
                if ("USER_LIST".equals(dictLabel)) {
                    fragments.add(new UserSearchResultFragment(i, -1, searchKeyword));
                } else {
                    // 其他值：先收集子Tab信息，后续统一设置给"全部"Tab
                    allSectionTitles.put(dictLabel, dictValue);
                    // Only single-type labels are mapped, so overview clicks can reach only these
                    // pages.
                    mapTabPosition(dictLabel, i);

                    // 创建单类型搜索结果Fragment
                    NewTabSearchResultFragment fragment =
                            new NewTabSearchResultFragment(i, dictLabel, searchKeyword);
                    fragments.add(fragment);
                }
            }
        }

        // 将子Tab标题设置给"全部"Tab
        for (Fragment fragment : fragments) {
            // Only the first overview fragment gets the section titles; if no item has label "1",
            // none receives them.
            if (fragment instanceof NewSearchResultFragment) {
                ((NewSearchResultFragment) fragment).setSectionTitles(allSectionTitles);
                break;
            }
        }
    }

    private void setupViewPager() {
        // 创建适配器
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are read from tabTitles on each call, which is why it must stay
                // index-aligned with fragments.
                return tabTitles.get(position);
            }
        };

        resultView.viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every fragment alive, so switching tabs does
        // not recreate pages.
        resultView.viewPager.setOffscreenPageLimit(fragments.size());

        // 绑定TabLayout和ViewPager
        resultView.tabLayout.setupWithViewPager(resultView.viewPager);

        // 设置自定义Tab样式
        setupTabLayout(tabTitles);

        // 初始化：确保第一个Tab显示选中状态
        LinearLayout tabView = (LinearLayout) resultView.tabLayout.getTabAt(0).getCustomView();
        // Tab 0 is styled by hand because the selection listener is added later in
        // setupPageListeners and so misses the initial selection. Each custom tab view is expected
        // to be a LinearLayout with the title TextView at child 0 and the indicator ImageView at
        // child 1; selectTab and deselectTab use the same layout.
        TextView tvTitle = (TextView) tabView.getChildAt(0);
        ImageView imageView = (ImageView) tabView.getChildAt(1);
        tvTitle.setTextSize(16);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
        imageView.setImageResource(R.mipmap.tab_indicator);

        try {
            // The cast assumes the indicator sits in a LinearLayout; any exception is printed and
            // the rest of the styling stays.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自定义Tab - 通过MtabLayout2的addDataList动态创建
     */
    private void setupTabLayout(List<String> titles) {
        // Returns early when the view has no tab strip, so no custom tabs are added.
        if (resultView.tabLayout == null) {
            return;
        }
        // 设置Tab文字大小
        resultView.tabLayout.setmTabTextSize(16);

        // 设置padding
        int tabHorPadding = ScreenUtils2.dp2px(mInstance, 6);
        resultView.tabLayout.setStartPadding(tabHorPadding);
        resultView.tabLayout.setTopPadding(0);
        resultView.tabLayout.setEndPadding(tabHorPadding);
        resultView.tabLayout.setBottomPadding(0);

        // 设置颜色
        resultView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_6d6d6d));

        // 通过代码动态创建Tab
        resultView.tabLayout.addDataList(titles);
    }

    /**
     * Empty or null labels are skipped. Each label maps to its page index, and the three list
     * labels also get a numeric alias, because overview clicks look pages up by String.valueOf of
     * the clicked position.
     */
    private void mapTabPosition(String dictLabel, int position) {
        if (TextUtils.isEmpty(dictLabel)) {
            return;
        }
        tabPositions.put(dictLabel, position);
        // Aliases: COURSE_LIST to "3", LIVE_LIST to "2", OFFLINE_LIST to "1". With the default
        // tabs, an overview click at position 2 finds "2", which maps to page 2, the live tab.
        switch (dictLabel) {
            case "COURSE_LIST":
                // tab全部那条tab的item跳转到这里
                tabPositions.put("3", position);
                break;
            case "LIVE_LIST":
                // tab全部那条tab的item跳转到这里
                tabPositions.put("2", position);
                break;
            case "OFFLINE_LIST":
                // tab全部那条tab的item跳转到这里
                tabPositions.put("1", position);
                break;
        }
    }

    private void setupPageListeners() {
        // 设置Tab点击事件
        setupTabListeners();

        // The click bridge is set only when page 0 is an overview fragment; the page listener is
        // attached whenever any page exists.
        if (fragments != null && !fragments.isEmpty()) {
            // 给第一个Tab设置监听器
            if (fragments.get(0) instanceof NewSearchResultFragment) {
                NewSearchResultFragment firstFragment = (NewSearchResultFragment) fragments.get(0);
                firstFragment.setSearchClickListener(new FrontSearchClickListener() {
                    @Override
                    public void onAdapterClick(View view, int position) {
                        // 根据点击的类型查找对应的Tab索引并切换
                        Integer targetIndex = tabPositions.get(String.valueOf(position));
                        // A null or out-of-range target leaves the page unchanged. For example,
                        // position 4 has no alias, so nothing happens.
                        if (targetIndex != null && targetIndex >= 0 && targetIndex < fragments.size()) {
                            resultView.viewPager.setCurrentItem(targetIndex);
                        }
                    }
                });
            }

            resultView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // 空实现：继承OnPageChangeListener接口需要实现的方法
                }

                @Override
                public void onPageSelected(int position) {
                    // Recorded before the checks so later searches carry the newly shown page
                    // index.
                    currentPosition = position;
                    if (fragments != null && !fragments.isEmpty() && currentPosition < fragments.size()) {
                        // 根据Fragment类型调用不同的切换Tab方法
                        Fragment currentFragment = fragments.get(currentPosition);
                        // Each fragment type has its own switchTabUpData, so the page is matched
                        // to its class before the selected index is passed on.
                        if (currentFragment instanceof NewSearchResultFragment) {
                            ((NewSearchResultFragment) currentFragment).switchTabUpData(currentPosition);
                        } else if (currentFragment instanceof UserSearchResultFragment) {
                            ((UserSearchResultFragment) currentFragment).switchTabUpData(currentPosition);
                        } else if (currentFragment instanceof NewTabSearchResultFragment) {
                            ((NewTabSearchResultFragment) currentFragment).switchTabUpData(currentPosition);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // 空实现：继承OnPageChangeListener接口需要实现的方法
                }
            });
        }
    }

    /**
     * 设置Tab点击事件监听器
     */
    private void setupTabListeners() {
        // 为每个Tab添加点击监听
        resultView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reports the selection to the GrowingIO click tracker before the tab is restyled.
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout tabView = (LinearLayout) tab.getCustomView();
                    selectTab(tabView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout tabView = (LinearLayout) tab.getCustomView();
                    deselectTab(tabView);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 空实现：继承OnTabSelectedListener接口需要实现的方法
            }
        });
    }

    /**
     * 选中TabView
     */
    private void selectTab(LinearLayout tabView) {
        // Applies the selected style: bold title in the highlight color and the indicator image
        // centered under it. The same steps are repeated inline in setupViewPager for tab 0.
        if (tabView == null) {
            return;
        }

        TextView tvTitle = (TextView) tabView.getChildAt(0);
        ImageView imageView = (ImageView) tabView.getChildAt(1);

        // 设置选中样式
        tvTitle.setTextSize(16);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
        imageView.setImageResource(R.mipmap.tab_indicator);

        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.leftMargin = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消选中TabView
     */
    private void deselectTab(LinearLayout tabView) {
        if (tabView == null) {
            return;
        }

        TextView tvTitle = (TextView) tabView.getChildAt(0);
        ImageView imageView = (ImageView) tabView.getChildAt(1);

        // 设置未选中样式
        tvTitle.setTextSize(16);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_6d6d6d));
        // Resource id 0 clears the indicator image, so only the selected tab shows one.
        imageView.setImageResource(0);
    }

    @Override
    public void initListeners() {
        // Three triggers start a search: the bar's text button, the keyboard action and the search
        // icon. Each repeats the same checks and history update.
        bindSearchText();

        searchTopView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // A rapid repeat tap is ignored, so one back press cannot finish the screen twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        bindSearchEditor();
        bindSearchImage();
    }

    private void bindSearchEditor() {
        searchTopView.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every path returns false, so the keyboard's default action handling still runs
                // after this listener.
                if (ActivityStack.isRapidClick()) {
                    return false;
                }

                // Search starts on the IME search or send action, or on an Enter key event; any
                // other action is ignored.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_SEND)
                        || ((event != null) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchTopView.searchEt.requestFocus();

                    String keyword = searchTopView.searchEt.getText().toString();

                    if (TextUtils.isEmpty(keyword)) {
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    }

                    // Text made only of whitespace passes the empty check but fails here, and
                    // shows a different message.
                    if (TextUtils.isEmpty(keyword.trim())) {
                        ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                        return false;
                    }

                    searchKeyword = keyword;
                    // Removing the keyword before inserting it at index 0 keeps it in the list
                    // once, newest first. For example, history [a, b] with keyword b becomes [b,
                    // a].
                    if (searchData.getStrings().contains(searchKeyword)) {
                        searchData.getStrings().remove(searchKeyword);
                    }

                    searchData.getStrings().add(0, searchKeyword);
                    CacheStore.saveSearchData(searchData);

                    // The event carries the raw keyword and the page index showing at that moment.
                    EventBus.getDefault().post(new SearchEvent(keyword, currentPosition));
                }
                return false;
            }
        });
    }

    /**
     * Same checks and history update as the keyboard path, started from the magnifier icon.
     */
    private void bindSearchImage() {
        searchTopView.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                String keyword = searchTopView.searchEt.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                    return;
                }

                if (TextUtils.isEmpty(keyword.trim())) {
                    ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                    return;
                }

                searchKeyword = keyword;
                if (searchData.getStrings().contains(searchKeyword)) {
                    searchData.getStrings().remove(searchKeyword);
                }
                searchData.getStrings().add(0, searchKeyword);
                CacheStore.saveSearchData(searchData);
                EventBus.getDefault().post(new SearchEvent(keyword, currentPosition));
            }
        });
    }

    private void bindSearchText() {
        searchTopView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                String keyword = searchTopView.searchEt.getText().toString();
                // Unlike the other two triggers, empty text here closes the screen instead of
                // showing a toast.
                if (TextUtils.isEmpty(keyword)) {
                    finish();
                    return;
                }

                if (TextUtils.isEmpty(keyword.trim())) {
                    ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                    return;
                }

                searchKeyword = keyword;
                if (searchData.getStrings().contains(searchKeyword)) {
                    searchData.getStrings().remove(searchKeyword);
                }
                searchData.getStrings().add(0, searchKeyword);
                CacheStore.saveSearchData(searchData);
                EventBus.getDefault().post(new SearchEvent(keyword, currentPosition));
            }
        });
    }

    @Override
    public void refresh() {

    }
}
