/*
 * Hosts a tabbed screen of course and activity lists, one list fragment per tab, with tabs built
 * from a label dictionary fetched through ActionNewPresenter. The launching intent picks the
 * initial tab: its numeric type becomes tabIndex, which resolveTabName turns into currentTabName,
 * which findTabIndex matches against the loaded labels. After that, currentTabName and
 * currentPosition decide which fragment is cast and refreshed whenever the page, city or search
 * text changes. The searchAddress view is shared state: its text is the city name and its tag is
 * the city code that every refresh reads back through getCityCode. Fragments call back through
 * IActionPageInterface to get query type maps, status button styling, the conference identity list
 * and apply submissions.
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
import com.pridavan.dyzx.activity.PickCityActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.student.ActionNewTabLableBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.fragment.student.ActionClassScheduListFragment;
import com.pridavan.dyzx.fragment.student.ActionSpeReadNewListFragment;
import com.pridavan.dyzx.fragment.student.ActionSpeReadZyListFragment;
import com.pridavan.dyzx.fragment.student.NewStudyOfflineNewListFragment;
import com.pridavan.dyzx.fragment.student.OneOnOneRunListFragment;
import com.pridavan.dyzx.fragment.student.SpecialNewListFragment;
import com.pridavan.dyzx.fragment.student.SpecialReadNewListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionNewTabLableView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.question.ActionsNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * Registers this screen under the router path "/activity/courseschedule", so navigation by that
 * path lands here.
 */
@Route(path = "/activity/courseschedule")
public class ActionNewActivity extends BaseActivity implements IActionPageInterface {
    /**
     * Root view created in getLayoutView. Every listener, getter and refresh in this class reaches
     * its widgets through this field.
     */
    public ActionsNewView actionsView;
    /**
     * Presenter created together with the view. It serves the tab label request, the identity
     * dictionary request and the apply request, each answered through an anonymous callback.
     */
    private ActionNewPresenter presenter;
    /**
     * Built in setupTabs once the tab labels arrive. It stays null until then.
     */
    private ViewPageAdapter pageAdapter;
    //线下课
    private NewStudyOfflineNewListFragment offlineFragment;
    //传爱课
    private SpecialNewListFragment specialNewFragment;
    //赋能课以及优秀父母课、P团卓越陪学营、汇报课、嘉年华活动
    private ActionSpeReadNewListFragment actionSpeReadFragment;
    //卓越父母成长营
    private ActionSpeReadZyListFragment actionSpeReadZyFragment;
    //读书会活动
    private SpecialReadNewListFragment specialReadFragment;
    //公开课
    private ActionClassScheduListFragment classScheduleFragment;
    //1v1个性陪跑
    private OneOnOneRunListFragment oneOnOneFragment;
    //当前标签
    private String currentTabName = "";
    /**
     * Page index of the selected tab. It is set by onPageSelected and applyInitialTab, and it is
     * the index handleApplyResult and searchCourses use to pull a fragment out of fragments.
     */
    private int currentPosition = 0;
    /**
     * Identity labels from the last successful getLoPolPubCoruPostDiction call. It is null until
     * then, and when source is "1" it holds only the entries whose remark is "1".
     */
    public List<LableDictionBean.DataBean> postDictList = null;//会务身份标签
    /**
     * Tab type read from the intent. Values 0 to 10 map to tab names in resolveTabName, and
     * applyInitialTab sets it to -1 once the initial tab is applied, so setupTabs does not apply
     * it twice.
     */
    private int tabIndex = 0;//初始打开的标签类型
    /**
     * City name from the last location fix. restoreSearchAddress copies it into searchAddress.
     */
    private String cityName = null;
    /**
     * City code from the last location fix. restoreSearchAddress copies it into the searchAddress
     * tag.
     */
    private String cityCode = null;
    /**
     * Coordinates from a location fix or the city picker. searchCourses only overwrites them with
     * positive values, and restoreSearchAddress treats a latitude above 0 as a successful fix.
     */
    private double longitude = 0, latitude = 0;
    /**
     * Set to "1" by a location fix or a type 1 search, and replaced by the picker's "isCurrCity"
     * result. searchCourses marks locationSuccess only while this equals "1".
     */
    private String currCityFlag = "1"; //用于判断是否被切换了城市
    /**
     * Trimmed keyword stored on editor action and cleared by the clear icon. Fragments read the
     * live field through getSeekText instead.
     */
    private String searchText = ""; //关键字
    /**
     * Action recorded by requestLocationFor. locateCurrent starts a search after a fix only when
     * this equals "actionTag".
     */
    private String pendingAction;
    // 定位权限
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * One fragment per non-null label, added in the same order as tabNames in setupTabs. A
     * fragment's index therefore equals its page position, which every cast by position relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Server tab list, null until the label request succeeds. getTabLabel, findTabIndex and
     * getAcnType index into it by page position.
     */
    private List<ActionNewTabLableBean.DataBean> tabLables = null;
    /**
     * True once searchCourses or restoreSearchAddress accept a location. While false, the tip bar
     * prLlay may be shown.
     */
    private boolean locationSuccess = false;
    /**
     * Cleared by the close icon and by every searchCourses call. Once false, the tip bar stays
     * hidden for the life of the screen.
     */
    private boolean showLocationTip = true;
    /**
     * Suffix text placed in titleTip whenever the location tip bar is shown.
     */
    private String tipText ="，为您推荐更合适的活动";

    /**
     * Creates the view and the presenter in one place, so both exist before any listener or data
     * call touches them.
     */
    @Override
    public View getLayoutView() {
        actionsView = new ActionsNewView(mInstance);
        presenter = new ActionNewPresenter(mInstance);
        return actionsView;
    }

    /**
     * Reads the intent first so tabIndex and currentTabName are already set when the label
     * callback builds the tabs and applies the initial one.
     */
    @Override
    public void initData() {
        mIntent();

        loadTabLables();
    }

    /**
     * 读取初始标签类型并设置页面标题
     */
    private void mIntent() {
        // Without an intent or extras, tabIndex keeps its default 0 and no title or tab name is
        // set here.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // The "isShowShareBtn" extra carries the tab type as a string and defaults to "0" when
        // absent.
        String type = extras.getString("isShowShareBtn", "0");
        tabIndex = 0;
        if (!TextUtils.isEmpty(type)) {
            try {
                // Parsing through Double accepts decimal forms: "2.0" gives 2.0, cast to 2, which
                // titles the page with the report tab string. Text that is not a number falls back
                // to 0.
                tabIndex = (int) Double.parseDouble(type);
            } catch (NumberFormatException e) {
                tabIndex = 0;
            }
        }
        // Each type from 0 to 10 gets its own title string. A value outside that range leaves the
        // title as it is, and resolveTabName then leaves currentTabName unchanged.
        if (tabIndex == 0) {
            setPageTitle(getString(R.string.course_schedule_offlinecou_tab));
        } else if (tabIndex == 1) {
            setPageTitle(getString(R.string.course_schedule_love_tab));
        } else if (tabIndex == 2) {
            setPageTitle(getString(R.string.course_schedule_report_tab));
        } else if (tabIndex == 3) {
            setPageTitle(getString(R.string.course_schedule_carnival_tab));
        } else if (tabIndex == 4) {
            setPageTitle(getString(R.string.course_schedule_read_group_tab));
        } else if (tabIndex == 5) {
            setPageTitle(getString(R.string.course_schedule_yx_vip_tab));
        } else if (tabIndex == 6) {
            setPageTitle(getString(R.string.course_schedule_p_group_tab));
        } else if (tabIndex == 7) {
            setPageTitle(getString(R.string.course_schedule_public_tab));
        } else if (tabIndex == 8) {
            setPageTitle(getString(R.string.course_schedule_energize_tab));
        } else if (tabIndex == 9) {
            setPageTitle(getString(R.string.course_schedule_oneonone_tab));
        } else if (tabIndex == 10) {
            setPageTitle(getString(R.string.course_schedule_zzy_vip_tabb));
        }
        // Maps the same tabIndex to the label text that findTabIndex later looks for among the
        // loaded tabs.
        resolveTabName();
    }

    @Override
    public void initListeners() {
        // On every page change, the listener recomputes the tab name, updates the tip bar and
        // search hint, then casts the fragment at that position to the class setupTabs created for
        // that label. It pushes the position, city code, search text and tab name into that
        // fragment.
        actionsView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if(fragments == null ){
                    return ;
                }

                // getTabLabel applies the same renaming as setupTabs, so "优秀父母会员课" arrives as
                // "卓越父母课" and every 1v1 variant as "1v1个性陪跑", matching the branches below.
                currentTabName = getTabLabel(tabLables,position);
                currentPosition = position;

                // The tip bar reappears on each page change until a location is accepted or the
                // user closes it.
                if (!locationSuccess && showLocationTip) {
                    actionsView.titleTip.setText(tipText);
                    actionsView.prLlay.setVisibility(View.VISIBLE);
                    actionsView.requestFocus();
                } else {
                    actionsView.prLlay.setVisibility(View.GONE);
                }

                Logger2.error("zhangsan","******isLocationSucc*******"+locationSuccess);
                // Resets the hint to the default on each page; the "卓越父母课" and "P团卓越陪学营" branches
                // then replace it with the site or organiser hint.
                actionsView.mTitleBar.searchEt.setHint("请输入课程或老师搜索");

                if (TextUtils.equals("线下课",currentTabName)){
                    setPageTitle(getString(R.string.course_schedule_offlinecou_tab));
                    offlineFragment = (NewStudyOfflineNewListFragment) fragments.get(position);
                    // Same argument shape as the other branches: position twice, 0, the city code
                    // from the searchAddress tag, the live search text and the tab name.
                    offlineFragment.updateParams(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);


                }else if (TextUtils.equals("传爱课",currentTabName)){

                    setPageTitle(getString(R.string.course_schedule_love_tab));
                    specialNewFragment =(SpecialNewListFragment) fragments.get(position);
                    specialNewFragment.updateQueryParams(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);

                }else if (TextUtils.equals("汇报课",currentTabName)){

                    setPageTitle(getString(R.string.course_schedule_report_tab));
                    actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(position);
                    actionSpeReadFragment.refreshWithFilters(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);


                }else if (TextUtils.equals("嘉年华",currentTabName)){

                    setPageTitle(getString(R.string.course_schedule_carnival_tab));
                    actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(position);
                    actionSpeReadFragment.refreshWithFilters(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);

                }else if (TextUtils.equals("读书会活动",currentTabName)){


                    setPageTitle(getString(R.string.course_schedule_read_group_tab));
                    specialReadFragment = (SpecialReadNewListFragment) fragments.get(position);
                    // Unlike the other branches, this one passes 0 rather than the position as the
                    // second argument.
                    specialReadFragment.updateParams(position,0,0,getCityCode().toString(),getSeekText(),currentTabName);

                }else if (TextUtils.equals("卓越父母课",currentTabName)){

                    setPageTitle(getString(R.string.course_schedule_yx_vip_tab));
                    actionsView.mTitleBar.searchEt.setHint("请输入站点或主办方进行搜索");

                    actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(position);
                    actionSpeReadFragment.refreshWithFilters(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);

                }else if (TextUtils.equals("P团卓越陪学营", currentTabName)) {

                    //P团卓越陪学营
                    setPageTitle(getString(R.string.course_schedule_p_group_tab));
                    actionsView.mTitleBar.searchEt.setHint("请输入站点或主办方进行搜索");

                    actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(position);
                    actionSpeReadFragment.refreshWithFilters(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);

                }else if (TextUtils.equals("公开课",currentTabName)){

                    setPageTitle(getString(R.string.course_schedule_public_tab));
                    classScheduleFragment = (ActionClassScheduListFragment) fragments.get(position);
                    classScheduleFragment.applyFilters(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);


                }else if (TextUtils.equals("赋能课",currentTabName)){

                    setPageTitle(getString(R.string.course_schedule_energize_tab));
                    actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(position);
                    actionSpeReadFragment.refreshWithFilters(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);

                } else if (TextUtils.equals("卓越父母成长营", currentTabName)) {

                    setPageTitle(getString(R.string.course_schedule_zzy_vip_tabb));
                    actionSpeReadZyFragment = (ActionSpeReadZyListFragment) fragments.get(position);
                    actionSpeReadZyFragment.refreshIfChanged(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);

                }else if (TextUtils.equals("1v1个性陪跑", currentTabName)) {
                    // Uses the literal title that setupTabs shows for this tab, in place of a
                    // string resource.
                    setPageTitle("定制化陪跑");
                    oneOnOneFragment = (OneOnOneRunListFragment) fragments.get(position);
                    oneOnOneFragment.onSearchChanged(position,position,0,getCityCode().toString(),getSeekText(),currentTabName);
                }
                // Switches the "my" button text between the course and activity forms for the new
                // tab.
                updateCourseTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens the city picker with request code 100, passing the shown city, the tagged code,
        // whether a location fix succeeded and the current-city flag. onActivityResult consumes
        // the reply.
        actionsView.searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActivityStack.isRapidClick filters repeated taps; the same guard precedes most
                // handlers below.
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                Intent intent = new Intent(mInstance, PickCityActivity.class);
                intent.putExtra("currCity", actionsView.searchAddress.getText().toString());
                intent.putExtra("currCityId", getCityCode().toString());
                intent.putExtra("isLocationSucc", locationSuccess);
                intent.putExtra("isCurrCity",currCityFlag);
                startActivityForResult(intent, 100);
            }
        });

        // Navigation target for the "my" button. "线下课" opens "/activity/minecourse" with no index,
        // and every other tab opens "/activity/minespecial" with defaultSelectedIndex "0" for
        // "传爱课", "2" for "公开课" and "1" for the rest.
        actionsView.courseOrActionTv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            String targetPath = "";

            if (TextUtils.equals("传爱课", currentTabName)) {
                targetPath = "/activity/minespecial";
                bundle.putString("defaultSelectedIndex", "0");
            } else if (TextUtils.equals("线下课", currentTabName)) {
                targetPath = "/activity/minecourse";
            } else if (TextUtils.equals("公开课", currentTabName)) {
                targetPath = "/activity/minespecial";
                bundle.putString("defaultSelectedIndex", "2");
            } else {
                targetPath = "/activity/minespecial";
                bundle.putString("defaultSelectedIndex", "1");
            }
            if (!TextUtils.isEmpty(targetPath)) {
                RouteNavigator.navigate(mInstance, "0", targetPath, bundle, "1");
            }
        });

        // Starts the "actionTag" location flow. A successful fix then triggers searchCourses with
        // type 1.
        actionsView.openLocation.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            onOpenLocationClick(v);
        });
        // Clearing showLocationTip keeps onPageSelected and onMessageEvent from showing the bar
        // again.
        actionsView.closeIv.setOnClickListener(v -> {
            showLocationTip = false;
            actionsView.prLlay.setVisibility(View.GONE);
        });
        actionsView.mTitleBar.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            onBackClick(v);
        });
        // Swaps the title for the search field.
        actionsView.mTitleBar.rightImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            onRightClick(v);
        });
        // Runs a search with the stored coordinates and the city shown in searchAddress.
        actionsView.mTitleBar.searchText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            onSearchClick(v);
        });
        // An empty keyword shows a toast and consumes the action by returning true. Otherwise a
        // send, search or Enter key action triggers searchCourses.
        actionsView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (ActivityStack.isRapidClick()) {
                    return false;
                }

                // Stores the trimmed keyword. The fragments still read the untrimmed field through
                // getSeekText.
                searchText = actionsView.mTitleBar.searchEt.getText().toString().trim();
                if(TextUtils.isEmpty(searchText)){
                    ToastHelper.showTipToast( "请先输入搜索文本");
                    return true;
                }

                // 按下发送、搜索或回车键时执行搜索
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        searchCourses(longitude, latitude, actionsView.searchAddress.getText().toString(),
                                getCityCode().toString(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
                return false;
            }
        });

        // 监听文本变化
        actionsView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    actionsView.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    actionsView.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // 清除文字
        actionsView.mTitleBar.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = "";
                actionsView.mTitleBar.searchEt.setText("");
                try {
                    searchCourses(longitude, latitude,actionsView.searchAddress.getText().toString(), getCityCode().toString(),0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * removeTopView comes from BaseActivity. initTitleBar then sets the title bar's icons, colours
     * and default text.
     */
    @Override
    public void initView() {
        removeTopView();
        initTitleBar();
    }

    private void onOpenLocationClick(View view) {
        requestLocationFor("actionTag", null);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRightClick(View view) {
        showSearchLayout();
    }

    /**
     * Hides the title and search icon and slides the search field in from the right over 400 ms.
     * After the same 400 ms it hides the icon again and gives titleTvLay the right padding stored
     * in TrackingCodes.dpPixels under 16.
     */
    private void showSearchLayout() {
        actionsView.mTitleBar.titleText.setVisibility(View.GONE);
        actionsView.mTitleBar.rightImage.setVisibility(View.GONE);
        actionsView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        actionsView.mTitleBar.seekLayout.startAnimation(createSlideInAnimation());
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                actionsView.mTitleBar.rightImage.setVisibility(View.GONE);
                actionsView.mTitleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpPixels.get(16).intValue(), 0);
            }
        }, 400L);
    }

    /**
     * Passes type 0, so currCityFlag is left unchanged and only positive stored coordinates are
     * reapplied.
     */
    private void onSearchClick(View v) {
        try {
            searchCourses(longitude, latitude, actionsView.searchAddress.getText().toString(),
                    getCityCode().toString(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normalises a tab's label the way setupTabs does, then collapses "1v1个性陪跑", "定制化陪跑" or
     * dictValue "100" into "1v1个性陪跑". For example, label "定制化陪跑" with value "7" yields "1v1个性陪跑",
     * and a null or empty list yields "".
     */
    private String getTabLabel(List<ActionNewTabLableBean.DataBean> tabLables, int position) {
        if (tabLables != null && tabLables.size() > 0) {
            String tabLabel=tabLables.get(position).getDictLabel();
            String tabValue=tabLables.get(position).getDictValue();
            if (!TextUtils.isEmpty(tabLabel)) {
                if(tabLabel.equals("优秀父母会员课")){
                    tabLabel = "卓越父母课";
                }
            }
            if ("1v1个性陪跑".equalsIgnoreCase(tabLabel)||"定制化陪跑".equalsIgnoreCase(tabLabel)||tabValue.equals("100")) {
                return "1v1个性陪跑";
            } else {
                return tabLabel;
            }
        }
        return "";
    }

    /**
     * After a successful apply, forwards the schedule id, course id and new apply status to the
     * fragment at currentPosition whose class matches currentTabName. "1v1个性陪跑" and unknown names
     * match no case, so nothing is updated.
     */
    private void handleApplyResult(ApplyFroTeacheringBean obj) {
        if (obj != null && obj.getData() != null && fragments != null && fragments.size() > 0) {
            switch (currentTabName) {
                case "线下课":
                    offlineFragment = (NewStudyOfflineNewListFragment) fragments.get(currentPosition);
                    offlineFragment.updateApplyStatus(obj.getData().getCourseScheduleId(), obj.getData().getCourseId(), obj.getData().getConferenceApplyStatus());
                    break;
                case "传爱课":
                    specialNewFragment = (SpecialNewListFragment) fragments.get(currentPosition);
                    specialNewFragment.updateApplyStatus(obj.getData().getCourseScheduleId(), obj.getData().getCourseId(), obj.getData().getConferenceApplyStatus());
                    break;
                case "读书会活动":
                    specialReadFragment = (SpecialReadNewListFragment) fragments.get(currentPosition);
                    // The reading group fragment receives the apply result through applyFilter
                    // rather than updateApplyStatus.
                    specialReadFragment.applyFilter(obj.getData().getCourseScheduleId(), obj.getData().getCourseId(), obj.getData().getConferenceApplyStatus());
                    break;
                case "汇报课":
                case "嘉年华":
                case "卓越父母课":
                case "P团卓越陪学营":
                case "赋能课":
                    actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(currentPosition);
                    actionSpeReadFragment.updateApplyStatus(obj.getData().getCourseScheduleId(), obj.getData().getCourseId(), obj.getData().getConferenceApplyStatus());
                    break;
                case "公开课":
                    classScheduleFragment = (ActionClassScheduListFragment) fragments.get(currentPosition);
                    classScheduleFragment.updateApplyStatus(obj.getData().getCourseScheduleId(), obj.getData().getCourseId(), obj.getData().getConferenceApplyStatus());
                    break;
                case "卓越父母成长营":
                    actionSpeReadZyFragment = (ActionSpeReadZyListFragment) fragments.get(currentPosition);
                    actionSpeReadZyFragment.updateApplyStatus(obj.getData().getCourseScheduleId(), obj.getData().getCourseId(), obj.getData().getConferenceApplyStatus());
                    break;
            }
        }
    }

    /**
     * 获取定位
     */
    private void locateCurrent() {
        // Requests a location through LocationUtils. On success it stores city, code and
        // coordinates, sets the flag to "1", and searches with type 1 only when the pending action
        // is "actionTag". A failure is only logged.
        Logger2.error("StudentMainActivity","---初始化定位---------");
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation location, String errorInfo) {
                if (location != null) {
                    cityName = location.getCity();
                    cityCode = location.getCityCode();
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    currCityFlag = "1";
                    if(!TextUtils.isEmpty(pendingAction) && TextUtils.equals("actionTag",pendingAction)){
                        searchCourses(longitude,latitude,cityName,cityCode,1);
                    }
                }else{
                    Logger2.error("zhangsan","----"+errorInfo);
                }
            }
        });
    }
    /**
     * 加载标签
     */
    private void loadTabLables() {
        // Asks for the "public_second_course_NewType" dictionary. The error callback is empty, so
        // a failed request leaves the pager without tabs.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("lableType", "public_second_course_NewType");
        presenter.getActionTabLables(hashMap, new IActionNewTabLableView() {
            @Override
            public void getTabLableDataError(int code, String msg) {

            }

            @Override
            public void getTabLableDataSuccess(ActionNewTabLableBean mDatas) {
                // Codes 200 and 0 both count as success. An empty data list is treated like a
                // failure and builds nothing.
                if (mDatas != null && (mDatas.getCode() == 200 || mDatas.getCode() == 0)) {
                    if (mDatas.getData() != null && mDatas.getData().size() > 0) {
                        tabLables = mDatas.getData();
                        setupTabs(mDatas.getData());
                    }
                }
            }
        });
    }

    /**
     * For each non-null label, builds a display name and a fragment, skipping null items in both
     * lists so positions stay aligned. The display name renames "优秀父母会员课" to "卓越父母课" and "1v1个性陪跑"
     * to "定制化陪跑". The fragment class is chosen by the raw label: five labels get dedicated
     * classes, any label other than the 1v1 forms and dictValue "100" gets
     * ActionSpeReadNewListFragment, and the rest get OneOnOneRunListFragment.
     */
    private void setupTabs(List<ActionNewTabLableBean.DataBean> dataList) {
        if (dataList != null && dataList.size() != 0) {
            List<String> tabNames = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                ActionNewTabLableBean.DataBean item = dataList.get(i);
                if (item != null) {
                    String tabLabel=item.getDictLabel();
                    if (!TextUtils.isEmpty(tabLabel)) {
                        if(tabLabel.equals("优秀父母会员课")){
                            tabLabel = "卓越父母课";
                        }
                    }
                    if ("1v1个性陪跑".equalsIgnoreCase(tabLabel)) {
                        tabLabel = "定制化陪跑";
                    }
                    tabNames.add(tabLabel);
                    if (TextUtils.equals("线下课", item.getDictLabel())) {
                        offlineFragment = new NewStudyOfflineNewListFragment(i,0,item.getDictLabel());
                        fragments.add(offlineFragment);
                    } else if (TextUtils.equals("传爱课", item.getDictLabel())) {
                        specialNewFragment = new SpecialNewListFragment(i,0,item.getDictLabel());
                        fragments.add(specialNewFragment);
                    } else if (TextUtils.equals("读书会活动", item.getDictLabel())) {
                        specialReadFragment = new SpecialReadNewListFragment(i,0,item.getDictLabel());
                        fragments.add(specialReadFragment);
                    } else if (TextUtils.equals("公开课", item.getDictLabel())) {
                        classScheduleFragment = new ActionClassScheduListFragment(i, 0, item.getDictLabel());
                        fragments.add(classScheduleFragment);
                    } else if (TextUtils.equals("卓越父母成长营", item.getDictLabel())) {
                        actionSpeReadZyFragment = new ActionSpeReadZyListFragment(i, 0, item.getDictLabel());
                        fragments.add(actionSpeReadZyFragment);
                    } else if (!"1v1个性陪跑".equalsIgnoreCase(item.getDictLabel()) && !item.getDictLabel().equalsIgnoreCase("定制化陪跑")&&!item.getDictValue().equals("100")) {
                        actionSpeReadFragment = new ActionSpeReadNewListFragment(i,0,item.getDictLabel());
                        fragments.add(actionSpeReadFragment);
                    } else{
                        // Building the 1v1 tab overwrites currentTabName. applyInitialTab then
                        // calls resolveTabName, which restores the name picked from the intent for
                        // any tabIndex from 0 to 10.
                        currentTabName = "1v1个性陪跑";
                        oneOnOneFragment = new OneOnOneRunListFragment();
                        fragments.add(oneOnOneFragment);
                    }
                }
            }

            // Page titles come from tabNames by position, so the tab strip shows the renamed
            // labels.
            pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return tabNames.get(position);
                }
            };

            actionsView.viewPager.setAdapter(pageAdapter);
            // ViewPager keeps up to 9 pages on each side of the current one alive, so the fragment
            // fields set above keep pointing at attached fragments for lists of that size.
            actionsView.viewPager.setOffscreenPageLimit(9);
            actionsView.tabLayout.setupWithViewPager(actionsView.viewPager);
            actionsView.tabLayout.addDataList(tabNames);
            // Applies the initial tab only on the first build; applyInitialTab sets tabIndex to -1
            // afterwards.
            if (tabIndex > -1) {
                applyInitialTab();
            }

            restoreSearchAddress();

            // Styles the selected tab bold in colour f92c1b and the unselected ones normal in
            // 666666, both at 14sp. This assumes each custom tab view is a ConstraintLayout whose
            // child at index 1 is the TextView.
            actionsView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected( TabLayout.Tab tab) {
                    TextView textView=(TextView) ((ConstraintLayout) tab.getCustomView()).getChildAt(1);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                    ScreenUtils2.identityPx(mInstance,14);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView textView=(TextView) ((ConstraintLayout) tab.getCustomView()).getChildAt(1);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                    ScreenUtils2.identityPx(mInstance,14);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Sets the title bar's default look and text. onPageSelected and mIntent replace the title
     * afterwards through setPageTitle.
     */
    private void initTitleBar(){
        actionsView.mTitleBar.bgView.setAlpha(1f);
        actionsView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        actionsView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        actionsView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        actionsView.mTitleBar.titleText.setText("线下课");
        actionsView.mTitleBar.searchEt.setHint("请输入课程或老师搜索");
    }

    /**
     * "线下课" shows "我的课程", matching its "/activity/minecourse" target, and every other tab shows
     * "我的活动".
     */
    private void updateCourseTitle() {
        if (TextUtils.equals("线下课", currentTabName)) {
            actionsView.courseOrActionTv.setText("我的课程");
        } else {
            actionsView.courseOrActionTv.setText("我的活动");
        }
    }

    /**
     * Copies any stored city name and code into searchAddress and marks locationSuccess when a
     * latitude above 0 is held. With no fix, latitude stays 0 and locationSuccess is not set here.
     */
    private void restoreSearchAddress() {
        if (!TextUtils.isEmpty(cityName)) {
            actionsView.searchAddress.setText(cityName);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            currCityFlag ="1";
            actionsView.searchAddress.setTag(cityCode);
        }
        if(latitude > 0){
            locationSuccess = true;
        }
    }


    /**
     * Central refresh. It hides the tip bar for good, updates the flag and coordinates, writes the
     * city and code into searchAddress, then refreshes the fragment for currentTabName. For
     * example, a picker reply with flag "0" and longitude 0 keeps the old coordinates and leaves
     * locationSuccess unchanged.
     */
    public void searchCourses(double currLng, double currLat, String city, String cityCode, int type) {
        showLocationTip = false;
        actionsView.prLlay.setVisibility(View.GONE);
        //是否是首次定位
        if(type == 1){
            currCityFlag = "1";
        }
        if(currLng > 0){
            longitude = currLng;
        }
        if(currLat > 0){
            latitude = currLat;
        }
        if(TextUtils.equals("1",currCityFlag)){
            locationSuccess = true;
        }
        // The tag must be written before the fragment calls below, because they read the code back
        // through getCityCode.
        actionsView.searchAddress.setText(city);
        actionsView.searchAddress.setTag(cityCode);

        // The first three tabs use the field references set in setupTabs or onPageSelected. The
        // others re-fetch the fragment at currentPosition when its class matches, and otherwise
        // keep the last stored reference.
        if (TextUtils.equals("传爱课", currentTabName)) {
            if(specialNewFragment!= null){
                specialNewFragment.updateQueryParams(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        } else if (TextUtils.equals("读书会活动", currentTabName)) {
            if(specialReadFragment!= null){
                specialReadFragment.updateParams(currentPosition,0,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        } else if (TextUtils.equals("线下课", currentTabName)) {
            if(offlineFragment!= null){
                offlineFragment.updateParams(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        } else if (TextUtils.equals("汇报课", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  ActionSpeReadNewListFragment)) {
                actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(currentPosition);
            }
            if(actionSpeReadFragment!= null){
                actionSpeReadFragment.refreshWithFilters(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        } else if (TextUtils.equals("嘉年华", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  ActionSpeReadNewListFragment)) {
                actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(currentPosition);
            }
            if(actionSpeReadFragment!= null){
                actionSpeReadFragment.refreshWithFilters(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        } else if (TextUtils.equals("卓越父母课", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  ActionSpeReadNewListFragment)) {
                actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(currentPosition);
            }
            if(actionSpeReadFragment!= null){
                actionSpeReadFragment.refreshWithFilters(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        } else if (TextUtils.equals("P团卓越陪学营", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  ActionSpeReadNewListFragment)) {
                actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(currentPosition);
            }
            if(actionSpeReadFragment!= null){
                actionSpeReadFragment.refreshWithFilters(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        }else if (TextUtils.equals("公开课", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  ActionClassScheduListFragment)) {
                classScheduleFragment = (ActionClassScheduListFragment) fragments.get(currentPosition);
            }
            if(classScheduleFragment!= null){
                classScheduleFragment.applyFilters(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        }else if (TextUtils.equals("赋能课", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  ActionSpeReadNewListFragment)) {
                actionSpeReadFragment = (ActionSpeReadNewListFragment) fragments.get(currentPosition);
            }
            if(actionSpeReadFragment!= null){
                actionSpeReadFragment.refreshWithFilters(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        }else if (TextUtils.equals("卓越父母成长营", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  ActionSpeReadZyListFragment)) {
                actionSpeReadZyFragment = (ActionSpeReadZyListFragment) fragments.get(currentPosition);
            }
            if(actionSpeReadZyFragment!= null){
                actionSpeReadZyFragment.refreshIfChanged(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        }else if (TextUtils.equals("1v1个性陪跑", currentTabName)) {
            if(fragments!=null&&(fragments.get(currentPosition) instanceof  OneOnOneRunListFragment)) {
                oneOnOneFragment = (OneOnOneRunListFragment) fragments.get(currentPosition);
            }
            if(oneOnOneFragment!= null){
                oneOnOneFragment.onSearchChanged(currentPosition,currentPosition,0,getCityCode().toString(),getSeekText(),currentTabName);
            }
        }

    }

    /**
     * Translates from one parent width to the right back to 0 over 400 ms. setFillAfter keeps the
     * view at its final position once the animation ends.
     */
    private Animation createSlideInAnimation() {

        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        anim.setDuration(400);
        anim.setFillAfter(true);
        return anim;
    }

    /**
     * Only the picker's result code 70179 for request 100 with data is handled. Missing coordinate
     * extras default to 0, which searchCourses ignores, and a missing "isCurrCity" leaves the flag
     * null, which getIsCurrCity reports as "1".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 城市选择页返回
        if (resultCode == 70179 && requestCode == 100 && data != null) {
            String currCity = data.getStringExtra("currCity");
            String currCityId = data.getStringExtra("currCityId");
            currCityFlag = data.getStringExtra("isCurrCity");
            searchCourses(data.getDoubleExtra("currLng", 0), data.getDoubleExtra("currLat", 0), currCity, currCityId, 0);
        }
    }

    /**
     * When the event's isShow is true, only focus moves to the root view. Otherwise the tip bar
     * follows the same rule as in onPageSelected.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof ActionHineEvent) {
            ActionHineEvent ev = (ActionHineEvent) event;
            if (ev.isShow()) {
                actionsView.requestFocus();
            } else {
                if (!locationSuccess && showLocationTip) {
                    actionsView.titleTip.setText(tipText);
                    actionsView.prLlay.setVisibility(View.VISIBLE);
                    actionsView.requestFocus();
                } else {
                    actionsView.prLlay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 应用初始化tab位置
     */
    public void applyInitialTab() {
        if (actionsView == null || actionsView.viewPager == null || actionsView.tabLayout == null) {
            return;
        }
        restoreSearchAddress();
        //命中标签
        resolveTabName();
        //获取应该打开的位置
        int index = findTabIndex();

        currentPosition = index;

        try {
            // If this throws, tabIndex stays as it was, so a later setupTabs call would try again.
            actionsView.viewPager.setCurrentItem(index);
            TextView textView=(TextView) ((ConstraintLayout) actionsView.tabLayout.getTabAt(index).getCustomView()).getChildAt(1);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            ScreenUtils2.identityPx(mInstance,14);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabIndex = -1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        updateCourseTitle();
    }

    /**
     * 根据初始标签类型确定标签名
     */
    private void resolveTabName() {
        switch(tabIndex) {
            case 0: {
                currentTabName = "线下课";
                break;
            }
            case 1: {
                currentTabName = "传爱课";
                break;
            }
            case 2: {
                currentTabName = "汇报课";
                break;
            }
            case 3: {
                currentTabName = "嘉年华";
                break;
            }
            case 4: {
                currentTabName = "读书会活动";
                break;
            }
            case 5: {
                currentTabName = "卓越父母课";
                break;
            }
            case 6: {
                currentTabName = "P团卓越陪学营";
                break;
            }
            case 7: {
                currentTabName = "公开课";
                break;
            }
            case 8: {
                currentTabName = "赋能课";
                break;
            }
            case 9: {
                currentTabName = "1v1个性陪跑";
                break;
            }
            case 10: {
                currentTabName = "卓越父母成长营";
                break;
            }
        }
    }

    /**
     *  查找当前标签的位置
     */
    private int findTabIndex() {
        // Labels are matched by name. The 1v1 tab also matches on "定制化陪跑", dictValue "100", or any
        // label containing "1V1" in any case. When nothing matches, position 0 is used. A label
        // "优秀父母会员课" is renamed to "卓越父母课" here too, so tabIndex 5 finds either.
        if (tabLables != null && tabLables.size() > 0) {
            for (int i = 0; i < tabLables.size(); i++) {
                ActionNewTabLableBean.DataBean item = tabLables.get(i);
                String tabLabel = item.getDictLabel();
                if ("优秀父母会员课".equals(tabLabel)) {
                    tabLabel = "卓越父母课";
                }
                String dictLabel = item.getDictLabel();
                String dictValue = item.getDictValue();
                // For example, dictLabel "1v1专项" upper-cases to "1V1专项", which contains "1V1", so
                // the tab is treated as "1v1个性陪跑" and matches tabIndex 9.
                if ("定制化陪跑".equalsIgnoreCase(dictLabel)||"100".equals(dictValue)||(!TextUtils.isEmpty(dictLabel)&&dictLabel.toUpperCase().contains("1V1"))) {
                    tabLabel = "1v1个性陪跑";
                }
                if (TextUtils.equals(tabLabel, currentTabName)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Handles only request code 4353. On a denial with no cached marker, it stores "1" under the
     * permission key and returns quietly. On a denial with the marker present, it shows the
     * settings dialog. Past that point the marker is removed and locating starts only if the
     * permission is now held, so repeated denials alternate between a quiet return and the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 4353) {
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                } else if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    PermissionUtils2.showLocationDialog(mInstance);
                }
            }

            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                locateCurrent();
            }
        }
    }

    /**
     * If location services are off, it shows a dialog whose confirm button (type 1) opens the
     * system location settings, and returns without recording the action. For "actionTag", it asks
     * for the permission when it is missing, asks for confirmation when the cached "openLocation"
     * is "0", and otherwise locates at once.
     */
    public void requestLocationFor(String action, Bundle bundle) {
        if (!PermissionUtils2.isLocationEnabled(mInstance)) {
            DialogUtils.showDialog(mInstance, "提示", "定位服务需要打开位置信息服务开关，请先打开位置服务开关", "取消", "去设置", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (1 == type) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            return;
        }
        pendingAction = action;

        if (!TextUtils.isEmpty(action) && TextUtils.equals("actionTag", action)) {
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            PermissionUtils2.requestPermissions(mInstance, locationPermissions, 4353);
                        }
                    }
                });
            } else {
                if (TextUtils.equals(CacheStore.getStringValue("openLocation"), "0")) {
                    DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int type, Dialog dialog) {
                            if (type == 1) {
                                CacheStore.saveString("openLocation", "1");
                                locateCurrent();
                            }
                        }
                    });
                } else {
                    locateCurrent();
                }
            }
        } else {
            // Any other non-empty action is routed through RouteNavigator.openTarget with the
            // bundle. A null or empty action only locates, and because pendingAction is then not
            // "actionTag", no search follows the fix.
            if (!TextUtils.isEmpty(action) && !TextUtils.equals("actionTag", action)) {
                routeToPage(action, bundle);
            } else {
                locateCurrent();
            }
        }
    }

    @Override
    public String getSeekText() {
        try {
            String searchText = actionsView.mTitleBar.searchEt.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                return "";
            }
            return searchText;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public CharSequence getCity() {
        String currCity = actionsView.searchAddress.getText().toString();
        if (TextUtils.isEmpty(currCity)) {
            return "";
        }
        return currCity;
    }

    @Override
    public double getCurrLng() {
        return longitude;
    }

    @Override
    public double getCurrLat() {
        return latitude;
    }

    @Override
    public CharSequence getCityCode() {
        try {
            String currCityCode = actionsView.searchAddress.getTag().toString();
            if (TextUtils.isEmpty(currCityCode)) {
                return "";
            }
            return currCityCode;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getIsCurrCity() {
        if(TextUtils.isEmpty(currCityFlag)){
            return "1";
        }
        return currCityFlag;
    }

    @Override
    public Map<String, String> getAcnType(String tabName,int tabIndex,int tabType) {
        Map<String,String> typeMap = new HashMap<>();
        String tabValue=tabLables.get(tabIndex).getDictValue();
        if("1v1个性陪跑".equalsIgnoreCase(tabName)||"定制化陪跑".equalsIgnoreCase(tabName)||tabValue.equals("100")){
            tabName="1v1个性陪跑";
        }
        switch(tabName){
            case "线下课":
                typeMap.put("courseType","1");
                typeMap.put("courseSecondType","");
                typeMap.put("scheduleType","");
                break;
            case "传爱课":
                typeMap.put("courseType","3");
                typeMap.put("courseSecondType","");
                typeMap.put("scheduleType","2");
                break;
            case "汇报课":
                typeMap.put("courseType","6");
                typeMap.put("courseSecondType","4");
                typeMap.put("scheduleType","");
                break;
            case "嘉年华":
                typeMap.put("courseType","6");
                typeMap.put("courseSecondType","2");
                typeMap.put("scheduleType","");
                break;
            case "读书会活动":
                // The reading group tab needs tabType 0 or 1, which differ only in scheduleType
                // "6" or "7". Any other tabType returns an empty map.
                if(tabType==0){
                    typeMap.put("courseType","6");
                    typeMap.put("courseSecondType","1");
                    typeMap.put("scheduleType","6");
                }else if(tabType==1){
                    typeMap.put("courseType","6");
                    typeMap.put("courseSecondType","1");
                    typeMap.put("scheduleType","7");
                }
                break;
            case "卓越父母课":
                typeMap.put("courseType","6");
                typeMap.put("courseSecondType","5");
                typeMap.put("scheduleType","");
                break;
            case "P团卓越陪学营":
                typeMap.put("courseType","6");
                typeMap.put("courseSecondType","6");
                typeMap.put("scheduleType","");
                break;
            case "公开课":
                typeMap.put("courseType","2");
                typeMap.put("courseSecondType","");
                typeMap.put("scheduleType","1");
                break;
            case "赋能课":
                typeMap.put("courseType","6");
                typeMap.put("courseSecondType","8");
                typeMap.put("scheduleType","");
                break;
            // This tab and any name not listed return an empty map.
            case "卓越父母成长营":
                break;
            case "1v1个性陪跑":
                typeMap.put("courseType","9");
                typeMap.put("courseSecondType","9");
                typeMap.put("scheduleType","");
                break;
        }
        return typeMap;
    }

    @Override
    public void setConferenceApplyStatus(TextView textView, String courseSecondType, String conferenceApplyStatus,String enterClassDate) {
        if (textView == null) return;

        String statusText;
        boolean isEnabled;

        if (TextUtils.isEmpty(conferenceApplyStatus)) {
            statusText = "申请助教会务";
            isEnabled = true;
        } else {
            switch (conferenceApplyStatus) {
                case "-1": // 可申请
                    statusText = "申请助教会务";
                    isEnabled = true;
                    break;
                case "1": // 已录入
                    statusText = "已录入";
                    isEnabled = false;
                    break;
                case "2": // 已申请
                    statusText = "已申请";
                    isEnabled = false;
                    break;
                case "10": // 审批中
                    statusText = "审批中";
                    isEnabled = false;
                    break;
                default:
                    statusText = "申请助教会务";
                    isEnabled = true;
                    break;
            }
        }

        if (isEnabled) {
            textView.setClickable(true);
            textView.setFocusable(true);
            textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_bg_ffffff_30);
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            // courseSecondType "1" uses wider side padding: 20 against 8 when enabled and 38
            // against 28 when disabled, each taken from TrackingCodes.dpPixels by that key.
            if(TextUtils.equals("1",courseSecondType)){
                textView.setPadding(TrackingCodes.dpPixels.get(20).intValue(), TrackingCodes.dpPixels.get(8).intValue(), TrackingCodes.dpPixels.get(20).intValue(), TrackingCodes.dpPixels.get(8).intValue());
            }else{
                textView.setPadding(TrackingCodes.dpPixels.get(8).intValue(), TrackingCodes.dpPixels.get(8).intValue(), TrackingCodes.dpPixels.get(8).intValue(), TrackingCodes.dpPixels.get(8).intValue());
            }

        } else {
            textView.setClickable(false);
            textView.setFocusable(false);
            textView.setBackgroundResource(R.drawable.shape_round_e7ebef_30);
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            if(TextUtils.equals("1",courseSecondType)){
                textView.setPadding(TrackingCodes.dpPixels.get(38).intValue(), TrackingCodes.dpPixels.get(8).intValue(), TrackingCodes.dpPixels.get(38).intValue(), TrackingCodes.dpPixels.get(8).intValue());
            }else{
                textView.setPadding(TrackingCodes.dpPixels.get(28).intValue(), TrackingCodes.dpPixels.get(8).intValue(), TrackingCodes.dpPixels.get(28).intValue(), TrackingCodes.dpPixels.get(8).intValue());
            }
        }
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(statusText);

        // Hides the button when enterClassDate is set and DateUtils2.isFutureTime reports it is
        // not in the future. Nothing in this method sets the view visible again.
        if (!TextUtils.isEmpty(enterClassDate) && !DateUtils2.isFutureTime(enterClassDate)) {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void getLoPolPubCoruPostDiction(boolean isOpen, String source) {
        if (isOpen) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("lableType", getLableType(currentTabName));
        presenter.getLoPolPubCoruPostDiction(hashMap, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void getPostLableDataSuccess(LableDictionBean obj) {
                LoadingUtils.dismissLoading();
                if (obj != null && (obj.getCode() == 200 || obj.getCode() == 0)) {
                    if (obj.getData() != null && obj.getData().size() > 0) {
                        // source 为 "1" 时只保留 remark 为 "1" 的标签
                        if (source.equals("1")) {
                            postDictList = new ArrayList<>();
                            for (LableDictionBean.DataBean item : obj.getData()) {
                                if ("1".equals(item.getRemark())) {
                                    postDictList.add(item);
                                }
                            }
                        } else {
                            postDictList = obj.getData();
                        }
                        if (isOpen) {
                            switch (currentTabName) {
                                case "线下课":
                                    offlineFragment.showPostDialog(postDictList);
                                    break;
                                case "汇报课":
                                case "嘉年华":
                                case "卓越父母课":
                                case "P团卓越陪学营":
                                case "赋能课":
                                    actionSpeReadFragment.showPostDialog(postDictList);
                                    break;
                                case "传爱课":
                                    specialNewFragment.showPositionDialog(postDictList);
                                    break;
                                case "公开课":
                                    classScheduleFragment.showPositionDialog(postDictList);
                                    break;
                                case "读书会活动":
                                    specialReadFragment.setLabelData(postDictList);
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Six activity-style tabs use the book-activity identity dictionary, and every other name,
     * including unknown ones, uses the general one.
     */
    public String getLableType(String tabName) {
        String lableType = "msk_sys_conference_identity";
        switch(tabName){
            case "汇报课":
            case "赋能课":
            case "嘉年华":
            case "卓越父母课":
            case "P团卓越陪学营":
            case "读书会活动":
                lableType = "msk_sys_conference_identity_book_activity";
                break;
            default:
                lableType =  "msk_sys_conference_identity";
                break;
        }
        return lableType;
    }

    @Override
    public List<LableDictionBean.DataBean> getPostDictionList() {
        return postDictList;
    }

    @Override
    public void applyForTeachering(String conferenceIdentity, String courseId, String courseScheduleId, String courseType, String applyReason) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("conferenceIdentity", conferenceIdentity);
        hashMap.put("courseId", courseId);
        hashMap.put("courseScheduleId", courseScheduleId);
        hashMap.put("courseType", courseType);
        hashMap.put("applyReason", applyReason);
        presenter.applyForTeachering(hashMap, new IApplyForTeachingView() {
            @Override
            public void getDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void getDataSuccess(ApplyFroTeacheringBean obj) {
                LoadingUtils.dismissLoading();
                if (obj != null && (obj.getCode() == 200 || obj.getCode() == 0)) {
                    ToastHelper.showTipToast( "申请成功");
                    handleApplyResult(obj);
                } else {
                    ToastHelper.showTipToast( obj != null && !TextUtils.isEmpty(obj.getMsg()) ? obj.getMsg() : "申请失败，请重新申请！");
                }
            }
        });
    }

    /**
     * Delegates to RouteNavigator.openTarget. requestLocationFor uses this for any action other
     * than "actionTag".
     */
    public void routeToPage(String pageTo, Bundle bundle) {
        RouteNavigator.openTarget(mInstance, pageTo, bundle);
    }
}
