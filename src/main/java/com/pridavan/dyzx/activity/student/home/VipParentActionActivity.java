/*
 * Shows a tabbed list of community-companionship courses and activities. Tab labels come from the
 * presenter, and each label's remark JSON decides which of two list fragment types backs that tab.
 * The fragments call back through IActionPageInterface to read the search state this activity
 * holds in fields and views: city, city code, coordinates, search text and isCurrCity. They also
 * use it to apply for assistant roles and to load post dictionaries. A location comes either from
 * LocationUtils, after service and permission checks, or from PickCityActivity's result. Both
 * paths end in searchActivities, which updates the address view and reloads the visible fragment.
 * The intent extra picks a starting label, and selectCurrentTab turns it into a tab index once the
 * tabs exist.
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
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.student.ActionNewTabLableBean;
import com.pridavan.dyzx.bean.student.ActionTabRemarkBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.fragment.student.ActionSpeReadNewListFragment;
import com.pridavan.dyzx.fragment.student.ActionSpeReadZyListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionNewTabLableView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.question.VipParentActionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * Registered with ARouter under this path, so it can be opened by the path string.
 */
@Route(path = "/activity/vipparentaction")
public class VipParentActionActivity extends BaseActivity implements IActionPageInterface {
    /**
     * Used as the log tag when locating starts.
     */
    private static final String TAG = "VipParentActionActivity";

    // ==================== View references ====================
    public VipParentActionView contentView;

    // ==================== Permission ====================
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    // ==================== Presenter & Adapter ====================
    private ActionNewPresenter presenter;
    /**
     * Built in setupTabs once tab labels arrive; null until then.
     */
    private ViewPageAdapter pagerAdapter;

    // ==================== Fragment management ====================
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Points at a fragment of this type. setupTabs reassigns it for every such tab, so afterwards
     * it holds the last one created; searchActivities, handleApplyResult and onPageSelected
     * re-point it at the visible fragment.
     */
    private ActionSpeReadNewListFragment newListFragment;
    /**
     * Same re-pointing rules as newListFragment, for the other fragment type.
     */
    private ActionSpeReadZyListFragment zyListFragment;

    // ==================== Data ====================
    private List<ActionNewTabLableBean.DataBean> tabLabels = null;
    /**
     * Filled in the same loop and order as fragments, so entry i is the parsed remark of the
     * fragment at pager index i; an entry is null when that label's remark was empty or not valid
     * JSON.
     */
    private final List<ActionTabRemarkBean> tabRemarks = new ArrayList<>();
    /**
     * Null until the first successful post dictionary load; replaced on each later success.
     */
    public List<LableDictionBean.DataBean> postDictionList = null;

    // ==================== State fields ====================
    private int showType = 0;            // 0-成长营 1-卓越父母课 2-P团
    private String currentLabel = "";    // selected tab label, e.g. 卓越父母成长营
    /**
     * Pager index of the visible tab, set by selectCurrentTab and onPageSelected; currentFragment
     * reads it.
     */
    private int currentPosition = 0;
    /**
     * Stored by performAction; when a location result arrives, only the value "actionTag" triggers
     * a search.
     */
    private String pendingAction;        // action requested before the location result arrives

    // ==================== Location ====================
    private String city = null;
    /**
     * Copied into the address view's tag, and getCityCode reads the tag rather than this field.
     */
    private String cityCode = null;
    /**
     * Zero means no coordinate yet; searchActivities only overwrites these with positive values.
     */
    private double currLng = 0d;
    private double currLat = 0d;
    /**
     * Also overwritten from the city picker's result, which may leave it null; getIsCurrCity turns
     * null or empty back into "1".
     */
    private String isCurrCity = "1";     // "1" = current city

    // ==================== Search ====================
    private String seekText = "";        // 搜索文本
    /**
     * Only ever set to true: by a positive latitude in applyLocationToSearch, or by a search while
     * isCurrCity is "1". It is passed to the city picker and suppresses the location tip.
     */
    private boolean isLocationSucc = false;
    /**
     * Cleared by the close button and by every search; while it stays true and no location
     * succeeded, page changes and hide events show the tip text.
     */
    private boolean showLocationTip = true;
    /**
     * Text written into titleTip whenever the location tip is shown.
     */
    private String titleTipText = "，为您推荐更合适的活动";

    /**
     * The presenter is created together with the view; loadTabLabels in initData needs it
     * non-null.
     */
    @Override
    public View getLayoutView() {
        contentView = new VipParentActionView(mInstance);
        presenter = new ActionNewPresenter(mInstance);
        return contentView;
    }

    /**
     * The intent is read before tabs are requested, so showType and currentLabel are already set
     * when setupTabs calls selectCurrentTab.
     */
    @Override
    public void initData() {
        mIntent();
        loadTabLabels();
    }

    // ==================== Intent handling ====================

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // No extras means showType keeps its default 0 and currentLabel stays empty, which
        // findCurrentLabelIndex maps to the first tab.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        // Read as a string and parsed through Double, so "1" and "1.0" both give 1; text that is
        // not a number falls back to 0.
        String isShowShareBtn = extras.getString("isShowShareBtn", "0"); // 0-成长营 1-卓越父母课 2-P团
        showType = 0;
        if (!TextUtils.isEmpty(isShowShareBtn)) {
            try {
                showType = (int) Double.parseDouble(isShowShareBtn);
            } catch (NumberFormatException e) {
                showType = 0;
            }
        }

        // All three known types set the same title; any other value leaves the title unchanged.
        if (showType == 0) {
            setPageTitle("社群陪跑");
        } else if (showType == 1) {
            setPageTitle("社群陪跑");
        } else if (showType == 2) {
            setPageTitle("社群陪跑");
        }
        // Turns the parsed showType into the tab label that selectCurrentTab will look for.
        resolveCurrentLabel();
    }

    /**
     * 根据 showType 解析 currentLabel
     */
    private void resolveCurrentLabel() {
        // A showType outside 0..2, including the -1 set after the first selection, matches no case
        // and leaves currentLabel as it was.
        switch (showType) {
            case 0:
                currentLabel = "卓越父母成长营";
                break;
            case 1:
                currentLabel = "卓越父母课";
                break;
            case 2:
                currentLabel = "P团卓越陪学营";
                break;
        }
    }

    // ==================== Tab 初始化 ====================

    private void loadTabLabels() {
        // The label type is fixed, so the same set of tabs is requested on every open.
        HashMap<String, Object> params = new HashMap<>();
        params.put("lableType", "Community_Companionship_pro");
        presenter.getActionTabLables(params, new IActionNewTabLableView() {
            @Override
            public void getTabLableDataSuccess(ActionNewTabLableBean bean) {
                // Codes 200 and 0 both count as success; a failure code, null data or an empty
                // list leaves the page with no tabs.
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)
                        && bean.getData() != null && bean.getData().size() > 0) {
                    // Kept for index lookups by findCurrentLabelIndex, getLabelAt and getAcnType.
                    tabLabels = bean.getData();
                    setupTabs(bean.getData());
                }
            }

            @Override
            public void getTabLableDataError(int code, String msg) {
                // 静默失败
            }
        });
    }

    /**
     * Builds one fragment and one title per label, binds them to the pager and tab layout, selects
     * the starting tab and installs tab styling.
     */
    private void setupTabs(List<ActionNewTabLableBean.DataBean> labels) {
        if (labels == null || labels.size() == 0) {
            return;
        }

        List<String> titles = new ArrayList<>();
        // Cleared so the remarks list is rebuilt in step with the titles built below.
        tabRemarks.clear();

        for (int i = 0; i < labels.size(); i++) {
            ActionNewTabLableBean.DataBean label = labels.get(i);
            // A null label adds nothing to titles, tabRemarks or fragments, so those lists stay
            // the same length as each other.
            if (label == null) {
                continue;
            }

            String dictLabel = label.getDictLabel();
            titles.add(dictLabel);

            // May be null; the ternaries below then treat both type codes as empty.
            ActionTabRemarkBean remarkBean = parseRemark(label.getRemark());
            tabRemarks.add(remarkBean);

            String courseType = remarkBean == null ? "" : remarkBean.getCourseType();
            String courseSecondType = remarkBean == null ? "" : remarkBean.getCourseSecondType();
            // Both codes must be present for either typed fragment branch to apply.
            boolean hasTypeCodes = !TextUtils.isEmpty(courseType)
                    && !TextUtils.isEmpty(courseSecondType);

            BaseLazyFragment fragment;
            // For example, {"courseType":"4","courseSecondType":"1"} gives the Zy fragment, and
            // {"courseType":"6","courseSecondType":"5"} gives the New fragment with both codes.
            // {"courseType":"6"} alone fails hasTypeCodes, so it takes the last branch with only
            // the label.
            if (hasTypeCodes && TextUtils.equals("4", courseType)
                    && TextUtils.equals("1", courseSecondType)) {
                zyListFragment = new ActionSpeReadZyListFragment(i, 0, dictLabel, courseType, courseSecondType);
                fragment = zyListFragment;
            } else if (hasTypeCodes && TextUtils.equals("6", courseType)) {
                newListFragment = new ActionSpeReadNewListFragment(i, 0, dictLabel, courseType, courseSecondType);
                fragment = newListFragment;
            } else {
                newListFragment = new ActionSpeReadNewListFragment(i, 0, dictLabel);
                fragment = newListFragment;
            }
            fragments.add(fragment);
        }

        // The anonymous subclass supplies titles by position; titles and fragments were filled in
        // the same loop, so each position has a title.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        contentView.viewPager.setAdapter(pagerAdapter);
        // ViewPager keeps two pages on each side of the current one alive, so nearby tabs are not
        // recreated when switching.
        contentView.viewPager.setOffscreenPageLimit(2);
        // Tabs are created from the adapter here, and the custom tab list then receives the same
        // titles.
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);
        contentView.tabLayout.addDataList(titles);

        // selectCurrentTab sets showType to -1 once it has styled a tab, so this runs while that
        // has not happened yet.
        if (showType > -1) {
            selectCurrentTab();
        }

        // Copies any location already fetched into the address view and tag.
        applyLocationToSearch();

        // 设置 TabLayout 切换风格
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Expects each tab's custom view to be a ConstraintLayout whose second child is
                // the TextView; any other layout throws here.
                ConstraintLayout tabView = (ConstraintLayout) tab.getCustomView();
                TextView tabText = (TextView) tabView.getChildAt(1);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Selected tabs are bold in the red colour, unselected ones are normal grey; both
                // stay at 14sp, so switching does not change width.
                tabText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 14);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ConstraintLayout tabView = (ConstraintLayout) tab.getCustomView();
                TextView tabText = (TextView) tabView.getChildAt(1);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                ScreenUtils2.identityPx(mInstance, 14);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 解析tab的remark字段
     */
    private ActionTabRemarkBean parseRemark(String remark) {
        // Returns null for empty text, text that is not a braced object, or malformed JSON;
        // callers read null as "no type codes".
        if (TextUtils.isEmpty(remark)) {
            return null;
        }

        String trimmed = remark.trim();
        // Surrounding spaces are trimmed first, so "  {...}  " is accepted, while "abc" or "[...]"
        // returns null without calling Gson.
        if (!trimmed.startsWith("{") || !trimmed.endsWith("}")) {
            return null;
        }

        try {
            // Gson throws on bad syntax; the catch turns that into null instead of failing tab
            // setup.
            return new Gson().fromJson(trimmed, ActionTabRemarkBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ==================== 标题栏 ====================

    private void initTitleBar() {
        // Puts the title bar into title mode; showSearchBar later swaps the title and right icon
        // for the search layout.
        contentView.mTitleBar.bgView.setAlpha(1f);
        contentView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        contentView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        contentView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        contentView.mTitleBar.titleText.setText("社群陪跑");
        contentView.mTitleBar.searchEt.setHint("请输入课程或老师搜索");
    }

    /**
     * Only non-empty values overwrite the address view, so a city shown earlier stays when nothing
     * new was located.
     */
    private void applyLocationToSearch() {
        if (!TextUtils.isEmpty(city)) {
            contentView.searchAddress.setText(city);
        }

        if (!TextUtils.isEmpty(cityCode)) {
            isCurrCity = "1"; // 当前城市
            contentView.searchAddress.setTag(cityCode);
        }

        // A positive latitude counts as a successful fix; zero is the unset default.
        if (currLat > 0) {
            isLocationSucc = true;
        }
    }

    private void showSearchBar() {
        contentView.mTitleBar.titleText.setVisibility(View.GONE);
        contentView.mTitleBar.rightImage.setVisibility(View.GONE);
        contentView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        // Slides the search layout in from one parent-width to the right to its final place over
        // 400 ms; fillAfter keeps it at the end position.
        contentView.mTitleBar.seekLayout.startAnimation(createSlideInAnimation());

        // Runs after the same 400 ms as the animation, so the padding change lands once the slide
        // has finished.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.mTitleBar.rightImage.setVisibility(View.GONE);
                contentView.mTitleBar.titleTvLay.setPadding(0, 0,
                        TrackingCodes.dpInPixels.get(16), 0);
            }
        }, 400);
    }

    private Animation createSlideInAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        return animation;
    }

    // ==================== 切换回我的课程/我的活动 ====================

    private void updateCourseTitle() {
        // Only a tab labelled exactly "线下课" shows "我的课程"; every other label, including the three
        // set by resolveCurrentLabel, shows "我的活动".
        if (TextUtils.equals("线下课", currentLabel)) {
            contentView.courseOrActionTv.setText("我的课程");
        } else {
            contentView.courseOrActionTv.setText("我的活动");
        }
    }

    // ==================== 搜索与定位 ====================

    /**
     * 执行action跳转
     */
    public void performAction(String action, Bundle bundle) {
        // The system location switch is checked first. When it is off, a dialog offers the
        // settings screen on button 1 and the method stops without storing pendingAction.
        if (!PermissionUtils2.isLocationEnabled(mInstance)) {
            DialogUtils.showDialog(mInstance, "提示", "定位服务需要打开位置信息服务开关，请先打开位置服务开关",
                    "取消", "去设置", new DialogClickListener() {
                        @Override
                        public void click(int num, Dialog dialog) {
                            if (num == 1) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    });
            return;
        }

        // Remembered so the location callback knows whether to search once coordinates arrive.
        pendingAction = action;

        // For "actionTag": without permission, a dialog asks and then requests it. With
        // permission, a cached "openLocation" of "0" asks once more before locating; otherwise
        // locating starts at once.
        if (!TextUtils.isEmpty(action) && TextUtils.equals("actionTag", action)) {
            // 定位标签
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                // 无权限，提示获取位置信息
                DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动",
                        "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int num, Dialog dialog) {
                                if (num == 1) {
                                    // This request code is matched in onRequestPermissionsResult.
                                    PermissionUtils2.requestPermissions(mInstance, locationPermissions, 0x1102);
                                }
                            }
                        });
            } else {
                // 有权限
                String openLocation = CacheStore.getStringValue("openLocation");
                if (TextUtils.equals(openLocation, "0")) {
                    DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动",
                            "取消", "确认", new DialogClickListener() {
                                @Override
                                public void click(int num, Dialog dialog) {
                                    if (num == 1) {
                                        // Saving "1" means the next tag click skips this
                                        // confirmation dialog.
                                        CacheStore.saveString("openLocation", "1");
                                        startLocating();
                                    }
                                }
                            });
                } else {
                    startLocating();
                }
            }
        } else {
            // Any other non-empty action is routed by navigateTo without locating. A null or empty
            // action only starts locating, and no search follows because pendingAction is not
            // "actionTag".
            if (!TextUtils.isEmpty(action) && !TextUtils.equals("actionTag", action)) {
                navigateTo(action, bundle);
                return;
            }
            startLocating();
        }
    }

    private void startLocating() {
        Logger2.error(TAG, "---初始化定位---------");
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation location, String errorDesc) {
                // A successful fix overwrites all location fields and marks the city as current.
                if (location != null) {
                    city = location.getCity();
                    cityCode = location.getCityCode();
                    currLng = location.getLongitude();
                    currLat = location.getLatitude();
                    isCurrCity = "1";

                    // Only the tag flow searches here, with source 1 so isCurrCity is forced to
                    // "1".
                    if (!TextUtils.isEmpty(pendingAction)
                            && TextUtils.equals("actionTag", pendingAction)) {
                        searchActivities(currLng, currLat, city, cityCode, 1);
                    }
                } else {
                    // On failure the fields keep their earlier values and nothing is searched.
                    Logger2.error("debugtag", "----" + errorDesc);
                }
            }
        });
    }

    /**
     * 执行搜索
     */
    public void searchActivities(double lng, double lat, String cityName, String cityCode, int source) {
        // Any search hides the location tip for the rest of this page's life.
        showLocationTip = false;
        contentView.prLlay.setVisibility(View.GONE);

        // Source 1 comes from a location fix; source 0 keeps isCurrCity as it is, for example the
        // value returned by the city picker.
        if (source == 1) {
            // 定位结果触发的搜索
            isCurrCity = "1";
        }
        // Non-positive coordinates are ignored, so a picker result with the 0 default keeps the
        // last known position.
        if (lng > 0) {
            currLng = lng;
        }
        if (lat > 0) {
            currLat = lat;
        }
        // Marks location success only while the chosen city is the current one.
        if (TextUtils.equals("1", isCurrCity)) {
            isLocationSucc = true;
        }

        // Fragments read city and code back through getCity and getCityCode, so these views must
        // be set before the reload below.
        contentView.searchAddress.setText(cityName);
        contentView.searchAddress.setTag(cityCode);

        // Only the visible fragment reloads now; other tabs pick up the new filters when
        // onPageSelected runs for them.
        Fragment cur = currentFragment();
        if (cur instanceof ActionSpeReadNewListFragment) {
            newListFragment = (ActionSpeReadNewListFragment) cur;
            newListFragment.reloadFirstPage();
        } else if (cur instanceof ActionSpeReadZyListFragment) {
            zyListFragment = (ActionSpeReadZyListFragment) cur;
            zyListFragment.reloadList();
        }
    }

    /**
     * 获取当前可见的 Fragment
     */
    private Fragment currentFragment() {
        // Returns null before tabs exist or if the index is out of range, so callers' instanceof
        // checks then do nothing.
        if (fragments == null || currentPosition < 0 || currentPosition >= fragments.size()) {
            return null;
        }
        return fragments.get(currentPosition);
    }

    /**
     * 处理申请助教结果
     */
    private void handleApplyResult(ApplyFroTeacheringBean resultBean) {
        // Forwards the schedule id, course id and new apply status to the visible fragment so it
        // can update that row.
        if (resultBean == null || resultBean.getData() == null) {
            return;
        }
        if (fragments == null || fragments.size() <= 0) {
            return;
        }

        Fragment cur = currentFragment();
        if (cur instanceof ActionSpeReadNewListFragment) {
            newListFragment = (ActionSpeReadNewListFragment) cur;
            newListFragment.updateApplyStatus(
                    resultBean.getData().getCourseScheduleId(),
                    resultBean.getData().getCourseId(),
                    resultBean.getData().getConferenceApplyStatus()
            );
        } else if (cur instanceof ActionSpeReadZyListFragment) {
            zyListFragment = (ActionSpeReadZyListFragment) cur;
            zyListFragment.updateApplyStatus(
                    resultBean.getData().getCourseScheduleId(),
                    resultBean.getData().getCourseId(),
                    resultBean.getData().getConferenceApplyStatus()
            );
        }
    }

    @Override
    public void refresh() {
    }

    // ==================== Tab 选中 ====================

    /**
     * 跳转到指定的 tab，并设置选中样式
     */
    public void selectCurrentTab() {
        // Public and may run before the views are built; it then does nothing.
        if (contentView == null || contentView.viewPager == null || contentView.tabLayout == null) {
            return;
        }

        // The location is re-applied and the label re-resolved from showType before the index is
        // looked up.
        applyLocationToSearch();
        resolveCurrentLabel();
        int targetPosition = findCurrentLabelIndex();
        currentPosition = targetPosition;

        // If the index has no tab or its view is not the expected layout, the exception is caught
        // and showType stays unchanged, so setupTabs will try again on a later build.
        try {
            contentView.viewPager.setCurrentItem(targetPosition);
            TabLayout.Tab tab = contentView.tabLayout.getTabAt(targetPosition);
            ConstraintLayout tabView = (ConstraintLayout) tab.getCustomView();
            TextView tabText = (TextView) tabView.getChildAt(1);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            ScreenUtils2.identityPx(mInstance, 14);
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // After this, showType no longer matches any case, so resolveCurrentLabel stops
            // overwriting the label chosen by paging.
            showType = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header text follows the label just selected.
        updateCourseTitle();
    }

    /**
     * Returns the first tab whose label equals currentLabel, else 0. With labels ["A","卓越父母课"] and
     * showType 1, it returns 1.
     */
    private int findCurrentLabelIndex() {
        if (tabLabels != null && tabLabels.size() > 0) {
            for (int i = 0; i < tabLabels.size(); i++) {
                if (TextUtils.equals(tabLabels.get(i).getDictLabel(), currentLabel)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 根据当前切换按钮获取对应的 lableType
     */
    public String getLableTypeForLabel(String label) {
        // Every case, the default included, gives the same type; a null label would throw from the
        // string switch.
        switch (label) {
            case "卓越父母成长营":
            case "卓越父母课":
            case "P团卓越陪学营":
                return "msk_sys_conference_identity_book_activity";
            default:
                return "msk_sys_conference_identity_book_activity";
        }
    }

    /**
     * 申请助教
     */
    @Override
    public void applyForTeachering(String conferenceIdentity, String courseId,
                                   String csiId, String viewId, String applyRemark) {
        // The loading indicator is dismissed in both the success and the error callback.
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("conferenceIdentity", conferenceIdentity);
        params.put("courseId", courseId);
        params.put("courseScheduleId", csiId);
        // The caller's viewId is sent under the key courseType.
        params.put("courseType", viewId);
        params.put("applyReason", applyRemark);

        presenter.applyForTeachering(params, new IApplyForTeachingView() {
            @Override
            public void getDataSuccess(ApplyFroTeacheringBean result) {
                LoadingUtils.dismissLoading();
                // Codes 200 and 0 count as success; only then is the visible fragment told the new
                // status.
                if (result != null && (result.getCode() == 200 || result.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    handleApplyResult(result);
                } else {
                    // Uses the server message when present, else a generic retry message.
                    String msg = (result != null && !TextUtils.isEmpty(result.getMsg()))
                            ? result.getMsg() : "申请失败，请重新申请！";
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void getDataError(int code, String msg) {
                // Errors only dismiss the loading indicator; no message is shown.
                LoadingUtils.dismissLoading();
            }
        });
    }

    /**
     * 获取指定tab的remark信息
     */
    public ActionTabRemarkBean getTabRemark(int position) {
        // Returns null for an out-of-range position or for a tab whose remark did not parse.
        if (tabRemarks != null && position >= 0 && position < tabRemarks.size()) {
            return tabRemarks.get(position);
        }
        return null;
    }

    /**
     * 判断指定位置的 tab 是否 courseType=6
     */
    private boolean isCourseTypeSix(int position) {
        ActionTabRemarkBean remark = getTabRemark(position);
        // Decides the search hint; a tab without a parsed remark counts as not type 6.
        return remark != null && TextUtils.equals("6", remark.getCourseType());
    }

    /**
     * 设置助教申请状态显示
     */
    @Override
    public void setConferenceApplyStatus(TextView textView, String viewId,
                                         String conferenceApplyStatus, String recruitEndDateTime) {
        // Styles an apply button from its status. "1", "2" and "10" disable it with their own
        // text; "-1", any other value, or an empty status leave it enabled with the default text.
        if (textView == null) {
            return;
        }

        boolean canApply = false;
        String btnText = "申请助教会务";

        if (!TextUtils.isEmpty(conferenceApplyStatus)) {
            switch (conferenceApplyStatus) {
                case "-1":
                    canApply = true;
                    break;
                case "1":
                    btnText = "已录入";
                    break;
                case "2":
                    btnText = "已申请";
                    break;
                case "10":
                    btnText = "审批中";
                    break;
                default:
                    canApply = true;
                    break;
            }
        } else {
            canApply = true;
        }

        // For example, status "2" gives a grey, unclickable "已申请" button, while "-1" gives a red,
        // clickable button with the default text.
        if (canApply) {
            textView.setClickable(true);
            textView.setFocusable(true);
            textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            // viewId "1" gets wider horizontal padding: 20 against 8 when enabled, and 38 against
            // 28 when disabled.
            if (TextUtils.equals("1", viewId)) {
                textView.setPadding(TrackingCodes.dpInPixels.get(20),
                        TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(20),
                        TrackingCodes.dpInPixels.get(8));
            } else {
                textView.setPadding(TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(8));
            }
        } else {
            textView.setClickable(false);
            textView.setFocusable(false);
            textView.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            if (TextUtils.equals("1", viewId)) {
                textView.setPadding(TrackingCodes.dpInPixels.get(38),
                        TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(38),
                        TrackingCodes.dpInPixels.get(8));
            } else {
                textView.setPadding(TrackingCodes.dpInPixels.get(28),
                        TrackingCodes.dpInPixels.get(8),
                        TrackingCodes.dpInPixels.get(28),
                        TrackingCodes.dpInPixels.get(8));
            }
        }

        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(btnText);

        // A recruit end time that is not in the future hides the button; otherwise visibility is
        // left as the caller set it.
        if (!TextUtils.isEmpty(recruitEndDateTime)) {
            boolean isFuture = DateUtils2.isFutureTime(recruitEndDateTime);
            if (!isFuture) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    // ==================== 页面跳转 ====================

    /**
     * 按 action 路由跳转
     */
    public void navigateTo(String action, Bundle bundle) {
        // Delegates to RouteNavigator with the action string as the target.
        RouteNavigator.openTarget(mInstance, action, bundle);
    }

    // ==================== Interface 方法实现 ====================

    @Override
    public Map<String, String> getAcnType(String label, int position, int scheduleId) {
        // Returns course type codes for the two typed labels; the growth-camp label and any
        // unknown label give an empty map.
        Map<String, String> result = new HashMap<>();
        // Indexes tabLabels, so tabs must be loaded and position must be a valid tab index, or
        // this throws.
        tabLabels.get(position).getDictValue();

        switch (label) {
            case "卓越父母课":
                result.put("courseType", "6");
                result.put("courseSecondType", "5");
                result.put("scheduleType", "");
                break;
            case "P团卓越陪学营":
                result.put("courseType", "6");
                result.put("courseSecondType", "6");
                result.put("scheduleType", "");
                break;
            case "卓越父母成长营":
                break;
        }
        return result;
    }

    @Override
    public String getSeekText() {
        try {
            // Reads the live edit text rather than the seekText field, so fragments always see
            // what is typed; any exception yields "".
            String text = contentView.mTitleBar.searchEt.getText().toString();
            return TextUtils.isEmpty(text) ? "" : text;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public CharSequence getCityCode() {
        try {
            // A null tag, before any city is set, throws on toString and is caught, returning "".
            String tag = contentView.searchAddress.getTag().toString();
            return TextUtils.isEmpty(tag) ? "" : tag;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public CharSequence getCity() {
        // Reads the address view's text directly, giving "" when it is empty.
        String text = contentView.searchAddress.getText().toString();
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @Override
    public String getIsCurrCity() {
        // Covers the null that a city picker result may store.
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
    public void getLoPolPubCoruPostDiction(boolean isFromApply, String lableType) {
        // The loading indicator is shown only for the apply flow, but it is dismissed on both
        // outcomes either way.
        if (isFromApply) {
            LoadingUtils.showLoading(mInstance);
        }

        HashMap<String, Object> params = new HashMap<>();
        // The request type comes from currentLabel; the lableType parameter only chooses the
        // filtering below.
        String actualLableType = getLableTypeForLabel(currentLabel);
        params.put("lableType", actualLableType);
        presenter.getLoPolPubCoruPostDiction(params, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataSuccess(LableDictionBean resultBean) {
                LoadingUtils.dismissLoading();
                if (resultBean != null && (resultBean.getCode() == 200 || resultBean.getCode() == 0)) {
                    if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                        // With "1", only entries whose remark is "1" are kept, so remarks
                        // ["1","0","1"] give two entries; any other value keeps the whole list.
                        if (lableType.equals("1")) {
                            postDictionList = new ArrayList<>();
                            for (LableDictionBean.DataBean data : resultBean.getData()) {
                                if ("1".equals(data.getRemark())) {
                                    postDictionList.add(data);
                                }
                            }
                        } else {
                            postDictionList = resultBean.getData();
                        }
                        // In the apply flow, the filtered list opens the matching dialog on
                        // whichever fragment type is visible.
                        if (isFromApply) {
                            Fragment cur = currentFragment();
                            if (cur instanceof ActionSpeReadZyListFragment) {
                                ((ActionSpeReadZyListFragment) cur).showPostPositionDialog(postDictionList);
                            } else if (cur instanceof ActionSpeReadNewListFragment) {
                                ((ActionSpeReadNewListFragment) cur).showPostDialog(postDictionList);
                            }
                        }
                    }
                }
            }

            @Override
            public void getPostLableDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    @Override
    public List<LableDictionBean.DataBean> getPostDictionList() {
        return postDictionList;
    }

    // ==================== 权限回调 ====================

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Handles only the request code sent from performAction.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0x1102) {
            // On a denial with no stored marker, it saves the marker and returns. On a later
            // denial, with the marker present, it shows the location dialog and falls through to
            // remove the marker, so denials alternate between silent and dialog.
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                String str = CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION);
                if (TextUtils.isEmpty(str)) {
                    CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                }
                PermissionUtils2.showLocationDialog(mInstance);
            }

            // Also runs when permission was granted, clearing any marker left by an earlier
            // denial.
            String str = CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!TextUtils.isEmpty(str)) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    // ==================== Activity 结果回调 ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only this result code, request code 100 from the address click, and non-null
        // data.
        if (resultCode == 70179 && requestCode == 100 && data != null) {
            // These locals shadow the fields; the fields are updated through searchActivities,
            // except isCurrCity, which is assigned directly.
            String city = data.getStringExtra("currCity");
            String cityCode = data.getStringExtra("currCityId");
            isCurrCity = data.getStringExtra("isCurrCity");
            // Missing coordinates default to 0, which searchActivities ignores, keeping the
            // previous position.
            double currLng = data.getDoubleExtra("currLng", 0d);
            double currLat = data.getDoubleExtra("currLat", 0d);
            // Source 0 keeps the picker's isCurrCity, so isLocationSucc changes only if it is "1".
            searchActivities(currLng, currLat, city, cityCode, 0);
        }
    }

    // ==================== 消息事件 ====================

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof ActionHineEvent) {
            ActionHineEvent hineEvent = (ActionHineEvent) event;
            // Same tip rule as onPageSelected: the tip text shows only while there is no
            // successful location and it has not been dismissed, otherwise the tip layout is
            // hidden.
            if (hineEvent.isShow()) {
                contentView.requestFocus();
            } else {
                if (!isLocationSucc && showLocationTip) {
                    contentView.titleTip.setText(titleTipText);
                    contentView.requestFocus();
                } else {
                    contentView.prLlay.setVisibility(View.GONE);
                }
            }
        }
    }

    // ==================== 监听器 ====================

    @Override
    public void initListeners() {
        // Registers the page, address, course header, tip, title bar and search listeners.
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            /**
             * 切换tab重新获取数据
             * @param position
             */
            @Override
            public void onPageSelected(int position) {

                // Guards only against a null fragments list; the position itself comes from the
                // pager, which is bounded by the adapter.
                if (fragments == null) {
                    return;
                }

                // Becomes "" when the position has no label; currentLabel then drives the fragment
                // refresh, getAcnType lookups and the header text.
                currentLabel = getLabelAt(tabLabels, position);
                currentPosition = position;

                if (!isLocationSucc && showLocationTip) {
                    contentView.titleTip.setText(titleTipText);
                    contentView.requestFocus();
                } else {
                    contentView.prLlay.setVisibility(View.GONE);
                }

                Logger2.error("debugtag", "******isLocationSucc*******" + isLocationSucc);

                // Tabs whose remark has courseType 6 get the site-or-organiser search hint; all
                // others get the course-or-teacher hint.
                contentView.mTitleBar.searchEt.setHint(isCourseTypeSix(position) ? "请输入站点或主办方进行搜索" : "请输入课程或老师搜索");
                setPageTitle("社群陪跑");

                // The selected fragment is refreshed with the current city code, live search text
                // and label; the call depends on the fragment class.
                Fragment fragment = fragments.get(position);
                if (fragment instanceof ActionSpeReadZyListFragment) {
                    zyListFragment = (ActionSpeReadZyListFragment) fragment;
                    zyListFragment.refreshIfChanged(position, position, 0, getCityCode().toString(), getSeekText(), currentLabel);
                } else if (fragment instanceof ActionSpeReadNewListFragment) {
                    newListFragment = (ActionSpeReadNewListFragment) fragment;
                    newListFragment.refreshWithFilters(position, position, 0, getCityCode().toString(), getSeekText(), currentLabel);
                }

                updateCourseTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens the city picker with the current city, code and location flags; its result comes
        // back to onActivityResult with request code 100.
        contentView.searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the click when ActivityStack.isRapidClick reports a rapid repeat.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent(mInstance, PickCityActivity.class);
                intent.putExtra("currCity", contentView.searchAddress.getText().toString());
                intent.putExtra("currCityId", getCityCode().toString());
                intent.putExtra("isLocationSucc", isLocationSucc);
                intent.putExtra("isCurrCity", isCurrCity);
                startActivityForResult(intent, 100);
            }
        });


        contentView.courseOrActionTv.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            // Opens the "mine" page with defaultSelectedIndex "1".
            Bundle bundle = new Bundle();
            bundle.putString("defaultSelectedIndex", "1");
            if (!TextUtils.isEmpty("/activity/minespecial")) {
                RouteNavigator.navigate(mInstance, "0", "/activity/minespecial", bundle, "1");
            }
        });

        // Goes through performAction with "actionTag", so the service, permission and confirmation
        // checks all apply.
        contentView.openLocation.setOnClickListener(view -> onActionTagClick(view));

        // Hides the tip and keeps it hidden on later page changes and hide events.
        contentView.closeIv.setOnClickListener(view -> {
            showLocationTip = false;
            contentView.prLlay.setVisibility(View.GONE);
        });

        contentView.mTitleBar.backImage.setOnClickListener(view -> onBackClick(view));
        contentView.mTitleBar.rightImage.setOnClickListener(view -> onRightClick(view));
        contentView.mTitleBar.searchText.setOnClickListener(view -> onSearchClick(view));
        contentView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (ActivityStack.isRapidClick()) {
                    return false;
                }

                // The trimmed text is stored in seekText, but fragments read the edit text through
                // getSeekText.
                seekText = contentView.mTitleBar.searchEt.getText().toString().trim();
                // Empty text shows a toast and returns true, consuming the action so nothing else
                // happens.
                if (TextUtils.isEmpty(seekText)) {
                    ToastHelper.showTipToast("请先输入搜索文本");
                    return true;
                }

                // Searches on send, search or Enter; returning false afterwards lets the default
                // editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        searchActivities(currLng, currLat,
                                contentView.searchAddress.getText().toString(),
                                getCityCode().toString(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
        contentView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while there is text.
                if (TextUtils.isEmpty(editable)) {
                    contentView.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    contentView.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        contentView.mTitleBar.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing reruns the search, so the visible fragment reloads without a keyword.
                seekText = "";
                contentView.mTitleBar.searchEt.setText("");
                try {
                    searchActivities(currLng, currLat,
                            contentView.searchAddress.getText().toString(),
                            getCityCode().toString(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 定位标签
     */
    private void onActionTagClick(View view) {
        // Debounced like the other title bar clicks.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        performAction("actionTag", null);
    }

    private void onBackClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        finish();
    }

    private void onRightClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Switches the title bar from title mode to the animated search field.
        showSearchBar();
    }

    private void onSearchClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Searches with the current coordinates and address view values; any exception is
        // swallowed.
        try {
            searchActivities(currLng, currLat,
                    contentView.searchAddress.getText().toString(),
                    getCityCode().toString(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Tab标签（安全版）
     */
    private String getLabelAt(List<ActionNewTabLableBean.DataBean> labels, int position) {
        // Returns "" for a null list or an out-of-range position; with two labels, position 2
        // gives "".
        if (labels == null || labels.size() <= 0 || position < 0 || position >= labels.size()) {
            return "";
        }
        return labels.get(position).getDictLabel();
    }

    @Override
    public void initView() {
        // Sets up the title bar in title mode before the listeners are attached.
        removeTopView();
        initTitleBar();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
