/*
 * Shows a paged, pull-to-refresh list of charity activities loaded through SpreadLovePresenter,
 * with city, location, search and course-type filters read from the hosting activity when it
 * implements IActionPageInterface. pageNum is the shared paging state: refreshes, events and
 * reloads after filter changes set it to 1, load-more raises it, and a failed later page lowers it
 * again. Sign-in runs through the agreement check, camera permission, QR scan, real-name check,
 * submitScanSignIn, requestSchedule and then ScheduleCallback, ScheduleParseTask and
 * ScheduleDialogClick, back to signIn. The apply-teaching button stores the selected row, which
 * showPositionDialog and updateApplyStatus later act on.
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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galnovo.zxing.QRCodeScanActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.mine.SpeciaWelfareAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.ScanCodeResultBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.PublicvWelfareEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharitysView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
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

public class SpecialNewListFragment extends BaseLazyFragment {
    /**
     * Only the camera permission is checked and requested before opening the QR scanner.
     */
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    private SpeciaWelfareAdapter adapter;
    private SpreadLovePresenter spreadLovePresenter;
    /**
     * Written by ScheduleParseTask from the schedule lookup, and the sign-in dialog is built from
     * it.
     */
    StudyOfflineClassBean.DataBean scheduleData;
    /**
     * Passed with courseTypeCode to the host's getAcnType to build the course-type filters on each
     * load.
     */
    int pageType = 0;
    /**
     * Also sent as the flag request parameter and given to the adapter in initData. A later change
     * through updateQueryParams affects requests and the empty-result branches, but not the
     * adapter already built.
     */
    int flag = 1;//列表类型标识，为0时按城市和位置筛选
    private String courseTypeCode = "";
    /**
     * Page requested by the current or next load, starting at 1. Page 1 replaces the list and
     * later pages append.
     */
    int pageNum = 1;
    /**
     * Rows of the most recent non-empty page, never reset to null by an empty page.
     * updateQueryParams checks it to decide between reloading and reposting the header state.
     */
    private List<PublicWelfareBean.PublicWelfare> welfareList = null;
    /**
     * Set by the apply-teaching child click together with selectedPosition. showPositionDialog and
     * updateApplyStatus act on this item.
     */
    public PublicWelfareBean.PublicWelfare selectedWelfare = null;
    private int selectedPosition = 0;
    /**
     * Non-null only when the hosting activity implements IActionPageInterface. Every filter value
     * and the teaching-application calls go through it, and each use is guarded by a null check.
     */
    private IActionPageInterface actionPageInterface;
    private String city = "";
    private String cityCode = "";
    /**
     * City code read from the host at the start of every load, even when the city filter is not
     * sent.
     */
    private String lastCityCode = "";
    /**
     * Search text used by the last load. updateQueryParams compares new text against it.
     */
    private String seekText = "";
    /**
     * True when the last first page was shown under the no-data-in-this-city header. It is
     * reposted through ActionHineEvent when updateQueryParams does not reload.
     */
    private boolean hasExtraHeader = false;
    /**
     * Handed to the adapter in initData and to the host's applyForTeachering. Nothing in this
     * class changes it.
     */
    private String applyType = "3";

    private NoDataHeadView noDataHeadView;//当前城市无数据时的列表头部提示
    private BaseRefreshRecycler refreshRecycler;

    /**
     * Only stores the initial list type and filters. Views depend on mInstance and are created
     * later in getLayoutView.
     */
    public SpecialNewListFragment(int pageType, int flag, String courseTypeCode) {
        this.pageType = pageType;
        this.flag = flag;
        this.courseTypeCode = courseTypeCode;
    }

    @Override
    public View getLayoutView() {
        // The recycler and the no-data header are created in code here, so initData and
        // initListeners, which dereference them, rely on this running first.
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        noDataHeadView = new NoDataHeadView(mInstance);
        if (mInstance instanceof IActionPageInterface) {
            actionPageInterface = (IActionPageInterface) mInstance;
        }
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();
        // loadWelfareList attaches this header only above a first page that reports no data for
        // the filtered city.
        noDataHeadView.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        noDataHeadView.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHeadView.dataLlay.setPadding(0, 0, 0, TrackingCodes.dimensionValues.get(30));
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dimensionValues.get(5), 0, 0);
        // The adapter captures the flag and applyType values current at this point.
        adapter = new SpeciaWelfareAdapter(flag, applyType);
        refreshRecycler.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // 下拉刷新
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing restarts at page 1, so the success handler clears the list and
                // replaces it instead of appending.
                pageNum = 1;
                loadWelfareList();
            }
        });
        // 上拉加载
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding comes from the base class. While it is set, load-more returns before
                // pageNum is raised, so a pending page is not skipped.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                loadWelfareList();
            }
        });
        // A row tap opens the detail page, and taps arriving in quick succession are ignored.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            openWelfareDetail(adapter, position);
        });
        //item里面的点击事件
        adapter.setClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String msg, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // The join button opens the same detail page as a row tap. The sign-in button
                // starts the agreement, permission and scan chain, and only after a login check.
                if (view.getId() == R.id.tv_study_read_joins) {//参加
                    openWelfareDetail(adapter, position);
                } else if (view.getId() == R.id.my_action_sign_in) {//签到
                    checkProtocolThenScan();
                }
            }
        });
        //去活动
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // 通过EventBus通知主页面
                EventBus.getDefault().post(new MainEvent(2, 0));

                // After posting the MainEvent, the student main activity is started on top of the
                // current one.
                Intent intent = new Intent(mInstance, StudentMainActivity.class);
                startActivity(intent);
            }
        });
        //子条目点击事件：申请授课
        adapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The selection is stored before the rapid-click and login checks, so it changes even
            // when those checks stop the click.
            selectedPosition = position;
            selectedWelfare = (PublicWelfareBean.PublicWelfare) adapter.getItem(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // The host performs the post-list and teaching-application requests, and the
                // selected item's deliver way is passed on.
                if (actionPageInterface != null) {
                    actionPageInterface.getPostDictionList();
                }
                if (actionPageInterface != null) {
                    actionPageInterface.getLoPolPubCoruPostDiction(true, selectedWelfare.getDeliverWay());//申请授课
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load shows the blocking loading indicator and then requests page 1.
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadWelfareList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 162 is the request code used by startQrScan, so only QR scanner results are handled
        // here. A cancelled scan or a missing intent ends silently.
        if (requestCode == 162) {//二维码扫描页面返回
            if (resultCode == Activity.RESULT_OK) {// 扫描成功
                if (data == null) {
                    return;
                }
                // An empty or absent scan text stops here with a prompt to scan again.
                String result = data.getStringExtra("qr_scan_result");
                Logger2.info("MineCourseListFragment-scan", result);
                if (TextUtils.isEmpty(result)) {
                    ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                    return;
                }
                // The real-name check runs before the scan text is parsed. An unverified user,
                // with isAuth equal to "0", gets a dialog, and the scan result is dropped.
                try {
                    // 签到前判断用户是否已实名认证，未认证则弹窗提示去认证
                    UserInfoBean userInfo = CacheStore.getUserInfo();
                    String isAuth = userInfo.getIsAuth();
                    if ("0".equals(isAuth)) {
                        DialogUtils.showDialog(mInstance,
                                "提示",
                                "您还未实名认证，请进行实名认证",
                                "取消",
                                "去认证",
                                new DialogClickListener() {
                                    @Override
                                    public void click(int which, Dialog dialog) {
                                        if (which == 1) {
                                            if (userInfo.getIsAuth().equals("0")) {
                                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                                            } else {
                                                ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                            }
                                        }
                                    }
                                });
                        return;
                    }

                    // The scan text is parsed as JSON into ScanCodeResultBean. Malformed text
                    // throws and is only printed by the catch below.
                    ScanCodeResultBean scanBean = new Gson().fromJson(result, ScanCodeResultBean.class);
                    handleScanResult(scanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hold the values from the last scan. submitScanSignIn still receives them as arguments.
     */
    private String classesNo, action, scanKey;

    /**
     * 根据扫码结果调用对应方法
     */
    private void handleScanResult(ScanCodeResultBean scanBean) {
        // A null bean ends the sign-in flow without any message.
        if (scanBean == null) {
            return;
        }
        classesNo = scanBean.getClassesNo();
        action = scanBean.getAction();
        scanKey = scanBean.getKey();
        submitScanSignIn(classesNo, action, scanKey);
    }

    private void checkProtocolThenScan() {
        // A true return opens the permission step at once. Otherwise the flow continues only if
        // the agreement dialog calls this listener, whose mOnClick ignores which button was
        // pressed.
        AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
        dialogManager.withActivity(mInstance);
        boolean isAgree = dialogManager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                requestCameraPermission();
            }
        });
        if (!isAgree) {
            return;
        }
        requestCameraPermission();
    }

    /**
     * Looks up the schedule for the scanned classesNo, sent as courseScheduleId. ScheduleCallback
     * keeps the same value, so the sign-in dialog later signs in to it.
     */
    private void requestSchedule(String classesNo) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", classesNo);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForLoveInfoUrl);
        apiRequest.postEncrypted(map, new ScheduleCallback(this, classesNo));
    }

    /**
     * First server step after a scan, checking the scanned class number, action and key. A code-0
     * reply with non-empty data shows its message in a result dialog and stops. A code-0 reply
     * with empty data goes on to requestSchedule, and a non-zero code does nothing visible after
     * the loading indicator closes.
     */
    private void submitScanSignIn(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> submitMap = new HashMap<>();
        submitMap.put("classesNo", classesNo);
        submitMap.put("action", action);
        submitMap.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignForLoveUrl);
        apiRequest.postEncrypted(submitMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // The reply is handled in a later message on this thread's Looper. Parse errors
                // are only printed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean bean = new Gson().fromJson(result, ActionShowSwitchBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (!TextUtils.isEmpty(bean.getData())) {
                                    // Passing "0" means closing this dialog posts no
                                    // CourseSignInEvent.
                                    showResultDialog(bean.getMsg(), "0");
                                } else {
                                    requestSchedule(classesNo);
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
     * Posts the sign-in for the schedule and the cached student id. On code 0 it toasts the
     * message and posts CourseSignInEvent(true, 3), which the CourseSignInEvent handler below
     * answers by reloading page 1. A non-zero code shows the message in a result dialog instead.
     */
    final void signIn(String courseScheduleId) {
        UserInfoBean userInfo = CacheStore.getUserInfo();
        // This returns before the loading indicator is shown, so nothing needs dismissing on this
        // path.
        if (userInfo == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = userInfo.getStudentId();
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        map.put("studentId", studentId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signInCharityUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            if (baseBean == null || baseBean.getCode() != 0) {
                                showResultDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
                            EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * camera permission
     */
    private void requestCameraPermission() {
        // If the permission is already held, the scanner opens directly. Otherwise an explanation
        // dialog comes first, and only which == 1 triggers the system request with code 4097.
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                    }
                }
            });
        } else {
            startQrScan();
        }
    }

    /**
     * Shows tip in a single-button dialog. Closing it posts CourseSignInEvent(true, 2) only when
     * result is "1" and which is 1. Both callers in this class pass "0".
     */
    private void showResultDialog(String tip, String result) {
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", tip, "确认", getResources().getColor(R.color.color_777777),
                getResources().getColor(R.color.white), new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which == 1 && result.equals("1")) {
                            EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                        }
                    }
                });
    }

    /**
     * 打开公共福利详情
     */
    private void openWelfareDetail(SpeciaWelfareAdapter adapter, int position) {
        // Uses the adapter passed in. The row's id is sent as charityId along with its
        // signUserType to the welfare detail route.
        Bundle mbundle = new Bundle();
        String id = adapter.getData().get(position).getId();
        mbundle.putString("charityId", id);
        mbundle.putString("signUserType", adapter.getData().get(position).getSignUserType());
        RouteNavigator.navigate(mInstance, "0", "/activity/welfaredetail", mbundle, "0");
    }

    /**
     * 启动二维码扫码
     */
    public void startQrScan() {
        // onActivityResult matches the same request code 162 and reads the scanned text from the
        // qr_scan_result extra.
        Intent openCameraIntent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        openCameraIntent.putExtras(bundle);
        startActivityForResult(openCameraIntent, 162);
    }

    /**
     * 更新当前选中条目的授课申请状态并刷新列表
     */
    public void updateApplyStatus(String applyType, String applyTypeName, String conferenceApplyStatus) {
        // Returns when called before initData has built the adapter.
        if (adapter == null) {
            return;
        }

        // Writes the new status both onto the stored item and onto the row at selectedPosition,
        // then replaces that row so the adapter redraws it.
        if (selectedWelfare != null) {
            //同步选中项
            selectedWelfare.setConferenceApplyStatus(conferenceApplyStatus);
        }

        //更新列表
        PublicWelfareBean.PublicWelfare welfare = adapter.getItem(selectedPosition);
        welfare.setConferenceApplyStatus(conferenceApplyStatus);
        adapter.replaceItem(selectedPosition, welfare);
    }

    /**
     * 弹窗：选择申请岗位
     */
    public void showPositionDialog(List<LableDictionBean.DataBean> acnNames) {
        if (acnNames == null || acnNames.size() == 0) {
            // 没有可选岗位时不弹框
            return;
        }

        // 根据当前条目的签到用户类型确定弹窗参数
        String signInType = "0";
        // signInType is "1" only when the selected item's signUserType equals "1". For example,
        // null or "2" both give "0". selectedWelfare must already be set by an apply-teaching
        // click.
        if (TextUtils.equals("1", selectedWelfare.getSignUserType())) {
            signInType = "1";
        } else {
            signInType = "0";
        }

        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", acnNames, signInType, new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int which, Dialog dialog, Object... obj) {
                // obj carries the chosen dictionary entry first and a sign-in type second. The
                // dialog's value is used here instead of the one computed above.
                LableDictionBean.DataBean acnName = (LableDictionBean.DataBean) obj[0];
                String signInType = (String) obj[1];
                // 调用授课接口申请授课
                if (actionPageInterface != null && selectedWelfare != null) {
                    // The host receives the chosen post's dictValue, the item's courseId and id,
                    // this fragment's applyType and the sign-in type.
                    actionPageInterface.applyForTeachering(acnName.getDictValue(), selectedWelfare.getCourseId(), selectedWelfare.getId(), applyType, signInType);
                }
            }

            @Override
            public void click(int which, Dialog dialog) {

            }
        });
    }

    /**
     * 更新查询条件，条件变化或列表为空时重新加载数据
     */
    public void updateQueryParams(int pageType, int controlShareLayout, int flag, String courseTypeCode, String seekText, String originCourseTypeCode) {
        // The stored course type comes from originCourseTypeCode. The courseTypeCode argument only
        // decides, below, whether to reload.
        this.pageType = pageType;
        this.flag = flag;
        this.courseTypeCode = originCourseTypeCode;

        // Search text that differs from the text used by the last load reloads page 1, for example
        // "" followed by "tea", or "tea" followed by "".
        if ((TextUtils.isEmpty(seekText) && !TextUtils.isEmpty(this.seekText))
                || (!TextUtils.isEmpty(seekText) && TextUtils.isEmpty(this.seekText))
                || !TextUtils.equals(seekText, this.seekText)) {
            // 判断查询框是否变化
            pageNum = 1;
            loadWelfareList();
        } else if (!TextUtils.isEmpty(courseTypeCode)) {
            // With unchanged search text and a non-empty courseTypeCode argument, a value
            // different from lastCityCode reloads page 1.
            if (!TextUtils.equals(courseTypeCode, this.lastCityCode)) {
                pageNum = 1;
                loadWelfareList();
            } else {
                // Otherwise the list reloads only if no rows have been loaded yet. A populated
                // list just reposts the header state so the host can update its tip.
                if (welfareList != null && welfareList.size() > 0) {
                    EventBus.getDefault().post(new ActionHineEvent(hasExtraHeader));//刷新头部提示显示状态
                } else {
                    pageNum = 1;
                    loadWelfareList();
                }
            }
        } else {
            // Same rule when no courseTypeCode argument is given: reload only if nothing has been
            // loaded, otherwise repost hasExtraHeader.
            if (welfareList != null && welfareList.size() > 0) {
                EventBus.getDefault().post(new ActionHineEvent(hasExtraHeader));//刷新头部提示显示状态
            } else {
                pageNum = 1;
                loadWelfareList();
            }
        }
    }

    public void resetAndReload() {
        pageNum = 1;
        loadWelfareList();
    }

    /**
     * Builds the query from pageNum, a fixed page size of 15 and the host's filters, then asks
     * SpreadLovePresenter for the page. The result replaces the list on page 1 and appends on
     * later pages, and a page shorter than 15 rows ends paging.
     */
    public void loadWelfareList() {
        showLoaddingDialog();
        // The presenter is created on the first load and reused afterwards.
        if (spreadLovePresenter == null) {
            spreadLovePresenter = new SpreadLovePresenter(mInstance);
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", 15);
        param.put("flag", flag);

        //当前城市为空或为全国时不按城市筛选
        if (actionPageInterface != null) {
            // lastCityCode is taken before the city check, so it is updated even when the city is
            // empty or "全国" and no city filter is sent.
            lastCityCode = actionPageInterface.getCityCode().toString();
        }
        // An empty, null or "全国" city clears both city and cityCode. The success handler then also
        // skips the no-data header, because city is empty.
        if (actionPageInterface != null
                && actionPageInterface.getCity() != null
                && !TextUtils.isEmpty(actionPageInterface.getCity().toString())
                && !TextUtils.equals("全国", actionPageInterface.getCity().toString())) {
            city = actionPageInterface.getCity().toString();
            cityCode = actionPageInterface.getCityCode().toString();
        } else {
            city = "";
            cityCode = "";
        }

        // 经度
        String lng = "";
        // A coordinate of exactly 0 is treated as unknown and stays an empty string, so it is
        // neither sent nor reported.
        if (actionPageInterface != null && actionPageInterface.getCurrLng() != 0) {
            lng = actionPageInterface.getCurrLng() + "";
        }
        // 纬度
        String lat = "";
        if (actionPageInterface != null && actionPageInterface.getCurrLat() != 0) {
            lat = actionPageInterface.getCurrLat() + "";
        }
        // Stays empty without a host. Only the value "1" makes the location part of the request.
        String isCurrCity = "";
        if (actionPageInterface != null) {
            isCurrCity = actionPageInterface.getIsCurrCity();
        }
        // City, city code and coordinates are sent only for flag 0 with a host present.
        // Coordinates are added only when isCurrCity is "1"; otherwise only the city and its code
        // are sent.
        if (flag == 0 && actionPageInterface != null) {
            param.put("city", city);
            if (TextUtils.equals("1", isCurrCity)) {
                param.put("lng", lng);
                param.put("lat", lat);
            }
            param.put("cityCode", cityCode);
        }
        // 当前搜索内容
        if (actionPageInterface != null) {
            // seekText is refreshed from the host on every load, and updateQueryParams later
            // compares against this value.
            seekText = actionPageInterface.getSeekText();
            param.put("keywords", seekText);
        }

        // 课程类型筛选条件
        Map params = null;
        // getAcnType may return null, and then no course-type keys are sent. The three keys are
        // copied even if their values are null.
        if (actionPageInterface != null) {
            params = actionPageInterface.getAcnType(courseTypeCode, pageType, 0);
            if (params != null) {
                param.put("courseType", params.get("courseType"));
                param.put("courseSecondType", params.get("courseSecondType"));
                param.put("scheduleType", params.get("scheduleType"));
            }
        }

        //位置信息上报
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            // Location usage is reported whenever both coordinates are non-empty, including when
            // flag is not 0 and they are left out of the request.
            HttpUtils.submitInformationUsage(mInstance,
                    "12",
                    "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例平台会收集你的位置信息作为列表查询的参数及导航的数据。",
                    "精准查询用户课程信息，为用户提供基于位置信息的功能和服务",
                    "传爱公益课活动列表数据查询时");
        }

        spreadLovePresenter.getBizCharitys(param, new IBizCharitysView() {
            @Override
            public void getBizCharitys(PublicWelfareBean welfareBean) {
                // Page 1 clears the adapter and resets the footer and no-more-data state before
                // the reply is examined. An error reply therefore leaves an empty list behind the
                // empty-state view.
                if (pageNum == 1) {
                    // 第一页时重置列表
                    adapter.setNewInstance(new ArrayList<PublicWelfareBean.PublicWelfare>());
                    adapter.clearPlaceholders();
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (welfareBean.getCode() == 0) {
                    // extraData is read only when data exists. A null ed means the no-data header
                    // is never added.
                    PublicWelfareBean.DataBean.ExtraDataBean ed = null;
                    if (welfareBean.getData() != null) {
                        ed = welfareBean.getData().getExtraData();
                    }
                    // Data counts as present only when data, rows and at least one row are all
                    // non-null and non-empty.
                    if (welfareBean.getData() != null && welfareBean.getData().getRows() != null && welfareBean.getData().getRows().size() != 0) {
                        welfareList = welfareBean.getData().getRows();
                        setLoadGone();
                        // On page 1 all headers are removed and rebuilt. The no-data-in-city
                        // header is added only when a specific city was filtered and
                        // extraData.existData is "0".
                        if (pageNum == 1) {
                            hasExtraHeader = false;
                            //清除所有头部
                            adapter.removeAllHeaderView();
                            if (!TextUtils.isEmpty(city) && !TextUtils.equals("全国", city) && ed != null && TextUtils.equals("0", ed.getExistData())) {
                                hasExtraHeader = true;
                                adapter.addHeaderView(noDataHeadView);
                            }
                            // Posted on every non-empty first page so the host knows whether the
                            // header is showing.
                            EventBus.getDefault().post(new ActionHineEvent(hasExtraHeader));
                            adapter.setNewInstance(welfareBean.getData().getRows());
                        } else {
                            adapter.addData(welfareBean.getData().getRows());
                        }
                        // A short page, for example 9 of 15 rows, ends paging. A full page of
                        // exactly 15 leaves load-more on, and an empty next page ends it in the
                        // branch below.
                        if (welfareBean.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page shows the base empty state, and both flag values
                        // make the same call. An empty later page marks the end of data instead.
                        if (pageNum == 1) {
                            if (flag == 1) {
                                setLoadShow("", 1);
                            } else {
                                setLoadShow("", 1);
                            }
                        } else {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // Non-zero code: page 1 shows the empty state. On a later page the counter
                    // steps back, for example from 3 to 2, so the next load-more requests page 3
                    // again.
                    if (pageNum == 1) {
                        if (flag == 1) {
                            setLoadShow("", 1);
                        } else {
                            setLoadShow("", 1);
                        }
                    } else {
                        pageNum--;
                        ToastHelper.showTipToast(welfareBean.getMsg());
                    }
                }
            }

            @Override
            public void getBizCharitysError(int code, String msg) {
                // Request failure: on page 1, code -1 shows the fixed no-network text and any
                // other code shows the message. A later page steps pageNum back and toasts.
                cancelLoadingDialog();
                if (pageNum == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
            }

            @Override
            public void getfinish() {
                // Stops both the refresh and load-more animations and hides the loading dialog.
                // The success handler itself does neither.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // A payment success reloads the list from page 1.
        pageNum = 1;
        loadWelfareList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        // Only an event reporting an update reloads the list, and a null event is ignored.
        if (event != null && event.isUpData()) {
            pageNum = 1;
            loadWelfareList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        // Every sign-in event reloads page 1, including the one posted by signIn in this class.
        pageNum = 1;
        loadWelfareList();
    }

    @Override
    public void refresh() {
        // Like lazyLoad, this shows the loading indicator before reloading page 1.
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadWelfareList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublicvWelfareEvent event) {
        // For type "1", flag 1 reloads. Other flags update rows in place instead: each row whose
        // id matches gets signUserNum plus one and signUserType "1", so an empty count becomes "1"
        // and "4" becomes "5". Type "2" reloads, and other values are ignored.
        switch (event.getSignUserType()) {
            case "1":
                if (flag == 1) {
                    pageNum = 1;
                    loadWelfareList();
                } else {
                    // The local update runs later through AndroidUtilities.post, then notifies the
                    // whole adapter once after scanning every row.
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.getData().size() > 0) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (TextUtils.equals(event.getId(), adapter.getData().get(i).getId())) {
                                        int num = 0;
                                        if (!TextUtils.isEmpty(adapter.getData().get(i).getSignUserNum())) {
                                            num = Integer.parseInt(adapter.getData().get(i).getSignUserNum());
                                        }
                                        adapter.getData().get(i).setSignUserNum((num + 1) + "");
                                        adapter.getData().get(i).setSignUserType("1");
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            case "2":
                pageNum = 1;
                loadWelfareList();
                break;
        }
    }
}
