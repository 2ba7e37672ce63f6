/*
 * Shows a paged list of reading-club activities and runs a QR-code sign-in flow for them.
 * loadActivityList builds each query from the host page (city, coordinates, search text, course
 * type) and the page counter pageIndex, and its presenter callback replaces or extends the
 * adapter's rows. Pull-to-refresh, load-more, lazy loading, refreshWithFilters and several
 * EventBus events all end in it. A scan goes through checkProtocolThenScan, requestCameraAndScan,
 * startScan, onActivityResult, handleScanResult and submitScanSign, then fetchCourseSchedule,
 * whose callback chain ends in submitBookClubSign; that posts CourseSignInEvent, which this
 * fragment receives to reload page 1. Child clicks record selectedActivity and selectedPosition,
 * which showPostDialog and updateApplyStatus read later.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galnovo.zxing.QRCodeScanActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.mine.MineSpecialActivity;
import com.pridavan.dyzx.adapter.student.mine.SpecialReadClubAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.ApiUrls;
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
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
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

public class ActionSpeReadNewListFragment extends BaseLazyFragment {
    /**
     * Set in getLayoutView only when the host activity implements IActionPageInterface. While it
     * is null, the query carries no coordinates, keywords or host-supplied course types, and city
     * and city code are sent empty.
     */
    private IActionPageInterface actionPage;
    /**
     * Holds the latest list response. refreshWithFilters checks its rows to decide whether a
     * reload is needed.
     */
    private StudyReadClubActivityBean readClubBean;
    private BaseRefreshRecycler refreshRecycler;

    /**
     * Key passed to the adapter and to actionPage.getAcnType to pick the course-type parameters.
     * refreshWithFilters can replace it.
     */
    private String acnKey = "";
    /** 当前页 */
    int pageIndex = 1;
    private MineSpecialActivity mineSpecialActivity;

    /**
     * 当前选中的活动
     */
    public StudyReadClubActivityBean.ReadClubBean.NearActivityBean selectedActivity = null;
    /**
     * Adapter position of the last child click. It is written only by the child-click listener and
     * read by updateApplyStatus.
     */
    private int selectedPosition = 0;
    private SpecialReadClubAdapter adapter;
    private SpreadLovePresenter presenter;
    private NoDataHeadView noDataHead;
    /**
     * True while noDataHead is attached as a list header. It is sent in ActionHineEvent after
     * every successful first page with rows, and re-sent by refreshWithFilters when it skips the
     * reload.
     */
    private boolean showHeader = false;
    int courseCategory;
    /**
     * Defaults to 1. A value of 0 leaves isJoin out of the request, and any other value is sent as
     * isJoin. Type-0 ReadingGroupEvents reload the list only when it is 1.
     */
    int joinType = 1;
    /**
     * These three hold the values from the last scanned code, written by handleScanResult.
     */
    private String classesNo;
    private String action;
    private String key;

    /**
     * 默认课程类型
     */
    private String defaultCourseType = "6";
    /**
     * 外部传进的默认课程类型
     */
    private String courseType = "";
    /**
     * 外部传进的分类课程类型
     */
    private String courseSecondType = "";

    /**
     * No course-type override is given here, so courseType and courseSecondType stay empty and
     * loadActivityList takes the types from the host's getAcnType map.
     */
    public ActionSpeReadNewListFragment(int courseCategory, int jointType, String acnKey) {
        this.courseCategory = courseCategory;
        this.joinType = jointType;
        this.acnKey = acnKey;
    }

    /**
     * 处理扫码结果
     * 执行逻辑 校验扫码 -> 通过classesNo查询课程安排 -> 确认后签到
     */
    private void handleScanResult(ScanCodeResultBean scanCodeResultBean) {
        // A scan whose JSON parses to null ends the flow without any message.
        if (scanCodeResultBean == null) return;
        classesNo = scanCodeResultBean.getClassesNo();
        action = scanCodeResultBean.getAction();
        key = scanCodeResultBean.getKey();

        // 第一次扫码查询
        submitScanSign(classesNo, action, key);
    }

    /**
     * 检查扫码协议并执行扫码
     */
    private void checkProtocolThenScan() {
        // 使用AgreementDialogManager检查协议状态
        AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
        // The manager is a shared instance, so it is bound to this fragment's activity before
        // every check.
        dialogManager.withActivity(mInstance);
        
        // 检查并显示扫码协议弹窗
        if (dialogManager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int type) {
                // 协议同意后执行扫码功能
                requestCameraAndScan();
            }
        })) {
            // 协议已同意，直接执行扫码
            requestCameraAndScan();
        }
    }

    /**
     * 获取课程安排信息
     */
    private void fetchCourseSchedule(String courseScheduleId) {
        // courseScheduleId here is the classesNo from the scanned code. SpeReadNewScheduleCallback
        // keeps it with this fragment, and CourseScheduleParser later reads both to show the
        // sign-in dialog and to submit.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", courseScheduleId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signForBookInfoUrl);
        request.postEncrypted(params, new SpeReadNewScheduleCallback(this, courseScheduleId));
    }

    /**
     * 提交扫码签到
     */
    private void submitScanSign(String classesNo, String action, String key) {
        // This is the first server step of a scan. It checks the scanned classesNo, action and key
        // before any schedule is looked up.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.checkSignForBookUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int i, final String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showTipToast(msg);
                    }

                    @Override
                    public void onSuccess(final String data) {
                        LoadingUtils.dismissLoading();
                        // Parsing is deferred to a later message on this thread's looper. Any
                        // parse exception is printed and dropped, so the user only sees the
                        // loading indicator go away.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ActionShowSwitchBean responseBean = new Gson().fromJson(data, ActionShowSwitchBean.class);
                                    // Only code 0 is acted on. A non-empty data string shows msg
                                    // in a tip dialog and stops the flow, and empty data moves on
                                    // to the schedule lookup. Any other code ends with no message.
                                    if (responseBean != null && responseBean.getCode() == 0) {
                                        String mAction = responseBean.getData();
                                        if (!TextUtils.isEmpty(mAction)) {
                                            showWarmTip(responseBean.getMsg(), "0");
                                        } else {
                                            // This passes the classesNo parameter, not the field.
                                            // Both hold the same scanned value when the call comes
                                            // from handleScanResult.
                                            fetchCourseSchedule(classesNo);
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
     * Package-private so ScheduleDialogConfirmListener can call it after the user confirms the
     * sign-in dialog. It sends the schedule id as bookClubActivityId together with the cached
     * studentId. With no cached user it only shows a login tip and sends nothing.
     */
    final void submitBookClubSign(String courseScheduleId) {
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (userInfo == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String userId = userInfo.getStudentId();
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookClubActivityId", courseScheduleId);
        params.put("studentId", userId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signInBookActivityUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int i, final String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showTipToast(msg);
                    }

                    @Override
                    public void onSuccess(final String data) {
                        LoadingUtils.dismissLoading();
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BaseBean responseBean = new Gson().fromJson(data, BaseBean.class);
                                    if (responseBean != null && responseBean.getCode() == 0) {
                                        ToastHelper.showTipToast(responseBean.getMsg());
                                        // Type-3 event, received by this fragment's own
                                        // onEvent(CourseSignInEvent), which reloads page 1 so the
                                        // new sign-in state is listed.
                                        EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                                    } else {
                                        // A non-zero code shows the server message in a one-button
                                        // dialog of type "0", which posts no event.
                                        showWarmTip(responseBean.getMsg(), "0");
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
     * 扫码所需的相机权限
     */
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * The scanner opens only when the camera permission is already held. Otherwise an explanation
     * dialog appears, and its confirm button (position 1) requests the permission with request
     * code 4097; cancel does nothing.
     */
    private void requestCameraAndScan() {
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                    }
                }
            });
        } else {
            startScan();
        }
    }

    /**
     * The dialog's button reports position 1. With type "1" that posts CourseSignInEvent type 2 so
     * sign-in info reloads; with any other type nothing is posted.
     */
    private void showWarmTip(String message, final String type) {
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", message, "确认", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int i, Dialog dialog) {
                if (i == 1) {
                    // 需要更新签到信息
                    if (type.equals("1")) {
                        EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                    }
                }
            }
        });
    }

    /**
     * cityName and queryCityCode are the chosen city filter for the current query and are blank
     * for a nationwide query. locationCityCode is the host's city code recorded at each load,
     * which refreshWithFilters compares against.
     */
    private String cityName = "";
    private String queryCityCode = "";
    private String locationCityCode = "";
    /** 请求到的数据的搜索内容 */
    private String seekText = "";

    /**
     * Sends one page request built from host state and pageIndex, then applies the response to the
     * adapter. Callers set pageIndex first: 1 to replace the list, or the previous value plus one
     * to append. The page size is fixed at 15.
     */
    private void loadActivityList() {
        showLoaddingDialog();
        // Fallback for a call made before getLayoutView has created the presenter.
        if (presenter == null) presenter = new SpreadLovePresenter(mInstance);
        HashMap<String, Object> params = new HashMap<>();

        // 定位城市
        if (actionPage != null)
            locationCityCode = actionPage.getCityCode().toString();

        // 选择城市
        if (actionPage != null && actionPage.getCity() != null && !TextUtils.isEmpty(actionPage.getCity().toString()) && !TextUtils.equals("全国", actionPage.getCity().toString())) {
            cityName = actionPage.getCity().toString();
            queryCityCode = actionPage.getCityCode().toString();
        } else {
            cityName = "";
            queryCityCode = "";
        }

        // 经度
        String lng = "";
        // A coordinate of exactly 0.0 counts as no fix and stays an empty string. A longitude of
        // 116.4, for example, is sent as "116.4".
        if (actionPage != null && actionPage.getCurrLng() != 0.0) {
            lng = actionPage.getCurrLng() + "";
        }

        // 纬度
        String lat = "";
        if (actionPage != null && actionPage.getCurrLat() != 0.0) {
            lat = actionPage.getCurrLat() + "";
        }

        // 距离开关
        String isCurrCity = "";
        if (actionPage != null) {
            isCurrCity = actionPage.getIsCurrCity();
        }

        if (mineSpecialActivity != null) {
            params.put("bookClubName", mineSpecialActivity.getTitleText());
        }

        // 查询活动城市
        params.put("queryActivityArea", cityName);

        // isJoin 为 0 时不传
        if (joinType != 0)
            params.put("isJoin", joinType);

        // 开关打开时传经纬度
        if (TextUtils.equals("1", isCurrCity)) {
            // Both are sent only when the host's distance switch is "1", and either may be empty
            // if the host had no fix.
            params.put("lng", lng);
            params.put("lat", lat);
        }

        // 城市编码
        params.put("cityCode", queryCityCode);

        // 搜索内容
        String condition = "";
        // keywords is sent only when there is a host. seekText keeps the term so
        // refreshWithFilters can tell whether a new title differs.
        if (actionPage != null) {
            seekText = actionPage.getSeekText();
            condition = seekText;
            params.put("keywords", condition);
        }
        // Course types given to the constructor take precedence. With neither set, courseType,
        // courseSecondType and scheduleType come from the host's map for acnKey and
        // courseCategory, and are left out when there is no host or the map is null. With an
        // override, a blank type is omitted and scheduleType is sent empty.
        if (TextUtils.isEmpty(courseType) && TextUtils.isEmpty(courseSecondType)) {
            if (actionPage != null) {
                Map<String, ?> acnType = actionPage.getAcnType(acnKey, courseCategory, 0);
                if (acnType != null) {
                    params.put("courseType", acnType.get("courseType"));
                    params.put("courseSecondType", acnType.get("courseSecondType"));
                    params.put("scheduleType", acnType.get("scheduleType"));
                }
            }
        } else {
            if (!TextUtils.isEmpty(courseType)) {
                params.put("courseType", courseType);
            }
            if (!TextUtils.isEmpty(courseSecondType)) {
                params.put("courseSecondType", courseSecondType);
            }
            params.put("scheduleType", "");
        }

        // Page number, size and search term travel in one nested params entry. The 15 here must
        // match the short-page check below, or paging would stop too early or too late.
        params.put("params", HttpUtils.buildPageParamsWithSearchKey(pageIndex, 15, condition));

        // 上报数据
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，青禾书社收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "读书会活动列表数据查询时");
        }

        presenter.getBizBookClubActivitys(params, new IBizBookClubActivityView() {
            @Override
            public void getBizBookClubActivity(StudyReadClubActivityBean result) {
                cancelLoadingDialog();
                // On page 1 the no-more-data flag and footer are reset first, because a previous
                // end-of-list state would otherwise block load-more on the fresh list. The rows
                // and placeholders are then cleared, so a refresh never shows old rows.
                if (pageIndex == 1) {
                    refreshRecycler.setNoMoreData(false);//恢复没有更多数据的原始状态 ，不然会因为没有更多数据而无法加载更多
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (pageIndex == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                }

                readClubBean = result;
                if (pageIndex == 1) {
                    refreshRecycler.setNoMoreData(false);//恢复没有更多数据的原始状态 ，不然会因为没有更多数据而无法加载更多
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (readClubBean.getCode() == 0) {
                    // 是否展示提示文案
                    StudyReadClubActivityBean.ReadClubBean.ExtraDataBean extraData = null;
                    if (result.getData() != null) {
                        extraData = result.getData().getExtraData();
                    }

                    // Missing or empty rows on page 1 show the empty-state view. On a later page
                    // they mark the end of the list and swap in HomeFooterView.
                    if (readClubBean.getData() == null || readClubBean.getData().getRows() == null || readClubBean.getData().getRows().size() == 0) {
                        if (pageIndex == 1) {
                            if (joinType == 1) {
                                setLoadShow("", 1);
                            } else {
                                setLoadShow("", 1);
                            }
                        } else {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        setLoadGone();
                        if (pageIndex == 1) {
                            showHeader = false;
                            adapter.removeAllHeaderView();

                            // 当前城市暂无活动
                            if (!TextUtils.isEmpty(cityName) && !TextUtils.equals("全国", cityName) && extraData != null && TextUtils.equals("0", extraData.getExistData())) {
                                showHeader = true;
                                adapter.addHeaderView(noDataHead);
                            }
                            // Posted after every first page that has rows, so listeners learn
                            // whether the header is showing.
                            EventBus.getDefault().post(new ActionHineEvent(showHeader));
                            adapter.setNewInstance(result.getData().getRows());
                        } else {
                            adapter.addData(readClubBean.getData().getRows());
                        }
                        // A short page ends paging. If page 2 returns 7 rows, they are appended
                        // and no further load-more is offered. A full page of 15 leaves paging
                        // open, so an exact multiple of 15 needs one more, empty request to reach
                        // the end.
                        if (readClubBean.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A non-zero code on page 1 shows the empty state. On a later page, pageIndex
                    // is stepped back so the next load-more asks for the same page again; a failed
                    // move from page 2 to page 3, for example, returns pageIndex to 2.
                    if (pageIndex == 1) {
                        if (joinType == 1) {
                            setLoadShow("", 1);
                        } else {
                            setLoadShow("", 1);
                        }
                    } else {
                        pageIndex -= 1;
                        ToastHelper.showTipToast(readClubBean.getMsg());
                    }
                }
            }

            @Override
            public void getBizBookClubActivityError(int code, String msg) {
                cancelLoadingDialog();
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                if (pageIndex == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    pageIndex -= 1;
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void getFinish() {
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
            }
        });
    }

    /**
     * 开启扫描界面
     */
    public void startScan() {
        // Request code 162 must match the check in onActivityResult, or the scan result is
        // ignored.
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        intent.putExtras(bundle);
        startActivityForResult(intent, 162);
    }

    /**
     * Writes the new status into selectedActivity and into the adapter item at selectedPosition,
     * then replaces that item to redraw it. Both values come from the last child click, so a child
     * click must come first.
     */
    public void updateApplyStatus(String activityId, String activityType, String status) {
        if (adapter == null) return;
        if (selectedActivity != null) {
            selectedActivity.setConferenceApplyStatus(status);
        }
        StudyReadClubActivityBean.ReadClubBean.NearActivityBean readClubBean = adapter.getItem(selectedPosition);
        readClubBean.setConferenceApplyStatus(status);
        adapter.replaceItem(selectedPosition, readClubBean);
    }

    /**
     * 显示申请授课弹窗
     *
     * @param bean 岗位标签
     */
    public void showPostDialog(List<LableDictionBean.DataBean> bean) {
        // Requires selectedActivity from an earlier child click. A null or empty post list opens
        // nothing.
        if (bean == null || bean.size() == 0) return;
        // 先清除岗位选中状态
        for (int i = 0; i < bean.size(); i++) {
            bean.get(i).setSelect(false);
        }
        // The flag is "1" when the selected activity's isJoin is "1", and "0" for any other value,
        // including null.
        String flag = "1";
        // 可以报名
        if (TextUtils.equals("1", selectedActivity.getIsJoin())) {
            flag = "1";
            // 不可以报名
        } else {
            flag = "0";
        }
        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", bean, flag, new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {

            }

            @Override
            public void click(int which, Dialog dialog, Object... objects) {
                // The dialog returns the chosen post in objects[0] and a flag in objects[1]. The
                // returned flag, not the outer one, is sent to applyForTeachering together with
                // defaultCourseType, which is "6" unless the constructor overrode it.
                LableDictionBean.DataBean dataBean = (LableDictionBean.DataBean) objects[0];
                String flag = (String) objects[1];
                if (dataBean == null) return;
                // 申请授课
                if (actionPage != null && selectedActivity != null)
                    actionPage.applyForTeachering(dataBean.getDictValue(), selectedActivity.getCourseId(), selectedActivity.getId(), defaultCourseType, flag);
            }
        });
    }

    @Override
    public View getLayoutView() {
        // Resolves the host roles and creates the presenter and views. The adapter is built later
        // in initData from joinType, defaultCourseType and acnKey.
        if (getActivity() instanceof MineSpecialActivity) {
            mineSpecialActivity = (MineSpecialActivity) getActivity();
        }
        if (mInstance instanceof IActionPageInterface) {
            actionPage = (IActionPageInterface) mInstance;
        }
        presenter = new SpreadLovePresenter(mInstance);
        noDataHead = new NoDataHeadView(mInstance);
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    /**
     * Must run before initListeners, which registers listeners on the adapter created here.
     */
    @Override
    public void initData() {
        removeTopView();
        noDataHead.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        noDataHead.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHead.dataLlay.setPadding(0, 0, 0, TrackingCodes.dpValues.get(30));
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpValues.get(5), 0, 0);
        adapter = new SpecialReadClubAdapter(joinType, defaultCourseType, acnKey);
        refreshRecycler.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page, which replaces the list.
                pageIndex = 1;
                loadActivityList();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips while isLoadding is true, so one pending page cannot advance pageIndex
                // twice.
                if (isLoadding) return;
                pageIndex += 1;
                loadActivityList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the row opens the activity details with goodsType "8" and needs no
                // login. The join button below requires login first.
                if (ActivityStack.isRapidClick())
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("id", ActionSpeReadNewListFragment.this.adapter.getData().get(position).getId());
                bundle.putString("goodsType", "8");
                RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
            }
        });
        adapter.setListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String type, int position) {
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                // 跳转详情页面
                if (view.getId() == R.id.tv_study_read_joins) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ActionSpeReadNewListFragment.this.adapter.getData().get(position).getId());
                    bundle.putString("goodsType", "8");
                    RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
                } else if (view.getId() == R.id.my_action_sign_in) {
                    // 检查扫码协议，通过后再执行扫码
                    checkProtocolThenScan();
                }
            }
        });
        // Posts MainEvent(2, 1) before opening StudentMainActivity, so the main screen can pick
        // its tab from the event.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick())
                    return;
                EventBus.getDefault().post(new MainEvent(2, 1));
                Intent intent = new Intent(mInstance, StudentMainActivity.class);
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The selection is recorded before the rapid-click and login checks, so even a
            // rejected tap changes which item showPostDialog and updateApplyStatus use.
            selectedPosition = position;
            selectedActivity = (StudyReadClubActivityBean.ReadClubBean.NearActivityBean) adapter.getData().get(position);
            // 申请授课
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (actionPage != null) {
                    // 获取岗位接口
                    actionPage.getPostDictionList();
                }
                if (actionPage != null) {
                    actionPage.getLoPolPubCoruPostDiction(true, selectedActivity.getDeliverWay());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The global loading indicator is shown here as well as the dialog that loadActivityList
        // opens.
        LoadingUtils.showLoading(mInstance);
        pageIndex = 1;
        loadActivityList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码后返回的结果
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            final String qr_scan_result = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", qr_scan_result);
            if (TextUtils.isEmpty(qr_scan_result)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            try {
                // 检查用户是否已经实名认证，未实名则提醒去认证
                final UserInfoBean userInfo = CacheStore.getUserInfo();
                // An uncertified user is sent to certification. The scanned content is discarded,
                // so the code has to be scanned again afterwards.
                if ("0".equals(userInfo.getIsAuth())) {
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            if (position == 1) {
                                if (userInfo.getIsAuth().equals("0")) {
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                                } else {
                                    ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                }
                            }
                        }
                    });
                } else {
                    Gson gson = new Gson();
                    // The content is expected to be JSON with classesNo, action and key. Malformed
                    // content throws, and the catch prints it without telling the user.
                    ScanCodeResultBean scanCodeResultBean = gson.fromJson(qr_scan_result, ScanCodeResultBean.class);
                    // 处理扫码结果
                    handleScanResult(scanCodeResultBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 课程签到完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        // Any CourseSignInEvent reloads page 1, including type 3 from submitBookClubSign and type
        // 2 from showWarmTip.
        pageIndex = 1;
        loadActivityList();
    }

    /**
     * 读书会状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent event) {
        // Type 0 means a club was joined, and type 1 always reloads page 1. Any other type is
        // ignored.
        switch (event.getType()) {
            case 0:
                // 加入了新的读书会
                if (joinType == 1) {
                    pageIndex = 1;
                    loadActivityList();
                } else {
                    // Instead of reloading, each row whose id matches the event is updated in
                    // place: its member count goes up by one ("12" becomes "13", and an empty
                    // count becomes "1") and isJoin is set to "1". The whole list is then redrawn.
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.getData().size() > 0) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (TextUtils.equals(event.getId(), adapter.getData().get(i).getId())) {
                                        int TotalMemberNums = 0;
                                        if (!TextUtils.isEmpty(adapter.getData().get(i).getTotalMemberNums())) {
                                            TotalMemberNums = Integer.parseInt(adapter.getData().get(i).getTotalMemberNums());
                                        }
                                        TotalMemberNums += 1;
                                        adapter.getData().get(i).setTotalMemberNums(TotalMemberNums + "");
                                        adapter.getData().get(i).setIsJoin("1");
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
                break;
            case 1:
                pageIndex = 1;
                loadActivityList();
                break;
        }
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        loadActivityList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        pageIndex = 1;
        loadActivityList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        if (event != null) {
            if (event.isUpData()) {
                pageIndex = 1;
                loadActivityList();
            }
        }
    }

    /**
     * Stores the new category, join type and key for later requests. Page 1 is then reloaded only
     * if the title differs from the last search term, or cityCode is non-empty and differs from
     * locationCityCode, or the last response had no rows. Otherwise the current header state is
     * re-posted. For example, the same title with cityCode equal to locationCityCode and rows
     * already loaded sends no request.
     */
    public void refreshWithFilters(int courseCategory, int action_type, int jointType, String cityCode, String title, String acnKey) {
        this.courseCategory = courseCategory;
        this.joinType = jointType;
        this.acnKey = acnKey;
        if ((TextUtils.isEmpty(title) && !TextUtils.isEmpty(seekText)) || (!TextUtils.isEmpty(title) && TextUtils.isEmpty(seekText)) || !TextUtils.equals(title, seekText)) {
            pageIndex = 1;
            // 请求数据
            loadActivityList();
        } else if (!TextUtils.isEmpty(cityCode) && !TextUtils.equals(cityCode, locationCityCode)) {
            pageIndex = 1;
            // 请求数据
            loadActivityList();
        } else {
            // 当前数据集合为空时，请求数据
            if (readClubBean == null || readClubBean.getData() == null || readClubBean.getData().getRows() == null || readClubBean.getData().getRows().size() <= 0) {
                pageIndex = 1;
                // 请求数据
                loadActivityList();
            } else {
                EventBus.getDefault().post(new ActionHineEvent(showHeader));
            }
        }
    }

    public void reloadFirstPage() {
        pageIndex = 1;
        loadActivityList();
    }

    /**
     * Blank types are stored as "". A non-empty courseType also replaces the default course type
     * given to the adapter and to applyForTeachering. Setting either type makes loadActivityList
     * send these values instead of the host lookup.
     */
    public ActionSpeReadNewListFragment(int courseCategory, int jointType, String acnKey, String courseType, String courseSecondType) {
        this(courseCategory, jointType, acnKey);
        this.courseType = TextUtils.isEmpty(courseType) ? "" : courseType;
        this.courseSecondType = TextUtils.isEmpty(courseSecondType) ? "" : courseSecondType;

        // 外部传入的课程类型
        if (!TextUtils.isEmpty(this.courseType)) {
            this.defaultCourseType = this.courseType;
        }
    }

    /**
     * Written by CourseScheduleParser from the schedule response and handed to the sign-in dialog.
     */
    StudyOfflineClassBean.DataBean offlineClassData;
}
