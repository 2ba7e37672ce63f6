/*
 * Lists the user's collected courses in four pager pages, each a list fragment built with its tab
 * index 0 to 3 and the search box text. A "defaultSelectedIndex" extra chooses the tab shown
 * first. The activity keeps currentPosition, currentFragment and keyword in step. Page changes
 * update them and call switchTabUpData. The search button, the keyboard search action and emptying
 * the box pass the keyword to resetTabAndKeyword on the current fragment. Tab selection only
 * restyles the tabs, while list reloading follows the pager's page changes.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.fragment.student.CollectListFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.MineCollectListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/minecollect")
public class MineCollectActivity extends BaseActivity {
    private MineCollectListView collectListView;
    private ViewPageAdapter pageAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private int currentPosition = 0;//选中的tab
    private int defaultIndex = 0;//默认选中
    /**
     * The fragment that receives search and reset calls; it stays on the last page that got past
     * the checks in onPageSelected.
     */
    private CollectListFragment currentFragment;
    /**
     * Holds the last keyword read or sent. afterTextChanged compares against it to notice when the
     * box has just been emptied.
     */
    private String keyword = "";//搜索关键词

    /**
     * The extra must be a numeric string from 0 to 3, because it is parsed and then used as an
     * index for getTabAt and fragments. A missing or empty value leaves index 0.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        String defaultIndexStr = bundle.getString("defaultSelectedIndex");
        if (TextUtils.isEmpty(defaultIndexStr)) {
            defaultIndex = 0;
        } else {
            defaultIndex = Integer.parseInt(defaultIndexStr);
        }

    }


    @Override
    public View getLayoutView() {
        collectListView = new MineCollectListView(this);
        return collectListView;
    }

    @Override
    public void initData() {
        mIntent();
        // Each fragment is created with the box's current text as its starting keyword.
        keyword = collectListView.editText.getText().toString();
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("专业课");
        titles.add("研修课");
        titles.add("线下课");
        // Each index i is used both as the fragment's constructor argument and as the position
        // passed later to switchTabUpData and resetTabAndKeyword.
        for (int i = 0; i < titles.size(); i++) {
            CollectListFragment collectListFragment = new CollectListFragment(i, keyword);
            fragments.add(collectListFragment);
        }
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        collectListView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate fragments;
        // switchTabUpData is still called on every switch.
        collectListView.viewPager.setOffscreenPageLimit(4);
        collectListView.tabLayout.setupWithViewPager(collectListView.viewPager);
        collectListView.tabLayout.addDataList(titles);

        // Selecting the tab also moves the pager there through setupWithViewPager. The styling
        // below repeats what onTabSelected does: child 0 of the tab's ConstraintLayout is the
        // background image and child 1 is the title.
        collectListView.tabLayout.getTabAt(defaultIndex).select();
        ConstraintLayout tabItemView = (ConstraintLayout) collectListView.tabLayout.getTabAt(defaultIndex).getCustomView();
        ImageView bgImage = (ImageView) tabItemView.getChildAt(0);
        bgImage.setVisibility(View.VISIBLE);
        TextView title = (TextView) tabItemView.getChildAt(1);
        title.setTextSize(18);
        title.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // Sets the state used by search calls before any page change has happened.
        currentPosition = defaultIndex;
        currentFragment = (CollectListFragment) fragments.get(currentPosition);
    }

    @Override
    public void initListeners() {
        // The rapid-click check ignores a quick repeated tap on back.
        baseView.topView.backImage.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                finish();
            }
        });
        collectListView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On tab 1, when checkLogin returns false, nothing is updated and the page is not
                // reloaded, so a search still goes to the page it was on with that page's type.
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) return;
                if (fragments == null) return;
                // The keyword is read untrimmed here, unlike the keyboard search path, which trims
                // it.
                keyword = collectListView.editText.getText().toString();
                currentPosition = position;
                currentFragment = (CollectListFragment) fragments.get(position);
                currentFragment.switchTabUpData(position, keyword);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Only visuals change here. A selected tab gets 18sp bold text with its background shown,
        // and an unselected one gets 15sp plain 666666 text with its background hidden. Tabs
        // without a custom view are skipped.
        collectListView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout tabItemView = (ConstraintLayout) tab.getCustomView();
                    ImageView bgImage = (ImageView) tabItemView.getChildAt(0);
                    bgImage.setVisibility(View.VISIBLE);
                    TextView title = (TextView) tabItemView.getChildAt(1);
                    title.setTextSize(18);
                    title.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                    title.setTypeface(Typeface.DEFAULT_BOLD);//选中加粗
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout tabItemView = (ConstraintLayout) tab.getCustomView();
                    ImageView bgImage = (ImageView) tabItemView.getChildAt(0);
                    bgImage.setVisibility(View.GONE);
                    TextView title = (TextView) tabItemView.getChildAt(1);
                    title.setTextSize(15);
                    title.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                    title.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        collectListView.searchBtnTv.setOnClickListener(v -> onSearch(v));
        if (collectListView.editText != null)
            collectListView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon is hidden first and shown again only while the box has text.
                    String content = collectListView.editText.getText().toString();
                    collectListView.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(content)) {
                        collectListView.clearImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //搜索关键词切换到空时，刷新列表
                    if (!TextUtils.isEmpty(keyword) && (s == null || TextUtils.isEmpty(s.toString()))) {
                        // For example, after searching "math" and deleting all the text, keyword
                        // goes from "math" to "" and the current page reloads with an empty
                        // keyword. A later empty change does nothing, because keyword is already
                        // empty.
                        keyword = "";
                        if (currentFragment != null) {
                            currentFragment.resetTabAndKeyword(currentPosition, keyword);
                        }
                    }
                }
            });
        if (collectListView.editText != null)
            collectListView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Quick repeated actions are ignored, and returning false leaves the event
                    // unconsumed.
                    if (ActivityStack.isRapidClick()) {
                        return false;
                    }
                    // keyword is overwritten with the trimmed text even when the action below
                    // turns out not to be a search.
                    keyword = collectListView.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                        // Returning true consumes the action, so the keyboard's default handling
                        // does not run for an empty query.
                        return true;
                    }
                    // Only the send or search action, or an Enter key event, starts the search;
                    // any other action falls through and returns false.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // 搜索事件的业务逻辑
                        if (currentFragment != null) {
                            currentFragment.resetTabAndKeyword(currentPosition, keyword);
                        }
                        return false;

                    }
                    return false;

                }
            });
        if (collectListView.editText != null)
            collectListView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Emptying the box fires afterTextChanged, which resets the current page when
                    // a keyword was active.
                    collectListView.editText.setText("");
                }
            });
    }

    /**
     * The button search sends the untrimmed text to the current fragment, including an empty
     * string, and is skipped only on a rapid repeat tap.
     */
    private void onSearch(View view) {

        if (ActivityStack.isRapidClick()) {
            return;
        }
        keyword = collectListView.editText.getText().toString();
        if (currentFragment != null) {
            currentFragment.resetTabAndKeyword(currentPosition, keyword);
        }
    }


    @Override
    public void initView() {
        setPageTitle("我的收藏");
        baseView.topView.lineView.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }
}
