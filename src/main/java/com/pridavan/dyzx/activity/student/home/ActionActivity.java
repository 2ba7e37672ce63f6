/*
 * Hosts a three-page tab pager of list fragments under a title bar that has a city selector and a
 * keyword search. Every refresh path ends in refreshByLocation, which stores the coordinates,
 * writes the city label and code onto searchAddress, and reloads only the page at currentTabIndex.
 * The starting tab comes from the "isShowShareBtn" intent extra, which mIntent reads and
 * applyInitialTab selects once. Location goes through startLocationFlow, which checks the system
 * location switch, the permission and the cached "openLocation" flag before startLocate queries
 * LocationUtils. City picks return through onActivityResult, and the public getters expose the
 * shared city, code, coordinates, flag and search text.
 */
package com.pridavan.dyzx.activity.student.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.activity.PickCityActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.fragment.student.NewStudyOfflineListFragment;
import com.pridavan.dyzx.fragment.student.SpecialListFragment;
import com.pridavan.dyzx.fragment.student.SpecialReadListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.question.ActionsView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 线下课列表页
 */
@Route(path = "/activity/action")
public class ActionActivity extends BaseActivity {
    /**
     * Each fragment is kept in its own field so refreshByLocation can reload the visible page
     * directly. Each field stays null until initData creates it, which is why refreshByLocation
     * checks for null.
     */
    private SpecialListFragment specialListFragment;
    private SpecialReadListFragment specialReadListFragment;
    private NewStudyOfflineListFragment offlineListFragment;
    private ViewPageAdapter pageAdapter;
    /**
     * initData fixes the page order: 0 is the special list, 1 the read list and 2 the offline
     * list. onPageSelected casts fragments.get(pos) by this order, so reordering the pages breaks
     * those casts.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the last action string given to startLocationFlow. The location callback reloads the
     * lists only while this equals "actionTag"; otherwise a fix just updates the stored city and
     * coordinates.
     */
    private String pendingAction;
    public ActionsView actionsView;
    /**
     * Index of the visible page. applyInitialTab and onPageSelected set it, and refreshByLocation,
     * updateTabLabel and the courseOrActionTv click handler read it.
     */
    private int currentTabIndex = 0;
    /**
     * Starting page index from the "isShowShareBtn" extra, 0 by default. applyInitialTab sets it
     * to -1 once the tab is selected, and initData calls applyInitialTab only while it is above
     * -1.
     */
    private int shareBtnMode = 0;
    private String currentCity = null;
    private String currentCityCode = null;
    /**
     * Both coordinates start at 0. refreshByLocation only overwrites them with positive values,
     * and applySearchAddress counts a positive latitude as a fix, so 0 means no fix yet.
     */
    private double currentLng = 0;
    private double currentLat = 0;
    /**
     * Set to "1" on each fresh fix and on each type 1 refresh, and replaced by whatever the city
     * picker returns. refreshByLocation marks location success only while this equals "1".
     */
    private String isCurrCity = "1";
    /**
     * Trimmed search text captured on the editor action and reset to "" by the clear icon. The
     * lists receive the text through getSeekText instead.
     */
    private String searchKeyword = "";
    /**
     * Only fine location is checked and requested, under request code 0x1101, which
     * onRequestPermissionsResult matches.
     */
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Together with showTip this decides whether the prLlay banner shows: it appears only while no
     * fix has succeeded and the banner has been neither closed nor dismissed by a refresh.
     */
    private boolean isLocationSucc = false;
    private boolean showTip = true;
    /**
     * Text written into titleTip each time the banner is shown.
     */
    private String tipText = "，为您推荐更合适的活动";

    /**
     * Slides the search layout in from the right, moving X from one parent width (1.0) to 0 over
     * 400 ms. setFillAfter keeps the view at its end position, and expandSearchBar waits the same
     * 400 ms before adjusting the padding.
     */
    private Animation createSlideAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        return animation;
    }

    private void onLocationTagClick(View view) {
        // The isRapidClick guard sits in front of the click handlers here and drops a repeated
        // tap.
        if (ActivityStack.isRapidClick()) return;
        // Passing "actionTag" sends startLocationFlow down its permission and prompt branch
        // instead of navigating.
        startLocationFlow("actionTag", null);
    }

    private void onBackClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        finish();
    }

    private void onRightImageClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        expandSearchBar();
    }

    private void onSearchClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        // The search reuses the stored coordinates and the city shown now, with type 0 so
        // isCurrCity keeps its value. An exception from the view chain is only logged.
        try {
            // getCityCode gives "" while no city code is set, so the search still runs.
            refreshByLocation(currentLng, currentLat, actionsView.searchAddress.getText().toString(), getCityCode().toString(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始定位
     */
    private void startLocate() {
        Logger2.error("StudentMainActivity", "---初始化定位---------");
        // On a non-null result the city, code and coordinates overwrite the stored ones and
        // isCurrCity becomes "1". A null result only logs the option string and changes nothing.
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation mTencentLocation, String option) {
                if (mTencentLocation != null) {
                    currentCity = mTencentLocation.getCity();
                    currentCityCode = mTencentLocation.getCityCode();
                    currentLng = mTencentLocation.getLongitude();
                    currentLat = mTencentLocation.getLatitude();
                    isCurrCity = "1";
                    if (!TextUtils.isEmpty(pendingAction) && TextUtils.equals("actionTag", pendingAction)) {
                        // Type 1 also sets isLocationSucc and hides the banner inside
                        // refreshByLocation.
                        refreshByLocation(currentLng, currentLat, currentCity, currentCityCode, 1);
                    }
                } else {
                    Logger2.error("zhangsan", "----" + option);
                }
            }
        });
    }

    private void setupTitleBar() {
        // Gives the title bar an opaque background, the back and search icons, the page title and
        // the search hint. initView calls it once.
        actionsView.mTitleBar.bgView.setAlpha(1);
        actionsView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        actionsView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        actionsView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        actionsView.mTitleBar.titleText.setText("线下课");
        actionsView.mTitleBar.searchEt.setHint("请输入课程或老师搜索");
    }

    private void applySearchAddress() {
        // The city text goes onto searchAddress and the code into its tag, which getCityCode reads
        // back. If only one of the two is known, the label and the tag can disagree.
        if (!TextUtils.isEmpty(currentCity)) {
            actionsView.searchAddress.setText(currentCity);
        }
        if (!TextUtils.isEmpty(currentCityCode)) {
            isCurrCity = "1";
            actionsView.searchAddress.setTag(currentCityCode);
        }
        // A positive latitude counts as a fix. This method never clears isLocationSucc.
        if (currentLat > 0) {
            isLocationSucc = true;
        }
    }

    private void expandSearchBar() {
        // Hides the title and the search icon, then shows the search layout with the slide. After
        // 400 ms, matching the animation, it hides the icon again and gives the title row the
        // dpSizes entry for 16 as right padding.
        actionsView.mTitleBar.titleText.setVisibility(View.GONE);
        actionsView.mTitleBar.rightImage.setVisibility(View.GONE);
        actionsView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        actionsView.mTitleBar.seekLayout.startAnimation(createSlideAnimation());
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                actionsView.mTitleBar.rightImage.setVisibility(View.GONE);
                actionsView.mTitleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpSizes.get(16), 0);
            }
        }, 400);
    }

    private void updateTabLabel() {
        // Tabs 0 and 1 share the "my activities" label and tab 2 shows "my courses". The
        // courseOrActionTv click handler uses the same split to choose its route.
        if (currentTabIndex < 2) {
            actionsView.courseOrActionTv.setText("我的活动");
        } else {
            actionsView.courseOrActionTv.setText("我的课程");

        }
    }

    private void mIntent() {
        // With no intent or no extras, shareBtnMode stays 0. Values 0 to 2 also set the matching
        // page title; any other value leaves the title unchanged.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        shareBtnMode = bundle.getInt("isShowShareBtn", 0);
        if (shareBtnMode == 0) {
            setPageTitle(getString(R.string.public_love_course));
        } else if (shareBtnMode == 1) {
            setPageTitle(getString(R.string.study_tab_reading_group1));
        } else if (shareBtnMode == 2) {
            setPageTitle(getString(R.string.study_tab_line_class));
        }
    }

    public void startLocationFlow(String str, Bundle bundle) {
        // The first gate is the system location switch. If it is off, a dialog offers the location
        // settings screen (button id 1) and the method returns, so pendingAction keeps its old
        // value.
        if (!PermissionUtils2.isLocationEnabled(mInstance)) {
            DialogUtils.showDialog(mInstance, "提示", "定位服务需要打开位置信息服务开关，请先打开位置服务开关", "取消", "去设置", new DialogClickListener() {
                        @Override
                        public void click(int btnId, Dialog dialog) {
                            if (btnId == 1) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    }
            );
            return;
        }
        // Stored before branching so that the later location callback knows whether to refresh the
        // lists.
        pendingAction = str;
        // Without the permission, a confirm dialog requests it and onRequestPermissionsResult
        // continues from there. With the permission, a cached "openLocation" of "0" asks once more
        // and saves "1" on confirm; otherwise locating starts at once.
        if (!TextUtils.isEmpty(str) && TextUtils.equals("actionTag", str)) {//点击活动标签
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int btnId, Dialog dialog) {
                                if (btnId == 1) {//点击定位权限确认
                                    PermissionUtils2.requestPermissions(mInstance, locationPermissions, 0x1101);
                                }
                            }
                        }
                );
            } else {
                if (TextUtils.equals(CacheStore.getStringValue("openLocation"), "0")) {
                    DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                                @Override
                                public void click(int btnId, Dialog dialog) {
                                    if (btnId == 1) {//点击定位权限确认
                                        CacheStore.saveString("openLocation", "1");
                                        startLocate();
                                    }
                                }
                            }
                    );
                } else {
                    startLocate();
                }
            }
            return;
        }
        // Any other non-empty string is treated as a route and passed to navigateTo with the
        // bundle. A null or empty string starts locating without the permission dialogs.
        if (!TextUtils.isEmpty(str) && !TextUtils.equals("actionTag", str)) {
            navigateTo(str, bundle);
        } else {
            startLocate();
        }
    }

    public void applyInitialTab() {
        // Returns early until the view, pager and tab layout exist, yet applySearchAddress still
        // runs later from initData.
        if (actionsView == null || actionsView.viewPager == null || actionsView.tabLayout == null)
            return;
        applySearchAddress();
        // Selects the page given by shareBtnMode and styles its tab as selected (bold,
        // color_f92c1b, 15 sp). It then sets shareBtnMode to -1 so the selection is applied only
        // once. For example, an extra of 2 selects the offline page and updateTabLabel shows "my
        // courses".
        currentTabIndex = shareBtnMode;
        try {
            actionsView.viewPager.setCurrentItem(shareBtnMode);
            TabLayout.Tab _tab = actionsView.tabLayout.getTabAt(shareBtnMode);
            TextView rootView = (TextView) _tab.getCustomView();
            Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            rootView.setTypeface(typeface);
            rootView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            ScreenUtils2.identityPx(mInstance, 15);
            rootView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            shareBtnMode = -1;
        } catch (Exception e) {
            // If the tab or its custom view is missing, the exception is logged and shareBtnMode
            // keeps its value. updateTabLabel still runs afterwards.
            e.printStackTrace();
        }
        updateTabLabel();
    }

    public void navigateTo(String str, Bundle bundle) {
        // Opens the route string through RouteNavigator, with this activity as the context.
        RouteNavigator.openTarget(mInstance, str, bundle);
    }

    public void refreshByLocation(double lng, double lat, String city, String code, int type) {
        // Clearing showTip hides the banner for good, not just for now.
        showTip = false;
        actionsView.prLlay.setVisibility(View.GONE);
        // Type 1 forces isCurrCity to "1"; with type 0 the flag stays as the picker or the last
        // fix left it. For example, refreshByLocation(0, 0, city, code, 0) on tab 1 keeps both
        // coordinates and calls reload on the read list.
        if (type == 1) {
            isCurrCity = "1";
        }
        if (lng > 0) currentLng = lng;
        if (lat > 0) currentLat = lat;
        // Success is recorded only while the flag is "1", so a picked city with a different flag
        // does not count as a fix.
        if (TextUtils.equals("1", isCurrCity)) {
            isLocationSucc = true;
        }
        actionsView.searchAddress.setText(city);
        actionsView.searchAddress.setTag(code);
        // Only the visible page reloads. onPageSelected passes the current filter to a page when
        // the user switches to it.
        if (currentTabIndex == 0) {
            if (specialListFragment != null) {
                specialListFragment.reloadList();
            }
        } else if (currentTabIndex == 1) {
            if (specialReadListFragment != null) {
                specialReadListFragment.reload();
            }
        } else if (currentTabIndex == 2) {
            if (offlineListFragment != null) {
                offlineListFragment.reloadFirstPage();
            }
        }
    }

    public CharSequence getCity() {
        // Returns the city text shown now, or "" when it is empty.
        CharSequence str = actionsView.searchAddress.getText().toString();
        if (TextUtils.isEmpty(str)) str = "";
        return str;
    }

    public CharSequence getCityCode() {
        try {
            // A null tag makes toString throw. The exception is caught, and the method returns "".
            CharSequence str = actionsView.searchAddress.getTag().toString();
            if (TextUtils.isEmpty(str)) str = "";
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both coordinate getters return 0 until a fix or a positive picker value arrives.
     */
    public double getCurrLat() {
        return currentLat;
    }

    public double getCurrLng() {
        return currentLng;
    }

    public String getIsCurrCity() {
        // An empty or null flag reads as "1" here. The raw field itself still fails the "1" check
        // in refreshByLocation.
        if (TextUtils.isEmpty(isCurrCity)) return "1";
        return isCurrCity;
    }

    @Override
    public View getLayoutView() {
        // The root view is created here and stored, so actionsView is null before this runs.
        // applyInitialTab guards against that.
        actionsView = new ActionsView(mInstance);
        return actionsView;
    }

    public String getSeekText() {
        try {
            // Returns the live, untrimmed text of the search box, or "" when it is empty or on
            // error. Unlike searchKeyword, it follows the typing as it happens.
            CharSequence str = actionsView.mTitleBar.searchEt.getText().toString();
            if (TextUtils.isEmpty(str)) str = "";
            return (String) str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initData() {
        // mIntent must run first so that shareBtnMode holds the requested tab when applyInitialTab
        // runs below.
        mIntent();
        // The title order matches the fragment order, and each tab takes its label from
        // getPageTitle and addDataList.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.public_love_course));
        titles.add(getString(R.string.study_tab_reading_group1));
        titles.add(getString(R.string.study_tab_line_class));
        specialListFragment = new SpecialListFragment(0, 0);
        fragments.add(specialListFragment);
        specialReadListFragment = new SpecialReadListFragment(0, 0);
        fragments.add(specialReadListFragment);
        offlineListFragment = new NewStudyOfflineListFragment(0, 0);
        fragments.add(offlineListFragment);


        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        actionsView.viewPager.setAdapter(pageAdapter);
        // A limit of 4 keeps all three pages attached, so the fragment fields keep pointing at
        // live pages.
        actionsView.viewPager.setOffscreenPageLimit(4);

        // Linking the pager first lets tab taps and swipes drive each other. addDataList then
        // fills in the tab texts.
        actionsView.tabLayout.setupWithViewPager(actionsView.viewPager);
        actionsView.tabLayout.addDataList(titles);
        // Runs only while shareBtnMode is still a tab index. The call after it sets the city even
        // if applyInitialTab returned early.
        if (shareBtnMode > -1) {
            applyInitialTab();
        }
        applySearchAddress();
    }

    @Override
    public void initListeners() {
        // A selected tab becomes bold, color_f92c1b and 16 sp; an unselected one becomes normal,
        // color_6d6d6d and 14 sp. The casts assume each tab has a TextView as its custom view.
        actionsView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                view.setTypeface(typeface);
                view.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 16);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                view.setTypeface(typeface);
                view.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
                ScreenUtils2.identityPx(mInstance, 14);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        actionsView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectPos) {
                // Stores the index and shows or hides the banner by the same rule as
                // onMessageEvent. It then sets the page title and passes the new page its index
                // twice, 0, the current city code and the search text.
                if (fragments == null) return;
                currentTabIndex = selectPos;
                if (!isLocationSucc && showTip) {
                    actionsView.titleTip.setText(tipText);
                    actionsView.prLlay.setVisibility(View.VISIBLE);
                    actionsView.requestFocus();
                } else {
                    actionsView.prLlay.setVisibility(View.GONE);
                }

                Logger2.error("zhangsan", "******isLocationSucc*******" + isLocationSucc);
                if (selectPos == 0) {
                    setPageTitle(getString(R.string.public_love_course));
                    ((SpecialListFragment) fragments.get(selectPos)).refreshIfChanged(selectPos, selectPos, 0, getCityCode().toString(), getSeekText());
                } else if (selectPos == 1) {
                    setPageTitle(getString(R.string.study_tab_reading_group1));
                    ((SpecialReadListFragment) fragments.get(selectPos)).onFilterChanged(selectPos, selectPos, 0, getCityCode().toString(), getSeekText());
                } else if (selectPos == 2) {
                    setPageTitle(getString(R.string.study_tab_line_class));
                    ((NewStudyOfflineListFragment) fragments.get(selectPos)).updateFilter(selectPos, selectPos, 0, getCityCode().toString(), getSeekText());
                }
                updateTabLabel();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        actionsView.searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                // Launches the city picker with request code 100, which is the only code
                // onActivityResult accepts. It passes the current city, code, success flag and
                // isCurrCity.
                Intent intent = new Intent(mInstance, PickCityActivity.class);
                intent.putExtra("currCity", actionsView.searchAddress.getText().toString());
                intent.putExtra("currCityId", getCityCode().toString());
                intent.putExtra("currCityId", getCityCode().toString());
                intent.putExtra("isLocationSucc", isLocationSucc);
                intent.putExtra("isCurrCity", isCurrCity);
                startActivityForResult(intent, 100);
            }
        });

        actionsView.courseOrActionTv.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) return;
            Bundle bundle = new Bundle();
            String navPath = null;
            // Tabs 0 and 1 go to "/activity/minespecial" with the tab index as a string default
            // selection. Tab 2 goes to "/activity/minecourse" with an empty bundle.
            if (currentTabIndex < 2) {
                navPath = "/activity/minespecial";
                bundle.putString("defaultSelectedIndex", currentTabIndex + "");
            } else {
                navPath = "/activity/minecourse";
            }RouteNavigator.navigate(mInstance, "0", navPath, bundle,"1");
        });


        // The banner's open-location button runs the "actionTag" flow.
        actionsView.openLocation.setOnClickListener(view -> {
            onLocationTagClick(view);
        });
        actionsView.closeIv.setOnClickListener(view -> {
            // Clearing showTip keeps the banner hidden on later page changes and events.
            showTip = false;
            actionsView.prLlay.setVisibility(View.GONE);
        });
        actionsView.mTitleBar.backImage.setOnClickListener(view -> {
            onBackClick(view);
        });

        actionsView.mTitleBar.rightImage.setOnClickListener(view -> {
            onRightImageClick(view);
        });

        actionsView.mTitleBar.searchText.setOnClickListener(view -> onSearchClick(view));
        actionsView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Empty trimmed text shows a toast and consumes the event. Otherwise search, send
                // or Enter refreshes with the current city, and the method returns false, so the
                // event is not consumed.
                if (ActivityStack.isRapidClick()) return false;
                searchKeyword = actionsView.mTitleBar.searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastHelper.showTipToast("请先输入搜索文本");
                    return true;
                }
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || i == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        refreshByLocation(currentLng, currentLat, actionsView.searchAddress.getText().toString(), getCityCode().toString(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
        actionsView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box holds text.
                if (TextUtils.isEmpty(editable)) {
                    actionsView.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    actionsView.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });

        actionsView.mTitleBar.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the keyword and the box, then refreshes so the lists reload with empty
                // search text.
                searchKeyword = "";
                actionsView.mTitleBar.searchEt.setText("");
                try {
                    refreshByLocation(currentLng, currentLat, actionsView.searchAddress.getText().toString(), getCityCode().toString(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        setupTitleBar();
    }


    @Override
    public void refresh() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 70179 from request 100, with data present, is accepted; any other
        // result leaves the city as it is. isCurrCity takes the picker's value, which may be null.
        // Missing coordinates default to 0 and leave the stored ones unchanged.
        if (resultCode == 70179 && requestCode == 100 && data != null) {
            String city = data.getStringExtra("currCity");
            String cityId = data.getStringExtra("currCityId");
            isCurrCity = data.getStringExtra("isCurrCity");
            refreshByLocation(data.getDoubleExtra("currLng", 0), data.getDoubleExtra("currLat", 0), city, cityId, 0);
        }
    }

    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // When isShow is true, the view only requests focus. When it is false, the banner rule
        // from onPageSelected is applied again.
        if (object instanceof ActionHineEvent) {
            ActionHineEvent event = (ActionHineEvent) object;
            if (event.isShow()) {
                actionsView.requestFocus();
            } else {
                if (!isLocationSucc && showTip) {
                    actionsView.titleTip.setText(tipText);
                    actionsView.prLlay.setVisibility(View.VISIBLE);
                    actionsView.requestFocus();
                } else {
                    actionsView.prLlay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the request sent by startLocationFlow. On the first denial it stores a marker
        // under the permission name and returns. On a later denial it shows the location dialog
        // and clears the marker, so the next denial again only stores the marker.
        if (requestCode == 0x1101) {
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                } else {
                    PermissionUtils2.showLocationDialog(mInstance);
                }
            }
            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // Locating starts only once the permission is held. pendingAction is still "actionTag"
            // from the request, so the fix refreshes the lists.
            if (PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                startLocate();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
