/*
 * Shows the user's learning records as three swipeable tabs (全部, 研修课, 专业课), each a
 * LearnRecordListFragment built with its tab index, with a search box that filters whichever tab
 * is showing. initData builds the pages and selects initialTab. The listeners then keep
 * currentPosition, currentFragment and searchKeyword in step with the pager and the search box.
 * Every reload goes to currentFragment with currentPosition as its type. The tabs use custom
 * TextViews, so their styling is set by hand: bold 16sp for the selected tab and normal 14sp for
 * the others.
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
import com.pridavan.dyzx.fragment.student.LearnRecordListFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.MineLearnRecordListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

//我的学习记录
@Route(path = "/activity/learnrecord")
public class LearnRecordActivity extends BaseActivity {
    /**
     * Holds the edit box, search button, clear icon, tab strip and pager used by every other
     * method; it is assigned in getLayoutView, so those methods rely on that having run first.
     */
    private MineLearnRecordListView listView;

    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Target of every search, clear and page switch, so it must change together with
     * currentPosition.
     */
    private LearnRecordListFragment currentFragment;
    private int currentPosition = 0;//当前位置
    //跳转初始位置
    private int initialTab = 0;
    /**
     * Last keyword handed to a fragment; it starts empty, so the first pages load unfiltered, and
     * afterTextChanged reads it to tell whether a filtered list is showing.
     */
    private String searchKeyword = "";

    @Override
    public View getLayoutView() {
        return listView = new MineLearnRecordListView(this);
    }

    @Override
    public void initData() {
        // The fragments start with whatever the box holds at creation, so their first load matches
        // the search field.
        searchKeyword = listView.editText.getText().toString();

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("研修课");
        titles.add("专业课");

        fragments.clear();
        // Index i becomes the fragment's type and is the same value later passed as the position
        // to reloadWithType and switchTabUpData, so titles and fragments must stay in the same
        // order.
        for (int i = 0; i < titles.size(); i++) {
            LearnRecordListFragment fragment = new LearnRecordListFragment(i, initialTab, searchKeyword);
            fragments.add(fragment);
        }

        // getPageTitle serves the same titles list, so setupWithViewPager labels each tab to match
        // its page.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        listView.viewPager.setAdapter(pagerAdapter);
        // A limit of 3 reaches every other page of the three, so all fragments stay alive while
        // switching and the instances in fragments remain the ones on screen.
        listView.viewPager.setOffscreenPageLimit(3);
        listView.tabLayout.setupWithViewPager(listView.viewPager);
        listView.tabLayout.addDataList(titles);

        // Styles the first tab the same way onTabSelected does. The cast requires each tab's
        // custom view to be a TextView, or this line throws.
        listView.viewPager.setCurrentItem(initialTab);
        TextView initTabTV = (TextView) listView.tabLayout.getTabAt(initialTab).getCustomView();
        initTabTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initTabTV.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        ScreenUtils.identityPx(mInstance, 16);
        initTabTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // Points the search state at the first page, so a search before any swipe reaches the
        // fragment that is showing.
        currentPosition = initialTab;
        currentFragment = (LearnRecordListFragment) fragments.get(initialTab);


    }

    @Override
    public void initListeners() {
        listView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Carries the box's current text to the new page. For example, with "java" typed on
            // 全部, swiping to 专业课 calls switchTabUpData(2, "java"), even if that text was never
            // submitted.
            @Override
            public void onPageSelected(int position) {
                // When the login check returns early, currentPosition, currentFragment and
                // searchKeyword keep their previous values.
                if (position == 1) {
                    //未登录
                    if (!CommonUtils.checkLogin(mInstance))
                        return;
                }
                if (fragments == null)
                    return;

                searchKeyword = listView.editText.getText().toString();
                currentPosition = position;
                currentFragment = (LearnRecordListFragment) fragments.get(position);
                currentFragment.switchTabUpData(position, searchKeyword);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Mirrors the initData styling: the selected tab becomes bold 333333 at 16sp, and the tab
        // losing selection returns to normal 666666 at 14sp.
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
                // Resets the filter only when the box goes from a searched state to empty. With
                // searchKeyword "java", deleting the last letter sets it to "" and reloads the
                // current type unfiltered. Typing into an empty box reloads nothing.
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

                    // The clear icon is visible only while the box holds text.
                    listView.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(str)) {
                        listView.clearImage.setVisibility(View.VISIBLE);
                    }

                }
            });

            listView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // A rapid repeat returns false at once, leaving the key to default handling
                    // and leaving searchKeyword unchanged.
                    if (ActivityStack.isRapidClick()) {
                        return false;
                    }
                    // Trimmed, so " java " searches "java" and a box of only spaces counts as
                    // empty.
                    searchKeyword = listView.editText.getText().toString().trim();


                    // Returning true consumes the key, so empty input shows a toast and neither
                    // reloads nor passes the action on.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                        return true;
                    }


                    // Only a send or search action, or Enter, reloads. Any other action still
                    // updates searchKeyword and returns false.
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
                    // Emptying the box fires afterTextChanged, which reloads unfiltered if a
                    // search was active.
                    listView.editText.setText("");
                }
            });
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * The button path neither trims nor rejects empty text, so pressing it with an empty box
     * reloads the current tab with "".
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
