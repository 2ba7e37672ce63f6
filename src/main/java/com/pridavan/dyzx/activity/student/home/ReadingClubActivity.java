/*
 * Runs a three-tab screen: the first two pages are list fragments filtered by city code and search
 * text, and the third is a habit fragment. The selected city can come from device location or from
 * a city picker. Both routes end in onLocationResult, which writes the city name as the text of
 * searchAddress and the city code as its tag, so that view holds the selected city and getCity and
 * getCityCode read it back. Page changes, searches, clears and new locations all end in
 * updateFilters on the current list page. A banner config request fills two image URLs that
 * updateBanner picks per tab.
 */
package com.pridavan.dyzx.activity.student.home;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.PickCityActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.fragment.student.HabitSquareInReadingFragment;
import com.pridavan.dyzx.fragment.student.SpecialReadNewSubListFragment;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.question.ReadingClubView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * Description: 未来教育中心 - 读书会
 */
@Route(path = "/activity/readingclub")
public class ReadingClubActivity extends BaseActivity implements IActionPageInterface {

    /**
     * Created in getLayoutView and dereferenced by nearly every other method, so getLayoutView
     * must run before initView, initListeners and initData.
     */
    public ReadingClubView clubView;
    /**
     * Pages 0 and 1; the second constructor argument and the second updateFilters argument always
     * equal the page position (0 for this one, 1 for the next).
     */
    private SpecialReadNewSubListFragment firstSubFragment;
    private SpecialReadNewSubListFragment secondSubFragment;

    /**
     * The single permission checked in onRequestPermissionsResult and checkLocationAndOpen, and
     * requested under code 4354.
     */
    private String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private ViewPageAdapter pagerAdapter;
    /**
     * Filled once by initFragments in page order; onPageSelected returns early while it is still
     * empty.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public List<LableDictionBean.DataBean> postDictionList = null;
    /**
     * Set by onPageSelected; loadCurrentFragment uses it to pick the page to reload, and the
     * banner callback uses it to pick the banner to draw.
     */
    private int currentTabIndex = 0;
    /**
     * Never reassigned here, and passed unchanged as the last argument of every updateFilters
     * call.
     */
    private String extraFilter = "";
    private String cityName = null;
    private String cityCode = null;
    /**
     * Both stay 0 until a location arrives; onLocationResult only replaces them with positive
     * values.
     */
    private double currLng = 0;
    private double currLat = 0;
    /**
     * "1" after a device fix, "0" after setCountryAll, otherwise whatever the city picker returns,
     * which may be null.
     */
    private String isCurrCity = "1";

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // When the event asks to show, the view only takes focus. Otherwise the location tip text
        // is restored while location has not succeeded and the tip is still allowed; in every
        // other case the tip bar is hidden.
        if(event instanceof ActionHineEvent) {
            if(((ActionHineEvent)event).isShow()) {

                clubView.requestFocus();
            } else {
                if(!isLocationSucc && showTip) {
                    clubView.titleTip.setText(tipMessage);
                    clubView.requestFocus();
                } else {
                    clubView.prLlay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code that checkLocationAndOpen passes to requestPermissions.
        if(requestCode == 4354) {
            // A cached flag under the permission's name separates a first denial from a repeat.
            // With no flag, a denial stores "1" and returns. With the flag, the settings dialog is
            // shown and then falls through to the removal below. Three denials in a row therefore
            // give: store, dialog and clear, store.
            if(!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                String permissionContent = CacheStore.getString(Manifest.permission.ACCESS_FINE_LOCATION);
                if(TextUtils.isEmpty(permissionContent)) {
                    CacheStore.putString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
            // Also clears the flag once the permission is granted, so a later denial is again
            // treated as the first.
            if(!TextUtils.isEmpty(CacheStore.getString(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.remove(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    /** 请求地理位置 */
    private void requestLocation() {
        // Acts only when the first callback argument is non-null. It stores the city, code and
        // coordinates, then reports them as a device fix (type 1).
        LocationUtils.requestLocation(mInstance, (pisition, postion)->{
            if(pisition != null) {
                //获取城市ID
                cityName = pisition.getCity();
                cityCode = pisition.getCityCode();
                currLng = pisition.getLongitude();
                currLat = pisition.getLatitude();
                isCurrCity = "1";
                onLocationResult(currLng, currLat, cityName, cityCode, 1);
            }
        });
    }

    @Override
    public CharSequence getCity() {
        // Returns the text of the city view, or "" when it is empty.
        String city = clubView.searchAddress.getText().toString();
        return TextUtils.isEmpty(city) ? "" : city;
    }

    @Override
    public CharSequence getCityCode() {
        String code = "";
        try {
            // The code is the tag of the city view. A missing tag makes toString throw, and the
            // catch turns that into "", so before any city is set this returns "".
            code = clubView.searchAddress.getTag().toString();
            if(TextUtils.isEmpty(code)) {
                code = "";
            }
        } catch (Exception e) {}
        return code;
    }

    @Override
    public String getSeekText() {
        String value = "";
        try {
            // Returns the raw search field text, not trimmed, or "" on empty text or on any
            // exception.
            value = clubView.mTitleBar.searchEt.getText().toString();
            if(TextUtils.isEmpty(value)) {
                value = "";
            }
        } catch (Exception e) {}
        return value;
    }

    @Override
    public String getIsCurrCity() {
        // Null or empty maps to "1".
        return TextUtils.isEmpty(isCurrCity) ? "1" : isCurrCity;
    }

    @Override
    public double getCurrLng() {
        return currLng;
    }

    @Override
    public double getCurrLat() {
        return currLat;
    }

    @Override
    public List<LableDictionBean.DataBean> getPostDictionList() {
        return postDictionList;
    }

    @Override
    public void applyForTeachering(String conferenceIdentity, String courseId, String conferenceId,
                                   String token, String showUrl) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> param = new HashMap<>();
        // Maps the arguments onto request keys: conferenceId goes to courseScheduleId, token to
        // courseType and showUrl to applyReason. The loading indicator is dismissed right after
        // the toast.
        param.put("conferenceIdentity", conferenceIdentity);
        param.put("courseId", courseId);
        param.put("courseScheduleId", conferenceId);
        param.put("courseType", token);
        param.put("applyReason", showUrl);
        ToastHelper.show("申请成功");
        LoadingUtils.dismiss();
    }

    @Override
    public Map<String, String> getAcnType(String id, int openStatus, int standardType) {
        // Only standardType 0 or 1 gives a map: 0 yields scheduleType "6" and 1 yields "7". Any
        // other value returns null, which callers must handle. id and openStatus are not read.
        if(standardType == 0 || standardType == 1) {
            Map<String, String> deliverParam = new HashMap<>();
            deliverParam.put("courseType", "6");
            deliverParam.put("courseSecondType", "1");
            deliverParam.put("scheduleType", standardType == 0 ? "6" :"7");
            return deliverParam;
        }
        return null;
    }

    @Override
    public View getLayoutView() {
        // The presenter is built with this activity but no reference to it is kept here.
        clubView = new ReadingClubView(mInstance);
        new ActionNewPresenter(mInstance);
        return clubView;
    }

    @Override
    public void initView() {
        removeTopView();
        setupTitleBar();
        if(clubView != null) {
            // The null check guards the case where getLayoutView has not created the view.
            clubView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        }
    }

    @Override
    public void getLoPolPubCoruPostDiction(boolean isIdentity, String data) {}

    @Override
    public void initListeners() {
        clubView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Ignores page events fired before initFragments has filled the list.
                if(fragments == null || fragments.size() == 0) {
                    return;
                }
                currentTabIndex = position;
                // Same tip rule as the hide branch of onMessageEvent.
                if(!isLocationSucc && showTip) {
                    clubView.titleTip.setText(tipMessage);
                    clubView.requestFocus();
                } else {
                    clubView.prLlay.setVisibility(View.GONE);
                }
                clubView.mTitleBar.searchEt.setHint("请输入课程或老师搜索");
                // Runs before the reload because, for page 2, it rewrites the city text and tag
                // through setCountryAll.
                updateBanner(position);
                // Only the two list pages reload; page 2 gets no updateFilters call. Example:
                // swiping to page 1 calls secondSubFragment.updateFilters(0, 1, 0, code, text,
                // extraFilter). After a visit to page 2, the code is the "-88" that setCountryAll
                // left in the tag.
                if(position == 0) {
                    if(firstSubFragment != null) firstSubFragment.updateFilters(0,position, 0, getCityCode().toString(), getSeekText(), extraFilter);
                } else if(position == 1) {
                    if(secondSubFragment != null) secondSubFragment.updateFilters(0,position, 0, getCityCode().toString(), getSeekText(), extraFilter);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        clubView.searchAddress.setOnClickListener(v -> {
            onCityClick(v);
        });
        clubView.courseOrActionTv.setOnClickListener(v -> {
            // The route path is a non-empty literal, so the check below always passes and the
            // bundle asks the target to start at index "1".
            if (ActivityStack.isRapidClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("defaultSelectedIndex", "1");
            String routePath = "/activity/minespecial";
            if(!TextUtils.isEmpty(routePath)) {
                RouteNavigator.navigate(mInstance, "0", routePath, bundle, "1");
            }
        });
        clubView.openLocation.setOnClickListener(v -> {
            onOpenLocationClick(v);
        });
        clubView.closeIv.setOnClickListener(v -> {
            onCloseTipClick(v);
        });
        clubView.mTitleBar.backImage.setOnClickListener(v -> {
            onBackClick(v);
        });
        clubView.mTitleBar.rightImage.setOnClickListener(v -> {
            onSearchIconClick(v);
        });
        clubView.mTitleBar.searchText.setOnClickListener(v -> {
            onSearchClick(v);
        });
        clubView.mTitleBar.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // A rapid repeat returns false and does nothing else. Empty text after trimming shows
            // a toast and returns true, consuming the action. Send, search or Enter reloads the
            // current page, which receives getSeekText, the untrimmed field text. The trimmed
            // keyword is only tested for emptiness.
            if (ActivityStack.isRapidClick()) {
                return false;
            }
            searchKeyword = clubView.mTitleBar.searchEt.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeyword)) {
                ToastHelper.show("请先输入搜索文本");
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // 执行搜索
                loadCurrentFragment();
                return false;
            }
            return false;
        });
        clubView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text, so clearing the text in
                // resetSearchBar or onClearSearchClick also hides it.
                clubView.mTitleBar.clearImage.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        clubView.mTitleBar.clearImage.setOnClickListener(v -> {
            onClearSearchClick(v);
        });
        clubView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //更改Tab被选中后的样式
                ConstraintLayout view = (ConstraintLayout) tab.getCustomView();
                // Unlike styleSelectedTab, this cast has no null or child-count check, so every
                // tab needs a ConstraintLayout custom view whose child at index 1 is a TextView.
                TextView tv = (TextView) (view.getChildAt(1));
                //设置字体加粗
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                //更改TextView颜色
                tv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                //设置字体大小，单位sp
                ScreenUtils2.identityPx(mInstance, 14);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //更改Tab未被选中后的样式
                ConstraintLayout view = (ConstraintLayout) tab.getCustomView();
                // Reverses the selected style: normal weight and grey at the same 14sp, so only
                // weight and colour mark the selection.
                TextView tv = (TextView) (view.getChildAt(1));
                //设置字体不加粗
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                //更改TextView颜色
                tv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                //设置字体大小，单位sp
                ScreenUtils2.identityPx(mInstance, 14);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    @Override
    public void setConferenceApplyStatus(TextView view, String status, String courseId, String scheduleId) {}

    @Override
    public void initData() {
        // The order matters: fragments must exist before the banner callback or the first load
        // uses them. The first load is posted to the pager's message queue, so it runs after
        // initData returns.
        initFragments();
        loadBannerConfig();
        clubView.viewPager.post(() -> {
            if(firstSubFragment != null) firstSubFragment.updateFilters(0,0, 0, getCityCode().toString(), getSeekText(), extraFilter);
        });
    }

    @Override
    public void refresh() {
        refreshFragments();
    }

    private void refreshFragments() {
        // Reloads both list pages whatever tab is showing, with the same city and search text.
        if(firstSubFragment != null) firstSubFragment.updateFilters(0,0, 0, getCityCode().toString(), getSeekText(), extraFilter);
        if(secondSubFragment != null) secondSubFragment.updateFilters(0,1, 0, getCityCode().toString(), getSeekText(), extraFilter);
    }

    private void loadCurrentFragment() {
        // Does nothing on page 2.
        if(currentTabIndex == 0) {
            if(firstSubFragment != null) firstSubFragment.updateFilters(0,0, 0, getCityCode().toString(), getSeekText(), extraFilter);
        } else if(currentTabIndex == 1) {
            if(secondSubFragment != null) secondSubFragment.updateFilters(0,1, 0, getCityCode().toString(), getSeekText(), extraFilter);
        }
    }

    private void setCountryAll() {
        // A null text becomes "" and a null tag becomes "", so the comparison cannot throw.
        String currCity = clubView.searchAddress.getText() == null ? "" : clubView.searchAddress.getText().toString();
        Object currCityTag = clubView.searchAddress.getTag();
        String currCityCode = currCityTag != null ? currCityTag.toString() : "";
        // Rewrites the view only when the text is not already "全国" together with the tag "-88".
        // Example: text "全国" with any other tag is rewritten, and isCurrCity becomes "0".
        if(TextUtils.equals("全国", currCity) && TextUtils.equals("-88", currCityCode)) {}
        else {
            clubView.searchAddress.setText("全国");
            clubView.searchAddress.setTag("-88");
            isCurrCity = "0";
        }
    }

    private void initFragments() {
        List<String> titles = new ArrayList<>();
        titles.add("普通版");
        titles.add("志愿活动");
        titles.add("习惯广场");

        // The extra title "读书会活动" is the same for both list pages; only the position argument
        // differs.
        firstSubFragment = new SpecialReadNewSubListFragment(0,0,0,"读书会活动");
        fragments.add(firstSubFragment);
        secondSubFragment = new SpecialReadNewSubListFragment(0,1,0,"读书会活动");
        fragments.add(secondSubFragment);

        HabitSquareInReadingFragment squareInReadingFragment = new HabitSquareInReadingFragment();
        fragments.add(squareInReadingFragment);

        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes titles by position, so titles and fragments must stay the same length
                // (three each).
                return titles.get(position);
            }
        };
        clubView.viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not recreate fragments.
        clubView.viewPager.setOffscreenPageLimit(2);
        clubView.tabLayout.setupWithViewPager(clubView.viewPager);
        clubView.tabLayout.addDataList(titles);
        // Styles the tab selected at setup directly; the tab listener restyles tabs only on later
        // changes.
        styleSelectedTab(clubView.tabLayout.getSelectedTabPosition());
    }

    // ---------------------------- 状态管理 ----------------------------
    private boolean isTitleVisible = true; // 标题是否可见
    /**
     * Holds the trimmed text of the last search attempt; it is only tested for emptiness.
     */
    private String searchKeyword = ""; // 搜索关键词
    /**
     * Filled from the banner config remark; while empty, loadBanner shows the bundled drawable.
     */
    private String bannerUrl = "";
    private String habitBannerUrl = "";

    private void setupTitleBar() {
        clubView.mTitleBar.bgView.setAlpha(1);
        clubView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        clubView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        clubView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        clubView.mTitleBar.titleText.setText("未来教育中心");
        clubView.mTitleBar.searchEt.setHint("请输入课程或老师搜索");
        // The transparent background is set after the alpha of 1, so the bar shows through instead
        // of drawing a solid fill.
        clubView.mTitleBar.bgView.setBackgroundColor(ContextCompat.getColor(mInstance, android.R.color.transparent)); // 透明
    }

    public void onLocationResult(double lng, double lat, String city, String cityCode, int type) {
        // Any result, device or picker, hides the tip for good.
        showTip = false;
        clubView.prLlay.setVisibility(View.GONE);
        if(type == 1) isCurrCity = "1";
        // Values of zero or below are ignored. A picker result without coordinates (0, 0)
        // therefore keeps the last device coordinates.
        if(lng > 0) this.currLng = lng;
        if(lat > 0) this.currLat = lat;
        // Once set to true it is never reset in this class, so the tip stays suppressed for this
        // screen.
        if(TextUtils.equals("1", isCurrCity)) {
            isLocationSucc = true;
        }
        // The city view is the store that getCity and getCityCode read, so it must be written
        // before loadCurrentFragment.
        clubView.searchAddress.setText(city);
        clubView.searchAddress.setTag(cityCode);
        loadCurrentFragment();
    }

    public void checkLocationAndOpen(String fromTag, Bundle configData) {
        // Three gates apply in order: the system location switch, the runtime permission, then a
        // cached "openLocation" flag. Each dialog callback acts only when which is 1. fromTag and
        // configData are not read.
        if(!PermissionUtils2.isLocationEnabled(mInstance)) { // 判断系统定位是否开启
            DialogUtils.showTipDialog(mInstance, "提示", "定位服务需要打开位置信息服务开关，请先打开位置服务开关", "取消", "去设置", (which, object) -> {
                if (which == 1) {
                    Intent goIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(goIntent);
                }
            });
            return;
        }
        if(!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) { // 判断地理位置权限是否开启
            DialogUtils.showTipDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", (which, object) -> {
                if(which == 1) {
                    PermissionUtils2.requestPermissions(mInstance, locationPermissions, 4354);
                }
            });
            return;
        } else {
            String openLocation = CacheStore.getString("openLocation");
            // A cached "0" asks again for consent even though the permission is granted.
            // Confirming stores "1", so later calls locate directly.
            if(TextUtils.equals(openLocation, "0")) {
                DialogUtils.showTipDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", (which, object) -> {
                    if(which == 1) {
                        CacheStore.putString("openLocation", "1");
                        requestLocation();
                    }
                });
            } else {
                requestLocation();
            }
        }
    }

    // 重置搜索栏为初始状态
    private void resetSearchBar() {
        // 重置状态变量
        isTitleVisible = true;
        // Clearing the text also hides the clear icon through the TextWatcher.
        searchKeyword = "";
        clubView.mTitleBar.searchEt.setText("");

        // 隐藏搜索框和搜索按钮
        clubView.mTitleBar.seekLayout.clearAnimation();
        // clearAnimation drops the fill-after translation left by the slide-in, so a later expand
        // starts from a clean state.
        clubView.mTitleBar.seekLayout.setVisibility(View.GONE);

        // 显示标题
        clubView.mTitleBar.titleText.setVisibility(View.VISIBLE);
        // Removes the right padding that expandSearchBar's delayed step may have added.
        clubView.mTitleBar.titleTvLay.setPadding(0, 0, 0, 0);

        // 隐藏搜索图标（默认）
        clubView.mTitleBar.rightImage.setVisibility(View.INVISIBLE);
    }

    // 创建滑入动画
    private Animation createSlideInAnimation() {
        // Starts one parent width to the right and ends in place, moving along X only.
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, // fromXDelta
                Animation.RELATIVE_TO_PARENT, 0.0f, // toXDelta
                Animation.RELATIVE_TO_PARENT, 0.0f, // fromYDelta
                Animation.RELATIVE_TO_PARENT, 0.0f); // toYDelta

        // 400 ms matches the delay in expandSearchBar, so its padding step runs as the slide ends.
        slideIn.setDuration(400);
        // Keeps the end position after the animation; resetSearchBar clears it with
        // clearAnimation.
        slideIn.setFillAfter(true);
        return slideIn;
    }

    /** 城市点击处理 */
    private void onCityClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Intent intent = new Intent(mInstance, PickCityActivity.class);
        String currCity = clubView.searchAddress.getText().toString();
        String currCityCode = getCityCode().toString();
        intent.putExtra("currCity", currCity);
        intent.putExtra("currCityId", currCityCode);
        intent.putExtra("isLocationSucc", isLocationSucc);
        intent.putExtra("isCurrCity", isCurrCity);
        // Request code 100 is the one onActivityResult accepts, together with result code 70179.
        startActivityForResult(intent, 100);
    }

    /** 开启定位权限点击处理 */
    private void onOpenLocationClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        checkLocationAndOpen("actionTag", null);
    }

    /** 关闭定位权限提示点击 */
    private void onCloseTipClick(View v) {
        // Stops the tip from reappearing on page changes and hide events.
        showTip = false;
        clubView.prLlay.setVisibility(View.GONE);
    }

    /** 搜索图标点击处理 */
    private void onSearchIconClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        expandSearchBar();
    }

    /** 返回点击处理 */
    private void onBackClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        finish();
    }

    /** 搜索按钮处理 */
    private void onSearchClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Same validation as the keyboard action; the page again receives the untrimmed field
        // text.
        searchKeyword = clubView.mTitleBar.searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastHelper.show("请先输入搜索文本");
            return;
        }
        loadCurrentFragment();
    }

    /** 清空搜索处理 */
    private void onClearSearchClick(View v) {
        searchKeyword = "";
        clubView.mTitleBar.searchEt.setText("");
        // Reloads even when no search was made, so tapping clear always refreshes the current list
        // page.
        loadCurrentFragment();
    }

    private void onBannerClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Attached by updateBanner only for pages 0 and 1.
        RouteNavigator.navigate(mInstance, "0", "/activity/bookclublist", null, "0");
    }

    /**
     * Passed to the city picker and read by the tip rule.
     */
    private boolean isLocationSucc = false; // 初始化定位是否成功
    /**
     * Set to false by onLocationResult and onCloseTipClick.
     */
    private boolean showTip = true;
    /**
     * Written into titleTip while location has not succeeded.
     */
    private String tipMessage = "，为您推荐更合适的活动";

    private void loadBanner(ImageView imageView, String url, int defaultRes) {
        // An empty URL falls back to the bundled drawable passed by the caller.
        if(!TextUtils.isEmpty(url)) {
            GlideImageUtils.getInstance().loadImage(this, url, imageView);
        } else {
            imageView.setImageResource(defaultRes);
        }
    }

    /** 获取Banner */
    private void loadBannerConfig() {
        HashMap<String, Object> params = new HashMap<>();
        // The label type is sent both as a parameter and substituted for "@1" in the URL.
        params.put("lableType", "FEL_CENTER_BANNER_MAIN_IMG");
        String url = TextUtils.replace(ApiUrls.lableDictionUrl, new String[]{"@1"}, new String[]{"FEL_CENTER_BANNER_MAIN_IMG"}).toString();
        ApiRequest request = ApiRequest.with(this);
        request.setUrl(url);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    LableDictionBean dictionBean = new Gson().fromJson(response, LableDictionBean.class);
                    if(dictionBean != null && dictionBean.getData() != null && dictionBean.getData().size() > 0) {
                        LableDictionBean.DataBean bannerData = dictionBean.getData().get(0);
                        String remark = bannerData.getRemark();
                        if(!TextUtils.isEmpty(remark)) {
                            // Only the first data entry's remark is used, split on commas.
                            // Example: "a.png, b.png" gives bannerUrl "a.png" and habitBannerUrl
                            // "b.png". With no comma, habitBannerUrl stays "" and page 2 keeps its
                            // default drawable.
                            String[] arr = remark.split(",");
                            if(arr.length >= 1) {
                                bannerUrl = arr[0].trim();
                            }
                            if(arr.length >= 2) {
                                habitBannerUrl = arr[1].trim();
                            }
                            // Redraws for the tab showing when the response arrives, which may
                            // differ from the tab at request time.
                            updateBanner(currentTabIndex);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure both URLs stay empty, so the default drawables remain.
            @Override
            public void onFailure(int code, String msg) { }
        });
    }

    // ---------------------------- 动画与UI ----------------------------
    /** 展开搜索框 */
    private void expandSearchBar() {
        // 更新状态
        isTitleVisible = false;
        // 隐藏标题
        clubView.mTitleBar.titleText.setVisibility(View.GONE);
        // 隐藏搜索图标
        clubView.mTitleBar.rightImage.setVisibility(View.GONE);

        // The title and search icon are hidden before the search box slides in from the right.
        clubView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        // 应用搜索框从右侧滑入动画
        Animation slideIn = createSlideInAnimation();
        clubView.mTitleBar.seekLayout.startAnimation(slideIn);
        // 动画结束后调整标题栏右侧间距
        AndroidUtilities.postDelayed(() -> {
            // Runs once the 400 ms slide has finished. The padding is added only if the bar is
            // still expanded, because switching to page 2 in the meantime collapses it through
            // resetSearchBar.
            clubView.mTitleBar.rightImage.setVisibility(View.GONE);
            if(!isTitleVisible) {
                clubView.mTitleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpSizes.get(16), 0);
            }
        }, 400);
    }

    /**
     * 更新banner图片和标题栏以适应当前Tab
     * @param position 当前Tab位置
     */
    private void updateBanner(int position) {
        // Both branches first hide the age selector and update the title bar.
        clubView.selectAgeLayout.setVisibility(View.GONE);
        updateTitleBarForTab(position);

        // Page 2 uses the habit banner and makes it not clickable. The login check is the last
        // statement, so its return does not change the outcome.
        if (position == 2) {
            // 习惯广场专用背景
            loadBanner(clubView.bannerIv, habitBannerUrl, R.mipmap.reading_club_habit_square_banner);
            clubView.bannerIv.setOnClickListener(null);
            clubView.bannerIv.setClickable(false);
            if(!CommonUtils.checkLogin(mInstance)) {
                return;
            }
        } else {
            // Pages 0 and 1 use the main banner, which opens the book club list on tap.
            loadBanner(clubView.bannerIv, bannerUrl, R.mipmap.reading_club_activity_banner);
            clubView.bannerIv.setOnClickListener(v -> {
                onBannerClick(v);
            });
            clubView.bannerIv.setClickable(true);
        }
    }

    /**
     * Tab切换时更新标题栏样式
     * @param position 当前Tab位置
     */
    private void updateTitleBarForTab(int position) {
        if (position == 2) { // "习惯广场"Tab
            // Page 2 forces the nationwide city and hides the picker; the forced tag "-88" stays
            // in place when the user moves back to pages 0 and 1.
            setCountryAll();
            clubView.searchAddress.setVisibility(View.GONE); // 隐藏城市选择
            // An expanded search bar is collapsed fully; otherwise the icon is made invisible but
            // still takes up space.
            if(isTitleVisible) {
                clubView.mTitleBar.rightImage.setVisibility(View.INVISIBLE);
            } else {
                resetSearchBar();
            }
        } else {
            clubView.searchAddress.setVisibility(View.VISIBLE); // 显示城市选择
            // The search icon shows only while the title is shown; while searching, it stays gone.
            if(isTitleVisible) clubView.mTitleBar.titleTvLay.setPadding(0, 0, 0, 0);
            clubView.mTitleBar.rightImage.setVisibility(isTitleVisible ? View.VISIBLE : View.GONE);
        }
    }

    /** 设置选中Tab的样式 */
    private void styleSelectedTab(int selectedTabPosition) {
        // Guards every lookup, so it can run before tabs or custom views exist.
        if(clubView.tabLayout == null || selectedTabPosition < 0) {
            return;
        }
        TabLayout.Tab tab = clubView.tabLayout.getTabAt(selectedTabPosition);
        if(tab == null) {
            return;
        }
        ConstraintLayout view = (ConstraintLayout) tab.getCustomView();
        if(view == null || view.getChildCount() < 2) {
            return;
        }
        TextView tv = (TextView) (view.getChildAt(1));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        ScreenUtils2.identityPx(mInstance, 14);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for request 100 with result code 70179 is applied. isCurrCity is
        // taken as returned and may be null. Missing coordinates default to 0 and are ignored by
        // onLocationResult. Type 0 keeps the picker's isCurrCity instead of forcing "1".
        if(resultCode == 70179 && requestCode == 100) {
            if(data != null) {
                String currCity = data.getStringExtra("currCity");
                String cityCode = data.getStringExtra("currCityId");
                isCurrCity = data.getStringExtra("isCurrCity");
                double lng = data.getDoubleExtra("currLng",0);
                double lat = data.getDoubleExtra("currLat",0);
                onLocationResult(lng, lat, currCity, cityCode, 0);
            }
        }
    }
}
