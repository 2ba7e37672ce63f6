/*
 * Search screen with three tabs, each an AiFindSubFragment built with its tab index, shown in a
 * pager under a search field. Every trigger that should refresh results takes the child at
 * defaultSelectedIndex and calls its switchTabUpData with the trimmed field text from getSeekText.
 * Those triggers are the search button, the keyboard send or search action, emptying or clearing
 * the field, and a page change. Tab styling works as on the feedback screen: the selected tab is
 * bold black and the others are normal weight, all at 17sp.
 */
package com.pridavan.dyzx.ydoctorai.ui.fragment;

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

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFindListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class AiFindFragment extends BaseFragment {
    private YDoctorAiFindListView contentView;
    private List<String> tabs = new ArrayList();
    private ViewPageAdapter adapter;
    private List<Fragment> list = new ArrayList<>();
    /**
     * The child most recently looked up. It is reassigned on every use and carries no state
     * between calls.
     */
    private AiFindSubFragment aiFindSubFragment;
    /**
     * The current page index. It is updated by onPageSelected and used by every search trigger to
     * choose which child to query.
     */
    private int defaultSelectedIndex = 0;


    private void onBackClick(View view) {
        mInstance.finish();
    }

    private void onSearchClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // The cast holds because initTabs fills list only with AiFindSubFragment instances, one
        // per tab.
        if (list != null && list.size() > 0) {
            aiFindSubFragment = (AiFindSubFragment) list.get(defaultSelectedIndex);
            aiFindSubFragment.switchTabUpData(defaultSelectedIndex, getSeekText());
        }

    }

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        contentView = new YDoctorAiFindListView(mInstance);
        return contentView;
    }

    /**
     * Returns the trimmed field text, or an empty string when there is no edit field. For example,
     * " abc " becomes "abc".
     */
    public String getSeekText() {
        if (contentView.editText != null)
            return contentView.editText.getText().toString().trim();
        return "";

    }

    @Override
    public void initData() {
        removeTopView();
        contentView.titleBarView.titleText.setText("艺博士AI");
        contentView.titleBarView.lineView.setVisibility(View.GONE);
        initTabs();
    }

    @Override
    public void initListeners() {
        contentView.titleBarView.backImage.setOnClickListener(view -> {
            onBackClick(view);
        });

        contentView.searchBtnTv.setOnClickListener(view -> {
            onSearchClick(view);
        });

        if (contentView.editText != null) {
            contentView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon follows the raw, untrimmed text, so text made only of spaces
                    // still shows it.
                    String seekStr = contentView.editText.getText().toString();
                    contentView.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(seekStr)) {
                        contentView.clearImage.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String seekStr = contentView.editText.getText().toString().trim();
                    // A reload happens only when the field becomes truly empty, for example after
                    // deleting the last character. Typing, or leaving only spaces, does not query;
                    // the raw-text check fails for "  ".
                    if (TextUtils.isEmpty(seekStr)) {
                        if (s == null || TextUtils.isEmpty(s.toString())) {
                            if (list != null && list.size() > 0) {
                                aiFindSubFragment = (AiFindSubFragment) list.get(defaultSelectedIndex);
                                aiFindSubFragment.switchTabUpData(defaultSelectedIndex, getSeekText());
                            }
                        }
                    }
                }
            });

            contentView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Repeated actions in quick succession are ignored. Returning false leaves the
                    // default editor handling in place.
                    if (ActivityStack.isRapidClick()) {
                        return false;
                    }
                    String editTextStr = contentView.editText.getText().toString().trim();
                    // The send action, the search action and a hardware Enter key all run the same
                    // query. The listener returns false in every case, so the event is never
                    // marked as consumed.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (list != null && list.size() > 0) {
                            aiFindSubFragment = (AiFindSubFragment) list.get(defaultSelectedIndex);
                            aiFindSubFragment.switchTabUpData(defaultSelectedIndex, getSeekText());
                        }
                    }
                    return false;
                }
            });

            contentView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is emptied and the current tab is queried with an empty string
                    // rather than the field text.
                    contentView.editText.setText("");
                    if (list != null && list.size() > 0) {
                        aiFindSubFragment = (AiFindSubFragment) list.get(defaultSelectedIndex);
                        aiFindSubFragment.switchTabUpData(defaultSelectedIndex, "");
                    }
                }
            });
        }

        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (list == null) {
                    return;
                }
                defaultSelectedIndex = i;
                // The newly shown page is queried with the current field text, so each tab
                // reflects the search when it is opened.
                aiFindSubFragment = (AiFindSubFragment) list.get(i);
                aiFindSubFragment.switchTabUpData(i, getSeekText());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // The listener relies on every tab having a TextView as its custom view.
                TextView textView = (TextView) customView;
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 17);
                // Selected and unselected tabs both use 17sp, so only weight and colour differ.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView textView = (TextView) customView;
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_414141));
                ScreenUtils2.identityPx(mInstance, 17);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    public void initTabs() {
        // Three titles are added, and the loop below creates one child per title with a matching
        // index, which getPageTitle relies on.
        tabs.add("全部");
        tabs.add("课程AI");
        tabs.add("工具");

        for (int i = 0; i < tabs.size(); i++) {
            // Each child is built with its index and the field text as it is at construction time.
            aiFindSubFragment = new AiFindSubFragment(i, getSeekText());
            list.add(aiFindSubFragment);
        }

        adapter = new ViewPageAdapter(getChildFragmentManager(), list) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        };

        contentView.viewPager.setAdapter(adapter);
        // An offscreen limit of 3 covers the other two pages, so all three children stay alive
        // while tabs are switched.
        contentView.viewPager.setOffscreenPageLimit(3);
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        contentView.tabLayout.addDataList(tabs);
        contentView.viewPager.setCurrentItem(defaultSelectedIndex);

        // The starting tab is styled here directly with the same bold, black, 17sp look used by
        // onTabSelected.
        View customView = contentView.tabLayout.getTabAt(defaultSelectedIndex).getCustomView();
        TextView textView = (TextView) customView;
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        ScreenUtils2.identityPx(mInstance, 17);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

    }
}
