/*
 * Shows a paged, pull-to-refresh list of activities inside a host activity and runs a QR-code
 * sign-in flow from list items. loadActivityList builds its query from the host
 * InstitutionalCoursesActivity (city, coordinates, keyword, course filters) or from
 * MineSpecialActivity's title. It sends the query through SpreadLovePresenter and fills
 * SpecialReadClubAdapter page by page, tracked by pageIndex. Lazy first load, pull-to-refresh,
 * filter changes and several EventBus events each reset pageIndex to 1 before reloading. The
 * sign-in path goes through the agreement check, the camera permission and the scanner, then posts
 * the scanned code for verification, and on a pass requests the schedule info that
 * ScheduleInfoCallback handles.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galnovo.zxing.QRCodeScanActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.home.InstitutionalCoursesActivity;
import com.pridavan.dyzx.activity.student.mine.MineSpecialActivity;
import com.pridavan.dyzx.adapter.student.mine.SpecialReadClubAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.ScanCodeResultBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.NoDataHeadView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * initListeners dereferences refreshView and readClubAdapter, so it depends on getLayoutView and
 * initData having run first.
 */
public class InstitutionalListFragment extends BaseLazyFragment {

    private BaseRefreshRecycler refreshView;

    /**
     * 0 means no isJoin parameter is sent; 1 also makes a ReadingGroupEvent of type 0 reload the
     * list instead of patching rows locally.
     */
    int joinType = 1;
    private SpecialReadClubAdapter readClubAdapter;
    /**
     * Passed to the adapter and used as the key for the host's getCurrParams course filters.
     */
    private String courseCategory = "";

    private MineSpecialActivity mineSpecialActivity;
    private InstitutionalCoursesActivity coursesActivity;
    /**
     * 1-based page number; load-more increments it before the request, and a failed later page
     * decrements it again so the next load-more asks for the same page.
     */
    int pageIndex = 1;
    private StudyReadClubActivityBean readClubBean;
    private SpreadLovePresenter spreadLovePresenter;
    /**
     * Set by a child click on the teaching button; showPositionPicker reads it directly, so that
     * method expects a child click to have set it first.
     */
    public StudyReadClubActivityBean.ReadClubBean.NearActivityBean selectedActivity = null;
    private int selectedPosition = 0;
    /**
     * Package-private so ScheduleInfoRunnable can store the parsed schedule data here.
     */
    StudyOfflineClassBean.DataBean offlineClassData;
    /**
     * classesNo, action and scanKey hold the last scanned code's fields, which are sent to the
     * scan-check request.
     */
    private String classesNo;
    private String action;
    private String scanKey;
    private String[] permissions = {Manifest.permission.CAMERA};
    /**
     * cityName and cityCode hold the filter actually sent and are empty when the host city is
     * blank or the nationwide label; currentCityCode keeps the host's code in every case, for
     * onFilterChanged to compare against.
     */
    private String cityName = "";
    private String cityCode = "";
    private String currentCityCode = "";
    /**
     * The keyword sent with the last request, compared in onFilterChanged to decide whether a
     * reload is needed.
     */
    private String searchKeyword = "";
    private NoDataHeadView noDataHeadView;
    /**
     * True while the fallback header for a city without its own activities is shown; reported to
     * other components through ActionHineEvent.
     */
    private boolean hasNoDataHeader = false;
    /**
     * Fixed activity type passed to the adapter and to the host's applyForTeachering.
     */
    private String activityType = "6";

    /**
     * Only joinType and type are kept; type becomes courseCategory.
     */
    public InstitutionalListFragment(int index, int joinType, String type) {
        this.joinType = joinType;
        this.courseCategory = type;
    }

    /**
     * Host references are resolved here; each stays null when the host is of another class, and
     * later code checks for null before using them.
     */
    @Override
    public View getLayoutView() {
        if (getActivity() instanceof MineSpecialActivity) {
            mineSpecialActivity = (MineSpecialActivity) getActivity();
        }
        if (mInstance instanceof InstitutionalCoursesActivity) {
            coursesActivity = (InstitutionalCoursesActivity) mInstance;
        }
        // The presenter, the fallback header and the refresh container are all created here,
        // before initData configures them.
        spreadLovePresenter = new SpreadLovePresenter(mInstance);
        noDataHeadView = new NoDataHeadView(mInstance);
        refreshView = new BaseRefreshRecycler(mInstance);
        return refreshView;
    }

    @Override
    public void initData() {
        removeTopView();
        noDataHeadView.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        noDataHeadView.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHeadView.dataLlay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(30));
        refreshView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshView.recyclerView.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        // The adapter receives joinType and courseCategory at this point; onFilterChanged updates
        // only the fragment's fields and does not pass new values to the adapter.
        readClubAdapter = new SpecialReadClubAdapter(joinType, activityType, courseCategory);
        refreshView.recyclerView.setAdapter(readClubAdapter);
    }

    @Override
    public void initListeners() {
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts again from the first page.
                pageIndex = 1;
                loadActivityList();
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding blocks a second page request while one is in flight, so pageIndex is
                // incremented only when a request will actually be sent.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                loadActivityList();
            }
        });
        // Tapping a row opens the detail route with the row's id and goods type "8".
        readClubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                // Debounce: repeated taps within the rapid-click window are ignored.
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", readClubAdapter.getData().get(position).getId());
                bundle.putString("goodsType", "8");
                RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
            }
        });
        // Buttons inside a row require login; the join button opens the same detail route as a row
        // tap, and the sign-in button starts the agreement, permission and scanner chain.
        readClubAdapter.setListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String goodsSn, int position) {
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                if (view.getId() == R.id.tv_study_read_joins) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", readClubAdapter.getData().get(position).getId());
                    bundle.putString("goodsType", "8");
                    RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
                } else if (view.getId() == R.id.my_action_sign_in) {  // 签到
                    checkProtocolThenScan();
                }
            }
        });

        // Action on the base view's empty-state text: posts a MainEvent, then opens
        // StudentMainActivity.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking hook runs before the debounce return, so it is called even for
                // ignored rapid clicks.
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                EventBus.getDefault().post(new MainEvent(2, 1));
                Intent intent = new Intent(mInstance, StudentMainActivity.class);
                startActivity(intent);
            }
        });

        // Registering the child id is what lets the child click listener below fire for that view.
        readClubAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        readClubAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The selection is recorded before the view-id check and the debounce, so any child
            // click updates selectedPosition and selectedActivity.
            selectedPosition = position;
            selectedActivity = (StudyReadClubActivityBean.ReadClubBean.NearActivityBean) adapter.getData().get(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                if (coursesActivity instanceof InstitutionalCoursesActivity) {
                    List<LableDictionBean.DataBean> list = coursesActivity.postData;
                }
                if (coursesActivity != null) {
                    // Asks the host for its dictionary data, passing true and the selected item's
                    // delivery way; nothing happens without an InstitutionalCoursesActivity host.
                    coursesActivity.getLoPolPubCoruPostDiction(true, selectedActivity.getDeliverWay());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The loading overlay here is in addition to the dialog that loadActivityList shows.
        LoadingUtils.showLoading(mInstance);
        pageIndex = 1;
        loadActivityList();
    }

    /**
     * Builds the query from the host state and pageIndex, then on success either replaces the list
     * (page 1) or appends to it, handling footers, the empty state and the fallback header.
     */
    private void loadActivityList() {
        showLoaddingDialog();
        // Recreates the presenter if a load is triggered while it is null, for example by an
        // event.
        if (spreadLovePresenter == null) {
            spreadLovePresenter = new SpreadLovePresenter(mInstance);
        }
        HashMap<String, Object> param = new HashMap<>();
        if (coursesActivity != null) {
            // getCityCode is converted with toString, so the host must return a non-null value
            // here.
            currentCityCode = coursesActivity.getCityCode().toString();
        }
        // The city filter applies only to a non-empty city other than the nationwide label; for
        // example a host city of "全国" sends empty queryActivityArea and cityCode.
        if (coursesActivity != null && coursesActivity.getCity() != null && !TextUtils.isEmpty(coursesActivity.getCity().toString()) && !TextUtils.equals("全国", coursesActivity.getCity().toString())) {
            cityName = coursesActivity.getCity().toString();
            cityCode = coursesActivity.getCityCode().toString();
        } else {
            cityName = "";
            cityCode = "";
        }
        // A coordinate of 0 is treated as unknown and sent as an empty string.
        String curLng = coursesActivity != null && coursesActivity.getCurrLng() != 0 ? coursesActivity.getCurrLng() + "" : "";
        String curLat = coursesActivity != null && coursesActivity.getCurrLat() != 0 ? coursesActivity.getCurrLat() + "" : "";
        String isCurrCity = coursesActivity != null ? coursesActivity.getIsCurrCity() : "";

        if (mineSpecialActivity != null) {
            param.put("bookClubName", mineSpecialActivity.getTitleText());
        }
        // queryActivityArea and cityCode are always present in the request, possibly empty.
        param.put("queryActivityArea", cityName);
        if (joinType != 0) {
            param.put("isJoin", joinType);
        }
        // Coordinates are sent only when the host reports isCurrCity "1".
        if (TextUtils.equals("1",isCurrCity)){
            param.put("lng", curLng);
            param.put("lat", curLat);
        }
        param.put("cityCode", cityCode);

        String key = "";
        // The keyword is remembered in searchKeyword so onFilterChanged can detect a change later.
        if (coursesActivity != null) {
            key = coursesActivity.getSeekText();
            searchKeyword = key;
            param.put("keywords", key);
        }
        if (coursesActivity != null) {
            Map<String, String> courseParams = coursesActivity.getCurrParams(courseCategory, 0);
            if (courseParams != null) {
                param.put("courseType", courseParams.get("courseType"));
                param.put("courseSecondType", courseParams.get("courseSecondType"));
                param.put("scheduleType", courseParams.get("scheduleType"));
            }
        }
        // Page size 15; the "fewer than 15 rows" check below relies on this same number.
        param.put("params", HttpUtils.buildPageParamsWithSearchKey(pageIndex, 15, key));

        // The location-usage record depends only on both coordinates being non-empty, independent
        // of the isCurrCity check that decides whether they are sent.
        if (!TextUtils.isEmpty(curLng) && !TextUtils.isEmpty(curLat)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，大于众学会收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "读书会活动列表数据查询时");
        }
        spreadLovePresenter.getBizBookClubActivitys(param, new IBizBookClubActivityView() {

            @Override
            public void getBizBookClubActivity(StudyReadClubActivityBean readClubBean) {
                cancelLoadingDialog();
                // A first page resets the no-more-data state and the footer, because an earlier
                // last page may have switched to HomeFooterView.
                if (pageIndex == 1) {
                    refreshView.setNoMoreData(false);
                    refreshView.setRefreshFooter(new MClassicsFooter(mInstance));
                }

                if (pageIndex == 1) {
                    // The list is cleared before the result is inspected, so a first page that
                    // fails or is empty leaves an empty list behind the load state.
                    readClubAdapter.setNewInstance(new ArrayList<>());
                    readClubAdapter.clearPlaceholders();
                }
                // Kept for onFilterChanged, which checks whether the last response had rows.
                InstitutionalListFragment.this.readClubBean = readClubBean;
                if (pageIndex == 1) {
                    refreshView.setNoMoreData(false);
                    refreshView.setRefreshFooter(new MClassicsFooter(mInstance));
                }

                // Code 0 is success; any other code is handled in the final else.
                if (InstitutionalListFragment.this.readClubBean.getCode() == 0) {
                    StudyReadClubActivityBean.ReadClubBean.ExtraDataBean extraData = null;
                    if (readClubBean.getData() != null) {
                        extraData = readClubBean.getData().getExtraData();
                    }

                    if (InstitutionalListFragment.this.readClubBean.getData() != null && InstitutionalListFragment.this.readClubBean.getData().getRows() != null && InstitutionalListFragment.this.readClubBean.getData().getRows().size() != 0) {
                        setLoadGone();
                        if (pageIndex == 1) {
                            hasNoDataHeader = false;
                            readClubAdapter.removeAllHeaderView();
                            // The fallback header is added only when a real city filter was sent
                            // and the server's extraData has existData "0", meaning the city
                            // itself had no activities.
                            if (!TextUtils.isEmpty(cityName) && !TextUtils.equals("全国", cityName) && extraData != null && TextUtils.equals("0", extraData.getExistData())) {
                                hasNoDataHeader = true;
                                readClubAdapter.addHeaderView(noDataHeadView);
                            }
                            // Posted on every first page that has rows, whether or not the header
                            // was added.
                            EventBus.getDefault().post(new ActionHineEvent(hasNoDataHeader));
                            readClubAdapter.setNewInstance(readClubBean.getData().getRows());
                        } else {
                            readClubAdapter.addData(InstitutionalListFragment.this.readClubBean.getData().getRows());
                        }

                        // A short page ends paging; for example 30 matching rows give pages of 15
                        // and 15, then page 3 returns none and the empty branch below ends paging
                        // instead.
                        if (InstitutionalListFragment.this.readClubBean.getData().getRows().size() < 15) {
                            refreshView.setNoMoreData(true);
                            refreshView.finishLoadMoreWithNoMoreData();
                            refreshView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page shows the base view's empty state; an empty later
                        // page only stops load-more.
                        if (pageIndex == 1) {
                            if (joinType == 1) {
                                setLoadShow("", 1);
                            } else {
                                setLoadShow("", 1);
                            }
                        } else {
                            refreshView.setNoMoreData(true);
                            refreshView.finishLoadMoreWithNoMoreData();
                            refreshView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A non-zero code on page 1 shows the empty state; on a later page it shows
                    // the server message, and pageIndex is left as it is.
                    if (pageIndex == 1) {
                        if (joinType == 1) {
                            setLoadShow("", 1);
                        } else {
                            setLoadShow("", 1);
                        }
                    } else {
                        ToastHelper.showTipToast(InstitutionalListFragment.this.readClubBean.getMsg());
                    }
                }
            }

            @Override
            public void getBizBookClubActivityError(int code, String msg) {
                cancelLoadingDialog();
                refreshView.finishLoadMore();
                refreshView.finishRefresh();
                if (pageIndex == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    // Rolls back the increment made by load-more so the same page is requested
                    // next time.
                    pageIndex--;
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void getFinish() {
                // Stops both refresh and load-more indicators whatever the outcome.
                refreshView.finishLoadMore();
                refreshView.finishRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 162 is the request code used by openQrScanner.
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The scanner returns its text in the "qr_scan_result" extra; an empty result asks the
            // user to scan again.
            String code = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", code);
            if (TextUtils.isEmpty(code)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            try {
                UserInfoBean userInfoBean = CacheStore.getUserInfo();
                // Users with isAuth "0" get a dialog instead of a sign-in; the second button
                // routes to the certification page.
                if ("0".equals(userInfoBean.getIsAuth())) {
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int which, Dialog dialog) {
                            if (which == 1) {
                                if (userInfoBean.getIsAuth().equals("0")) {
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                                } else {
                                    ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                }
                            }
                        }
                    });
                    // Stops here so unverified users never reach the scan-code check.
                    return;
                }
                // The scanned text is expected to be JSON; invalid text makes Gson throw, and the
                // catch below ends the flow with only a stack trace.
                ScanCodeResultBean scanCodeResultBean = new Gson().fromJson(code, ScanCodeResultBean.class);
                handleScanResult(scanCodeResultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the scanned fields on the fragment, then sends them for verification.
     */
    private void handleScanResult(ScanCodeResultBean scanCodeResultBean) {
        if (scanCodeResultBean == null) return;
        classesNo = scanCodeResultBean.getClassesNo();
        action = scanCodeResultBean.getAction();
        scanKey = scanCodeResultBean.getKey();
        verifyScanCode(classesNo, action, scanKey);
    }

    /**
     * Posts the scanned fields to the scan-check endpoint; with code 0, a non-empty data field
     * shows the server message in a dialog, while empty data continues with the schedule request
     * using classesNo as the schedule id; other codes show nothing.
     */
    private void verifyScanCode(String classesNo, String action, String key) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkScanCodeUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                // A new Handler with no arguments uses the Looper of the calling thread, so
                // parsing runs as a later message on that thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean actionShowSwitchBean = new Gson().fromJson(response, ActionShowSwitchBean.class);
                            if (actionShowSwitchBean != null && actionShowSwitchBean.getCode() == 0) {
                                if (!TextUtils.isEmpty(actionShowSwitchBean.getData())) {
                                    showSignInDialog(actionShowSwitchBean.getMsg(), "0");
                                } else {
                                    requestCourseSchedule(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the id as courseScheduleId; the response goes to ScheduleInfoCallback, which keeps
     * this fragment and the id.
     */
    private void requestCourseSchedule(String _id) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", _id);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForBookInfoUrl);
        apiRequest.postEncrypted(map, new ScheduleInfoCallback(this, _id));
    }

    /**
     * Shows one confirm button; only when error is "1" does confirming post
     * CourseSignInEvent(true, 2).
     */
    private void showSignInDialog(String msg, String error) {
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", msg, "确认", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    if (error.equals("1")) {
                        EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                    }
                }
            }
        });
    }

    /**
     * Package-private so that InstitutionalSignInConfirmListener can call it. The student id comes from the
     * cached user info; without it, sign-in stops with a toast.
     */
    final void signInReadClub(String _id) {
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (userInfo == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = userInfo.getStudentId();
        // On success with code 0 the server message is toasted and CourseSignInEvent(true, 3) is
        // posted; any other code shows the message in the sign-in dialog.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookClubActivityId", _id);
        map.put("studentId", studentId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.bookClubSignInUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            if (baseBean == null || baseBean.getCode() != 0) {
                                showSignInDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
                            // Subscribers such as this fragment's onEvent(CourseSignInEvent), when
                            // registered, reload the list from page 1.
                            EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        loadActivityList();
    }

    /**
     * Every CourseSignInEvent reloads page 1, whatever its fields hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        pageIndex = 1;
        loadActivityList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent event) {
        // Type 1 always reloads; type 0 reloads only the joined list (joinType 1) and otherwise
        // patches matching rows in place; other types are ignored.
        switch (event.getType()) {
            default:
                break;
            case 1:
                pageIndex = 1;
                loadActivityList();
                break;
            case 0:
                if (joinType == 1) {
                    pageIndex = 1;
                    loadActivityList();
                } else {
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (readClubAdapter.getData().size() > 0) {
                                for (int i = 0; i < readClubAdapter.getData().size(); i++) {
                                    // Every row whose id matches the event id is updated, not only
                                    // the first.
                                    if (TextUtils.equals(event.getId(), readClubAdapter.getData().get(i).getId())) {
                                        int joinNum = 0;
                                        // An empty member count counts as 0, so "12" becomes "13"
                                        // and "" becomes "1"; a non-numeric count would make
                                        // parseInt throw.
                                        if (!TextUtils.isEmpty(readClubAdapter.getData().get(i).getTotalMemberNums())) {
                                            joinNum = Integer.parseInt(readClubAdapter.getData().get(i).getTotalMemberNums());
                                        }
                                        joinNum += 1;
                                        readClubAdapter.getData().get(i).setTotalMemberNums(joinNum + "");
                                        readClubAdapter.getData().get(i).setIsJoin("1");
                                    }
                                }
                                // One full redraw after the loop rather than one per changed row.
                                readClubAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        pageIndex = 1;
        loadActivityList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        // Only events flagged by isUpData trigger a reload.
        if (event != null && event.isUpData()) {
            pageIndex = 1;
            loadActivityList();
        }
    }

    /**
     * The scanner opens from here only when camera permission is already held; otherwise a dialog
     * explains the need and the confirm button requests it with code 0x1001.
     */
    private void checkCameraPermission(){
        if (!PermissionUtils2.hasPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        PermissionUtils2.requestPermissions(mInstance, permissions, 0x1001);
                    }
                }
            });
        } else {
            openQrScanner();
        }
    }

    /**
     * Public entry to the scanner; request code 162 must match the check in onActivityResult.
     */
    public void openQrScanner() {
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        intent.putExtras(bundle);
        startActivityForResult(intent, 162);
    }

    /**
     * When checkScanAgreement returns true the permission check runs at once; otherwise it runs
     * from the listener's mOnClick, whatever which value is passed.
     */
    private void checkProtocolThenScan() {
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        if (manager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                checkCameraPermission();
            }
        })) {
            checkCameraPermission();
        }
    }

    /**
     * Writes the status to selectedActivity and to the adapter item at selectedPosition, then
     * replaces that item so the row redraws.
     */
    public void updateApplyStatus(String bookClubActivityId, String id, String status) {
        if (readClubAdapter == null) return;
        if (selectedActivity != null) {
            selectedActivity.setConferenceApplyStatus(status);
        }
        StudyReadClubActivityBean.ReadClubBean.NearActivityBean bean = readClubAdapter.getItem(selectedPosition);
        bean.setConferenceApplyStatus(status);
        readClubAdapter.replaceItem(selectedPosition, bean);
    }

    public void showPositionPicker(List<LableDictionBean.DataBean> dataBeans) {
        // Null or empty lists show nothing; every entry's selection is cleared so the dialog opens
        // with none selected.
        if (dataBeans == null || dataBeans.size() == 0) return;
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).setSelect(false);
        }
        // The dialog gets "1" when the selected activity is already joined, otherwise "0".
        String applayStatus = TextUtils.equals("1", selectedActivity.getIsJoin()) ? "1" : "0";
        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", dataBeans, applayStatus, new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int which, Dialog dialog, Object... obj) {
                // The dialog reports the chosen dictionary entry in obj[0] and the join flag in
                // obj[1]; the application is sent through the host with the entry's dictValue, the
                // selected activity's course id and id, and activityType.
                LableDictionBean.DataBean bean = (LableDictionBean.DataBean) obj[0];
                String mIsJoin = (String) obj[1];
                if (bean == null) return;
                if (coursesActivity instanceof InstitutionalCoursesActivity) {
                    // 提交申请教学岗位
                    if (selectedActivity == null) return;
                    coursesActivity.applyForTeachering(bean.getDictValue(), selectedActivity.getCourseId(), selectedActivity.getId(), activityType, mIsJoin);
                }
            }

            @Override
            public void click(int which, Dialog dialog) {
            }
        });
    }

    /**
     * New joinType and courseCategory are stored for the next request. Checks run in order: a
     * changed keyword reloads; then a non-empty city that differs from currentCityCode reloads;
     * then, if the last response had rows, only ActionHineEvent is re-posted with no request;
     * otherwise it reloads. For example, searchKeyword "" and keyword "math" reload at once.
     */
    public void onFilterChanged(int mainTabIndex, int contentType, int joinType, String city, String keyword, String courseCategory) {
        this.joinType = joinType;
        this.courseCategory = courseCategory;
        if (!TextUtils.isEmpty(keyword) && TextUtils.isEmpty(searchKeyword)
                || TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(searchKeyword)
                || !TextUtils.equals(keyword, searchKeyword)) {
            pageIndex = 1;
            loadActivityList();
            return;
        }
        // The city argument is compared with the city code recorded at the last load, not with the
        // city name.
        if (!TextUtils.isEmpty(city) && !TextUtils.equals(city, currentCityCode)) {
            pageIndex = 1;
            loadActivityList();
            return;
        }
        if (readClubBean != null && readClubBean.getData() != null && readClubBean.getData().getRows() != null && readClubBean.getData().getRows().size() > 0) {
            EventBus.getDefault().post(new ActionHineEvent(hasNoDataHeader));
            return;
        }
        pageIndex = 1;
        loadActivityList();
    }

    /**
     * Public reload from the first page, the same as pull-to-refresh without the gesture.
     */
    public void reload() {
        pageIndex = 1;
        loadActivityList();
    }
}
