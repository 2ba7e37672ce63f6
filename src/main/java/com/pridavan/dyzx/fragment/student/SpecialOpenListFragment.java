/*
 * Shows a paged list of public-welfare course sessions for one list type, and drives two flows
 * from it: QR-code sign-in to a session and applying to teach at one. lazyLoad, refresh,
 * pull-to-refresh and several EventBus events all reset pageNum to 1 and call loadData, which
 * builds the query from the host ActionActivity and either replaces or appends the adapter's rows
 * in the presenter callback. Sign-in runs as a chain: checkProtocolThenScan,
 * checkCameraPermission, startScan, onActivityResult, handleScanResult, checkScanCode,
 * requestCourseSchedule, the DialogSignln dialog, then signInWithStudent, whose CourseSignInEvent
 * comes back to onEvent here and reloads page 1. The teaching flow goes from the child click
 * (which sets selectedWelfare) to loadJobLabels, showJobSelectDialog and applyForTeaching.
 * actionPresenter is created only inside loadData, so both flows rely on a first load having run.
 */
package com.pridavan.dyzx.fragment.student;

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
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galnovo.zxing.QRCodeScanActivity;
import com.pridavan.dyzx.activity.student.home.ActionActivity;
import com.pridavan.dyzx.adapter.student.mine.SpeciaWelfareAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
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
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.PublicvWelfareEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharitysView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogSignln;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * A lazily loaded list fragment whose only per-instance configuration is the list type passed to
 * the constructor; the host activity is read on every load for city, coordinates and search text.
 */
public class SpecialOpenListFragment extends BaseLazyFragment {
    /**
     * Checked before every scan and requested as one group when it is missing.
     */
    private String[] cameraPermissions = {android.Manifest.permission.CAMERA};

    private BaseRefreshRecycler refreshRecycler;
    private SpeciaWelfareAdapter welfareAdapter;
    private List<PublicWelfareBean.PublicWelfare> welfareList;

    /**
     * Sent to the server as "flag" and passed to the adapter; the value 0 adds city and location
     * filters in loadData, and in onMessageEvent the value 1 causes a full reload where other
     * values update the row in place.
     */
    int listType = 1;
    /**
     * One-based page index. Every reload sets it to 1 first, load-more increments it, and a failed
     * later page decrements it again so that the next load-more asks for the same page.
     */
    int pageNum = 1;
    /**
     * Stays null when the host is not an ActionActivity; loadData then sends no city, coordinates
     * or keywords.
     */
    private ActionActivity actionActivity;
    private NoDataHeadView noDataHeadView;
    private SpreadLovePresenter spreadLovePresenter;
    /**
     * Recomputed at the start of every loadData; an empty city means no city filter, and it also
     * means the no-data header is never added.
     */
    private String city = "";
    private String cityCode = "";
    /**
     * Reset to false on every first page and set to true only when the header view is added; its
     * value is broadcast in ActionHineEvent.
     */
    private boolean showNoDataHeader = false;
    /**
     * 扫码签到使用的参数
     */
    private String classesNo;
    /**
     * These keep the values of the most recent scan, as parsed in handleScanResult, so they hold
     * until the next scan overwrites them.
     */
    private String action;
    private String scanKey;

    /**
     * Only the type argument is stored, as listType.
     */
    public SpecialOpenListFragment(int position, int type) {
        this.listType = type;
    }

    @Override
    public View getLayoutView() {
        // The whole layout is built in code; noDataHeadView is created here but is only attached
        // as a list header inside loadData.
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        noDataHeadView = new NoDataHeadView(mInstance);
        // Keeps a typed reference only when the host is the activity that supplies the city and
        // location getters.
        if (mInstance instanceof ActionActivity) {
            actionActivity = (ActionActivity) mInstance;
        }
        return refreshRecycler;
    }


    @Override
    public void initData() {
            removeTopView();
            // The header tells the user that the current city has no activities and that
            // activities from nearby cities are being recommended instead.
            noDataHeadView.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
            noDataHeadView.imgIv.setImageResource(R.mipmap.invited_no);
            noDataHeadView.dataLlay.setPadding(0, 0, 0, TrackingCodes.dpValues.get(30).intValue());
            refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpValues.get(5).intValue(), 0, 0);
            // The adapter is built before initListeners runs, which registers its click listeners
            // on it.
            welfareAdapter = new SpeciaWelfareAdapter(listType);
            refreshRecycler.recyclerView.setAdapter(welfareAdapter);
    }
    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page, and the callback then
                // clears the old rows.
                pageNum = 1;
                loadData();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a request is still in flight the load-more is ignored, so pageNum cannot
                // move ahead twice for one page.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                loadData();
            }
        });

        // Tapping a row opens its detail page with no login check; the join button below opens the
        // same page but needs a login.
        welfareAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            openWelfareDetail(welfareAdapter, position);
        });

        // Both buttons need a login. The join button opens the detail page, and the sign-in button
        // starts the agreement, permission and scan chain; it does not use the row position.
        welfareAdapter.setClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String code, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (view.getId() == R.id.tv_study_read_joins) {
                    openWelfareDetail(welfareAdapter, position);
                } else if (view.getId() == R.id.my_action_sign_in) {
                    //核对协议和扫码
                    checkProtocolThenScan();
                }
            }
        });
        // The action text in the base view leads a logged-in user to the member route with defType
        // 0.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the autotrack SDK before any of the guards run.
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("defType", 0);
                RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
            }
        });
        // The teaching button is registered as a child click view; the listener below acts only on
        // that id.
        welfareAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        welfareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //在此处执行点击事件
            selectedWelfare = (PublicWelfareBean.PublicWelfare) adapter.getItem(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {

                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // This goes through actionPresenter, which loadData creates, so it needs the list
                // to have loaded at least once.
                loadJobLabels(true);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadData();
    }

    /**
     * Created lazily in loadData together with spreadLovePresenter; loadJobLabels and
     * applyForTeaching use it without creating it.
     */
    private ActionNewPresenter actionPresenter;

    /**
     * 扫码后获取班级信息
     *
     * @param courseScheduleId
     */
    private void requestCourseSchedule(String courseScheduleId) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", courseScheduleId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signForLoveInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNumber, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String bean) {
                LoadingUtils.dismiss();
                // new Handler() binds to the looper of the calling thread, so parsing and showing
                // the dialog run as a later message on that thread rather than inside the network
                // callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // An exception from parsing or showing the dialog is only printed, so the
                        // user sees neither a toast nor a dialog.
                        try {
                            StudyOfflineClassBean spreadLoveBean = new Gson().fromJson(bean, StudyOfflineClassBean.class);
                            if (spreadLoveBean == null || spreadLoveBean.getCode() != 0) {
                                ToastHelper.showTipToast(spreadLoveBean.getMsg());
                                return;
                            }
                            // The parsed schedule data is kept in a field as well as being handed
                            // to the dialog.
                            offlineClassData = spreadLoveBean.getData();
                            if (offlineClassData != null) {
                                new DialogSignln(offlineClassData, new DialogClickListener() {
                                    @Override
                                    public void click(int result, Dialog dialog) {
                                        signInWithStudent(courseScheduleId);
                                    }
                                }).show(mInstance.getSupportFragmentManager(), "slfrag");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    StudyOfflineClassBean.DataBean offlineClassData;

    /**
     * 校验扫码签到信息
     *
     * @param textTemp   班级编号
     * @param actionType 活动分类
     * @param numberType 扫码得到的key
     */
    private void checkScanCode(String textTemp, String actionType, String numberType) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", textTemp);
        params.put("action", actionType);
        params.put("key", numberType);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.checkSignForLoveUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNumber, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String bean) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean actionShowSwitchBean = new Gson().fromJson(bean, ActionShowSwitchBean.class);
                            if (actionShowSwitchBean != null && actionShowSwitchBean.getCode() == 0) {
                                if (!TextUtils.isEmpty(actionShowSwitchBean.getData())) {
                                    // Passing "0" means that closing the dialog posts no event.
                                    showTipDialog(actionShowSwitchBean.getMsg(), "0");
                                } else {
                                    requestCourseSchedule(textTemp);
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
     * 签到
     *
     * @param courseScheduleId
     */
    final void signInWithStudent(String courseScheduleId) {
        UserInfoBean bean = CacheStore.getUserInfo();
        if (bean == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = bean.getStudentId();
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        map.put("studentId", studentId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signInCharityUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNumber, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String bean) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(bean, BaseBean.class);
                            if (baseBean == null || baseBean.getCode() != 0) {
                                showTipDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
                            //签到成功后，通知刷新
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
     * Without camera permission it first explains why the camera is needed, and only a confirm
     * (result 1) requests it with request code 4097; this path does not call startScan. With
     * permission already granted, scanning starts at once.
     */
    private void checkCameraPermission() {
        //未开启 拍照权限
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int result, Dialog dialog) {
                    if (result == 1) {
                        PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                    }
                }
            });
        } else {
            startScan();
        }
    }

    /**
     * Only the confirm button (result 1) together with postEvent "1" posts CourseSignInEvent.
     * Every call in this class passes "0", so closing these dialogs posts no event.
     */
    private void showTipDialog(String message, String postEvent) {
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", message, "确认", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int result, Dialog dialog) {
                if (result == 1) {
                    if (postEvent.equals("1")) {
                        EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                    }
                }
            }
        });
    }

    /**
     * Set by the row child-click listener and read later when the job labels are filtered and the
     * teaching application is built.
     */
    public PublicWelfareBean.PublicWelfare selectedWelfare = null;

    /**
     * Holds the labels last shown in the job dialog, either all of them or the filtered subset.
     */
    public List<LableDictionBean.DataBean> jobLabels = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String scanResult = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", scanResult);
            if (TextUtils.isEmpty(scanResult)) {
                //扫码获取数据失败
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            try {
                UserInfoBean userInfo = CacheStore.getUserInfo();
                // A user whose auth flag is "0" is offered the certification route, and this scan
                // result is dropped, so a new scan is needed after certifying.
                if ("0".equals(userInfo.getIsAuth())) {
                    //未实名认证时提示去认证
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int result, Dialog dialog) {
                            if(result == 1) {
                                if (userInfo.getIsAuth().equals("0")) {
                                    //去认证
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                                } else {
                                    //已停用人脸认证功能，请联系客服处理
                                    ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                }
                            }
                        }
                    });
                    return;
                }
                // The scan text is parsed as JSON; malformed text throws and ends up in the catch
                // below without any message to the user.
                ScanCodeResultBean scanCodeResultBean = new Gson().fromJson(scanResult, ScanCodeResultBean.class);
                handleScanResult(scanCodeResultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields are overwritten before the server check, so they reflect the latest scan even if that
     * check fails.
     */
    private void handleScanResult(ScanCodeResultBean scanCodeResultBean) {
        if (scanCodeResultBean == null) {
            return;
        }
        classesNo = scanCodeResultBean.getClassesNo();
        action = scanCodeResultBean.getAction();
        scanKey = scanCodeResultBean.getKey();
        checkScanCode(classesNo, action, scanKey);
    }

    /**
     * When checkScanAgreement returns false this method stops, and only the listener's mOnClick
     * can go on to the permission check; when it returns true the permission check runs at once.
     */
    private void checkProtocolThenScan() {
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        if (!manager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int index) {
                //同意后扫码
                checkCameraPermission();
            }
        })) {
            return;
        }
        checkCameraPermission();
    }

    /**
     * The request code 162 must match the one checked in onActivityResult, or the result will be
     * ignored; the title and desc extras are both set to the same text.
     */
    public void startScan() {
        Intent openCameraIntent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle options = new Bundle();
        options.putString("title", "扫一扫");
        options.putString("desc", "扫一扫");
        openCameraIntent.putExtras(options);
        //发起跳转

        startActivityForResult(openCameraIntent, 162);
    }

    /**
     * The position must be a valid index into the adapter's data list; the row's id is passed as
     * charityId together with its signUserType.
     */
    private void openWelfareDetail(SpeciaWelfareAdapter adapter, int position) {
        PublicWelfareBean.PublicWelfare item = adapter.getData().get(position);

        Bundle bundle = new Bundle();
        bundle.putString("charityId", item.getId());
        bundle.putString("signUserType", adapter.getData().get(position).getSignUserType());
        RouteNavigator.navigate(mInstance, "0", "/activity/welfaredetail", bundle, "0");
    }

    /**
     * Any sign-in event, including the one posted by signInWithStudent, reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        pageNum = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublicvWelfareEvent event) {
        switch (event.getSignUserType()) {
            case "1":
                if (listType == 1) {
                    pageNum = 1;
                    loadData();
                } else {
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (welfareAdapter.getData().size() > 0) {
                                for (int i = 0; i < welfareAdapter.getData().size(); i++) {
                                    if (TextUtils.equals(event.getId(), welfareAdapter.getData().get(i).getId())) {
                                        int signUserNum = 0;
                                        if (!TextUtils.isEmpty(welfareAdapter.getData().get(i).getSignUserNum())) {
                                            signUserNum = Integer.parseInt(welfareAdapter.getData().get(i).getSignUserNum());
                                        }
                                        signUserNum++;
                                        welfareAdapter.getData().get(i).setSignUserNum(signUserNum + "");
                                        welfareAdapter.getData().get(i).setSignUserType("1");
                                    }

                                }
                                // Runs once after the scan, and only when the list has rows, even
                                // if no id matched.
                                welfareAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            case "2":
                pageNum = 1;
                loadData();
                break;
        }

    }

    @Override
    public void refresh() {
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadData();
    }
    //申请线下课程讲师
    public void applyForTeaching(String conferenceIdentity, String courseId, String courseScheduleId, String courseType, String applyReason) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("conferenceIdentity", conferenceIdentity);
        map.put("courseId", courseId);//课程Id
        map.put("courseScheduleId", courseScheduleId);//课表Id
        map.put("courseType", courseType);
        map.put("applyReason", applyReason);
        actionPresenter.applyForTeachering(map, new IApplyForTeachingView() {
            @Override
            public void getDataError(int errorCode, String msg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getDataSuccess(ApplyFroTeacheringBean bean) {
                LoadingUtils.dismiss();
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    pageNum = 1;
                    loadData();
                } else {
                    ToastHelper.showTipToast(bean == null || TextUtils.isEmpty(bean.getMsg()) ? "申请失败，请重新申请！" : bean.getMsg());
                }
            }
        });
    }

    //显示选择申请岗位框
    public void showJobSelectDialog(List<LableDictionBean.DataBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        DialogUtils.showLabelSelectDialog(mInstance, "请选择申请岗位", datas, "1", new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int result, Dialog dialog, Object... obj) {
                LableDictionBean.DataBean selectedBean = (LableDictionBean.DataBean) obj[0];
                String applyReason = (String) obj[1];
                applyForTeaching(selectedBean.getDictValue(), selectedWelfare.getCourseId(), selectedWelfare.getId(), "3", applyReason);
            }

            @Override
            public void click(int result, Dialog dialog) {

            }
        });
    }

    /**
     * Builds the query for one page and installs the callback that fills the list. The pageSize of
     * 15 must match the size check in the callback that detects the last page.
     */
    public void loadData() {
        showLoaddingDialog();
        if (spreadLovePresenter == null) {
            spreadLovePresenter = new SpreadLovePresenter(mInstance);
        }
        if (actionPresenter == null) {
            actionPresenter = new ActionNewPresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseType", "2");
        map.put("scheduleType", "1");
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        map.put("flag", listType);
        String lng = "";
        String lat = "";
        String isCurrCity = "";
        if (actionActivity != null) {
            actionActivity.getCityCode().toString();
        }
        // A city is used only when the host gives a non-empty value other than "全国"; in every
        // other case both city fields are cleared, so no city filter and no no-data header follow.
        if (actionActivity != null && actionActivity.getCity() != null && !TextUtils.isEmpty(actionActivity.getCity().toString())
                && !"全国".equals(actionActivity.getCity().toString())) {
            city = actionActivity.getCity().toString();
            cityCode = actionActivity.getCityCode().toString();
        }
        else {
            city = "";
            cityCode = "";
        }
        // A coordinate of exactly 0.0 is treated as unknown and left as an empty string.
        if (actionActivity != null && actionActivity.getCurrLng() != 0.0) {
            lng = actionActivity.getCurrLng() + "";
        }
        if (actionActivity != null && actionActivity.getCurrLat() != 0.0) {
            lat = actionActivity.getCurrLat() + "";
        }
        if (actionActivity != null && actionActivity.getIsCurrCity() != null) {
            isCurrCity = actionActivity.getIsCurrCity();
        }

        // Only list type 0 sends city and cityCode, and it sends coordinates only when the host
        // reports isCurrCity "1".
        if(listType == 0) {
            if (actionActivity != null) {
                map.put("city", city);
                if ("1".equals(isCurrCity)) {
                    map.put("lng", lng);
                    map.put("lat", lat);
                }
                map.put("cityCode", cityCode);
            }
        }
        if (actionActivity != null) {
            map.put("keywords", actionActivity.getSeekText());
        }

        // Runs whenever both coordinates were read, whatever the listType, and records that
        // location data is used for this list query.
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例平台会收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "传爱公益课活动列表数据查询时");
        }

        spreadLovePresenter.getBizCharitys(map, new IBizCharitysView() {
            @Override
            public void getBizCharitys(PublicWelfareBean _bean) {
                // Resetting on page 1 happens before the reply code is checked, so a failed first
                // load also clears the old rows and restores the normal footer.
                if (pageNum == 1) {
                    welfareAdapter.setNewInstance(new ArrayList<>());
                    welfareAdapter.clearPlaceholders();
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (_bean.getCode() == 0) {
                    PublicWelfareBean.DataBean.ExtraDataBean extraData = null;
                    if (_bean.getData() != null) {
                        extraData = _bean.getData().getExtraData();
                    }
                    // An empty first page shows the empty state; an empty later page marks the end
                    // of the list and swaps in the end footer.
                    if (_bean.getData() == null || _bean.getData().getRows() == null || _bean.getData().getRows().size() == 0) {
                        if (pageNum == 1) {
                            if (listType == 1) {
                                setLoadShow("", 1);
                            }else {
                                setLoadShow("", 1);
                            }
                        } else {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                        return;
                    }
                    welfareList = _bean.getData().getRows();
                    setLoadGone();
                    if (pageNum == 1) {
                        showNoDataHeader = false;
                        welfareAdapter.removeAllHeaderView();
                        // The header is added only when a city filter was sent and the server's
                        // extraData reports existData "0". For example, city set and existData "0"
                        // adds the header and broadcasts true; no city always broadcasts false.
                        if (!TextUtils.isEmpty(city) && !"全国".equals(city)) {//城市不为空是才显示
                            if (extraData != null && TextUtils.equals("0", extraData.getExistData())) {
                                showNoDataHeader = true;
                                welfareAdapter.addHeaderView(noDataHeadView);
                                EventBus.getDefault().post(new ActionHineEvent(showNoDataHeader));
                                welfareAdapter.setNewInstance(_bean.getData().getRows());
                            }else{
                                EventBus.getDefault().post(new ActionHineEvent(showNoDataHeader));
                                welfareAdapter.setNewInstance(_bean.getData().getRows());
                            }
                        }else{
                            EventBus.getDefault().post(new ActionHineEvent(showNoDataHeader));
                            welfareAdapter.setNewInstance(_bean.getData().getRows());
                        }
                    } else {
                        welfareAdapter.addData(_bean.getData().getRows());
                    }
                    // A short page marks the end: 15 rows leave load-more enabled, 9 rows stop it.
                    // A final page of exactly 15 rows needs one more request, which comes back
                    // empty and takes the branch above.
                    if (_bean.getData().getRows().size() < 15) {
                        refreshRecycler.setNoMoreData(true);
                        refreshRecycler.finishLoadMoreWithNoMoreData();
                        refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                } else {
                    if (pageNum == 1) {
                        if (listType == 1) {
                            setLoadShow("", 1);
                        }else {
                            setLoadShow("", 1);
                        }
                    } else {
                        ToastHelper.showTipToast(_bean.getMsg());
                    }
                }
            }

            @Override
            public void getBizCharitysError(int code, String msg) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                    pageNum--;
                }
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
            }

            @Override
            public void getfinish() {
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();
            }
        });
    }
    //加载职务标签
    public void loadJobLabels(boolean needLoadingView) {
        if (needLoadingView) {
            LoadingUtils.show(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("lableType", "msk_sys_conference_identity");

        actionPresenter.getLoPolPubCoruPostDiction(map, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataError(int errorCode, String msg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getPostLableDataSuccess(LableDictionBean bean) {
                LoadingUtils.dismiss();
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0) && bean.getData() != null && bean.getData().size() > 0) {
                    if (selectedWelfare.getDeliverWay().equals("1")) {
                        jobLabels = new ArrayList<>();
                        for (LableDictionBean.DataBean item : bean.getData()) {
                            if ("1".equals(item.getRemark())) {
                                jobLabels.add(item);
                            }
                        }
                    } else {
                        jobLabels = bean.getData();
                    }
                    showJobSelectDialog(jobLabels);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent paySuccessEvent) {
        pageNum = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent createFamilyEvent) {
        if (createFamilyEvent == null || !createFamilyEvent.isUpData()) {
            return;
        }
        pageNum = 1;
        loadData();
    }

}
