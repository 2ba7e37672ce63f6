/*
 * Shows the user's learning records on three tabs (全部, 研修课, 专业课), each backed by a
 * LearnRecordNewListFragment created with its own index, plus a search field that applies to the
 * visible tab. initData creates the pages, selects initialTab and records it as the current page.
 * The pager, tab, text and editor listeners keep the selected page, its fragment and the keyword
 * consistent. Each search or reset calls currentFragment with the page index as its type. Since
 * the tabs carry custom TextViews, selection is shown by switching between bold 16sp and normal
 * 14sp text by hand.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.LearnRecordNewListFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.MineLearnRecordNewListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

//我的学习记录
@Route(path = "/activity/Learnrecordnew")
public class LearnRecordNewActivity extends BaseActivity {
    /**
     * Supplies editText, searchBtnTv, clearImage, tabLayout and viewPager. It is set in
     * getLayoutView, which must therefore come before initData and initListeners.
     */
    private MineLearnRecordNewListView listView;

    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Receives every reload, so it is replaced together with currentPosition and never on its own.
     */
    private LearnRecordNewListFragment currentFragment;
    private int currentPosition = 0;//当前位置
    //跳转初始位置
    private int initialTab = 0;
    /**
     * Keyword most recently sent to a fragment. It is empty at first, and afterTextChanged checks
     * it to decide whether clearing the box must undo a filter.
     */
    private String searchKeyword = "";

    @Override
    public View getLayoutView() {
        return listView = new MineLearnRecordNewListView(this);
    }

    @Override
    public void initData() {
        // Takes the field's current text, so each new fragment's first load uses the same filter
        // the box shows.
        searchKeyword = listView.editText.getText().toString();

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("研修课");
        titles.add("专业课");

        fragments.clear();
        // The loop index is the fragment type and equals its pager position, which reloadWithType
        // and switchTabUpData later receive. Reordering titles without reordering fragments would
        // mislabel the tabs.
        for (int i = 0; i < titles.size(); i++) {
            LearnRecordNewListFragment fragment = new LearnRecordNewListFragment(i, initialTab, searchKeyword);
            fragments.add(fragment);
        }

        // Tab labels come from the same titles list through getPageTitle when setupWithViewPager
        // builds the tabs.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        listView.viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page in memory, so the fragments list keeps
        // referring to the live instances.
        listView.viewPager.setOffscreenPageLimit(3);
        listView.tabLayout.setupWithViewPager(listView.viewPager);
        listView.tabLayout.addDataList(titles);

        // Applies the selected-tab look to the starting tab by hand. getCustomView must return a
        // TextView here, or the cast fails.
        listView.viewPager.setCurrentItem(initialTab);
        TextView initTabTV = (TextView) listView.tabLayout.getTabAt(initialTab).getCustomView();
        initTabTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initTabTV.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        ScreenUtils.identityPx(mInstance, 16);
        initTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Without this, a search before the first swipe would have no fragment to reach.
        currentPosition = initialTab;
        currentFragment = (LearnRecordNewListFragment) fragments.get(initialTab);


    }

    @Override
    public void initListeners() {
        listView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only index 1, the 研修课 page, is gated by the login check; 全部 and 专业课 switch
                // freely.
                if (position == 1) {
                    //未登录
                    if (!CommonUtils.checkLogin(mInstance))
                        return;
                }
                if (fragments == null)
                    return;

                // The new page takes the box's text as it stands. For example, "java" typed on 全部
                // and a swipe to 专业课 lead to switchTabUpData(2, "java").
                searchKeyword = listView.editText.getText().toString();
                // Set only here, with currentFragment, so after a refused login check a search
                // still reloads the page it was on with that page's type.
                currentPosition = position;
                currentFragment = (LearnRecordNewListFragment) fragments.get(position);
                currentFragment.switchTabUpData(position, searchKeyword);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Same styling as initData: 333333 bold 16sp when selected, 666666 normal 14sp when
        // deselected.
        listView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView selectTabTV = (TextView) tab.getCustomView();
                selectTabTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                selectTabTV.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                ScreenUtils.identityPx(mInstance, 16);
                selectTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView unSelectTabTV = (TextView) tab.getCustomView();
                unSelectTabTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                unSelectTabTV.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                ScreenUtils.identityPx(mInstance, 14);
                unSelectTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        listView.searchBtnTv.setOnClickListener(v -> {
            onSearchClick(v);
        });

        if (listView.editText != null) {
            listView.editText.addTextChangedListener(new TextWatcher() {
                // Only the change from an active keyword to an empty box reloads. With
                // searchKeyword "java", erasing it reloads the current type with "". Edits while
                // searchKeyword is already empty do nothing.
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        if (s == null || TextUtils.isEmpty(s.toString())) {
                            searchKeyword = "";
                            if (currentFragment != null) {
                                currentFragment.reloadWithType(currentPosition, searchKeyword);
                            }
                        }
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String str = listView.editText.getText().toString();

                    // Hides the clear icon first and shows it again only when text remains.
                    listView.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(str)) {
                        listView.clearImage.setVisibility(View.VISIBLE);
                    }

                }
            });

            listView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Quick repeats are dropped with false, so the editor's default action still
                    // runs.
                    if (ActivityStack.isRapidClick()) {
                        return false;
                    }
                    // Trimming makes " java " search "java" and makes a space-only entry count as
                    // empty.
                    searchKeyword = listView.editText.getText().toString().trim();


                    // true marks the action as handled, so an empty entry only raises the toast.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                        return true;
                    }


                    // Send, search or Enter reload the current tab. Other actions leave only the
                    // updated searchKeyword and return false.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (currentFragment != null) {
                            currentFragment.reloadWithType(currentPosition, searchKeyword);
                        }

                    }
                    return false;
                }
            });

            listView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text goes through afterTextChanged, which restores the
                    // unfiltered list when a keyword was active.
                    listView.editText.setText("");
                }
            });
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Unlike the editor path, the button sends the text untrimmed and accepts an empty box,
     * reloading the tab with "".
     */
    private void onSearchClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        searchKeyword = listView.editText.getText().toString();

        if (currentFragment != null) {
            currentFragment.reloadWithType(currentPosition, searchKeyword);
        }

    }

    @Override
    public void initView() {
        setPageTitle(R.string.learning_record);
        setTopVis(1, View.GONE);
    }
}
