/*
 * Shows a screen with two tabbed live-course lists under a collapsing app bar, whose title bar
 * fades in as the bar scrolls and can swap to a search box. getLayoutView builds the view that
 * every other method reads, and initView reads the intent extras before initTabs creates one
 * fragment per tab. The listeners then send search keywords, pull-to-refresh and load-more to
 * currentFragment, keeping pageIndex in step with that fragment's pageNum. isTitleShown records
 * whether the title or the search box is showing; showSearchBar and restoreTitleBar flip it, and
 * most user actions restore the title. The follow button's visibility tracks mineFollowFlag, which
 * comes from the intent and is updated by ExpertFocusEvent messages.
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
import com.pridavan.dyzx.fragment.student.DaidongLiveListFragment;
import com.pridavan.dyzx.presenter.DaidongLiveListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.daidong.DaidongLiveListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 直播课列表
 */
@Route(path = "/activity/ddlivelist")
public class DaidongLiveListActivity extends BaseActivity {

    /**
     * Built in getLayoutView; every other method and listener reads its child views, so it must
     * exist before any of them run.
     */
    private DaidongLiveListView liveView;
    /**
     * Created in initData only when still null, so a repeated initData call keeps the existing
     * presenter.
     */
    private DaidongLiveListPresenter presenter;
    /**
     * 刷新控件
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Passed unchanged as the second and third constructor arguments of each fragment created in
     * initTabs.
     */
    private String fragmentFilterOne = null;
    private String fragmentFilterTwo = null;
    // 默认选中的那个tab
    private int defaultSelectedIndex = 0;
    //标签
    private List<String> tabTitles = new ArrayList<>();
    //Fragment
    private List<Fragment> fragments = new ArrayList<>();

    // viewpager的adapter
    private ViewPageAdapter pageAdapter;

    //上一次偏移量(用于优化App Bar偏移监听)
    private int lastOffset = 0;
    // 搜索框输入内容
    private String searchKeyword = "";
    //是否显示标题栏
    private boolean isTitleShown = true;
    // 标题栏背景完全不透明所需的滚动距离
    private int scrollThreshold;
    // 滚动隐藏的距离
    private int hideScrollDistance;
    //是否已关注（"1"为已关注）
    private String mineFollowFlag;
    /**
     * Target of search keywords, refresh and load-more. After the loop in initTabs it holds the
     * last fragment created, and then the selected one. Each page change reassigns it.
     */
    private DaidongLiveListFragment currentFragment;
    /**
     * Read from the "teacherId" extra; onAttentionClick does nothing while it is empty.
     */
    private String teacherId;
    // 当前页码
    public int pageIndex = 1;

    @Override
    public View getLayoutView() {
        liveView = new DaidongLiveListView(mInstance);
        return liveView;
    }

    @Override
    public void initData() {
        // The null check keeps an existing presenter if initData runs again.
        if (presenter == null)
            presenter = new DaidongLiveListPresenter(mInstance);

        // Exposes the view's refresh layout through the public field; initRefreshListeners still
        // goes through liveView.refreshLayout.
        refreshLayout = liveView.refreshLayout;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {

        //直播课预告标题栏返回键
        liveView.mTitleBar.backImage.setOnClickListener(v -> {
            // isRapidClick drops taps that follow too closely, so a double tap cannot finish
            // twice.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        //直播课预告标题栏搜索键
        liveView.mTitleBar.rightImage.setOnClickListener(this::onSearchIconClick);

        //直播课预告标题栏搜索框
        liveView.mTitleBar.searchText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            // Unlike the editor action, this path does not reject empty text, so tapping the field
            // re-applies whatever is typed, even nothing.
            if (!isTitleShown){
                restoreTitleBar();
            }

            if (currentFragment != null) {
                currentFragment.setKeyword(liveView.mTitleBar.searchEt.getText().toString());
            }
        });
        //搜索框输入事件
        liveView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId,
                                          KeyEvent keyEvent) {
                // Returning false here and below leaves the editor's default handling of the key
                // in place.
                if (ActivityStack.isRapidClick()) {
                    return false;
                }

                // 当actionId == XX_SEND 或者 XX_SEARCH时都触发
                // 或者event.getKeyCode == ENTER时也触发
                // 注意，这里一定要判断event != null
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null
                                && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件
                    liveView.mTitleBar.searchEt.requestFocus();

                    searchKeyword = liveView.mTitleBar.searchEt.getText().toString();

                    // TextUtils.isEmpty is true for null or zero length; an empty search only
                    // shows a tip, so clearing a search goes through the clear button instead.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    }

                    // A successful search closes the search box, restores the title and then hides
                    // the keyboard.
                    if (!isTitleShown) {
                        restoreTitleBar();
                    }

                    hideSoftInput(mInstance);

                    if (currentFragment != null) {
                        currentFragment.setKeyword(searchKeyword);
                    }
                    return false;
                }
                return false;
            }
        });

        liveView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start,
                                      int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the clear button shown only while the field has text; the clear button's
                // own setText("") comes back through here and hides it.
                if (TextUtils.isEmpty(editable)) {
                    liveView.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    liveView.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });

        //清除按钮监听
        liveView.mTitleBar.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //置空搜索内容
                searchKeyword = "";
                // Clears the field as well as the stored keyword, so a later tap on the search
                // text sends the same empty keyword.
                liveView.mTitleBar.searchEt.setText("");

                if (!isTitleShown) {
                   restoreTitleBar();
                }

                if (currentFragment != null) {
                    currentFragment.setKeyword(searchKeyword);
                }
            }
        });

        //监听滑动事件
        liveView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }

                // A new page continues paging from that fragment's own page, and later load-more
                // requests go to the newly selected fragment.
                defaultSelectedIndex = position;
                currentFragment = (DaidongLiveListFragment) fragments.get(position);
                // Copies the new fragment's page so the next load-more continues from it; for
                // example, if its pageNum is 3, the next load-more asks for page 4.
                pageIndex = currentFragment.pageNum;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //tab切换事件监听
        liveView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's custom view must be a TextView; selection shows bold, red, 18sp text.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 18);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected style to normal weight, grey and 15sp.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_686868));
                ScreenUtils2.identityPx(mInstance, 15);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //AppBar偏移监听
        liveView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The app bar reports zero or a negative offset as it collapses, so the absolute
                // value is the scrolled distance. Equal consecutive values are skipped to avoid
                // repeating the work below.
                int offset = Math.abs(verticalOffset);
                if (lastOffset == offset) {
                    return;
                }

                // There are three bands. At or beyond scrollThreshold the bar is opaque with dark
                // icons and black title; under 20 px it is transparent with white icons; between
                // them only alpha changes. For example, with 60dp = 180 px, offset 90 gives alpha
                // 0.5. In the middle band the icons keep whatever the last band set.
                if (offset >= scrollThreshold) {
                    liveView.mTitleBar.bgView.setAlpha(1);

                    liveView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
                    liveView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);

                    liveView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));

                    setStatusBar(true);

                } else if (offset < 20) {
                    liveView.mTitleBar.bgView.setAlpha(0);

                    liveView.mTitleBar.backImage.setImageResource(R.mipmap.base_back_white);
                    liveView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_icon);

                    liveView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));

                    setStatusBar(false);
                } else {
                    liveView.mTitleBar.bgView.setAlpha((float) offset / (float) scrollThreshold);
                }

                // Any scroll of the app bar closes the search box.
                if (!isTitleShown){
                    restoreTitleBar();
                }
                // Views report zero height before layout, so the distance is computed on the first
                // callback that can give a positive result. It is recomputed while still zero or
                // less.
                if (hideScrollDistance <= 0) {
                    hideScrollDistance = liveView.topHideLayout.getHeight() - liveView.mTitleBar.getHeight();
                }
                Logger2.error("hanlin","onOffsetChanged: " + offset);
                // Once the hidden top area has scrolled away, the content gets top padding so it
                // sits below the title bar; otherwise the padding is zero.
                if (offset >= hideScrollDistance) {
                    setContentTopPadding(true);
                } else {
                    setContentTopPadding(false);
                }
                // Stored only after all handling, so the skip check above compares against the
                // last fully handled offset.
                lastOffset = offset;
            }
        });

        // Relies on currentFragment, which initTabs sets; a refresh before that would have no
        // fragment.
        initRefreshListeners();
        liveView.attentionBtn.setOnClickListener(this::onAttentionClick);
    }


    /**
     * 初始化刷新监听
     */
    private void initRefreshListeners() {
        // Both counters go back to page 1 before reloading. finishRefresh is called right away,
        // without waiting for the list request.
        liveView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            currentFragment.pageNum = 1;
            currentFragment.loadLiveList();

            liveView.refreshLayout.finishRefresh();
        });

        liveView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // While the inherited isLoadding flag is set, the gesture is ignored and pageIndex
            // does not advance.
            if (isLoadding)
                return;
            // The shared counter is advanced and then pushed to the fragment. For example,
            // pageIndex 2 becomes 3 and the fragment loads page 3. finishLoadMore(500) ends the
            // indicator after 500 ms regardless of the result.
            pageIndex++;
            currentFragment.pageNum = pageIndex;
            currentFragment.loadLiveList();

            liveView.refreshLayout.finishLoadMore(500);
        });
    }

    @Override
    public void initView() {
        removeTopView();
        // false matches the transparent band that the offset listener uses below 20 px, which is
        // where the screen starts.
        setStatusBar(false);

        // Must run before initTabs and the follow check, which read defaultSelectedIndex and
        // mineFollowFlag.
        mIntent();
        //直播课标题设置
        liveView.mTitleBar.titleText.setText("林川•直播");

        // The pixel value depends on screen density; it is the divisor of the alpha fade in the
        // offset listener.
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60);
        adjustViewPagerLayout();

        initTabs();

        // Only the exact string "1" hides the button; null or any other value shows it.
        if (TextUtils.equals("1", mineFollowFlag)) {
            liveView.attentionBtn.setVisibility(View.GONE);
        } else {
            liveView.attentionBtn.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the intent extras into fields. Without an intent or extras, the defaults stay: tab 0,
     * and a null flag and teacher id.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null){
            return;
        }


        String defaultSelectedStr = extras.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(defaultSelectedStr)) {
            defaultSelectedIndex = 0;
        } else {
            // The extra is a string; non-numeric text makes parseInt throw, and a value other than
            // 0 or 1 has no tab or fragment in initTabs.
            defaultSelectedIndex = Integer.parseInt(defaultSelectedStr);
        }

        mineFollowFlag  = extras.getString("isMineFollow");

        teacherId = extras.getString("teacherId");
    }
    /**
     * 设置ViewPager的高度、上边距和滚动行为
     */
    private void adjustViewPagerLayout() {
        // Posted so it runs after layout, when topHideLayout and the root view report real
        // heights.
        liveView.topHideLayout.post(new Runnable() {
            @Override
            public void run() {

                int bottomPadding = TrackingCodes.dimensionValues.get(18);

                // The pager's height is the root height minus the status bar and 10dp. For
                // example, 2000 - 80 - 30 gives 1890 px.
                int recyclerViewHeight = liveView.getHeight()
                        - ScreenUtils2.getStatusBarHeight(mInstance)
                        - ScreenUtils2.dp2px(mInstance, 10);

                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerViewHeight);
                // The top margin places the pager just below the hidden top area plus the extra
                // gap.
                params.setMargins(0, liveView.topHideLayout.getHeight() + bottomPadding, 0, 0);
                params.setBehavior(new CustomBehavior(mInstance));
                liveView.viewPager.setLayoutParams(params);

            }
        });
    }


    /**
     * 设置内容布局的顶部内边距，show为true时留出标题栏的高度，否则为0
     */
    private void setContentTopPadding(boolean show) {
        // Posted so the title bar's measured height is used.
        liveView.contentLlay.post(new Runnable() {
            @Override
            public void run() {
                int padding = show ? liveView.mTitleBar.getHeight() + ScreenUtils2.dp2px(mInstance, 16) : 0;
                liveView.contentLlay.setPadding(0, padding, 0, 0);
            }
        });
    }

    /**
     * 标题栏搜索图标点击，显示搜索框
     */
    private void onSearchIconClick(View v) {
        if (ActivityStack.isRapidClick()){
            return;
        }
        showSearchBar();
    }


    // 对应的viewpagerfragment
    public void initTabs() {

        //添加标签
        tabTitles.add("直播计划");
        tabTitles.add("直播回放");

        // One fragment per title, given its index 0 or 1 as the first argument; the list order
        // matches the tab order.
        for (int i = 0; i < tabTitles.size(); i++) {
            //给FragMent传值
            currentFragment = new DaidongLiveListFragment(i, fragmentFilterOne, fragmentFilterTwo);
            fragments.add(currentFragment);
        }

        // Supplies the page titles that setupWithViewPager shows on the tabs.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        liveView.viewPager.setAdapter(pageAdapter);
        // A limit of 2 keeps both pages alive, so each keeps its list and pageNum when the user
        // switches tabs.
        liveView.viewPager.setOffscreenPageLimit(2);
        liveView.tabLayout.setupWithViewPager(liveView.viewPager);
        // 添加tab标题
        liveView.tabLayout.addDataList(tabTitles);

        // The default tab is styled here with the same settings onTabSelected applies.
        liveView.viewPager.setCurrentItem(defaultSelectedIndex);
        TextView textView = (TextView) liveView.tabLayout.getTabAt(defaultSelectedIndex).getCustomView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        ScreenUtils2.identityPx(mInstance, 18);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        if (fragments == null) {
            return;
        }
        // Points searches and paging at the initially shown tab instead of the last fragment
        // created in the loop.
        currentFragment = (DaidongLiveListFragment) fragments.get(defaultSelectedIndex);
    }


    /**
     * 创建搜索框向右移出的动画
     */
    private Animation createEnterAnimation() {
        // Moves the view from its place to one full parent width to the right over 400 ms. Without
        // fillAfter, the view returns to its place when the animation ends.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(400);
        animation.setFillAfter(false);
        return animation;
    }

    /**
     * 创建搜索框从右侧移入的动画
     */
    private Animation createExitAnimation() {
        // Moves the view in from one parent width to the right to its place over 400 ms; fillAfter
        // keeps the final position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Sets the flag first so later callers see the title as shown. After 400 ms, the animation
     * length, the title and search icon come back and the padding is cleared.
     */
    private void restoreTitleBar() {
        isTitleShown = true;
        liveView.mTitleBar.seekLayout.startAnimation(createEnterAnimation());
        liveView.mTitleBar.seekLayout.setVisibility(View.INVISIBLE);

        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                liveView.mTitleBar.titleText.setVisibility(View.VISIBLE);
                liveView.mTitleBar.rightImage.setVisibility(View.VISIBLE);
                liveView.mTitleBar.titleTvLay.setPadding(0,0,0,0);
            }
        }, 400);
    }


    /**
     * 显示搜索输入框
     */
    private void showSearchBar() {
        // The title and search icon are hidden at once while the box slides in. After 400 ms the
        // title area gets right padding from the shared dimension table.
        isTitleShown = false;
        liveView.mTitleBar.titleText.setVisibility(View.GONE);
        liveView.mTitleBar.rightImage.setVisibility(View.GONE);
        liveView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        liveView.mTitleBar.seekLayout.startAnimation(createExitAnimation());

        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                liveView.mTitleBar.rightImage.setVisibility(View.GONE);
                liveView.mTitleBar.titleTvLay.setPadding(0,0,TrackingCodes.dimensionValues.get(16),0);
            }
        }, 400);
    }

    /**
     * 关注
     *
     */
    private void onAttentionClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        // Needs both a known follow state and a teacher id; the current flag is sent as is.
        if (TextUtils.isEmpty(mineFollowFlag) || TextUtils.isEmpty(teacherId)) {
            return;
        }
        HttpUtils.followExpertSimple(mInstance, teacherId, mineFollowFlag);
    }

    @Override
    public void onMessageEvent(Object message) {
        // The base handling runs first; only ExpertFocusEvent is handled here.
        super.onMessageEvent(message);

        if (message instanceof ExpertFocusEvent) {
            // Type "0" marks the teacher as followed and hides the button. Any other type marks it
            // unfollowed and shows the button again.
            if (TextUtils.equals("0", ((ExpertFocusEvent) message).getType())) {
                mineFollowFlag = "1";
                liveView.attentionBtn.setVisibility(View.GONE);
            } else  {
                mineFollowFlag = "0";
                liveView.attentionBtn.setVisibility(View.VISIBLE);
            }
        }
    }
}
