/*
 * Hosts a three-page list of reading activities: signing up, ended and the user's own sign-ups,
 * each a StudyReadNearListFragment built with its own int argument inside a ViewPager tied to a
 * TabLayout. initData reads the launch extras into city, keyword and selectedIndex, builds the
 * pages, selects and bolds the starting tab, and then builds the province/city picker. Submitting
 * a search, clearing the search box or picking a city each write the shared city or keyword field
 * and call getData, which refreshes all three pages. getCity and getKeyword give other code the
 * current filters.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.JsonBean;
import com.pridavan.dyzx.fragment.student.StudyReadNearListFragment;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.view.student.study.StudyReadListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 类说明:易读 报名活动列表
 */
@Route(path = "/activity/srnearlist")
public class StudyReadNearListActivity extends BaseActivity {
    /**
     * The order of this list sets the tab order and must match the titles list in initData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;
    private StudyReadNearListFragment signUpingFragment, mineSignUpFragment, endedFragment;
    private StudyReadListView view;
    //城市
    private ArrayList<JsonBean> jsonBeans = new ArrayList<>();
    /**
     * Built parallel to jsonBeans: entry i holds the city names of province i.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private OptionsPickerView cityPicker;
    private String city = "";
    private String keyword = "";
    private int selectedIndex = 0;

    @Override
    public View getLayoutView() {
        view = new StudyReadListView(this);
        return view;
    }

    /**
     * Refreshes all three pages, whichever one is visible, so a new filter applies everywhere; the
     * null checks cover calls made before initData creates the pages.
     */
    private void getData() {
        if (signUpingFragment != null) {
            signUpingFragment.refresh();
        }
        if (endedFragment != null) {
            endedFragment.refresh();
        }
        if (mineSignUpFragment != null) {
            mineSignUpFragment.refresh();
        }
    }

    @Override
    public void initListeners() {
        //监听配置
        view.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //如果是我的报名 则优先检测是否已登录
                if (position == 2) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //tab
        view.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                // The cast assumes the tab view's second child is its title TextView; the size is
                // 14 in both states, so only the weight changes.
                TextView title = (TextView) tab.view.getChildAt(1);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                title.setTextSize(14);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = (TextView) tab.view.getChildAt(1);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                title.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //城市
        view.searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Works only after initData has built cityPicker.
                cityPicker.show();
            }
        });
        view.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, search and a hardware Enter all submit the trimmed text; returning false
                // leaves the event unconsumed for default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = view.editText.getText().toString().trim();
                    getData();
                }
                return false;
            }
        });
        //搜索
        view.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                keyword = view.editText.getText().toString().trim();
                getData();
            }
        });
        view.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires the reload only when the box becomes empty, so clearing it removes the
                // keyword filter without pressing search.
                if (TextUtils.isEmpty(s)) {
                    keyword = view.editText.getText().toString().trim();
                    getData();
                }
            }
        });


    }

    /**
     * 获取tab角标
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // getStringExtra returns null when the extra is missing, so city and keyword can end
            // up null instead of empty.
            city = getIntent().getStringExtra("city");
            keyword = getIntent().getStringExtra("key");
            if (bundle != null) {
                String defaultSelectedIndex = bundle.getString("defaultSelectedIndex");
                if (TextUtils.isEmpty(defaultSelectedIndex)) {
                    selectedIndex = 0;
                } else {
                    // The extra must be a decimal string; for example "2" opens the sign-ups page,
                    // and non-numeric text makes parseInt throw NumberFormatException.
                    selectedIndex = Integer.parseInt(defaultSelectedIndex);
                }
            }
        }
    }

    @Override
    public void initData() {
        mIntent();

        view.searchAddress.setText(city);
        view.editText.setText(keyword);
        //tabLayout数据
        final List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.study_read_sign_uping));
        titles.add(getString(R.string.study_read_aleardy_end));
        titles.add(getString(R.string.study_read_mine_sign_up));
        //报名中
        signUpingFragment = new StudyReadNearListFragment(1);
        fragments.add(signUpingFragment);
        //已结束
        endedFragment = new StudyReadNearListFragment(10);
        fragments.add(endedFragment);
        //我的报名
        mineSignUpFragment = new StudyReadNearListFragment(5);
        fragments.add(mineSignUpFragment);

        //viewPager初始化
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        view.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is above the three pages, so no fragment is dropped while swiping.
        view.viewPager.setOffscreenPageLimit(4);
        view.tabLayout.setupWithViewPager(view.viewPager);
        view.viewPager.setCurrentItem(selectedIndex);
        //tabLayout的下标
        TextView title = (TextView) view.tabLayout.getTabAt(selectedIndex).view.getChildAt(1);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextSize(14);

        initCityPicker();
    }

    /**
     * 城市联动
     */
    private void initCityPicker() {
        String JsonData = new AssetJsonParser().readAsset(mInstance, "province.json");//省市区

        jsonBeans = new AssetJsonParser().parseJsonBeans(JsonData);
        // For example, a province with cities A and B adds [A, B] at that province's index;
        // cityNames is appended to, so this runs once.
        for (int i = 0; i < jsonBeans.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();

            for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {
                String CityName = jsonBeans.get(i).getCityList().get(c).getName();

                CityList.add(CityName);
            }
            cityNames.add(CityList);
        }
        cityPicker = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Two levels only, so options3 is unused; options (0, 1) select the second city of
                // the first province, B in the example above.
                city = cityNames.get(options1).get(options2);
                view.searchAddress.setText(city);
                getData();
            }
        })
                .setTitleText(getString(R.string.city_selection))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The first wheel lists the provinces and the second lists the cityNames entry at the same
        // index.
        cityPicker.setPicker(jsonBeans, cityNames);//级联数据源
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        setPageTitle(getString(R.string.study_read_near_list));
    }

    /**
     * 显示第一个tab
     */
    public void showFirstTab() {
        // Jumps to the signing-up page; the page listener adds only its login check, so no page
        // reloads here.
        view.viewPager.setCurrentItem(0);
    }

    public String getCity() {
        return city;
    }

    public String getKeyword() {
        return keyword;
    }
}
