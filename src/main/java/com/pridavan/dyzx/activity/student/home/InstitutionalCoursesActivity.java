/*
 * Shows institutional courses as tabs in a ViewPager, one list fragment per tab, with a city
 * picker, a location prompt and a search box above them. initData reads the starting tab from the
 * isShowShareBtn extra. It then asks the presenter for the course-type labels. Only two labels are
 * kept, and setupTabs builds the fragments, titles and adapter from them. City, coordinates and
 * search text sit in fields and in the searchAddress view (name as text, city id as tag). Location
 * fixes, city-picker results and searches all go through applySearchLocation, which reloads the
 * fragment of the current tab. Label-dictionary and application requests are also made here, and
 * their results are pushed into the fragment at mPosition, so tabNameStr and mPosition must
 * describe the same page.
 */
package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.pridavan.dyzx.activity.PickCityActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.student.ActionNewTabLableBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.fragment.student.ActionClassScheduListFragment;
import com.pridavan.dyzx.fragment.student.InstitutionalListFragment;
import com.pridavan.dyzx.fragment.student.NewStudyOfflineNewListFragment;
import com.pridavan.dyzx.fragment.student.SpecialNewListFragment;
import com.pridavan.dyzx.fragment.student.SpecialReadNewListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionNewTabLableView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.question.ActionsNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * Registered with ARouter under this path so it can be opened by path string; the int extra
 * isShowShareBtn picks the starting tab.
 */
@Route(path = "/activity/institutionalcourses")
public class InstitutionalCoursesActivity extends BaseActivity {

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        // The presenter is created here along with the view, so every request method in this class
        // relies on getLayoutView having run first.
        contentView = new ActionsNewView(mInstance);
        presenter = new ActionNewPresenter(mInstance);
        return contentView;
    }

    /**
     * 0 starts on 卓越父母课 and 1 on P团卓越陪学营. After selectInitialTab succeeds it holds -1, which stops
     * updateLabel and a second initial selection.
     */
    private int isShowShareBtn = 0;
    /**
     * Written only by the editor action and the clear button, and trimmed there; other readers use
     * getSeekText, which reads the field text untrimmed.
     */
    private String searchText = "";
    /**
     * "1" is set after a location fix, by applySearchLocation with locationType 1, or by
     * restoreAddressCache. onActivityResult copies the picker's string as is, so it can become
     * null; getIsCurrCity reports null or empty as "1".
     */
    private String isCurrCity = "1";
    /**
     * Index-aligned with data and the adapter titles, so mPosition, a ViewPager position, indexes
     * straight into it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The filtered tab list. It stays null until getTabLable gets a successful non-empty response;
     * getCurrIndex and getTabTitle treat null as "no tabs".
     */
    private List<ActionNewTabLableBean.DataBean> data = null;
    /**
     * The last label dictionary fetched by getLoPolPubCoruPostDiction: either the full list or
     * only the items whose remark is "1".
     */
    public List<LableDictionBean.DataBean> postData = null;
    private ViewPageAdapter tabAdapter;
    private SpecialNewListFragment fragment; //传爱课
    private SpecialReadNewListFragment readFragment; //读书会活动
    private NewStudyOfflineNewListFragment offlineFragment; //线下课
    private ActionClassScheduListFragment scheFragment;  //公开课
    /**
     * Holds whichever InstitutionalListFragment was assigned last, by setupTabs, onPageSelected or
     * applySearchLocation. Code that uses it directly acts on that instance, not necessarily on
     * the page at mPosition.
     */
    private InstitutionalListFragment pFragment;  //汇报课、嘉年华、卓越父母课、P团卓越陪学营、赋能课
    public ActionsNewView contentView;
    private ActionNewPresenter presenter;
    private String tabNameStr = "";
    /**
     * Index of the selected page. selectInitialTab and onPageSelected set it, and
     * applySearchLocation and dispatchApplyResult read fragments through it.
     */
    private int mPosition = 0;
    /**
     * Filled only by a successful location fix in requestLocation. restoreAddressCache copies
     * these into searchAddress.
     */
    private String currCity = null;
    private String defaultCityid = null;
    /**
     * 0 means no known coordinate; applySearchLocation and restoreAddressCache only act on values
     * above 0.
     */
    private double currLng = 0;
    private double currLat = 0;
    /**
     * The "enable location" tip shows only while no location is known and the user has not
     * dismissed it. applySearchLocation and closeIv clear isShowLocationTip for the rest of this
     * activity's life.
     */
    private boolean isLocationSucc = false, isShowLocationTip = true;
    private String showLocationTip = "，为您推荐更合适的活动";
    private String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Remembers the handleType of the last runWithLocationPermission call that got past the
     * location-services check, so the async location callback knows whether to apply the result.
     */
    private String mHandleType;

    /**
     * Fetches the course-type labels. On success it filters them into data and builds the tabs; an
     * error is ignored, so no tabs appear.
     */
    private void getTabLable() {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("lableType", "public_second_course_type");
        presenter.getActionTabLables(mParams, new IActionNewTabLableView() {
            @Override
            public void getTabLableDataSuccess(ActionNewTabLableBean bean) {
                // Both 200 and 0 count as success here, and the same test is used for every
                // response in this class.
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        List<ActionNewTabLableBean.DataBean> resultData = new ArrayList<>();
                        for (ActionNewTabLableBean.DataBean tabItem : bean.getData()) {
                            // 先处理标签名称替换
                            String originalLabel = tabItem.getDictLabel();
                            // The rename is written back into the bean with setDictLabel, so
                            // setupTabs and getTabTitle later read the new name from the same
                            // object.
                            if (!TextUtils.isEmpty(originalLabel) && originalLabel.equals("优秀父母会员课")) {
                                originalLabel = "卓越父母课";
                                tabItem.setDictLabel(originalLabel);
                            }

                            // 只处理需要的两个标签
                            if (!"卓越父母课".equals(originalLabel) && !"P团卓越陪学营".equals(originalLabel)) {
                                continue;
                            }

                            resultData.add(tabItem);
                        }
                        // The field must be set before setupTabs, because selectInitialTab's
                        // getCurrIndex and onPageSelected's getTabTitle read the field rather than
                        // the parameter.
                        data = resultData;
                        setupTabs(data);
                    }
                }
            }

            @Override
            public void getTabLableDataError(int code, String msg) {

            }
        });
    }

    /**
     * 获取请求参数
     *
     * @param label 标签（线下课、传爱课等）
     * @param pos   位置
     * @return 接口请求参数集合
     */
    public Map<String, String> getCurrParams(String label, int pos) {
        // Maps a tab label to fixed request codes; an unmatched label returns an empty map. A null
        // label throws NullPointerException, because Java's switch on a String rejects null.
        Map<String, String> mParams = new HashMap<>();

        switch (label) {
            case "线下课":
                mParams.put("courseType", "1");
                mParams.put("courseSecondType", "");
                mParams.put("scheduleType", "");
                break;
            case "传爱课":
                mParams.put("courseType", "3");
                mParams.put("courseSecondType", "");
                mParams.put("scheduleType", "2");
                break;
            case "赋能课":
                mParams.put("courseType", "6");
                mParams.put("courseSecondType", "8");
                mParams.put("scheduleType", "");
                break;
            case "读书会活动":
                // Only positions 0 and 1 are mapped: "读书会活动" at pos 1 gives courseType 6,
                // courseSecondType 1, scheduleType 7, while pos 2 leaves the map empty.
                if (pos == 0) {
                    mParams.put("courseType", "6");
                    mParams.put("courseSecondType", "1");
                    mParams.put("scheduleType", "6");
                } else if (pos == 1) {
                    mParams.put("courseType", "6");
                    mParams.put("courseSecondType", "1");
                    mParams.put("scheduleType", "7");
                }
                break;

            case "公开课":
                mParams.put("courseType", "2");
                mParams.put("courseSecondType", "");
                mParams.put("scheduleType", "1");
                break;
            case "汇报课":
                mParams.put("courseType", "6");
                mParams.put("courseSecondType", "4");
                mParams.put("scheduleType", "");
                break;
            case "嘉年华":
                mParams.put("courseType", "6");
                mParams.put("courseSecondType", "2");
                mParams.put("scheduleType", "");
                break;
            case "卓越父母课":
                mParams.put("courseType", "6");
                mParams.put("courseSecondType", "5");
                mParams.put("scheduleType", "");
                break;
            case "P团卓越陪学营":
                mParams.put("courseType", "6");
                mParams.put("courseSecondType", "6");
                mParams.put("scheduleType", "");
                break;
            default:
                break;
        }
        return mParams;
    }


    @Override
    public void initData() {
        // 解析传递的参数
        mIntent();
        // 获取标签数据
        getTabLable();
    }

    @Override
    public void initView() {
        // Adjusts the title bar only; the tabs are built later, once the label request returns.
        removeTopView();
        setupTitleBar();
    }

    // 切换tab
    public void selectInitialTab() {
        // Called from setupTabs. It returns quietly until the view pieces exist.
        if (contentView == null || contentView.viewPager == null || contentView.tabLayout == null) return;
        // Restores the cached city first, then updateLabel turns isShowShareBtn into a tab name,
        // and getCurrIndex finds that name in data.
        restoreAddressCache();
        updateLabel();
        int index = getCurrIndex();
        mPosition = index;
        try {
            // The tab styling below is applied by hand because setupTabs adds its
            // OnTabSelectedListener only after calling this method.
            contentView.viewPager.setCurrentItem(index);
            TabLayout.Tab tab = contentView.tabLayout.getTabAt(index);
            // The cast expects a ConstraintLayout custom view with the title TextView as child 1.
            // If any step throws, the catch skips the -1 assignment, so isShowShareBtn keeps its 0
            // or 1.
            ConstraintLayout tabView = (ConstraintLayout) tab.getCustomView();
            TextView titleTv = (TextView) tabView.getChildAt(1);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            ScreenUtils2.identityPx(mInstance, 14);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Setting -1 marks the initial selection as done. updateLabel only acts on 0 or 1, so
            // later calls no longer override tabNameStr, and setupTabs skips selectInitialTab while
            // the value is below 0.
            isShowShareBtn = -1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the styling failed, so the bottom button text always matches tabNameStr.
        updateCourseButtonText();
    }

    // 根据标签选择对应的Tab
    private int getCurrIndex() {
        // Returns the first tab whose label equals tabNameStr, else 0. With data [卓越父母课, P团卓越陪学营]
        // and tabNameStr "P团卓越陪学营", the result is 1; an unknown name also selects tab 0.
        int index = 0;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i).getDictLabel(), tabNameStr)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void initListeners() {
        //title--tab切换
        contentView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int focusPos = position;
                if (fragments == null) return;
                // getTabTitle calls data.get(position) directly, so it depends on data and
                // fragments having the same length as the adapter.
                tabNameStr = getTabTitle(data, position);
                if (!TextUtils.isEmpty(tabNameStr) && tabNameStr.equals("优秀父母会员课")) {
                    tabNameStr = "卓越父母课";
                }
                mPosition = position;
                // The location tip is re-shown on every page change until a location is known or
                // the tip is dismissed.
                if (!isLocationSucc && isShowLocationTip) {
                    contentView.titleTip.setText((showLocationTip));
                    contentView.prLlay.setVisibility(View.VISIBLE);
                    contentView.requestFocus();
                } else {
                    contentView.prLlay.setVisibility(View.GONE);
                }

                Logger2.error("tracelog", "******isLocationSucc*******" + isLocationSucc);
                // Both institutional tabs switch the page title and call onFilterChanged on the
                // fragment at this position. The arguments are the position twice, 0, the city id
                // from the searchAddress tag, the raw search text and the tab name.
                if (TextUtils.equals("卓越父母课", tabNameStr)) {
                    setPageTitle(getString(R.string.course_schedule_yx_vip_tab));
                    pFragment = (InstitutionalListFragment) fragments.get(focusPos);
                    //发起请求筛选数据  调用子类刷新显示不同数据
                    pFragment.onFilterChanged(focusPos, focusPos, 0, getCityCode().toString(), getSeekText(), tabNameStr);
                } else if (TextUtils.equals("P团卓越陪学营", tabNameStr)) {
                    setPageTitle(getString(R.string.course_schedule_p_group_tab));
                    pFragment = (InstitutionalListFragment) fragments.get(focusPos);
                    //发起请求筛选数据  调用子类刷新显示不同数据
                    pFragment.onFilterChanged(focusPos, focusPos, 0, getCityCode().toString(), getSeekText(), tabNameStr);
                }
                // 更新按钮文本
                updateCourseButtonText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens PickCityActivity with request code 100, passing the shown city, its id and the
        // location state; onActivityResult applies the chosen city.
        contentView.searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) { //防止快速点击的Base的判断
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
            if (ActivityStack.isRapidClick()) { //防止快速点击的Base的判断
                return;
            }
            // The target depends on the tab: 线下课 goes to /activity/minecourse with an empty
            // bundle, 传爱课 sends index "0", 公开课 sends "2", and every other tab, including both
            // institutional tabs, sends "1" to /activity/minespecial.
            String routePath = "/activity/minespecial";
            Bundle bundle = new Bundle();
            if (TextUtils.equals("传爱课", tabNameStr)) {
                bundle.putString("defaultSelectedIndex", "0");
            } else if (TextUtils.equals("线下课", tabNameStr)) {
                routePath = "/activity/minecourse";
            } else if (TextUtils.equals("公开课", tabNameStr)) {
                bundle.putString("defaultSelectedIndex", "2");
            } else {
                bundle.putString("defaultSelectedIndex", "1");
            }
            if (!TextUtils.isEmpty(routePath)) {
                RouteNavigator.navigate(mInstance, "0", routePath, bundle, "1");
            }
        });

        // Starts the permission and location flow with handleType "actionTag", so a successful fix
        // is applied to the list.
        contentView.openLocation.setOnClickListener(view -> {
            InstitutionalCoursesActivity.this.onOpenLocationClick(view);
        });
        contentView.closeIv.setOnClickListener(view -> {
            // Dismissing the tip clears isShowLocationTip, so onPageSelected and onMessageEvent
            // stop showing it while this activity lives.
            isShowLocationTip = false;
            contentView.prLlay.setVisibility(View.GONE);
        });

        // 返回键点击事件
        contentView.mTitleBar.backImage.setOnClickListener(view -> {
            InstitutionalCoursesActivity.this.onBackClick(view);
        });
        contentView.mTitleBar.rightImage.setOnClickListener(view -> {
            InstitutionalCoursesActivity.this.onSeekBarOpenClick(view);
        });
        contentView.mTitleBar.searchText.setOnClickListener(view -> {
            InstitutionalCoursesActivity.this.onSearchTextClick(view);
        });

        // Runs a search from the keyboard with the trimmed text and the current city.
        contentView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (ActivityStack.isRapidClick()) { //防止快速点击的Base的判断
                    return false;
                }
                searchText = contentView.mTitleBar.searchEt.getText().toString().trim();
                // The empty check comes before the action check, so any editor action on an empty
                // field shows the toast and consumes the event by returning true.
                if (TextUtils.isEmpty(searchText)) {
                    ToastHelper.showTipToast("请先输入搜索文本");
                    return true;
                }
                // Only IME search, IME send or an Enter key event gets past this point; any other
                // action returns false unhandled.
                if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_SEARCH
                        && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                try { //搜索
                    // Passes the stored coordinates and locationType 0, so isCurrCity is left as
                    // it is and only the current tab reloads.
                    applySearchLocation(currLng, currLat, contentView.searchAddress.getText().toString(), getCityCode().toString(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns false even after searching, so the event is not reported as consumed.
                return false;
            }
        });

        contentView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field has text.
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
                // Clearing resets both the field and searchText, then reloads the current tab as a
                // search with empty text.
                searchText = "";
                contentView.mTitleBar.searchEt.setText("");
                try { //搜索
                    applySearchLocation(currLng, currLat, contentView.searchAddress.getText().toString(), getCityCode().toString(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //定位权限
    private void onOpenLocationClick(View view) {
        // Skips rapid repeat taps; otherwise "actionTag" means a fix from this request updates the
        // city and list.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // 检查是否有定位权限
        runWithLocationPermission("actionTag", null);
    }

    // 返回键点击事件
    private void onBackClick(View view) {
        if (ActivityStack.isRapidClick()) { //防止快速点击的Base的判断
            return;
        }
        // Rapid-click guard first, so a double tap cannot finish twice.
        finish();
    }

    //查询搜索定位结果处理
    public void applySearchLocation(double lng, double lat, String cityName, String cityId, int locationType) {
        // The single place where a city choice takes effect. It hides the tip, stores the
        // coordinates and city, then reloads the fragment for tabNameStr. locationType 1 means the
        // city came from a location fix.
        isShowLocationTip = false;
        contentView.prLlay.setVisibility(View.GONE);
        if (locationType == 1) {
            isCurrCity = "1";
        }
        // Only values above 0 replace the stored coordinates. For example, a picker result without
        // coordinates gives 0, which keeps the previous currLng and currLat.
        if (lng > 0) {
            currLng = lng;
        }
        if (lat > 0) {
            currLat = lat;
        }
        // isCurrCity "1" marks the location as known; nothing in this class sets isLocationSucc
        // back to false.
        if (TextUtils.equals("1", isCurrCity)) { //定位成功
            isLocationSucc = true;
        }

        // The city name goes into the text and the id into the tag, where getCity and getCityCode
        // read them back.
        contentView.searchAddress.setText(cityName);
        contentView.searchAddress.setTag(cityId);
        if (TextUtils.equals("传爱课", tabNameStr)) {
            if (fragment != null) {
                fragment.resetAndReload();
            }
        } else if (TextUtils.equals("读书会活动", tabNameStr)) {
            if (readFragment != null) {
                readFragment.refreshSubList();
            }
        } else if (TextUtils.equals("线下课", tabNameStr)) {
            if (offlineFragment != null) {
                offlineFragment.reloadFirstPage();
            }
        } else if (TextUtils.equals("汇报课", tabNameStr)) {  // 汇报课
            // The page at mPosition is looked up again. If it is not an InstitutionalListFragment,
            // pFragment keeps its previous instance, and that instance is reloaded instead.
            if (fragments != null && fragments.get(mPosition) instanceof InstitutionalListFragment) {
                pFragment = (InstitutionalListFragment) fragments.get(mPosition);
            }
            if (pFragment != null) {
                pFragment.reload();
            }
        } else if (TextUtils.equals("嘉年华", tabNameStr)) {  // 嘉年华
            if (fragments != null && fragments.get(mPosition) instanceof InstitutionalListFragment) {
                pFragment = (InstitutionalListFragment) fragments.get(mPosition);
            }
            if (pFragment != null) {
                pFragment.reload();
            }
        } else if (TextUtils.equals("卓越父母课", tabNameStr)) {
            // 卓越父母课
            if (fragments != null && fragments.get(mPosition) instanceof InstitutionalListFragment) {
                pFragment = (InstitutionalListFragment) fragments.get(mPosition);
            }
            if (pFragment != null) {
                pFragment.reload();
            }
        } else if (TextUtils.equals("P团卓越陪学营", tabNameStr)) {
            // p团卓越
            if (fragments != null && fragments.get(mPosition) instanceof InstitutionalListFragment) {
                pFragment = (InstitutionalListFragment) fragments.get(mPosition);
            }
            if (pFragment != null) {
                pFragment.reload();
            }
        } else if (TextUtils.equals("公开课", tabNameStr)) {
            // 公开课
            if (fragments != null && fragments.get(mPosition) instanceof ActionClassScheduListFragment) {
                scheFragment = (ActionClassScheduListFragment) fragments.get(mPosition);
            }
            if (scheFragment != null) {
                scheFragment.reloadFromFirstPage();
            }
        } else if (TextUtils.equals("赋能课", tabNameStr)) {
            // 赋能课
            if (fragments != null && fragments.get(mPosition) instanceof InstitutionalListFragment) {
                pFragment = (InstitutionalListFragment) fragments.get(mPosition);
            }
            if (pFragment != null) {
                pFragment.reload();
            }
        }
    }

    private void mIntent() {
        // With no intent or no extras it returns before updateLabel, so isShowShareBtn and
        // tabNameStr keep their defaults until selectInitialTab.
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        // Without extras, isShowShareBtn stays 0 and tabNameStr is set later by updateLabel in
        // selectInitialTab. 0 selects the 卓越父母课 title and 1 the P团 title; other values leave the
        // title unchanged.
        isShowShareBtn = bundle.getInt("isShowShareBtn", 0);
        if (isShowShareBtn == 0) {
            setPageTitle(getString(R.string.course_schedule_yx_vip_tab));
        } else {
            if (isShowShareBtn == 1) {
                setPageTitle(getString(R.string.course_schedule_p_group_tab));
            }
        }
        updateLabel();
    }

    /**
     * 获取标签
     *
     * @param data     标签列表
     * @param position 位置
     * @return 标签内容
     */
    private String getTabTitle(List<ActionNewTabLableBean.DataBean> data, int position) {
        if (data != null && data.size() > 0) {
            // position must be below data.size(), or get throws. Null or empty data gives "", and
            // a "优秀父母会员课" label is reported as 卓越父母课.
            String title = data.get(position).getDictLabel();
            if (!TextUtils.isEmpty(title) && title.equals("优秀父母会员课")) {
                return "卓越父母课";
            }
            return title;
        }
        return "";
    }

    /**
     * 更新标签
     */
    private void updateLabel() {
        // Only 0 or 1 change tabNameStr, so after selectInitialTab sets -1 this leaves the current
        // tab name alone.
        if (isShowShareBtn == 0) {
            tabNameStr = "卓越父母课";
        } else if (isShowShareBtn == 1) {
            tabNameStr = "P团卓越陪学营";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 4353 matches the request made in runWithLocationPermission. On the first denial the flag
        // is empty, so it is stored and the method returns. On the next denial the flag is
        // present, so showLocationDialog runs and the flag is removed below. Further denials
        // repeat that cycle.
        if (requestCode == 4353) {
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue("android.permission.ACCESS_FINE_LOCATION"))) {
                    PermissionUtils2.showLocationDialog(mInstance);
                } else {
                    CacheStore.saveString("android.permission.ACCESS_FINE_LOCATION", "1"); //保存第一次的情况
                    return;
                }
            }
            // Reached after a grant, or after the dialog on a repeat denial; either way the stored
            // first-denial flag is cleared.
            if (!TextUtils.isEmpty(CacheStore.getStringValue("android.permission.ACCESS_FINE_LOCATION"))) {
                CacheStore.removeKey("android.permission.ACCESS_FINE_LOCATION");
            }
        }
    }

    public void runWithLocationPermission(String handleType, Bundle bundle) {
        // If location services are off, it only offers the system location settings (button index
        // 1) and stops, leaving mHandleType unchanged.
        if (!PermissionUtils2.isLocationEnabled(mInstance)) {
            DialogUtils.showDialog(mInstance, "提示", "定位服务需要打开位置信息服务开关，请先打开位置服务开关", "取消", "去设置", new DialogClickListener() {
                @Override
                public void click(int index, Dialog dialog) {
                    if (index == 1) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            return;
        }
        // Stored before branching so the asynchronous requestLocation callback can check whether
        // this was an "actionTag" request.
        mHandleType = handleType;
        if (!TextUtils.isEmpty(handleType) && TextUtils.equals("actionTag", handleType)) {
            // Without the permission, the system request is made only after the user confirms the
            // explanation dialog; the outcome arrives in onRequestPermissionsResult.
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 1) {
                            PermissionUtils2.requestPermissions(mInstance, locationPermissions, 4353);
                        }
                    }
                });
            } else {
                // With the permission granted, a stored "0" under openLocation asks for
                // confirmation first and stores "1" on confirm, so later calls locate without
                // asking.
                if (TextUtils.equals(CacheStore.getStringValue("openLocation"), "0")) {
                    DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 1) {
                                CacheStore.saveString("openLocation", "1");
                                requestLocation();
                            }
                        }
                    });
                } else {
                    requestLocation();
                }
            }
        } else if (!TextUtils.isEmpty(handleType) && !TextUtils.equals("actionTag", handleType)) {
            jumpToRoute(handleType, bundle);
        } else {
            // An empty handleType locates directly; mHandleType is then empty too, so the fix is
            // stored but not applied to the list.
            requestLocation();//直接定位
        }
    }

    //发起定位
    private void requestLocation() {
        Logger2.error("StudentMainActivity", "---初始化定位---------");
        // On a fix it stores the city, city id and coordinates and marks isCurrCity "1"; a null
        // location only logs the error string.
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(@Nullable MTencentLocation location, String error) {
                if (location != null) {
                    currCity = location.getCity();
                    defaultCityid = location.getCityCode();
                    currLng = location.getLongitude();
                    currLat = location.getLatitude();
                    isCurrCity = "1";
                    // Only "actionTag" requests push the fix through applySearchLocation with
                    // locationType 1, which updates the city display and reloads the current tab.
                    if (!TextUtils.isEmpty(mHandleType) && TextUtils.equals("actionTag", mHandleType)) {
                        applySearchLocation(currLng, currLat, currCity, defaultCityid, 1);
                    }
                } else {
                    Logger2.error("tracelog", "----" + error);
                }
            }
        });
    }

    /**
     * 设置Tab布局
     *
     * @param data 标签列表
     */
    private void setupTabs(final List<ActionNewTabLableBean.DataBean> data) {
        // Builds titles and fragments in data order. A null item is skipped in both lists, so they
        // stay aligned with each other.
        if (data == null || data.size() == 0) {
            return;
        }

        // 准备标题列表
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ActionNewTabLableBean.DataBean tabItem = data.get(i);
            if (tabItem == null) continue;

            String title = tabItem.getDictLabel();
            if (!TextUtils.isEmpty(title) && title.equals("优秀父母会员课")) {
                title = "卓越父母课";
            }
            titles.add(title);

            // 创建对应Fragment
            if (TextUtils.equals("线下课", tabItem.getDictLabel())) {
                offlineFragment = new NewStudyOfflineNewListFragment(i, 0, tabItem.getDictLabel());
                fragments.add(offlineFragment);
            } else if (TextUtils.equals("传爱课", tabItem.getDictLabel())) {
                fragment = new SpecialNewListFragment(i, 0, tabItem.getDictLabel());
                fragments.add(fragment);
            } else if (TextUtils.equals("读书会活动", tabItem.getDictLabel())) {
                readFragment = new SpecialReadNewListFragment(i, 0, tabItem.getDictLabel());
                fragments.add(readFragment);
            } else if (TextUtils.equals("公开课", tabItem.getDictLabel())) {
                scheFragment = new ActionClassScheduListFragment(i, 0, tabItem.getDictLabel());
                fragments.add(scheFragment);
            } else {
                pFragment = new InstitutionalListFragment(i, 0, tabItem.getDictLabel());
                fragments.add(pFragment);
            }
        }

        // 创建适配器
        tabAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        // 设置适配器和预加载页面数量
        contentView.viewPager.setAdapter(tabAdapter);
        // Keeps up to 9 pages on each side of the current one alive, so switching tabs does not
        // destroy their fragments.
        contentView.viewPager.setOffscreenPageLimit(9);

        // 关联TabLayout和ViewPager
        contentView.tabLayout.setupWithViewPager(contentView.viewPager);

        // 设置TabLayout数据
        contentView.tabLayout.addDataList(titles);

        // 处理Tab选中逻辑
        if (isShowShareBtn > -1) {
            selectInitialTab();
        }

        // 初始化地址数据
        restoreAddressCache();

        // 设置Tab选中监听器
        contentView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ConstraintLayout tabView = (ConstraintLayout) tab.getCustomView();
                TextView titleTv = (TextView) tabView.getChildAt(1);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                ScreenUtils2.identityPx(mInstance, 14);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ConstraintLayout tabView = (ConstraintLayout) tab.getCustomView();
                TextView titleTv = (TextView) tabView.getChildAt(1);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                ScreenUtils2.identityPx(mInstance, 14);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void setupTitleBar() {
        // 设置到标题栏
        contentView.mTitleBar.bgView.setAlpha(1.0f);
        // Sets fixed title-bar icons, colour, title text and search hint; the search layout stays
        // hidden until showSeekBar.
        contentView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);          //返回键图标
        contentView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);     //右侧搜索图标
        contentView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black)); //标题文本颜色
        contentView.mTitleBar.titleText.setText("机构课程");  //标题
        contentView.mTitleBar.searchEt.setHint("请输入站点或主办方进行搜索");
    }

    /**
     * 初始化地址数据
     */
    private void restoreAddressCache() {
        // Copies the last location fix into the address view. A city id also marks isCurrCity "1",
        // and a positive latitude marks the location as known.
        if (!TextUtils.isEmpty(currCity)) {
            contentView.searchAddress.setText(currCity);
        }
        if (!TextUtils.isEmpty(defaultCityid)) {
            isCurrCity = "1";
            contentView.searchAddress.setTag(defaultCityid);
        }
        if (currLat > 0) {
            isLocationSucc = true;
        }
    }

    // 搜索框操作
    private void onSearchTextClick(View view) {
        if (ActivityStack.isRapidClick()) { //防止快速点击的Base的判断
            return;
        }
        try { //搜索
            // A tap on the search text reruns the search with the current field text and city;
            // failures are only printed.
            applySearchLocation(currLng, currLat, contentView.searchAddress.getText().toString(), getCityCode().toString(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSeekBarOpenClick(View view) {
        if (ActivityStack.isRapidClick()) { //防止快速点击的Base的判断
            return;
        }
        showSeekBar();
    }

    // 显示搜索框
    private void showSeekBar() {
        // Replaces the title and search icon with the search layout, sliding it in from the right.
        contentView.mTitleBar.titleText.setVisibility(View.GONE);
        contentView.mTitleBar.rightImage.setVisibility(View.GONE);
        contentView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        // 给seekLayout添加动画
        Animation animation = createSlideInAnimation();
        contentView.mTitleBar.seekLayout.startAnimation(animation);
        // The 400 ms delay matches the animation length. The icon is hidden again and the title
        // layout gets right padding from TrackingCodes.dpInPixels.get(16).
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.mTitleBar.rightImage.setVisibility(View.GONE);
                contentView.mTitleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpInPixels.get(16), 0);
            }
        }, 400);
    }

    // 创建动画
    private Animation createSlideInAnimation() {
        // Moves horizontally from one full parent width to the right (1.0) to its resting place
        // (0.0), with no vertical movement. setFillAfter keeps the end position.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        return animation;
    }

    public String getSeekText() {
        try {
            // Returns the untrimmed field text, or "" if the field is empty or any view reference
            // throws.
            String text = contentView.mTitleBar.searchEt.getText().toString();
            return TextUtils.isEmpty(text) ? "" : text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 更新课程按钮文本
     */
    private void updateCourseButtonText() {
        // "我的课程" appears only on 线下课; every other tab, including both institutional ones, shows
        // "我的活动".
        if (TextUtils.equals("线下课", tabNameStr)) {
            contentView.courseOrActionTv.setText("我的课程");
        } else {
            contentView.courseOrActionTv.setText("我的活动");
        }
    }


    // 通用的页面跳转方法
    public void jumpToRoute(String uRoute, Bundle bundle) {
        // Thin pass-through used by runWithLocationPermission for non-"actionTag" types.
        RouteNavigator.openTarget(mInstance, uRoute, bundle);
    }

    public CharSequence getCity() {
        // Reads the displayed city name, which applySearchLocation and restoreAddressCache set.
        String city = contentView.searchAddress.getText().toString();
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public CharSequence getCityCode() {
        try {
            // The city id lives in the searchAddress tag. When no tag is set yet, toString throws
            // NullPointerException, which is caught, so the result is "".
            String cityId = contentView.searchAddress.getTag().toString();
            return TextUtils.isEmpty(cityId) ? "" : cityId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public double getCurrLat() {
        return currLat;
    }

    public double getCurrLng() {
        return currLng;
    }

    public String getIsCurrCity() {
        // An empty or null value, for example a picker result without isCurrCity, is reported as
        // "1".
        if (TextUtils.isEmpty(isCurrCity)) {
            return "1";
        }
        return isCurrCity;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the request code 100 launch, with result code 70179 and data present,
        // is applied; locationType 0 keeps the isCurrCity value just read.
        if (resultCode == 70179 && requestCode == 100 && data != null) {
            String currCity = data.getStringExtra("currCity");
            String currCityId = data.getStringExtra("currCityId");
            isCurrCity = data.getStringExtra("isCurrCity");
            // Missing coordinates default to 0, which applySearchLocation ignores, so the previous
            // coordinates stay.
            double lng = data.getDoubleExtra("currLng", 0);
            double lat = data.getDoubleExtra("currLat", 0);
            applySearchLocation(lng, lat, currCity, currCityId, 0);
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // If isShow is true, the view only takes focus; otherwise the location tip is shown or
        // hidden by the same rule onPageSelected uses.
        if (event instanceof ActionHineEvent) {
            if (((ActionHineEvent) event).isShow()) {
                contentView.requestFocus();
            } else {
                if (!isLocationSucc && isShowLocationTip) {
                    contentView.titleTip.setText((showLocationTip));
                    contentView.prLlay.setVisibility(View.VISIBLE);
                    contentView.requestFocus();
                } else {
                    contentView.prLlay.setVisibility(View.GONE);
                }
            }
        }
    }

    // 获取标签字典
    public void getLoPolPubCoruPostDiction(boolean openDialog, String active) {
        // The loading indicator appears only when openDialog is true, but both callbacks dismiss
        // it either way.
        if (openDialog) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> mParams = new HashMap<>();
        // The label type depends on the current tab, so tabNameStr must already match the page
        // asking.
        mParams.put("lableType", getCurrLableType(tabNameStr));
        presenter.getLoPolPubCoruPostDiction(mParams, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataSuccess(LableDictionBean bean) {
                LoadingUtils.dismissLoading();
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // active must not be null, because equals is called on it. For example,
                        // with active "1", items with remarks ["1", "0", "1"] leave two entries in
                        // postData.
                        if (active.equals("1")) {
                            postData = new ArrayList<>();
                            for (LableDictionBean.DataBean item : bean.getData()) {
                                if ("1".equals(item.getRemark())) {
                                    postData.add(item);
                                }
                            }
                        } else {
                            postData = bean.getData();
                        }
                        if (openDialog) {
                            // Hands postData to the fragment field for the current tab. Both
                            // institutional tabs use pFragment, which is whichever instance was
                            // assigned last.
                            switch (tabNameStr) {
                                case "线下课":
                                    offlineFragment.showPostDialog(postData);
                                    break;
                                case "传爱课":
                                    fragment.showPositionDialog(postData);
                                    break;
                                case "公开课":
                                    scheFragment.showPositionDialog(postData);
                                    break;
                                case "读书会活动":
                                    readFragment.setLabelData(postData);
                                    break;
                                case "汇报课":
                                    pFragment.showPositionPicker(postData);
                                    break;
                                case "嘉年华":
                                    pFragment.showPositionPicker(postData);
                                    break;
                                case "卓越父母课":
                                    pFragment.showPositionPicker(postData);
                                    break;
                                case "P团卓越陪学营":
                                    pFragment.showPositionPicker(postData);
                                    break;
                                case "赋能课":
                                    pFragment.showPositionPicker(postData);
                                    break;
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

    public String getCurrLableType(String tabNameStr) {
        // Six tab names map to the book-activity identity dictionary; every other name, including
        // "", gets the default dictionary.
        switch (tabNameStr) {
            case "嘉年华":
            case "读书会活动":
            case "汇报课":
            case "卓越父母课":
            case "P团卓越陪学营":
            case "赋能课":
                return "msk_sys_conference_identity_book_activity";
        }
        return "msk_sys_conference_identity";
    }


    // 提交申请
    public void applyForTeachering(String conferenceIdentity, String courseId, String courseScheduleId, String courseType, String applyReason) {
        // 显示加载提示
        LoadingUtils.showLoading(mInstance);
        // Sends the five fields as given, with no checks here; the loading indicator is dismissed
        // on every callback path.
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("conferenceIdentity", conferenceIdentity);
        mParams.put("courseId", courseId);
        mParams.put("courseScheduleId", courseScheduleId);
        mParams.put("courseType", courseType);
        mParams.put("applyReason", applyReason);
        presenter.applyForTeachering(mParams, new IApplyForTeachingView() {
            @Override
            public void getDataSuccess(ApplyFroTeacheringBean bean) {
                LoadingUtils.dismissLoading();
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    dispatchApplyResult(bean); //处理申请成功后的处理
                } else {
                    String errorMsg = "申请失败，请重新申请！";
                    // A failure shows the server's message if it has one, otherwise the fixed
                    // retry text.
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        errorMsg = bean.getMsg();
                    }
                    ToastHelper.showTipToast(errorMsg);
                }
            }

            @Override
            public void getDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    // 申请成功后，更新当前页列表中对应课程的申请状态
    private void dispatchApplyResult(ApplyFroTeacheringBean bean) {
        if (bean != null && bean.getData() != null) {
            //申请成功后的处理
            if (fragments != null && fragments.size() > 0) {
                // Casts the page at mPosition to the class expected for tabNameStr and updates
                // that course's apply status. A mismatch between the tab name and the page type
                // throws ClassCastException.
                switch (tabNameStr) {
                    case "传爱课":
                        fragment = (SpecialNewListFragment) fragments.get(mPosition);
                        fragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "线下课":
                        offlineFragment = (NewStudyOfflineNewListFragment) fragments.get(mPosition);
                        offlineFragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "公开课":
                        scheFragment = (ActionClassScheduListFragment) fragments.get(mPosition);
                        scheFragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "读书会活动":
                        readFragment = (SpecialReadNewListFragment) fragments.get(mPosition);
                        readFragment.applyFilter(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "汇报课":  // 汇报课
                        pFragment = (InstitutionalListFragment) fragments.get(mPosition);
                        pFragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "嘉年华":
                        pFragment = (InstitutionalListFragment) fragments.get(mPosition);
                        pFragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "卓越父母课":  // 卓越父母课
                        pFragment = (InstitutionalListFragment) fragments.get(mPosition);
                        pFragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "P团卓越陪学营":  // p团卓越
                        pFragment = (InstitutionalListFragment) fragments.get(mPosition);
                        pFragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                    case "赋能课":  // 赋能课
                        pFragment = (InstitutionalListFragment) fragments.get(mPosition);
                        pFragment.updateApplyStatus(bean.getData().getCourseScheduleId(), bean.getData().getCourseId(), bean.getData().getConferenceApplyStatus());
                        break;
                }
            }
        }
    }

    /**
     * Empty override; changes in pointer capture have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
