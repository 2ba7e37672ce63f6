/*
 * Shows a paged, pull-to-refresh list of charity course activities (course type "3") inside a
 * lazily loaded fragment, and handles QR-code sign-in and applying to teach from that list.
 * loadData builds the query from pageNum, listType and, when hosted by ActionActivity, its city,
 * location and search text; its callback then fills or appends to the adapter and sets the footer
 * and empty state. Scan sign-in runs as a chain: scan agreement, camera permission, scanner,
 * real-name check, code verification, schedule lookup, confirm dialog, sign-in request. Applying
 * to teach loads a position dictionary, filters it by the selected item's delivery way, and
 * submits the chosen position. EventBus events for sign-in, enrolment, payment and family creation
 * reset pageNum to 1 and reload, or patch rows in place.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galnovo.zxing.QRCodeScanActivity;
import com.pridavan.dyzx.activity.student.home.ActionActivity;
import com.pridavan.dyzx.adapter.student.mine.SpeciaWelfareAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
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
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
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

public class SpecialListFragment extends BaseLazyFragment {

    /**
     * Keeps only listType; a fragment built this way still falls back to the saved-state value in
     * onCreate after being re-created.
     */
    public SpecialListFragment(int type, int listType) {
        this.listType = listType;
    }

    /**
     * A public no-argument constructor lets Android re-create the fragment; listType then starts
     * at 1 unless the saved state restores it.
     */
    public SpecialListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // listType is restored before super.onCreate so that anything the base class sets up
        // during onCreate already sees the saved value.
        if (savedInstanceState != null) {
            listType = savedInstanceState.getInt("listType", listType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("listType", listType);
    }

    /**
     * Created in initData with the current listType; initListeners uses it, so initData must have
     * run first.
     */
    private SpeciaWelfareAdapter welfareAdapter;
    /**
     * Set only when the host activity is an ActionActivity; while it is null, loadData sends no
     * city, location or keywords.
     */
    private ActionActivity actionActivity;
    private SpreadLovePresenter spreadLovePresenter;
    /**
     * Created lazily in loadData; loadLabelDictionary and applyForTeaching use it, so a list load
     * must happen before either is reached.
     */
    private ActionNewPresenter actionPresenter;
    private BaseRefreshRecycler refreshRecycler;
    private NoDataHeadView noDataHead;
    /**
     * The permission set checked before opening the scanner, and requested with code 4097 when it
     * is missing.
     */
    private String[] cameraPermissions = {"android.permission.CAMERA"};
    /**
     * Sent to the server as "flag"; a value of 0 also adds city, cityCode and, for the current
     * city, coordinates to the list query.
     */
    int listType = 1;
    /**
     * One-based page index; load-more raises it before the request and the failure paths lower it
     * again, so a failed page can be retried.
     */
    int pageNum = 1;
    /**
     * Rows of the last non-empty page returned; refreshIfChanged reloads when this is null or
     * empty.
     */
    private List<PublicWelfareBean.PublicWelfare> welfareList = null;
    StudyOfflineClassBean.DataBean selectedSchedule;
    /**
     * Set by a child-view click before the label dictionary loads; the delivery-way filter and the
     * apply request both read it.
     */
    public PublicWelfareBean.PublicWelfare selectedWelfare = null;
    public List<LableDictionBean.DataBean> labelList = null;
    private String city = "";
    private String cityCode = "";
    /**
     * City code read from the host on every load; refreshIfChanged compares it with the incoming
     * code to decide whether to reload.
     */
    private String lastCityCode = "";
    private String keywords = "";
    /**
     * True when the "no activities in this city" header was added on the last first-page load; it
     * is re-posted as an ActionHineEvent.
     */
    private boolean hasNoDataHeader = false;

    /**
     * Like the two-argument form, only listType is kept.
     */
    public SpecialListFragment(int type, int position, int listType) {
        this.listType = listType;
    }

    @Override
    public View getLayoutView() {
        // The refresh recycler itself is the fragment's root view; noDataHead is built now but
        // attached only when a first page asks for it.
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        noDataHead = new NoDataHeadView(mInstance);
        if (mInstance instanceof ActionActivity){
            actionActivity = (ActionActivity) mInstance;
        }
        return refreshRecycler;
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh always starts again from page 1, and page 1 responses clear the adapter
        // before adding rows.
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding is checked so a second load-more cannot raise pageNum while a request
                // is still running.
                if (isLoadding) {
                    return;
                }
                pageNum ++;
                loadData();
            }
        });
        // Tapping the row opens the detail screen; the rapid-click guard stops it from opening
        // twice.
        welfareAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick())
                return;
            openWelfareDetail(welfareAdapter,position);
        });
        welfareAdapter.setClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String type, int pos) {
                if (ActivityStack.isRapidClick())
                    return;
                // The sign-in button needs a logged-in user; checkLogin returning false stops the
                // click here.
                if (!CommonUtils.checkLogin(mInstance)){
                    return;
                }

                if (view.getId() == R.id.tv_study_read_joins) {
                    openWelfareDetail(welfareAdapter, pos);
                } else if (view.getId() == R.id.my_action_sign_in) {
                    checkProtocolThenScan();
                }
            }
        });
        // The base view's action text opens the member screen with defType 0, after the same
        // rapid-click and login checks.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("defType", 0);
                RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
            }
        });
        // Only this child id is registered, so the child-click listener below fires just for the
        // "apply to teach" view.
        welfareAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching
        );
        welfareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is stored before the id and login checks, because loadLabelDictionary and
            // the apply dialog read selectedWelfare later.
            selectedWelfare = (PublicWelfareBean.PublicWelfare) adapter.getItem(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching){
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)){
                    return;
                }

                loadLabelDictionary(true);
            }
        });
    }

    @Override
    public void initData() {
        removeTopView();
        // Header text shown when the chosen city has no activities and the rows come from nearby
        // cities; it appears only through loadData.
        noDataHead.textTv.setText("当前城市暂无活动\n" +
                "为您推荐临近城市活动信息");
        noDataHead.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHead.dataLlay.setPadding(0, 0, 0, TrackingCodes.dpValues.get(30));

        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpValues.get(5), 0, 0);
        welfareAdapter = new SpeciaWelfareAdapter(listType);
        refreshRecycler.recyclerView.setAdapter(welfareAdapter);
    }

    /**
     * First visible load: shows the loading indicator and requests page 1.
     */
    @Override
    protected void lazyLoad() {
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 162 matches the request code used by openQrScanner; the scanner returns its text in the
        // "qr_scan_result" extra.
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String bStr = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", bStr);
            if (TextUtils.isEmpty(bStr)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            ScanCodeResultBean resultBean = null;
            try {
                UserInfoBean infoBean = CacheStore.getUserInfo();
                // A user whose isAuth is "0" is sent to the real-name form instead of signing in;
                // the scan result is dropped and must be scanned again.
                if ("0".equals(infoBean.getIsAuth())) {
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int i, Dialog dialog) {
                            if (i == 1) {
                                if (infoBean.getIsAuth().equals("0")) {
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                                } else {
                                    ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                }
                            }
                        }
                    });
                    return;
                }
                // Malformed JSON, or any other exception in this block, is caught and printed, and
                // the sign-in stops without a message.
                Gson gson = new Gson();
                resultBean = gson.fromJson(bStr, ScanCodeResultBean.class);
                handleScanResult(resultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores the three scanned values in fields and passes them to the server check; a null bean
     * does nothing.
     */
    private void handleScanResult(ScanCodeResultBean resultBean) {
        if (resultBean == null) return;

        classesNo = resultBean.getClassesNo();
        action = resultBean.getAction();
        key = resultBean.getKey();

        verifyScanCode(classesNo, action, key);
    }

    /**
     * 检查协议后执行扫码
     */
    private void checkProtocolThenScan() {
        // checkScanAgreement returns whether the scan agreement is already accepted; if not, it
        // shows the agreement and the listener continues after the user agrees.
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        // 检查扫码协议
        boolean agreed = manager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                // 协议同意后执行扫码
                checkCameraPermission();
            }
        });
        // Returning here keeps checkCameraPermission from running twice: it runs once from the
        // listener or once directly below.
        if (!agreed) {
            return;
        }
        // 协议已同意，直接执行扫码
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        //相机权限
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            // When permission is missing, confirming the dialog (i == 1) only requests it with
            // code 4097; this method then returns without opening the scanner.
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    if (i == 1) {
                        PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                    }
                }
            });
            return;
        }
        //跳转scan
        openQrScanner();
    }

    /**
     * Starts the scanner for a result with code 162, which onActivityResult handles.
     */
    public void openQrScanner() {
        Intent openCameraIntent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        openCameraIntent.putExtras(bundle);
        startActivityForResult(openCameraIntent, 162);
    }


    /**
     * pos indexes the adapter data directly, including when the call comes from the child-click
     * listener with its own pos.
     */
    private void openWelfareDetail(SpeciaWelfareAdapter adapter, int pos) {

        Bundle bundle = new Bundle();
        bundle.putString("charityId", adapter.getData().get(pos).getId());
        bundle.putString("signUserType", adapter.getData().get(pos).getSignUserType());
        RouteNavigator.navigate(mInstance, "0", "/activity/welfaredetail", bundle, "0");
    }

    /**
     * Checks the scanned values with the server. A code-0 response with non-empty data is shown as
     * a tip with code "0", so confirming it posts no event. A code-0 response with empty data goes
     * on to the schedule lookup, using classesNo as the schedule id. Any other code shows nothing.
     */
    private void verifyScanCode(String classesNo2, String action2, String key2) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo2);
        map.put("action", action2);
        map.put("key", key2);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignForLoveUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                // new Handler() binds to the Looper of the thread running the callback, and
                // parsing is deferred to that queue.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            ActionShowSwitchBean actionListBean = gson.fromJson(json, ActionShowSwitchBean.class);
                            if (actionListBean != null && actionListBean.getCode() == 0) {
                                if (!TextUtils.isEmpty(actionListBean.getData())) {
                                    showTipDialog(actionListBean.getMsg(),"0");
                                } else {
                                    loadScheduleInfo(classesNo2);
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
     * The last scanned class number, action and key, written by handleScanResult.
     */
    private String classesNo;
    private String action;
    private String key;

    /**
     * Fetches the schedule for the scanned id and, when data is present, shows DialogSignln; any
     * click in that dialog calls signIn with the same id.
     */
    private void loadScheduleInfo(String scheduleId) {

        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", scheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForLoveInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            StudyOfflineClassBean studyOfflineClassBean = gson.fromJson(json, StudyOfflineClassBean.class);
                            // A null bean or a non-zero code shows the server message and stops.
                            if (studyOfflineClassBean == null || studyOfflineClassBean.getCode() != 0) {
                                ToastHelper.showTipToast(studyOfflineClassBean.getMsg());
                                return;
                            }
                            selectedSchedule = studyOfflineClassBean.getData();
                            if (selectedSchedule != null) {

                                new DialogSignln(selectedSchedule, new DialogClickListener() {
                                    @Override
                                    public void click(int i, Dialog dialog) {
                                        signIn(scheduleId);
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

    /**
     * Signs the cached student into the schedule. It needs cached user info and sends its
     * studentId. On success it posts CourseSignInEvent(true, 3), which this fragment also receives
     * in onEvent, so the list reloads from page 1.
     */
    final void signIn(String scheduleId) {
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        if (userInfoBean == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String userId = userInfoBean.getStudentId();
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", scheduleId);

            map.put("studentId", userId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signInCharityUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(json, BaseBean.class);
                            // A failed sign-in is reported in the tip dialog with code "0", so
                            // confirming it triggers no reload.
                            if (baseBean == null || baseBean.getCode() != 0) {
                                showTipDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());

                            EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Single-button tip; only a confirm (i == 1) with code "1" posts CourseSignInEvent(true, 2).
     * Both callers in this class pass "0".
     */
    private void showTipDialog(String msg, String code) {
        DialogUtils.showSingleButtonDialog(mInstance,
                "温馨提示", msg, "确认", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 1 && code.equals("1")) {
                            EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                        }
                    }
                });
    }

    /**
     * Any CourseSignInEvent, whatever its fields, reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        pageNum = 1;
        loadData();
    }

    /**
     * 福利事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublicvWelfareEvent event) {
        // Type "1" means enrolment succeeded. With listType 1 the list reloads. Otherwise each row
        // with the event's id is updated in place: its signUserNum goes up by one (an empty count
        // counts as 0, so "" becomes "1" and "4" becomes "5") and it is marked as signed. Type "2"
        // reloads. Other types are ignored.
        switch (event.getSignUserType()) {
            case "1"://已报名成功
                if (listType==1){
                    pageNum = 1;
                    loadData();
                }else {
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (welfareAdapter.getData().size()>0){
                                for (int i = 0; i < welfareAdapter.getData().size(); i++) {
                                    if (TextUtils.equals(event.getId(),welfareAdapter.getData().get(i).getId())){
                                        int signNum = 0;
                                        if (!TextUtils.isEmpty(welfareAdapter.getData().get(i).getSignUserNum())){
                                            signNum = Integer.parseInt(welfareAdapter.getData().get(i).getSignUserNum());
                                        }
                                        signNum ++ ;
                                        welfareAdapter.getData().get(i).setSignUserNum(""+signNum);
                                        welfareAdapter.getData().get(i).setSignUserType("1");
                                    }
                                }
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

    /**
     * Public reload entry: shows loading and requests page 1.
     */
    @Override
    public void refresh() {
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadData();
    }

    /**
     * 申请上课
     *
     * @param conferenceIdentity
     * @param courseId
     * @param courseScheduleId
     * @param courseType
     * @param applyReason
     */
    public void applyForTeaching(String conferenceIdentity, String courseId, String courseScheduleId, String courseType, String applyReason) {
        // Success is code 200 or 0 and reloads page 1. A failed response shows the server message,
        // or the default text when it is empty. A transport error only hides the loading
        // indicator.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("conferenceIdentity", conferenceIdentity);
        map.put("courseId", courseId);
        map.put("courseScheduleId", courseScheduleId);
        map.put("courseType", courseType);
        map.put("applyReason", applyReason);
        actionPresenter.applyForTeachering(map, new IApplyForTeachingView() {
            @Override
            public void getDataError(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getDataSuccess(ApplyFroTeacheringBean applyFroTeacheringBean) {
                LoadingUtils.hideLoading();
                if (applyFroTeacheringBean != null && (applyFroTeacheringBean.getCode() == 200 || applyFroTeacheringBean.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    pageNum = 1;
                    loadData();
                } else {
                    String msg = "申请失败，请重新申请！";
                    if (applyFroTeacheringBean != null && !TextUtils.isEmpty(applyFroTeacheringBean.getMsg()))
                        msg = applyFroTeacheringBean.getMsg();
                    ToastHelper.showTipToast(msg);
                }
            }
        });
    }

    /**
     * 申请上课，请选择申请岗位
     *
     * @param labelList
     */
    public void showApplyPositionDialog(List<LableDictionBean.DataBean> labelList) {
        // A null or empty list shows no dialog; this happens when the delivery-way filter leaves
        // no positions.
        if (labelList == null || labelList.size() == 0) return;
        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", labelList, "1", new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int i, Dialog dialog, Object... obj) {
                // The dialog returns the chosen position in obj[0] and the typed reason in obj[1].
                // The position's dictValue becomes conferenceIdentity, and the selected item's id
                // is sent as courseScheduleId with course type "3".
                LableDictionBean.DataBean dataBean = (LableDictionBean.DataBean) obj[0];
                String applyReason = (String) obj[1];
                applyForTeaching(dataBean.getDictValue(), selectedWelfare.getCourseId(), selectedWelfare.getId(), "3", applyReason);
            }

            @Override
            public void click(int i, Dialog dialog) {

            }
        });
    }


    /**
     * Reloads page 1 when the new search text differs from the keywords last sent;
     * TextUtils.equals treats null and "" as different. Otherwise it reloads when a non-empty city
     * code differs from the one used last time. Otherwise, if rows are already loaded, it only
     * re-posts the header state, and if none are loaded it reloads. For example, the same text
     * with a new city code "310100" reloads. A listType change alone does not reload while rows
     * are shown.
     */
    public void refreshIfChanged(int beforeChange, int afterChange, int listType, String cityCode, String seekText) {
        this.listType = listType;
        if ((TextUtils.isEmpty(seekText) && !TextUtils.isEmpty(keywords))
                || (!TextUtils.isEmpty(seekText) && TextUtils.isEmpty(keywords))
                || !TextUtils.equals(seekText, keywords)) {
            pageNum = 1;
            loadData();
        } else if (!TextUtils.isEmpty(cityCode) && !TextUtils.equals(cityCode, lastCityCode)) {
            pageNum = 1;
            loadData();
        } else {
            if (welfareList != null && welfareList.size() > 0) {
                EventBus.getDefault().post(new ActionHineEvent(hasNoDataHeader));
            } else {
                pageNum = 1;
                loadData();
            }
        }
    }

    public void reloadList() {
        pageNum = 1;
        loadData();
    }

    /**
     * showLoaddingDialog runs for every page; getfinish and getBizCharitysError close it and stop
     * the refresh and load-more indicators.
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
        map.put("courseType", "3");
        map.put("scheduleType", "2");
        // Pages hold 15 rows; the callback compares the row count with 15 to detect the last page.
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        map.put("flag", listType);
        if (actionActivity != null) {
            // Recorded before the request so refreshIfChanged compares against the city code of
            // this load.
            lastCityCode = actionActivity.getCityCode().toString();
        }
        String psd = "";
        // "全国" (nationwide) and empty city names count as no city: city and cityCode are cleared
        // and no "no data in this city" header can appear.
        if (actionActivity != null && actionActivity.getCity() != null && !TextUtils.isEmpty(actionActivity.getCity().toString()) && !TextUtils.equals("全国", actionActivity.getCity().toString())) {
            psd = actionActivity.getCity().toString();
            city = psd;
            cityCode = actionActivity.getCityCode().toString();
        } else {
            city = "";
            cityCode = "";
        }
        String rp = "";
        // A zero coordinate is treated as unknown and left as an empty string.
        if (actionActivity != null && actionActivity.getCurrLng() != 0) {
            rp = actionActivity.getCurrLng() + "";
        }
        String rp1 = "";
        if (actionActivity != null && actionActivity.getCurrLat() != 0) {
            rp1 = actionActivity.getCurrLat() + "";
        }
        String isCurrCity = "";
        if (actionActivity != null) {
            isCurrCity = actionActivity.getIsCurrCity();
        }
        // Only listType 0 sends location filters, and coordinates go out only when the host says
        // the chosen city is the current city ("1").
        if (listType == 0 && actionActivity != null){
            map.put("city", city);
            if (TextUtils.equals("1", isCurrCity)) {
                map.put("lng", rp);
                map.put("lat", rp1);
            }
            map.put("cityCode", cityCode);
        }
        if (actionActivity != null){
            keywords = actionActivity.getSeekText();
            map.put("keywords", keywords);
        }

        // The location-use record is submitted whenever both coordinates are known, whether or not
        // this listType sends them.
        if (!TextUtils.isEmpty(rp) && !TextUtils.isEmpty(rp1)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例平台会收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "传爱公益课活动列表数据查询时");
        }
        spreadLovePresenter.getBizCharitys(map, new IBizCharitysView() {
            @Override
            public void getBizCharitys(PublicWelfareBean bean) {
                // A first page resets the adapter, placeholders, no-more flag and footer before
                // the response code is checked, so a failed reload also empties the list.
                if (pageNum == 1) {
                    welfareAdapter.setNewInstance(new ArrayList<>());
                    welfareAdapter.clearPlaceholders();
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (bean.getCode() == 0) {
                    PublicWelfareBean.DataBean.ExtraDataBean extraDataBean = null;
                    if (bean.getData()!=null){
                        extraDataBean = bean.getData().getExtraData();
                    }
                    if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                        welfareList = bean.getData().getRows();
                        setLoadGone();
                        if (pageNum == 1) {
                            hasNoDataHeader = false;
                            welfareAdapter.removeAllHeaderView();
                            // existData "0" with a real city chosen means the server found nothing
                            // there and sent other rows, so the explanatory header goes above
                            // them.
                            if (!TextUtils.isEmpty(city)
                                    && !TextUtils.equals("全国", city)
                                    && extraDataBean != null
                                    && TextUtils.equals("0", extraDataBean.getExistData())) {
                                hasNoDataHeader = true;
                                welfareAdapter.addHeaderView(noDataHead);
                            }
                            EventBus.getDefault().post(new ActionHineEvent(hasNoDataHeader));
                            welfareAdapter.setNewInstance(bean.getData().getRows());
                        } else
                            welfareAdapter.addData(bean.getData().getRows());

                        // A short page ends paging. For example, a page of 7 rows stops load-more.
                        // If the last page holds exactly 15 rows, the next load returns no rows
                        // and the else branch below ends paging instead.
                        if (bean.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // No rows on page 1 shows the empty state; on later pages the footer
                        // switches to the no-more view.
                        if (pageNum == 1) {
                            if (listType == 1) {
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
                    // A non-zero code on page 1 shows the empty state; on a later page pageNum
                    // goes back one so the next load-more asks for the same page again.
                    if (pageNum == 1) {
                        if (listType == 1) {
                            setLoadShow("", 1);
                        } else {
                            setLoadShow("", 1);
                        }
                    } else {
                        pageNum--;
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void getBizCharitysError(int errorCode, String msg) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    // errorCode -1 shows the "network cannot be connected" text instead of the
                    // server message.
                    if (errorCode == -1) {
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
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();
            }
        });
    }

    /**
     * Loads the position dictionary. When the selected item's deliverWay is "1", only entries
     * whose remark is "1" are offered; otherwise all entries are. The loading indicator is hidden
     * on both callbacks even when isDialog was false and none was shown.
     */
    public void loadLabelDictionary(boolean isDialog) {
        if (isDialog) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("lableType", "msk_sys_conference_identity");
        actionPresenter.getLoPolPubCoruPostDiction(map, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataError(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getPostLableDataSuccess(LableDictionBean lableDictionBean) {
                LoadingUtils.hideLoading();
                if (lableDictionBean != null && (lableDictionBean.getCode() == 200 || lableDictionBean.getCode() == 0)) {
                    if (lableDictionBean.getData() != null && lableDictionBean.getData().size() > 0) {


                        if (selectedWelfare.getDeliverWay().equals("1"))
                        {
                            labelList = new ArrayList<>();
                            for (LableDictionBean.DataBean bean : lableDictionBean.getData()) {
                                if ("1".equals(bean.getRemark()))
                                    labelList.add(bean);
                            }
                        } else {
                            labelList = lableDictionBean.getData();
                        }




                        //申请上课
                        showApplyPositionDialog(labelList);
                    }
                }
            }
        });
    }

    /**
     * A successful payment reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        pageNum = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event){
        // Reloads only when the event is non-null and flags an update.
        if(event!=null&&event.isUpData()){
            pageNum=1;
            loadData();
        }
    }


}
