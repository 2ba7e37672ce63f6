/*
 * Shows a paged, pull-to-refresh list of reading-club activities and runs a QR-code sign-in flow.
 * loadActivities builds its query from the host ActionActivity's city, coordinates and search
 * text. Its callback replaces the list for page 1 and appends for later pages, and it steps
 * pageIndex back when a later page fails. Sign-in runs in this order: agreement check, camera
 * permission, scanner, onActivityResult, checkScanCode, fetchCourseSchedule (answered by
 * ScheduleFetchCallback), and finally signInBookClub. A child click stores selectedActivity, which
 * loadPostLabels and showPositionDialog then read to apply for a teaching post. onFilterChanged
 * and most EventBus events reload from page 1.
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
import com.pridavan.dyzx.activity.student.home.ActionActivity;
import com.pridavan.dyzx.activity.student.mine.MineSpecialActivity;
import com.pridavan.dyzx.adapter.student.mine.SpecialReadClubAdapter;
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
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class SpecialReadListFragment extends BaseLazyFragment {

    StudyOfflineClassBean.DataBean offlineClassData;
    /**
     * This value is handed to the adapter in initData, and loadActivities sends it as isJoin only
     * when it is non-zero.
     */
    int joinFilter = 1;// 1是加入的，0是未加入的
    private ActionActivity actionActivity;
    private BaseRefreshRecycler refreshRecycler;
    /**
     * One-based page number. Refresh paths reset it to 1 and load-more increments it. A failed
     * later page decrements it, so the next load-more asks for the same page again.
     */
    int pageIndex = 1;
    private SpreadLovePresenter spreadLovePresenter;
    private ActionNewPresenter actionPresenter;
    private SpecialReadClubAdapter readClubAdapter;
    /**
     * Last list response. onFilterChanged checks whether it holds rows to decide if a reload can
     * be skipped.
     */
    private StudyReadClubActivityBean readClubData;
    private MineSpecialActivity mineActivity;// 精品书友的activity
    private String classesNo;// 课程表id
    private String action;// 和key一起
    private String scanKey;// 和action一起
    /**
     * Null until a child view is clicked. Every child click overwrites it before its view id is
     * checked.
     */
    public StudyReadClubActivityBean.ReadClubBean.NearActivityBean selectedActivity = null;//选择的课程详情
    private String[] cameraPermissions = {Manifest.permission.CAMERA};
    public List<LableDictionBean.DataBean> dictionaryList = null;//在线申请的岗位
    /**
     * Header placed above the rows when a specific city was chosen but the server reports no
     * activities of its own there.
     */
    private NoDataHeadView noDataHead;
    /**
     * Recomputed on every load. An empty name and code mean no city filter is applied.
     */
    private String cityName="";
    private String cityCode="";
    /**
     * Host city code captured at the last load. onFilterChanged compares an incoming home code
     * against it.
     */
    private String homeCityCode="";
    /**
     * Search text sent with the last load, against which onFilterChanged compares a new keyword.
     */
    private String keywords="";
    /**
     * Whether the last page-1 load added noDataHead. It is re-sent through ActionHineEvent when a
     * filter change needs no reload.
     */
    private boolean showNoDataHeader=false;


    /**
     * pageType becomes the join filter that the adapter and the isJoin query field use.
     */
    public SpecialReadListFragment(int joinFilter, int pageType) {
        this.joinFilter = pageType;
    }

    public SpecialReadListFragment(int joinFilter, int lastSelectedItem, int pageType) {
        this.joinFilter = pageType;
    }

    /**
     * The two hosts are read differently: mineActivity comes from getActivity() and actionActivity
     * from mInstance. Either can stay null, and loadActivities checks both before use.
     */
    @Override
    public View getLayoutView() {
        if (getActivity() instanceof MineSpecialActivity) {
            mineActivity = (MineSpecialActivity) getActivity();
        }
        if (mInstance instanceof ActionActivity) {
            actionActivity = (ActionActivity) mInstance;
        }
        spreadLovePresenter = new SpreadLovePresenter(mInstance);
        noDataHead = new NoDataHeadView(mInstance);
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    /**
     * Header padding and list top padding come from the dp-to-pixel table in TrackingCodes, using
     * 30 and 5 dp. The adapter keeps the join filter as it stands at this point.
     */
    @Override
    public void initData() {
        removeTopView();
        noDataHead.textTv.setText("当前城市暂无活动\n"+"为您推荐临近城市活动信息");
        noDataHead.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHead.dataLlay.setPadding(0,0,0, TrackingCodes.dpInPixels.get(30).intValue());
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpInPixels.get(5).intValue(), 0, 0);
        readClubAdapter = new SpecialReadClubAdapter(joinFilter);
        refreshRecycler.recyclerView.setAdapter(readClubAdapter);
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always starts again from the first page, and the callback then
                // replaces the adapter data.
                pageIndex = 1;
                loadActivities();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a load is still running, the swipe is ignored, so pageIndex cannot jump
                // ahead twice for one response.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                loadActivities();
            }
        });

        readClubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that come in too quickly after the previous one are dropped, so the detail
                // screen cannot open twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", readClubAdapter.getData().get(position).getId());
                RouteNavigator.navigate(mInstance,"0", "/activity/rcadetails", bundle,"0");
            }
        });

        //活动点击
        readClubAdapter.setListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String id, int pos) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // checkLogin returning false stops the action here. Both the join and the sign-in
                // buttons need a logged-in user.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }

                if (view.getId() == R.id.tv_study_read_joins) {//参加活动
                    Bundle bundle = new Bundle();
                    bundle.putString("id", readClubAdapter.getData().get(pos).getId());
                    RouteNavigator.navigate(mInstance, "0","/activity/rcadetails", bundle,"0");

                } else if (view.getId() == R.id.my_action_sign_in) {//活动签到
                    checkProtocolThenScan();
                }
            }
        });

        // The header action text opens the membership screen with defType 1, and it does not
        // depend on any list row.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("defType", 1);
                RouteNavigator.navigate(mInstance,"0", "/activity/membersilverac", bundle,"0");
            }
        });

        // Only this child view id is registered, so the child-click lambda below fires for the
        // teaching-application button alone.
        readClubAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        readClubAdapter.setOnItemChildClickListener((adapter,view, position) -> {
            // The row is stored before the id check so that the later asynchronous label and
            // dialog callbacks know which activity was tapped.
            selectedActivity = readClubAdapter.getData().get(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                loadPostLabels(true);
            }
        });
    }


    /**
     * The first visible load shows the blocking loading indicator on top of the dialog that
     * loadActivities opens itself.
     */
    @Override
    protected void lazyLoad() {
        LoadingUtils.show(mInstance);
        pageIndex = 1;
        loadActivities();
    }

    /**
     * When checkScanAgreement returns false, the method stops, and the scan resumes from the
     * agreement dialog's callback. That callback ignores the button index, so any click continues.
     * When it returns true, the scan goes on at once.
     */
    private void checkProtocolThenScan() {
        AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
        agreementDialogManager.withActivity(mInstance);
        // 检查协议
        if (!agreementDialogManager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int index) {
                checkCameraPermission();
            }
        })) return;

        checkCameraPermission();
    }


    /**
     * With the permission already granted, the scanner opens at once. Otherwise the scanner is not
     * opened here: confirming the dialog (button index 1) only requests CAMERA with code 4097.
     */
    private void checkCameraPermission() {
        //判断是否有相机权限
        if (PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            openScanner();
        } else {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int buttonIndex, Dialog dialog) {
                    if (buttonIndex == 1) {
                        PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                    }
                }
            });
        }
    }

    /**
     * The request code 0xA2 set here is the only one onActivityResult acts on.
     */
    public void openScanner() {
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0xA2);
    }

    /**
     * Results are handled only for request code 0xA2 with RESULT_OK, and the scanned text is read
     * from the qr_scan_result extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0xA2 && resultCode == Activity.RESULT_OK) {
            String result;
            if (data == null) {
                return;
            }
            result = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", result);

            if (TextUtils.isEmpty(result)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }

            try {
                UserInfoBean userInfo = CacheStore.getUserInfo();
                // A user whose isAuth is "0" is sent to the certification screen, and the scan
                // result is dropped. They must scan again after verifying.
                if ("0".equals(userInfo.getIsAuth())) {
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int buttonIndex, Dialog dialog) {
                            if (buttonIndex == 1) {
                                if (userInfo.getIsAuth().equals("0")) {
                                    RouteNavigator.navigateSimple(mInstance,"0", "/activity/certifwriteinfo","0");
                                } else {
                                    ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                }
                            }
                        }
                    });
                    return;
                }

                // The scanned text must be JSON holding classesNo, action and key. A parse
                // failure, or any other exception in this block, is only printed, and the flow
                // ends without a message to the user.
                Gson gson = new Gson();
                ScanCodeResultBean scanCodeResultBean = gson.fromJson(result, ScanCodeResultBean.class);
                handleScanResult(scanCodeResultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理扫描结果
     *
     * @param bean 扫码结果
     */
    private void handleScanResult(ScanCodeResultBean bean) {
        // Gson returns null for a JSON null literal, and that case ends the flow quietly.
        if (bean == null) {
            return;
        }
        // The scanned values are kept in fields as well as passed on to the check request.
        classesNo = bean.getClassesNo();
        action = bean.getAction();
        scanKey = bean.getKey();
        //检查扫码结果
        checkScanCode(classesNo, action, scanKey);
    }

    /**
     * 检查扫码结果
     * @param classesNo 课程表id
     * @param action 和key一起
     * @param key 和action一起
     */
    private void checkScanCode(String classesNo, String action, String key) {
        // The check answers in one of three ways. Code 0 with non-empty data shows the message as
        // a tip that posts no event. Code 0 with empty data continues to fetchCourseSchedule. A
        // non-zero code does nothing beyond dismissing the loading indicator.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.checkSignForBookUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String str) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean bean = new Gson().fromJson(str, ActionShowSwitchBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (!TextUtils.isEmpty(bean.getData())) {
                                    // 签到提示
                                    showTipDialog(bean.getMsg(), "0");
                                } else {// 验证成功
                                    // This classesNo is the method parameter, which holds the same
                                    // scanned value as the field.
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
     * 获取课程预约详情数据,确定参与活动的课程
     *
     * @param scheduleId 课程表id
     */
    private void fetchCourseSchedule(String scheduleId) {
        // Sends the scheduled id as courseScheduleId. ScheduleFetchCallback both dismisses the
        // loading indicator and handles the reply.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", scheduleId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signForBookInfoUrl);
        request.postEncrypted(map, new ScheduleFetchCallback(this, scheduleId));
    }

    /**
     * 签到提示
     * @param display 展示信息
     * @param confirmAction 确认的动作
     */
    private void showTipDialog(String display, String confirmAction) {
        // Confirming (button index 1) posts CourseSignInEvent(true, 2) only when confirmAction is
        // "1". Both callers in this class pass "0", so here the dialog only informs.
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", display, "确认", getResources().getColor(R.color.color_777777),
                getResources().getColor(R.color.white), new DialogClickListener() {
                    @Override
                    public void click(int buttonIndex, Dialog dialog) {
                        if (buttonIndex == 1) {
                            if (confirmAction.equals("1")) {
                                EventBus.getDefault().post(
                                        new CourseSignInEvent(true, 2));
                            }
                        }
                    }
                });
    }

    /**
     * 签到
     * @param scheduleId 课程表id
     */
    final void signInBookClub(String scheduleId) {
        // Package-private and final so SpecialReadScheduleDialogClick can call it. Without cached user info,
        // no request is sent.
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        // With no cached user info, a toast asks the user to log in and no request is sent.
        if (userInfoBean == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = userInfoBean.getStudentId();
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // The schedule id is sent under the key bookClubActivityId, together with the cached
        // studentId.
        map.put("bookClubActivityId", scheduleId);
        map.put("studentId", studentId);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signInBookActivityUrl);

        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String str) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            // On code 0 the server message is shown and CourseSignInEvent(true, 3)
                            // is posted. This fragment's own onEvent handler also receives it and
                            // reloads page 1. Any other code shows the message in the tip dialog
                            // instead.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                ToastHelper.showTipToast(baseBean.getMsg());
                                EventBus.getDefault().post(
                                        new CourseSignInEvent(true, 3));
                            } else {
                                showTipDialog(baseBean.getMsg(), "0");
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
     * 获取读书会活动列表
     */
    private void loadActivities() {
        //活动列表与精品书友列表接口，请求此接口
        showLoaddingDialog();
        // actionPresenter is created only here. loadPostLabels and applyForTeaching use it, so
        // they depend on at least one list load having run first.
        if (spreadLovePresenter == null) {
            spreadLovePresenter = new SpreadLovePresenter(mInstance);
        }
        if (actionPresenter == null) {
            actionPresenter = new ActionNewPresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        String currlng = "";
        String currlat = "";
        String isCurrCity = "";
        // The host's city code is recorded on each load, even when it is "全国", so onFilterChanged
        // can detect a later change.
        if (actionActivity!=null) {//首页的初始城市
            homeCityCode= actionActivity.getCityCode().toString();
        }

        // A city filter is set only for a non-empty host city other than "全国". For example, host
        // city "全国" sends queryActivityArea "" and cityCode "".
        if (actionActivity != null &&
                actionActivity.getCity()!=null&&
                !TextUtils.isEmpty(actionActivity.getCity().toString())&&
                !TextUtils.equals("全国", actionActivity.getCity().toString())) {
            cityName = actionActivity.getCity().toString();
            cityCode = actionActivity.getCityCode().toString();
        }else{
            cityName = "";
            cityCode = "";
        }

        // A zero coordinate counts as unknown and stays an empty string. It is still sent that way
        // when isCurrCity is "1".
        if (actionActivity != null && actionActivity.getCurrLng() != 0) {
            currlng = actionActivity.getCurrLng() + "";
        }
        if (actionActivity != null && actionActivity.getCurrLat() != 0) {
            currlat = actionActivity.getCurrLat() + "";
        }
        if (actionActivity != null) {
            isCurrCity = actionActivity.getIsCurrCity();
        }

        // Inside MineSpecialActivity the list is narrowed by that screen's title text, sent as
        // bookClubName.
        if (mineActivity != null) {
            map.put("bookClubName", mineActivity.getTitleText());
        }
        map.put("queryActivityArea", cityName);
        map.put("courseType", "6");//课程类型
        // Example: joinFilter 1 adds isJoin=1, while joinFilter 0 leaves isJoin out of the request
        // altogether.
        if (joinFilter != 0) {
            map.put("isJoin", joinFilter);//是否参加，0为未参加，1为参加
        }

        if (TextUtils.equals("1", isCurrCity)) {
            map.put("lng", currlng);//当前选中地区经度
            map.put("lat", currlat);//当前选中地区纬度
        }
        map.put("cityCode", cityCode);//城市编码
        // This local shadows the field. The field is updated only when an ActionActivity host
        // exists, and the paging params otherwise carry an empty keyword.
        String keywords="";
        if (actionActivity!=null){
            keywords = actionActivity.getSeekText();
            this.keywords = keywords;
            map.put("keywords", keywords);//搜索的关键字
        }
        // The page size of 15 matches the check at the end of the callback: a page with fewer than
        // 15 rows is treated as the last one.
        map.put("params", HttpUtils.buildPageParamsWithSearchKey(pageIndex, 15,keywords));

        // The location-usage record is filed whenever both coordinates are known, whether or not
        // they are actually sent as lng/lat.
        if (!TextUtils.isEmpty(currlng)&&!TextUtils.isEmpty(currlat)){
            String text = "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，启明书社收集你的位置信息作为列表查询的参数及导航的数据。";
            HttpUtils.submitInformationUsage(mInstance, "12", text, "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "读书会活动列表数据查询时");
        }

        spreadLovePresenter.getBizBookClubActivitys(map, new IBizBookClubActivityView() {
            @Override
            public void getBizBookClubActivity(StudyReadClubActivityBean readClubBean) {
                cancelLoadingDialog();
                // On page 1 the footer is swapped back and the no-more-data state is cleared, so a
                // list that had reached its end can page again after a refresh.
                if (pageIndex == 1) {//只有在刷新的时候才会显示
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }

                if (pageIndex == 1) {
                    // The list is emptied before the response code is checked. A failed page-1
                    // load therefore ends with no rows plus the empty-state view.
                    readClubAdapter.setNewInstance(new ArrayList<>());
                    readClubAdapter.clearPlaceholders();
                }

                readClubData = readClubBean;

                if(pageIndex==1){
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }

                StudyReadClubActivityBean.ReadClubBean.ExtraDataBean extraData=null;
                // extraData is read before the code check, and the header decision below uses it
                // only when rows are present.
                if (readClubBean.getData()!=null){
                    extraData=readClubBean.getData().getExtraData();
                }
                if (readClubData.getCode() == 0) {
                    if (readClubData.getData() != null && readClubData.getData().getRows() != null && readClubData.getData().getRows().size() != 0) {//数据不空
                        setLoadGone();
                        if (pageIndex == 1) {
                            showNoDataHeader=false;
                            readClubAdapter.removeAllHeaderView();
                            // The header is added only when a specific city was chosen and
                            // extraData reports existData "0". The rows are shown either way, with
                            // the header text presenting them as nearby-city results.
                            if (!TextUtils.isEmpty(cityName)&&
                                    !TextUtils.equals("全国",cityName)&&
                                    extraData!=null&&
                                    TextUtils.equals("0",extraData.getExistData())){
                                showNoDataHeader=true;
                                readClubAdapter.addHeaderView(noDataHead);
                            }
                            // The header flag is posted on every non-empty page-1 load, so
                            // listeners learn both when the header appears and when it goes away.
                            EventBus.getDefault().post(new ActionHineEvent(showNoDataHeader));
                            readClubAdapter.setNewInstance(readClubBean.getData().getRows());
                        } else {
                            readClubAdapter.addData(readClubData.getData().getRows());
                        }
                        // For example, with 15 rows load-more stays possible, but with 7 rows the
                        // no-more-data footer is installed and paging stops.
                        if (readClubData.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {//数据为空
                        // An empty later page marks the end of the list without decrementing
                        // pageIndex.
                        if (pageIndex == 1) {
                            if (joinFilter == 1) {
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
                    // A non-zero code shows the empty state on page 1; on later pages it raises
                    // a toast, steps the page back and keeps the loaded rows.
                    if (pageIndex == 1) {
                        if (joinFilter == 1) {
                            setLoadShow("", 1);
                        } else {
                            setLoadShow("", 1);
                        }
                    } else {
                        pageIndex--;
                        ToastHelper.showTipToast(readClubData.getMsg());
                    }
                }
            }

            @Override
            public void getBizBookClubActivityError(int code, String msg) {
                // Both refresh and load-more animations are stopped, since the error can end
                // either gesture.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();

                if (pageIndex == 1) {
                    // Code -1 shows the built-in network-unreachable text in place of the server
                    // message.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    // The failed page number is undone, so the next load-more requests the same
                    // page instead of skipping it.
                    pageIndex--;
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
     * Codes 200 and 0 both count as success. An error, or an empty label list, only dismisses the
     * loading indicator and shows no dialog.
     */
    public void loadPostLabels(boolean showLoadding) {
        if (showLoadding) {
            LoadingUtils.show(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("lableType", "msk_sys_conference_identity_book_activity");
        actionPresenter.getLoPolPubCoruPostDiction(map, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataError(int code, String msg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getPostLableDataSuccess(LableDictionBean labelData) {
                LoadingUtils.dismiss();
                if (labelData != null && (labelData.getCode() == 200 || labelData.getCode() == 0) && labelData.getData() != null &&
                        labelData.getData().size() > 0) {
                    // When deliverWay is "1", only labels whose remark is "1" are kept. If none
                    // match, showPositionDialog receives an empty list and shows nothing.
                    if (selectedActivity.getDeliverWay().equals("1")) {
                        // 只保留备注为1的岗位
                        dictionaryList = new ArrayList<>();
                        for (LableDictionBean.DataBean dataBean : labelData.getData()) {
                            if ("1".equals(dataBean.getRemark())) {
                                dictionaryList.add(dataBean);
                            }
                        }
                    } else {
                        dictionaryList = labelData.getData();
                    }
                    showPositionDialog(dictionaryList);
                }

            }
        });

    }

    /**
     * The dialog callback passes the chosen label as o[0] and the typed reason as o[1]. The
     * application always uses courseType "3" with the course and schedule ids of selectedActivity.
     */
    public void showPositionDialog(List<LableDictionBean.DataBean> dictionaryList) {
        if (dictionaryList == null || dictionaryList.size() == 0) {
            return;
        }
        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", dictionaryList, "1", new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int buttonIndex, Dialog dialog, Object... o) {
                LableDictionBean.DataBean bean = (LableDictionBean.DataBean) o[0];
                String applyReason = (String) o[1];
                //请求接口申请岗位
                applyForTeaching(bean.getDictValue(), selectedActivity.getCourseId(),
                        selectedActivity.getId(), "3", applyReason);
            }

            @Override
            public void click(int buttonIndex, Dialog dialog) {

            }

        });
    }

    //申请上课老师
    public void applyForTeaching(String conferenceIdentity, String courseId, String courseScheduleId, String courseType, String applyReason) {
        // A successful application (code 200 or 0) reloads page 1 so the row reflects the new
        // state. Otherwise the server message is shown, or a generic failure text when the message
        // is empty.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("conferenceIdentity", conferenceIdentity);
        map.put("courseId", courseId);
        map.put("courseScheduleId", courseScheduleId);
        map.put("courseType", courseType);
        map.put("applyReason", applyReason);
        actionPresenter.applyForTeachering(map, new IApplyForTeachingView() {
            @Override
            public void getDataError(int code, String msg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getDataSuccess(ApplyFroTeacheringBean bean) {
                LoadingUtils.dismiss();
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    pageIndex = 1;
                    loadActivities();
                } else {
                    ToastHelper.showTipToast(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "申请失败，请重新申请！");
                }
            }
        });
    }


    public void onFilterChanged(int joinFilter, int lastSelectedItem, int showFilter, String homeCode,String keyword) {
        // The join filter used by later requests is taken from showFilter.
        this.joinFilter = showFilter;//1参加的 0未参加的
        // A reload happens whenever keyword differs from the stored keywords. TextUtils.equals
        // treats null and "" as different, so a null keyword with stored "" also triggers one.
        if (TextUtils.isEmpty(keyword)&&!TextUtils.isEmpty(keywords)||
                !TextUtils.isEmpty(keyword)&&TextUtils.isEmpty(keywords)||
                !TextUtils.equals(keyword,keywords)){//关键字搜索也要刷新页面
            pageIndex=1;
            loadActivities();
        }else if (!TextUtils.isEmpty(homeCode)&&!TextUtils.equals(homeCode,homeCityCode)){//首页的城市改变了
            pageIndex=1;
            loadActivities();
        }else{
            // When nothing changed and rows are already shown, no request is sent, and only the
            // stored header flag is re-posted. With no rows yet, the list is loaded.
            if (readClubData!=null&&readClubData.getData()!=null&&readClubData.getData().getRows()!=null&&
                    readClubData.getData().getRows().size()>0){
                EventBus.getDefault().post(new ActionHineEvent(showNoDataHeader));
            }else{
                pageIndex=1;
                loadActivities();
            }
        }
    }

    public void reload() {
        pageIndex = 1;
        loadActivities();
    }

    /**
     * Also receives the events that this fragment posts itself after a sign-in, which refreshes
     * the list to show the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        pageIndex = 1;
        loadActivities();
    }

    /**
     * 加入或退出读书会通知界面刷新
     * @param event 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent event) {
        // Type 0 reloads a joined list, where the new club must appear. An unjoined list is
        // patched in place instead: the matching row's member count goes up by one (for example
        // "12" becomes "13", and empty becomes "1") and isJoin is set to "1". Other types are
        // ignored.
        switch (event.getType()) {
            case 0://加入读书会成功
                if (joinFilter == 1) {
                    pageIndex = 1;
                    loadActivities();
                } else {// 更新数据
                    AndroidUtilities.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (readClubAdapter.getData().size() > 0) {
                                        for (int i = 0; i < readClubAdapter.getData().size(); i++) {
                                            if (TextUtils.equals(event.getId(),
                                                    readClubAdapter.getData().get(i).getId())) {
                                                int code = 0;
                                                if (!TextUtils.isEmpty(readClubAdapter.getData().get(i).getTotalMemberNums())) {
                                                    code = Integer.parseInt(readClubAdapter.getData().get(i).getTotalMemberNums());
                                                }
                                                code = code + 1;
                                                readClubAdapter.getData().get(i).setTotalMemberNums(code + "");
                                                readClubAdapter.getData().get(i).setIsJoin("1");
                                            }
                                        }
                                        readClubAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                }
                break;
            // After leaving a club, the list reloads from page 1 whatever the current filter.
            case 1://退出读书会成功
                pageIndex = 1;
                loadActivities();
                break;
        }
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        loadActivities();
    }

    /**
     * 付款成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        pageIndex = 1;
        loadActivities();
    }

    /**
     * 创建家庭成功的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        // Only an event flagged isUpData triggers a reload, and a null event is ignored.
        if (event != null && event.isUpData()) {
            pageIndex = 1;
            loadActivities();
        }
    }


}
