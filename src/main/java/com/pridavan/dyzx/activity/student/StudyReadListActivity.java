/*
 * Hosts a two-page reading-club list: page 0 shows all clubs and page 1 shows the clubs the user
 * joined, each a StudyReadListFragment inside a ViewPager tied to a TabLayout. initData reads the
 * launch extras into city, keyword and selectedIndex, builds both pages, selects the starting tab
 * and then builds the province/city picker. Submitting a search, clearing the search box or
 * picking a city each update the shared city or keyword field and call getData, which refreshes
 * both pages at once. The public getters give other code the current city and keyword.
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
import com.pridavan.dyzx.fragment.student.StudyReadListFragment;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.view.student.study.StudyReadListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 类说明:易读 易读俱乐部列表
 */
@Route(path = "/activity/studyreadlist")
public class StudyReadListActivity extends BaseActivity {
    /**
     * Pages in tab order; an index here matches the titles list built in initData and the position
     * passed to onPageSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;
    private StudyReadListFragment allFragment, mineFragment;
    private StudyReadListView view;
    //城市
    private ArrayList<JsonBean> jsonBeans = new ArrayList<>();
    /**
     * Built parallel to jsonBeans: entry i holds the city names of province i, so a picker
     * selection of province and city maps straight to a name.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private OptionsPickerView cityPicker;
    private String city = "";
    private String keyword = "";
    private int currentTab = 0;
    private int selectedIndex = 0;

    @Override
    public View getLayoutView() {
        view = new StudyReadListView(this);
        return view;
    }

    /**
     * Refreshes every page that exists, so a changed filter reaches both lists and not only the
     * visible one; the null checks cover calls made before initData builds the pages.
     */
    private void getData() {
        if (allFragment != null) {
            allFragment.refresh();
        }
        if (mineFragment != null) {
            mineFragment.refresh();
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
                //如果是我的加入 则优先检测是否已登录
                if (position == 1) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                if (fragments == null) {
                    return;
                }
                ((StudyReadListFragment) fragments.get(position)).switchTabUpData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        view.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                // The cast assumes the tab view's second child is its title TextView; the size is
                // 14 in both states, so only the weight marks the selection.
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
                // leaves the event unconsumed, so default editor handling still runs.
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
                // Reacts only when the box becomes empty, so clearing the text drops the keyword
                // filter at once, while typed text waits for a submit.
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
            // getStringExtra returns null when the extra is absent, so city and keyword can be
            // null here instead of the empty defaults.
            city = getIntent().getStringExtra("city");
            keyword = getIntent().getStringExtra("key");
            if (bundle != null) {
                String defaultSelectedIndex = bundle.getString("defaultSelectedIndex");
                if (TextUtils.isEmpty(defaultSelectedIndex)) {
                    selectedIndex = 0;
                } else {
                    // The extra must be a decimal string; for example "1" opens the joined page,
                    // and a non-numeric value makes parseInt throw NumberFormatException.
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
        titles.add(getString(R.string.study_read_all_read_club));
        titles.add(getString(R.string.study_read_mine_join));
        // currentTab is set before each constructor so each fragment gets its own tab, 0 and then
        // 1; both also receive selectedIndex.
        currentTab = 0;
        allFragment = new StudyReadListFragment(currentTab, selectedIndex);
        currentTab = 1;
        mineFragment = new StudyReadListFragment(currentTab, selectedIndex);
        fragments.add(allFragment);
        fragments.add(mineFragment);
        //viewPager初始化
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        view.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is above the two pages, so neither fragment is dropped while swiping.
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
        // For example, a province whose cities are A and B adds [A, B] at that province's index;
        // the list is appended to, so this runs once.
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
                // Only two levels are supplied, so options3 is unused; options (0, 1) pick the
                // second city of the first province, B in the example above.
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

        // The first wheel shows the jsonBeans entries and the second shows the matching cityNames
        // list, which is why the two lists must share indexes.
        cityPicker.setPicker(jsonBeans, cityNames);//级联数据源
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        setPageTitle(getString(R.string.study_read_list));
    }

    /**
     * 显示第一个tab
     */
    public void showAllTab() {
        // Moves to the all-clubs page; if another page was showing, the page listener then calls
        // switchTabUpData(0) on it.
        view.viewPager.setCurrentItem(0);
    }

    public String getCity() {
        return city;
    }

    public String getKeyword() {
        return keyword;
    }
}
