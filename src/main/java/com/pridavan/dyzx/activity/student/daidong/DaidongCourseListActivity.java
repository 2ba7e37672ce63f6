/*
 * Hosts a three-tab course list screen: a ViewPager of list fragments bound to a TabLayout, under
 * a collapsing app bar whose title bar fades from transparent to opaque as the header scrolls
 * away. The title bar switches between a title mode and a search mode, and search text is
 * forwarded to currentFragment, which page changes keep pointing at the visible page.
 * Pull-to-refresh and load-more drive the same fragment through pageNumber and its pageIndex.
 * Intent extras pick the starting tab and supply the follow flag and teacher id used by the follow
 * button, which ExpertFocusEvent messages later flip.
 */
package com.pridavan.dyzx.activity.student.daidong;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.fragment.student.DaidongCourseListFragment;
import com.pridavan.dyzx.presenter.DaidongCourseListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.daidong.DaidongCourseListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/ddcourslistaccspe")
public class DaidongCourseListActivity extends BaseActivity {
    private DaidongCourseListView view;
    private DaidongCourseListPresenter presenter;
    /**
     * Index of the shown tab; read from the "defaultSelectedIndex" extra before initTabs builds
     * the pager, then updated on every page change.
     */
    private int selectedIndex = 0;
    private List<String> tabTitles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPageAdapter pageAdapter;
    /**
     * Scroll distance in pixels (60dp) over which the title background fades; offsets at or beyond
     * it make the background fully opaque.
     */
    private int titleBarHeight;
    /**
     * Computed lazily on the first usable offset change; zero or less means "not measured yet", so
     * it is recomputed on later calls until positive.
     */
    private int offsetThreshold;
    /**
     * Last absolute offset handled, so repeated callbacks with the same offset return early.
     */
    private int lastOffset = 0;
    /**
     * Fragment of the visible page that receives search and paging calls; null until initTabs
     * runs.
     */
    private DaidongCourseListFragment currentFragment;
    private String searchKeyword = "";
    public SmartRefreshLayout refreshLayout;
    /**
     * False while the search bar is open; any scroll, search or clear that finds it false restores
     * the title first.
     */
    private boolean titleShown = true; // 标题栏是否显示（默认显示）
    /**
     * Page requested by load-more; reset to 1 on refresh and tab change and copied into the
     * fragment's pageIndex.
     */
    public int pageNumber = 1;
    /**
     * Both are compared as strings: mineFollowFlag "1" hides the follow button, and both must be
     * non-empty for a follow tap to send anything.
     */
    private String mineFollowFlag, teacherId;

    @Override
    public View getLayoutView() {
        view = new DaidongCourseListView(mInstance);
        return view;
    }
    /**
     * 创建位移动画（从原位置向右移出）
     */
    private Animation createSlideInAnimation() {
        // Moves the layout from its own position one full parent width to the right, with no
        // vertical change.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(400);
        // Without fill-after the shifted transform is dropped when the animation ends;
        // restoreTitleBar makes the layout invisible so it does not reappear in place.
        animation.setFillAfter(false);
        return animation;
    }
    /**
     * 创建位移动画（从右侧移入到原位置）
     */
    private Animation createSlideOutAnimation() {
        // Starts one parent width to the right and ends at the layout's own position, sliding it
        // in from the right edge.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(400);
        // Keeps the final transform, which here is the untranslated position.
        animation.setFillAfter(true);
        return animation;
    }
    /**
     * 恢复标题栏（从搜索状态切换回来）
     */
    private void restoreTitleBar() {
        // Set before the 400 ms slide starts so callers checking titleShown do not start a second
        // restore while it runs.
        titleShown = true;
        // 开始滑出动画
        view.mTitleBar.seekLayout.startAnimation(createSlideInAnimation());
        view.mTitleBar.seekLayout.setVisibility(View.INVISIBLE);
        // 动画结束后显示标题和右侧图标
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 400 ms delay equals the animation duration, so the title and search icon
                // come back only after the search layout has slid away.
                view.mTitleBar.titleText.setVisibility(View.VISIBLE);
                view.mTitleBar.rightImage.setVisibility(View.VISIBLE);
                view.mTitleBar.titleTvLay.setPadding(0, 0, 0, 0); // 恢复原padding
            }
        },400);
    }

    private void onSearchIconClick(View v) {
        // Repeated taps inside the rapid-click window are ignored.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        showSearchBar();
    }

    private void onAttentionClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Returns silently when either extra is missing, for example when the screen was opened
        // without a bundle.
        if (TextUtils.isEmpty(mineFollowFlag) || TextUtils.isEmpty(teacherId)) return;
        // The button itself is not changed here; onMessageEvent updates the flag and visibility
        // when an ExpertFocusEvent arrives.
        HttpUtils.followExpertSimple(mInstance, teacherId, mineFollowFlag);
    }

    @Override
    public void initListeners() {
        view.mTitleBar.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        view.mTitleBar.rightImage.setOnClickListener(v -> onSearchIconClick(v));
        // Searches with the field's current text without storing it in searchKeyword and without
        // the empty check the keyboard path applies, so an empty field sends an empty keyword.
        view.mTitleBar.searchText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!titleShown){
                restoreTitleBar();
            }
            if (null != currentFragment) {
                currentFragment.searchCourses(view.mTitleBar.searchEt.getText().toString());
            }
        });
        view.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A rapid repeat returns false, leaving the key to default handling.
                if (ActivityStack.isRapidClick()) {
                    return false;
                }
                // Accepts the send or search IME actions or an Enter key; event is null for IME
                // actions, which is why it is null-checked before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    view.mTitleBar.searchEt.requestFocus();
                    searchKeyword = view.mTitleBar.searchEt.getText().toString();
                    // An empty keyword only shows a tip; the fragment is not asked to search.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    }
                    if (!titleShown){
                        restoreTitleBar();
                    }
                    hideSoftInput(mInstance);
                    if (currentFragment != null) {
                        currentFragment.searchCourses(searchKeyword);
                    }
                    // Every branch returns false, so the editor action is never reported as
                    // consumed.
                    return false;
                }
                return false;
            }
        });
        view.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text; setText("") from the clear
                // button also lands here and hides it.
                if (TextUtils.isEmpty(s)) {
                    view.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    view.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        view.mTitleBar.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard path, clearing passes the empty string on to the fragment,
                // which resets the list to unfiltered results.
                searchKeyword = "";
                view.mTitleBar.searchEt.setText("");
                if (!titleShown){
                    restoreTitleBar();
                }
                if (currentFragment != null) {
                    currentFragment.searchCourses(searchKeyword);
                }
            }
        });
        // ViewPager切换监听
        view.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                selectedIndex = position;
                // Resets paging so the first load-more on the new tab asks for page 2; the
                // fragment learns its tab index through switchTabUpData.
                pageNumber = 1;
                currentFragment = (DaidongCourseListFragment) fragments.get(position);
                // 切换标签切换数据
                currentFragment.switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // TabLayout选中监听 - 动态设置Tab字体颜色和大小
        view.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中状态：加粗，颜色 color_f92c1b，字号 18sp
                TextView textView = (TextView) tab.getCustomView();
                // Each tab must carry a TextView custom view, otherwise this cast or the next call
                // fails.
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance,R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 18);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中状态：常规字体，颜色 color_686868，字号 15sp
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance,R.color.color_686868));
                ScreenUtils2.identityPx(mInstance, 15);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // AppBarLayout滚动监听 - 标题栏渐变
        view.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int absOffset = Math.abs(verticalOffset);
                // Skipping repeated offsets avoids reapplying icons and posting padding updates
                // for no change.
                if (lastOffset == absOffset) {
                    return;
                }
                // 根据滚动距离计算alpha值
                if (absOffset >= titleBarHeight) {
                    // 滚动距离达到阈值，显示不透明背景
                    view.mTitleBar.bgView.setAlpha(1f);
                    // At or beyond titleBarHeight the bar becomes opaque with dark icons, black
                    // title and dark status bar content.
                    view.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
                    view.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
                    view.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    setStatusBar(true);
                } else if (absOffset < 20) {
                    // 接近顶部，背景透明
                    view.mTitleBar.bgView.setAlpha(0f);
                    // Below 20 px the bar snaps back to transparent with white icons and title.
                    view.mTitleBar.backImage.setImageResource(R.mipmap.base_back_white);
                    view.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_icon);
                    view.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    setStatusBar(false);
                } else {
                    // 渐变过程
                    float alpha = (float) absOffset / titleBarHeight;
                    // Between 20 px and titleBarHeight only alpha changes and icons keep their
                    // last state; at 3x density titleBarHeight is 180 px, so an offset of 90 gives
                    // alpha 0.5.
                    view.mTitleBar.bgView.setAlpha(alpha);
                }
                if (!titleShown){
                    // Any scroll while the search bar is open brings the title back.
                    restoreTitleBar();
                }
                // 动态调整Fragment内容区的padding，吸顶时增加顶部padding
                // 计算过渡点
                if (offsetThreshold <= 0) {
                    // Heights are only known after layout; if either is unmeasured or the header
                    // is not taller than the title bar the result is not positive and is
                    // recomputed on the next call.
                    offsetThreshold = view.topHideLayout.getHeight() - view.mTitleBar.getHeight();
                }
                Logger2.error("lisi", "onOffsetChanged: " + absOffset);
                // At or past the threshold the header has scrolled under the title bar, so the
                // content gets top padding to stay below it.
                if (absOffset >= offsetThreshold) {
                    // 滚动到达topHideLayout顶部，topHideLayout开始隐藏
                    adjustContentPadding(true);
                } else {
                    // topHideLayout继续显示，恢复padding
                    adjustContentPadding(false);
                }
                // Stored only after all updates, so the early-return check compares with the last
                // fully handled offset.
                lastOffset = absOffset;
            }
        });
        initRefreshListeners();
        view.attentionBtn.setOnClickListener(v -> onAttentionClick(v));
    }

    private void initRefreshListeners() {
        // Refresh resets both counters to 1 and reloads; finishRefresh runs at once rather than
        // waiting for the load result.
        view.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            currentFragment.pageIndex = 1;
            currentFragment.loadCourseList();
            view.refreshLayout.finishRefresh();
        });
        view.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more is skipped while isLoadding is set, leaving pageNumber unchanged.
            if (isLoadding) {

                return;
            }
            // After a refresh pageNumber is 1, so the first load-more requests page 2, the next
            // page 3.
            pageNumber++;
            currentFragment.pageIndex = pageNumber;
            currentFragment.loadCourseList();
            // The footer is closed 500 ms later whatever the load outcome.
            view.refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * 动态调整Fragment容器的padding
     * 当滚动到topHideLayout顶部时，增加padding = titlebar高度 + 16dp
     */
    private void adjustContentPadding(boolean isHidden) {
        // Posted so the title bar height is measured; at 3x density a 150 px title bar gives 150 +
        // 48 = 198 px of top padding.
        view.contentLlay.post(new Runnable() {
            @Override
            public void run() {
                // 如果topHideLayout隐藏（吸顶），增加titlebar高度 + 16dp
                // 否则恢复为0
                int paddingTop = isHidden ? (view.mTitleBar.getHeight() + ScreenUtils2.dp2px(mInstance, 16.0F)) : 0;
                view.contentLlay.setPadding(0, paddingTop, 0, 0);
            }
        });
    }

    @Override
    public void initData() {
        // Created once and reused if initData runs again.
        if (presenter == null) {
            presenter = new DaidongCourseListPresenter(mInstance);
        }
        refreshLayout = view.refreshLayout;
        // Only "1" hides the follow button; any other value, including null from a missing extra,
        // shows it.
        if (TextUtils.equals("1",mineFollowFlag)){
            view.attentionBtn.setVisibility(View.GONE);
        }else {
            view.attentionBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        removeTopView();
        // Starts in the transparent-header look, matching the near-top branch of the offset
        // listener.
        setStatusBar(false);
        // Must run before initTabs, which reads selectedIndex.
        mIntent();
        view.mTitleBar.titleText.setText("张三•课程");
        // 初始化标题栏渐变的滚动阈值
        titleBarHeight = ScreenUtils2.dp2px(mInstance, 60.0F);
        // 调整ViewPager的CoordinatorLayout.LayoutParams
        adjustViewPagerLayout();
        initTabs();
    }

    private void mIntent() {
        Intent intent = getIntent();
        // Without intent or bundle, selectedIndex stays 0 and the follow flag and teacher id stay
        // null.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (null == bundle) return;
        String selectedIndexStr = bundle.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(selectedIndexStr)) {
            selectedIndex = 0;
        } else {
            // The extra must be a numeric string within the tab range; a non-number throws here
            // and an index of 3 or more fails in initTabs.
            selectedIndex = Integer.parseInt(selectedIndexStr);
        }
        mineFollowFlag = bundle.getString("isMineFollow");
        teacherId = bundle.getString("teacherId");
    }

    /**
     * 调整ViewPager的CoordinatorLayout.LayoutParams
     */
    private void adjustViewPagerLayout() {
        // Posted so the root view and topHideLayout have measured heights.
        view.topHideLayout.post(new Runnable() {
            @Override
            public void run() {
                // Example: a 2000 px root, 75 px status bar and 10dp = 30 px margin give a 1895 px
                // pager, placed below topHideLayout plus this margin.
                int marginTop = TrackingCodes.dpInPixels.get(32);
                // 计算页面高度 - 状态栏高度 - 余量
                int pageHeight = view.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 10.0F);
                // 创建新的LayoutParams
                CoordinatorLayout.LayoutParams newLayoutParams = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        pageHeight
                );
                // 顶部margin为topHideLayout高度加偏移量
                newLayoutParams.setMargins(0, view.topHideLayout.getHeight() + marginTop, 0, 0);
                // 设置Behavior
                newLayoutParams.setBehavior(new CustomBehavior(mInstance));

                // New layout params replace any behavior declared in the layout file, which is why
                // CustomBehavior is attached on them here.
                view.viewPager.setLayoutParams(newLayoutParams);
            }
        });
    }

    /**
     * 初始化标签页
     */
    public void initTabs() {
        // 初始化标签列表
        tabTitles.add("全部");
        tabTitles.add("专业课");
        tabTitles.add("研修课");

        // 根据标签列表创建Fragment列表
        for (int i = 0; i < tabTitles.size(); i++) {
            // currentFragment ends up as the last tab's fragment after the loop; the end of
            // initTabs corrects it to the selected one.
            currentFragment = new DaidongCourseListFragment(i);
            fragments.add(currentFragment);
        }
        // 创建适配器
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        // 绑定适配器到ViewPager
        view.viewPager.setAdapter(pageAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so fragments
        // are not destroyed when switching tabs.
        view.viewPager.setOffscreenPageLimit(2);
        // 绑定TabLayout和ViewPager
        view.tabLayout.setupWithViewPager(view.viewPager);

        // The tab custom views read just below are expected to exist after this call.
        view.tabLayout.addDataList(tabTitles);
        // For index 0 the pager is already there, so no page change is dispatched; that is why the
        // selected tab style and currentFragment are applied directly below.
        view.viewPager.setCurrentItem(selectedIndex);
        TextView textView = (TextView) view.tabLayout.getTabAt(selectedIndex).getCustomView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        ScreenUtils2.identityPx(mInstance, 18);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        if (fragments == null) return;
        currentFragment = (DaidongCourseListFragment) fragments.get(selectedIndex);
    }

    /**
     * 显示搜索栏
     */
    private void showSearchBar() {
        // Set first so any scroll, search or clear before the user finishes restores the title.
        titleShown = false;
        // 隐藏原有标题和右侧图标
        view.mTitleBar.titleText.setVisibility(View.GONE);
        view.mTitleBar.rightImage.setVisibility(View.GONE);
        // 显示搜索布局
        view.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        // 开始滑入动画
        view.mTitleBar.seekLayout.startAnimation(createSlideOutAnimation());
        // 动画结束后调整
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 400 ms slide the search icon is hidden again and the title layout gets
                // right padding from dpInPixels for 16.
                view.mTitleBar.rightImage.setVisibility(View.GONE);
                // 调整 titleTvLay 的右侧padding
                int leftPadding = 0;
                int rightPadding = TrackingCodes.dpInPixels.get(16);
                int topPadding = 0;
                int bottomPadding = 0;
                view.mTitleBar.titleTvLay.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            }
        }, 400);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object event) {
        // Base handling runs first, then follow events update the local state.
        super.onMessageEvent(event);
        if (event instanceof ExpertFocusEvent) {
            // Type "0" sets the flag to "1" and hides the button, matching initData's rule; any
            // other type sets "0" and shows it.
            if (TextUtils.equals("0",((ExpertFocusEvent) event).getType())) {
                mineFollowFlag = "1";
                view.attentionBtn.setVisibility(View.GONE);
            } else {
                mineFollowFlag = "0";
                view.attentionBtn.setVisibility(View.VISIBLE);
            }
        }
    }
}
