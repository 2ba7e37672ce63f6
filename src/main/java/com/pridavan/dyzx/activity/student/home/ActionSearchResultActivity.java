/*
 * Hosts a tabbed search-results screen: a ViewPager of result fragments under a TabLayout, with a
 * search bar placed in the shared top bar. initView reads the starting tab index from the launch
 * extras and builds the search bar, and getLayoutView builds the page view. initData builds the
 * fragments and styles the tabs, and initListeners wires the search inputs, tab styling and page
 * switching. initData needs resultView and initListeners needs searchTopView, so the base class
 * must call getLayoutView and initView before those two. Each search input checks the typed text
 * the same way and stores it in searchKeyword.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.fragment.student.SearchResultFragment;
import com.pridavan.dyzx.fragment.student.TabSearchResultFragment;
import com.pridavan.dyzx.fragment.student.UserSearchResultFragment;
import com.pridavan.dyzx.interfaces.FrontSearchClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.home.ActionSearchResultView;
import com.pridavan.dyzx.view.student.home.SearchTopView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 搜索结果页面
 */
@Route(path = "/activity/actionsearresu")
public class ActionSearchResultActivity extends BaseActivity {

    private ActionSearchResultView resultView;
    /**
     * Pages in ViewPager order; the adapter and the page-change listener both look up fragments in
     * this list by page position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SearchTopView searchTopView;
    /**
     * Tab index taken from the "defaultSelectedIndex" extra; it stays 0 when there are no extras
     * or the key is absent, since Bundle.getInt defaults to 0.
     */
    private int defaultIndex = 0;
    /**
     * Position of the page last selected; onPageSelected updates it and then uses it to find the
     * fragment to refresh.
     */
    private int currentIndex = 0;
    private ViewPageAdapter pagerAdapter;

    /**
     * Copies the starting tab from the launch extras into both indexes; it returns early when the
     * intent or its extras are null, leaving both at 0.
     */
    private void mIntent(){
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        defaultIndex = bundle.getInt("defaultSelectedIndex");
        currentIndex = defaultIndex;
    }

    @Override
    public View getLayoutView() {
        resultView = new ActionSearchResultView(this);
        return resultView;
    }

    /**
     * Text of the last accepted search; the editor action, search icon and search text listeners
     * set it once the text passes the empty and blank checks.
     */
    private String searchKeyword;

    /**
     * Builds the pages and the tab strip and requires resultView from getLayoutView. The titles
     * list feeds the adapter's page titles, the offscreen limit and the custom tab labels.
     */
    @Override
    public void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("传爱公益课");
        titles.add("读书会");
        titles.add("线下课");
        //课程
        TabSearchResultFragment courseFragment = new TabSearchResultFragment(1, 4, searchKeyword);
        fragments.add(courseFragment);
        //课程
        TabSearchResultFragment courseFragment2 = new TabSearchResultFragment(2, 6, searchKeyword);
        fragments.add(courseFragment2);
        //用户
        UserSearchResultFragment courseFragment3 = new UserSearchResultFragment(3, -1, searchKeyword);
        fragments.add(courseFragment3);
        // The anonymous subclass supplies tab titles from the titles list by page position, so
        // position 1 is labelled "传爱公益课".
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        resultView.viewPager.setAdapter(pagerAdapter);
        // With four titles this keeps up to four pages on each side of the current one alive, so
        // switching tabs does not recreate the fragments.
        resultView.viewPager.setOffscreenPageLimit(titles.size());
        resultView.tabLayout.setupWithViewPager(resultView.viewPager);
        resultView.tabLayout.setmTabTextSize(13);
        resultView.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(14));
        resultView.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(14));

        resultView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_ffffff_50);
        resultView.tabLayout.addDataList(titles);
        // Styles the first tab as selected by hand, because the selection listener is added later
        // in initListeners and only reacts to changes. The selected style is red text on a tinted
        // rounded background at size 14, against 13 for the other tabs. This assumes addDataList
        // installed TextView custom views; the cast fails otherwise.
        TextView textView = (TextView) resultView.tabLayout.getTabAt(0).getCustomView();
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
        textView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
        textView.setTextSize(14);
    }

    /**
     * Handles the keyboard's search or send action in the search field.
     */
    private void bindSearchEditor(){
        searchTopView.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (ActivityStack.isRapidClick()) {
                    return false;
                }
                // && binds tighter than ||, so this matches the search action, the send action, or
                // any non-null event whose key is Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    searchTopView.searchEt.requestFocus();
                    String searchText = searchTopView.searchEt.getText().toString();
                    // Empty text prompts for input. Text made only of spaces, e.g. "   ", passes
                    // this check, fails the trimmed check below and shows the input error instead.
                    if (TextUtils.isEmpty(searchText)) {
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    }
                    if (TextUtils.isEmpty(searchText.trim())) {
                        ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                        return false;
                    }
                    //搜索
                    searchKeyword = searchText;
                    // Every path returns false, which leaves the event unconsumed, so the editor's
                    // default handling still runs.
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Applies the same checks as the editor action, triggered by the search icon; the text is
     * stored untrimmed, so " cat " keeps its spaces.
     */
    private void bindSearchImageClick(){
        searchTopView.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String searchText = searchTopView.searchEt.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                    return;
                }
                if (TextUtils.isEmpty(searchText.trim())) {
                    ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                    return;
                }
                //搜索
                searchKeyword = searchText;
            }
        });
    }

    /**
     * Unlike the other two inputs, tapping the search text with an empty field closes the page
     * instead of showing a prompt; blank text still shows the input error.
     */
    private void bindSearchTextClick(){
        searchTopView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String searchText = searchTopView.searchEt.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    finish();
                    return;
                }
                if (TextUtils.isEmpty(searchText.trim())) {
                    ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                    return;
                }
                searchKeyword = searchText;//搜索
            }
        });
    }

    private void  bindTabListener(){
        // Swaps the selected and unselected styling on tab changes; the unselected style restores
        // grey text at size 13 on the white rounded background.
        resultView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
                textView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
                textView.setTextSize(14);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                textView.setTextSize(13);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initListeners() {
        bindSearchTextClick();
        searchTopView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick())
                    return;
                finish();
            }
        });
        bindSearchEditor();
        bindSearchImageClick();
        bindTabListener();
        if (null == fragments) {
            return;
        }
        // When the first page is a SearchResultFragment, an item click on it moves the pager to
        // the position the click reports, e.g. pos 2 selects the third page.
        if (fragments.get(0) instanceof SearchResultFragment)
        ((SearchResultFragment) fragments.get(0)).setClickListener(new FrontSearchClickListener() {
            @Override
            public void onAdapterClick(View v, int pos) {
                resultView.viewPager.setCurrentItem(pos);
            }
        });

        resultView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                if (null == fragments) {
                    return;
                }
                // The fragment is cast by type: a SearchResultFragment first, otherwise position 2
                // as UserSearchResultFragment and any other position as TabSearchResultFragment,
                // and each is told the new position through switchTabUpData.
                if (fragments.get(currentIndex) instanceof SearchResultFragment) {
                    SearchResultFragment searchResultFragment = (SearchResultFragment) fragments.get(currentIndex);
                    searchResultFragment.switchTabUpData(currentIndex);
                } else if(currentIndex == 2){//用户
                    UserSearchResultFragment searchResultFragment = (UserSearchResultFragment) fragments.get(currentIndex);
                    searchResultFragment.switchTabUpData(currentIndex);
                } else {
                    TabSearchResultFragment searchResultFragment = (TabSearchResultFragment) fragments.get(currentIndex);
                    searchResultFragment.switchTabUpData(currentIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        mIntent();
        // The search bar replaces whatever the base top bar held, and its clear button is visible
        // from the start.
        searchTopView = new SearchTopView(mInstance, 1);
        searchTopView.clearImage.setVisibility(View.VISIBLE);
        baseView.topView.bgLayout.removeAllViews();
        baseView.topView.bgLayout.addView(searchTopView);
    }

    @Override
    public void refresh() {

    }
}
