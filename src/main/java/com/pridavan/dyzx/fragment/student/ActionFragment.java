/*
 * Hosts a three-page pager of activity and course lists under a tab bar, plus a city picker and a
 * location tip banner. initData builds the pages, selects the pending tab and copies city and
 * location state from the host activity. The chosen city code is stored as the tag of
 * searchAddress, and getSearchCityId reads it back. Each page change passes that code to the
 * page's list. A picked or applied city rewrites the text and tag, then reloads only the visible
 * page. selectedIndex decides both the label of courseOrActionTv and the route it opens.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.activity.PickCityActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.question.ActionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class ActionFragment extends BaseFragment {

    /**
     * Created in getLayoutView; every other method dereferences it, so none may run before that.
     */
    public ActionView actionView;

    private SpecialListFragment specialListFragment;
    private SpecialReadListFragment specialReadListFragment;
    private NewStudyOfflineListFragment newStudyOfflineListFragment;
    private ViewPageAdapter viewPageAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the shown page, 0 to 2; indices 0 and 1 share one label and route, index 2 gets the
     * other.
     */
    private int selectedIndex = 0;
    /**
     * Tab that selectPendingTab will apply; -1 means none is pending. Its starting value of 0
     * makes initData select the first tab.
     */
    private int pendingIndex = 0;

    private String city = null;
    private String cityId = null;
    private double latitude = 0;
    /**
     * Compared with "1" in applyLocation to decide whether the location counts as succeeded.
     */
    private String currCityFlag = "1";

    /**
     * The banner prLlay shows only while this is false and showLocationTip is true.
     */
    private boolean locationSucceeded = false;
    /**
     * Cleared by tapping closeIv or by applyLocation, and never set back to true in this class.
     */
    private boolean showLocationTip = true;
    private String defaultTipText = "，为您推荐更合适的活动";

    /**
     * Copies city, code, status and latitude only when hosted by StudentMainActivity; otherwise
     * the fields keep their earlier values. An empty city leaves the shown text alone, and a
     * non-empty code forces currCityFlag to "1" over the host's status.
     */
    private void restoreSearchState() {
        if (mInstance instanceof StudentMainActivity) {
            StudentMainActivity host = (StudentMainActivity) mInstance;
            city = host.city;
            cityId = host.cityCode;
            currCityFlag = host.locationStatus;
            double locationLongitude = host.longitude;
            latitude = host.latitude;
        }

        if (!TextUtils.isEmpty(city)) {
            actionView.searchAddress.setText(city);
        }

        if (!TextUtils.isEmpty(cityId)) {
            currCityFlag = "1";
            actionView.searchAddress.setTag(cityId);
        }

        // A latitude of 0 means no position, so only a positive value marks location as succeeded.
        if (latitude > 0) {
            locationSucceeded = true;
        }
    }

    private void updateCourseOrActionText() {
        if (selectedIndex < 2) {
            actionView.courseOrActionTv.setText("我的活动");
        } else {
            actionView.courseOrActionTv.setText("我的课程");
        }
    }

    @Override
    public View getLayoutView() {
        actionView = new ActionView(mInstance);
        return actionView;
    }

    @Override
    public void initData() {
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        // Title order must match the order pages are added to fragments, because getPageTitle
        // indexes this list by pager position.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.public_love_course));
        list.add(getString(R.string.study_tab_reading_group1));
        list.add(getString(R.string.study_tab_line_class));
        specialListFragment = new SpecialListFragment(0, 0);
        fragments.add(specialListFragment);
        specialReadListFragment = new SpecialReadListFragment(0, 0);
        fragments.add(specialReadListFragment);
        newStudyOfflineListFragment = new NewStudyOfflineListFragment(0, 0);
        fragments.add(newStudyOfflineListFragment);
        viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return list.get(position);
            }
        };
        actionView.viewPager.setAdapter(viewPageAdapter);
        // A limit of 4 exceeds the three pages, so the pager never destroys any of them and the
        // references held in the fields stay live.
        actionView.viewPager.setOffscreenPageLimit(4);
        // The tab listeners below cast each tab's custom view to TextView, so every tab needs one.
        actionView.tabLayout.setupWithViewPager(actionView.viewPager);
        actionView.tabLayout.addDataList(list);
        // Only true on the first pass or when an earlier selection threw, since a successful
        // selectPendingTab sets pendingIndex to -1.
        if (pendingIndex > -1) {
            selectPendingTab();
        }
        // Runs even when no tab is pending, so host city state is always copied at setup.
        restoreSearchState();
    }

    @Override
    public void initListeners() {
        actionView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view makes this null and the next line throws.
                TextView customView = (TextView) tab.getCustomView();
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                customView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 16);
                // Selected tabs get 16sp bold black, unselected ones 14sp normal grey, and
                // selectPendingTab uses 15sp.
                customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                customView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
                ScreenUtils2.identityPx(mInstance, 14);
                customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        actionView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                selectedIndex = position;
                // Re-checked on every page change, so the banner returns on each swipe until a
                // location succeeds or the tip is dismissed.
                if (!locationSucceeded && showLocationTip) {
                    actionView.titleTip.setText(defaultTipText);
                    actionView.prLlay.setVisibility(View.VISIBLE);
                    actionView.requestFocus();
                } else {
                    actionView.prLlay.setVisibility(View.GONE);
                }
                Logger2.error("chenke", "******isLocationSucc*******" + locationSucceeded);
                // The casts rely on the page order set in initData. Each list type has its own
                // refresh method, and each gets the position twice, 0, and the current city code
                // (or "").
                if (position == 0) {
                    ((SpecialListFragment) fragments.get(position)).refreshIfChanged(position, position, 0, getSearchCityId().toString(), null);
                } else if (position == 1) {
                    ((SpecialReadListFragment) fragments.get(position)).onFilterChanged(position, position, 0, getSearchCityId().toString(), null);
                } else if (position == 2) {
                    ((NewStudyOfflineListFragment) fragments.get(position)).updateFilter(position, position, 0, getSearchCityId().toString(), null);
                }
                updateCourseOrActionText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        actionView.searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces repeated taps so the picker opens only once.
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                Intent intent = new Intent(getContext(), PickCityActivity.class);
                intent.putExtra("currCity", actionView.searchAddress.getText().toString());
                intent.putExtra("currCityId", getSearchCityId().toString());
                intent.putExtra("isLocationSucc", locationSucceeded);
                intent.putExtra("isCurrCity", currCityFlag);
                // Request code 100 is the one onActivityResult matches.
                startActivityForResult(intent, 100);
            }
        });
        // With index 1, for example, it opens "/activity/minespecial" with defaultSelectedIndex
        // "1". With index 2 it opens "/activity/minecourse" with an empty bundle.
        actionView.courseOrActionTv.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                Bundle extras = new Bundle();
                String routePath;
                if (selectedIndex < 2) {
                    extras.putString("defaultSelectedIndex", "" + selectedIndex);
                    routePath = "/activity/minespecial";
                } else {
                    routePath = "/activity/minecourse";
                }
                RouteNavigator.navigate(mInstance, "0", routePath, extras, "1");
            }
        });
        actionView.openLocation.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                // Ignored when the host is any other activity.
                if (mInstance instanceof StudentMainActivity) {
                    ((StudentMainActivity)mInstance).handleLocationAction("actionTag",null);
                }
            }
        });
        actionView.closeIv.setOnClickListener(v -> {
            // Stays false afterwards, so page changes and events keep the banner hidden.
            showLocationTip = false;
            actionView.prLlay.setVisibility(View.GONE);
        });
    }

    @Override
    public void refresh() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, other result codes, or a null intent are ignored. Missing
        // coordinates default to 0, which applyLocation treats as absent. flag 0 keeps the
        // returned isCurrCity value.
        if (resultCode == 70179 && requestCode == 100 && data != null) {
            String name = data.getStringExtra("currCity");
            String scode = data.getStringExtra("currCityId");
            currCityFlag = data.getStringExtra("isCurrCity");
            applyLocation(data.getDoubleExtra("currLng", 0), data.getDoubleExtra("currLat", 0), name, scode, 0);
        }
    }


    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // A show event only refocuses the view; a hide event re-runs the same banner check as a
        // page change.
        if (object instanceof ActionHineEvent) {
            if (((ActionHineEvent) object).isShow()) {
                actionView.requestFocus();
            } else {
                if (!locationSucceeded && showLocationTip) {
                    actionView.titleTip.setText(defaultTipText);
                    actionView.prLlay.setVisibility(View.VISIBLE);
                    actionView.requestFocus();
                } else {
                    actionView.prLlay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * May be called before the view exists. It then returns with pendingIndex untouched, so
     * initData applies it later.
     */
    public void selectPendingTab() {
        if (actionView == null || actionView.viewPager == null || actionView.tabLayout == null) {
            return;
        }
        restoreSearchState();
        
        // 使用 pendingIndex 来选中对应的 tab
        int targetTabIndex = pendingIndex;
        // Set directly because setCurrentItem on the page already shown, such as 0 at startup,
        // does not fire onPageSelected.
        selectedIndex = pendingIndex;
        try {
            actionView.viewPager.setCurrentItem(targetTabIndex);
            // An index with no tab makes getTabAt return null, and the catch below then leaves
            // pendingIndex pending.
            TextView customView = (TextView) actionView.tabLayout.getTabAt(pendingIndex).getCustomView();
            customView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            customView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            ScreenUtils2.identityPx(mInstance, 15);
            customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Cleared only after every step above succeeded.
            pendingIndex = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure, so the label still follows selectedIndex.
        updateCourseOrActionText();
    }

    /**
     * Returns "" when the tag is unset (null makes toString throw, which is caught) or empty.
     * Before any city is chosen, the result is "".
     */
    public CharSequence getSearchCityId() {
        try {
            String cityCode = actionView.searchAddress.getTag().toString();
            if (TextUtils.isEmpty(cityCode)) {
                return "";
            }
            return cityCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Called with flag 1 to force the current-city status. Coordinates of 0 or below are ignored.
     */
    public void applyLocation(double currLng, double currLat, String name, String scode, int flag) {
        showLocationTip = false;
        actionView.prLlay.setVisibility(View.GONE);
        if (flag == 1) {
            currCityFlag = "1";
        }
        if (currLng > 0) {
            double locationLongitude = currLng;
        }
        if (currLat > 0) {
            latitude = currLat;
        }
        if (TextUtils.equals("1", currCityFlag)) {
            locationSucceeded = true;
        }
        // A null scode leaves a null tag, so getSearchCityId returns "".
        actionView.searchAddress.setText(name);
        actionView.searchAddress.setTag(scode);
        // Only the visible page reloads; the others get the new code when they are next selected
        // through onPageSelected.
        if (selectedIndex == 0) {
            if (specialListFragment != null) {
                specialListFragment.refresh();
            }
        } else if (selectedIndex == 1){
            if (specialReadListFragment != null) {
                specialReadListFragment.reload();
            }
        } else if (selectedIndex == 2){
            if (newStudyOfflineListFragment != null) {
                newStudyOfflineListFragment.reloadFirstPage();
            }
        }

    }
}
