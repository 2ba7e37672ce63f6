/*
 * Shows a paged, pull-to-refresh list of charity-class activities and lets a logged-in user open
 * an item, apply for a teaching post, or sign in by scanning a QR code. Every reload path sets
 * pageNum to 1 and calls loadData, which builds the query from the host activity's
 * IActionPageInterface and fills the adapter through ActionClassScheduPresenter. These paths are
 * lazy load, refresh, pull-down, filter changes, and the sign-in, payment, family and welfare
 * events. Scan sign-in runs in order: protocol check, camera permission, scanner with request code
 * 162, onActivityResult, submitScanCode, fetchCourseSchedule, then the CourseScheduleCallback
 * chain, which ends in submitSignIn and a CourseSignInEvent whose handler here reloads the list.
 * Fields carry the scanned values and the last tapped item between these asynchronous steps.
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
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.mine.ActionClassScheduAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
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
import com.pridavan.dyzx.presenter.ActionClassScheduPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class ActionClassScheduListFragment extends BaseLazyFragment {

    private BaseRefreshRecycler refreshRecycler;
    private NoDataHeadView noDataHeadView;
    private ActionClassScheduAdapter classScheduAdapter;
    private ActionClassScheduPresenter presenter;
    private IActionPageInterface pageInterface;
    /**
     * Checked before opening the scanner, and requested with request code 4097 when the user
     * confirms the explanation dialog.
     */
    private String[] cameraPermissions = {
            "android.permission.CAMERA"};
    /**
     * One-based page sent to the server. It goes up on load-more and is stepped back when a later
     * page fails, so the next load-more asks for the same page again.
     */
    int pageNum = 1;
    /**
     * Passed with categoryKey to getAcnType to get the course type fields of the query.
     */
    int courseTypeId = 0;
    /**
     * Sent as the flag query field. When it is 0 the city and location fields are added; when it
     * is 1 a signup event reloads the list instead of patching it.
     */
    int flag = 1;
    private String categoryKey = "";
    //城市级
    private String cityName = "";
    //城市级
    private String cityCode = "";
    //当前定位城市级
    private String currentCityCode = "";
    //搜索关键字
    private String seekText = "";
    /**
     * Rows of the last non-empty page; applyFilters reloads when this is null or empty.
     */
    private List<PublicWelfareBean.PublicWelfare> welfareList = null;
    /**
     * Item whose child view was last tapped; read later by showPositionDialog and
     * updateApplyStatus.
     */
    public PublicWelfareBean.PublicWelfare selectedWelfare = null;
    private int selectedPosition = 0;
    /**
     * True when the first page got the no-activity-in-this-city header; sent out with
     * ActionHineEvent.
     */
    private boolean hasCityHeader = false;
    /**
     * Passed to the adapter and to applyForTeachering as the applicant's user type.
     */
    private String userType = "2";

    /**
     * Only stores the initial filters; nothing loads until lazyLoad.
     */
    public ActionClassScheduListFragment(int courseTypeId, int flag, String categoryKey) {
        this.courseTypeId = courseTypeId;
        this.flag = flag;
        this.categoryKey = categoryKey;
    }


    /**
     * A null bean does nothing. The scanned values are stored in fields before submitting, so they
     * are still at hand when the asynchronous reply arrives.
     */
    private void handleScanResult(ScanCodeResultBean bean) {
        if (bean == null) {
            return;
        }

        classesNo = bean.getClassesNo();
        action = bean.getAction();
        key = bean.getKey();

        submitScanCode(classesNo, action, key);
    }

    /**
     * When checkScanAgreement returns false, the scan waits for the agreement dialog and the
     * listener starts it after the click. When it returns true, the scan starts at once.
     */
    private void checkProtocolAndScan() {
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        // The manager comes from getInstance, so the current activity is set on it before each
        // check.
        manager.withActivity(mInstance);

        // 协议未通过，退出回调
        if (!manager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                // 须同意才走扫码相关
                requestCameraAndScan();
            }
        })) {
            return;
        }

        requestCameraAndScan();
    }

    /**
     * The loading indicator shown here is dismissed by CourseScheduleCallback on both success and
     * failure. On success ParseScheduleTask shows the sign-in dialog that leads to submitSignIn
     * with the same id.
     */
    private void fetchCourseSchedule(String courseScheduleId) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signForLoveInfoUrl);
        request.postEncrypted(map, new CourseScheduleCallback(this, courseScheduleId));
    }

    private String classesNo, action, key;

    /**
     * Sends the scanned values for checking. On code 0 with non-empty data, only the server
     * message is shown; on code 0 with empty data, it continues to fetchCourseSchedule. Any other
     * code shows nothing beyond dismissing the loading indicator.
     */
    private void submitScanCode(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.checkSignForLoveUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // The Handler uses the looper of the thread running onSuccess, so parsing runs
                // after this callback has returned.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            ActionShowSwitchBean BaseBean = gson.fromJson(json, ActionShowSwitchBean.class);
                            if (BaseBean != null && BaseBean.getCode() == 0) {
                                if (!TextUtils.isEmpty(BaseBean.getData())) {
                                    // Sign "0" makes the tip purely informative; confirming it
                                    // posts no event.
                                    showTipDialog(BaseBean.getMsg(), "0");
                                } else {
                                    // The scanned class number is also used as the course schedule
                                    // id.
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
     * Package-private so SignInDialogClickListener can call it. On code 0 it posts
     * CourseSignInEvent(true, 3), which this fragment's onEvent handles by reloading page 1. A
     * non-zero code shows the server message in a tip dialog.
     */
    final void submitSignIn(String courseScheduleId) {
        UserInfoBean userInfo = CacheStore.getUserInfo();
        // Without a cached user no request is sent; only a toast asks the user to log in.
        if (userInfo == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }

        String studentId = userInfo.getStudentId();

        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        map.put("studentId", studentId);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.signInCharityUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Gson gson = new Gson();
                            BaseBean BaseBean = gson.fromJson(json, BaseBean.class);

                            if (BaseBean == null || BaseBean.getCode() != 0) {
                                showTipDialog(BaseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(BaseBean.getMsg());
                            // 刷新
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
     * Without camera permission it only shows the explanation dialog, and the confirm button
     * (index 1) requests permission. Only when permission is already held does it open the
     * scanner.
     */
    private void requestCameraAndScan() {
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消",
                    "确认", new DialogClickListener() {
                        @Override
                        public void click(int i, Dialog dialog) {
                            if (i == 1) {
                                PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                            }
                        }
                    });
        } else {
            startScanActivity();
        }
    }

    /**
     * Only sign "1" makes confirming post CourseSignInEvent(true, 2); both callers here pass "0".
     */
    private void showTipDialog(String massage, String sign) {
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", massage, "确认",
                getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 1) {
                            if (sign.equals("1")) {
                                EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                            }
                        }
                    }
                });
    }

    /**
     * Opens the detail route with the charityId and signUserType of the row at position.
     */
    private void openWelfareDetail(ActionClassScheduAdapter action, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("charityId", action.getData().get(position).getId());
        bundle.putString("signUserType", action.getData().get(position).getSignUserType());
        RouteNavigator.navigate(
                mInstance,
                "0",
                "/activity/welfaredetail",
                bundle,
                "0");
    }

    //扫一扫开始
    public void startScanActivity() {
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        intent.putExtras(bundle);
        startActivityForResult(intent, 162);
    }

    /**
     * Writes applyExamine into both selectedWelfare and the adapter row at selectedPosition, then
     * replaceItem redraws that row. It does nothing before initData has created the adapter.
     */
    public void updateApplyStatus(String status, String applyStatus, String applyExamine) {
        if (classScheduAdapter == null) {
            return;
        }
        if (selectedWelfare != null) {
            selectedWelfare.setConferenceApplyStatus(applyExamine);
        }
        PublicWelfareBean.PublicWelfare article = classScheduAdapter.getItem(selectedPosition);
        article.setConferenceApplyStatus(applyExamine);
        classScheduAdapter.replaceItem(selectedPosition, article);
    }

    /**
     * A null or empty list shows no dialog. subjectType becomes "1" only when the selected item's
     * signUserType is "1". The choice is forwarded to the host with the item's course id and id,
     * so selectedWelfare must already be set by a child click.
     */
    public void showPositionDialog(List<LableDictionBean.DataBean> dataBeanList) {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return;
        }
        String subjectType = "0";

        if (TextUtils.equals("1", selectedWelfare.getSignUserType())) {
            subjectType = "1";
        }

        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", dataBeanList, subjectType, new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int i, Dialog dialog, Object... obj) {
                // The listener takes obj[0] as the chosen dictionary entry and obj[1] as the
                // teacher type string.
                LableDictionBean.DataBean dataBean = (LableDictionBean.DataBean) obj[0];
                String teacherType = (String) obj[1];
                if (pageInterface != null && selectedWelfare != null) {
                    pageInterface.applyForTeachering(dataBean.getDictValue(), selectedWelfare.getCourseId(), selectedWelfare.getId(), userType, teacherType);
                }
            }

            @Override
            public void click(int i, Dialog dialog) {

            }
        });
    }


    /**
     * Reloads page 1 when the keyword differs from the one sent by the last loadData, or when a
     * non-empty cityCode differs from currentCityCode. Otherwise, if the last page had rows, it
     * only re-posts ActionHineEvent with the current header state and makes no request.
     */
    public void applyFilters(int courseTypeId, int i, int flag, String cityCode, String seekText, String categoryKey) {
        this.courseTypeId = courseTypeId;
        this.flag = flag;
        this.categoryKey = categoryKey;
        // TextUtils.equals treats null and "" as different. For example, a null keyword after a
        // load that sent "" fails all three tests except the last, and the list reloads.
        if (TextUtils.isEmpty(seekText) && !TextUtils.isEmpty(this.seekText) || !TextUtils.isEmpty(seekText) && TextUtils.isEmpty(this.seekText)
                || !TextUtils.equals(seekText, this.seekText)) {
            //关键字变更
            this.pageNum = 1;
            loadData();
        } else if (!TextUtils.isEmpty(cityCode) && !TextUtils.equals(cityCode, this.currentCityCode)) {
            this.pageNum = 1;
            loadData();
        } else {
            if (welfareList != null && welfareList.size() > 0) {
                EventBus.getDefault().post(new ActionHineEvent(hasCityHeader));
            } else {
                this.pageNum = 1;
                loadData();
            }
        }
    }

    //刷新
    public void reloadFromFirstPage() {
        this.pageNum = 1;
        loadData();
    }

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        noDataHeadView = new NoDataHeadView(mInstance);
        if (mInstance instanceof IActionPageInterface) {
            pageInterface = (IActionPageInterface) mInstance;
        }
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();

        noDataHeadView.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        noDataHeadView.imgIv.setImageResource(R.mipmap.invited_no);

        noDataHeadView.dataLlay.setPadding(0, 0, 0, TrackingCodes.dimensionValues.get(30));
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dimensionValues.get(5), 0, 0);
        classScheduAdapter = new ActionClassScheduAdapter(flag, userType);
        refreshRecycler.recyclerView.setAdapter(classScheduAdapter);
    }

    @Override
    public void initListeners() {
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
                // While isLoadding is set, load-more returns without changing pageNum.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                loadData();
            }
        });

        classScheduAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            openWelfareDetail(classScheduAdapter, position);
        });

        // Both buttons drop rapid repeats and need a login. The join button opens the detail page;
        // the sign-in button starts the protocol, permission and scan chain.
        classScheduAdapter.setClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String content, int view_location) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (view.getId() == R.id.tv_study_read_joins) {
                    openWelfareDetail(classScheduAdapter, view_location);
                } else if (view.getId() == R.id.my_action_sign_in) {
                    checkProtocolAndScan();
                }
            }
        });

        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // Posts MainEvent(2, 0) before opening StudentMainActivity.
                EventBus.getDefault().post(new MainEvent(2, 0));
                Intent intent1 = new Intent(mInstance, StudentMainActivity.class);
                startActivity(intent1);
            }
        });

        // Registering the id is what lets the child click listener below receive taps on the
        // teaching button.
        classScheduAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        classScheduAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The selection is saved before the rapid-click and login checks, so any child tap
            // updates it even if it goes no further.
            selectedPosition = position;
            selectedWelfare = (PublicWelfareBean.PublicWelfare) adapter.getData().get(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (pageInterface != null) {
                    pageInterface.getPostDictionList();
                }
                if (pageInterface != null) {
                    // Asks the host for post data using the selected item's deliverWay.
                    pageInterface.getLoPolPubCoruPostDiction(true, selectedWelfare.getDeliverWay());
                }
            }
        });


    }

    @Override
    protected void lazyLoad() {
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 162
                && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            String result = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", result);
            if (TextUtils.isEmpty(result)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            try {
                UserInfoBean userInfo = CacheStore.getUserInfo();
                if ("0".equals(userInfo.getIsAuth())) {
                    DialogUtils.showDialog(mInstance, "提示",
                            "您还未实名认证，请进行实名认证", "取消",
                            "去认证", new DialogClickListener() {
                                @Override
                                public void click(int i, Dialog dialog) {
                                    if (i == 1) {
                                        if (userInfo.getIsAuth().equals("0")) {
                                            // 实名认证
                                            RouteNavigator.navigateSimple(
                                                    mInstance,
                                                    "0",
                                                    "/activity/certifwriteinfo",
                                                    "0");
                                        } else {
                                            ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                        }
                                    }
                                }
                            });
                    return;
                }
                Gson gson = new Gson();
                // The scan text is parsed as JSON into ScanCodeResultBean; its classesNo, action
                // and key drive submitScanCode.
                ScanCodeResultBean resultBean = gson.fromJson(result, ScanCodeResultBean.class);
                handleScanResult(resultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent mainEvent) {
        pageNum = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublicvWelfareEvent event) {
        switch (event.getSignUserType()) {
            case "1":
                if (flag == 1) {
                    pageNum = 1;
                    loadData();
                } else {
                    //                更新报名
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (classScheduAdapter.getData().size() > 0) {
                                for (int i = 0; i < classScheduAdapter.getData().size(); i++) {
                                    if (TextUtils.equals(event.getId(), classScheduAdapter.getData().get(i).getId())) {
                                        int tvNum = 0;
                                        if (!TextUtils.isEmpty(classScheduAdapter.getData().get(i).getSignUserNum())) {
                                            tvNum = Integer.parseInt(classScheduAdapter.getData().get(i).getSignUserNum());
                                        }
                                        ++tvNum;
                                        classScheduAdapter.getData().get(i).setSignUserNum("" + tvNum);
                                        classScheduAdapter.getData().get(i).setSignUserType("1");
                                    }
                                }
                                classScheduAdapter.notifyDataSetChanged();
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


    /**
     * Each call builds the whole query from the fragment fields and the host interface, with a
     * page size of 15. Its callback replaces the rows on page 1 and appends them on later pages.
     */
    public void loadData() {
        showLoaddingDialog();
        if (presenter == null) {
            presenter = new ActionClassScheduPresenter(mInstance);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        map.put("flag", flag);

        //当前定位城市
        if (pageInterface != null)
            currentCityCode = pageInterface.getCityCode().toString();

        // The city name and code are blanked when the host city is null, empty or the nationwide
        // value 全国, so no city filter is sent.
        if (pageInterface != null && pageInterface.getCity() != null
                && !TextUtils.isEmpty(pageInterface.getCity().toString())
                && !TextUtils.equals("全国", pageInterface.getCity().toString())
        ) {
            cityName = pageInterface.getCity().toString();
            cityCode = pageInterface.getCityCode().toString();
        } else {
            cityName = "";
            cityCode = "";
        }

        String longitude = "";
        // A zero coordinate counts as unknown and is sent as an empty string.
        if (pageInterface != null && pageInterface.getCurrLng() != 0) {
            longitude = pageInterface.getCurrLng() + "";
        }

        String latitude = "";
        if (pageInterface != null && pageInterface.getCurrLat() != 0) {
            latitude = pageInterface.getCurrLat() + "";
        }
        //是否是定位城市
        String isCurrCity = "";
        if (pageInterface != null) {
            isCurrCity = pageInterface.getIsCurrCity();
        }
        // City and location fields are sent only when flag is 0. Coordinates are added only when
        // isCurrCity is "1"; for a city the user picked, only that city's name and code go out.
        if (this.flag == 0 && pageInterface != null) {
            map.put("city", cityName);
            if (TextUtils.equals("1", isCurrCity)) {
                // 精准测试到用户，就传经纬度，如果是用户选的城市而非定位城市，就按此城市数据处理
                map.put("lng", longitude);
                map.put("lat", latitude);
            }
            map.put("cityCode", cityCode);
        }

        if (pageInterface != null) {
            // Stored so that applyFilters can tell whether the keyword changed since this load.
            seekText = pageInterface.getSeekText();
            map.put("keywords", seekText);
        }
        if (pageInterface != null) {
            // The three type values are copied as the map holds them, including null.
            Map<?, ?> acnMap = pageInterface.getAcnType(categoryKey, this.courseTypeId, 0);
            if (acnMap != null) {
                map.put("courseType", acnMap.get("courseType"));
                map.put("courseSecondType", acnMap.get("courseSecondType"));
                map.put("scheduleType", acnMap.get("scheduleType"));
            }

        }

        // Runs on every load that has both coordinates, whatever the flag, before the request is
        // sent.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude))
            HttpUtils.submitInformationUsage(mInstance,
                    "12",
                    "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例课堂会收集你的位置信息作为列表查询的参数及导航的数据。",
                    "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "传爱公益课活动列表数据查询时");

        presenter.getBizCharitys(map, new IBizCharitysView() {
            @Override
            public void getBizCharitys(PublicWelfareBean data) {
                // Clears the list and resets the footer before checking the result code, so a
                // failed first page leaves an empty list behind the load state.
                if (pageNum == 1) {
                    classScheduAdapter.setNewInstance(new ArrayList<>());
                    classScheduAdapter.clearPlaceholders();
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }

                if (data.getCode() == 0) {
                    PublicWelfareBean.DataBean.ExtraDataBean extraData = null;
                    if (data.getData() != null) {
                        extraData = data.getData().getExtraData();
                    }
                    if (data.getData() != null && data.getData().getRows() != null && data.getData().getRows().size() != 0) {
                        welfareList = data.getData().getRows();

                        setLoadGone();

                        // Only the first page rebuilds the header. It is added when a specific
                        // city is chosen and extraData's existData is "0". Its text tells the user
                        // the city has no activities and that nearby ones are shown.
                        if (pageNum == 1) {
                            hasCityHeader = false;
                            classScheduAdapter.removeAllHeaderView();
                            if (!TextUtils.isEmpty(cityName) &&
                                    !TextUtils.equals("全国", cityName) &&
                                    extraData != null &&
                                    TextUtils.equals("0", extraData.getExistData())
                            ) {
                                hasCityHeader = true;
                                classScheduAdapter.addHeaderView(noDataHeadView);
                            }

                            EventBus.getDefault().post(new ActionHineEvent(hasCityHeader));
                            classScheduAdapter.setNewInstance(data.getData().getRows());
                        } else {
                            classScheduAdapter
                                    .addData(data.getData().getRows());
                        }

                        // A page shorter than 15 rows ends paging. For example, 15 rows keeps
                        // load-more on, while 9 rows switches to the no-more footer.
                        if (data.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page shows the load state; an empty later page ends
                        // paging and keeps pageNum as it is.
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
                    // A non-zero code on a later page steps pageNum back so the next load-more
                    // asks for the same page again.
                    if (pageNum == 1) {
                        if (flag == 1) {
                            setLoadShow("", 1);
                        } else {
                            setLoadShow("", 1);
                        }
                    } else {
                        pageNum--;
                        ToastHelper.showTipToast(data.getMsg());
                    }
                }
            }

            @Override
            public void getBizCharitysError(int code, String msg) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    // Code -1 shows the network-unavailable text instead of the server message.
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
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent mainEvent) {
        this.pageNum = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent mainEvent) {
        // Reloads only when the event is non-null and isUpData is true.
        if (mainEvent != null) {
            if (mainEvent.isUpData()) {
                pageNum = 1;
                loadData();
            }
        }
    }

    /**
     * Package-private and set by ParseScheduleTask to the schedule data that the sign-in dialog
     * displays.
     */
    StudyOfflineClassBean.DataBean offlineClassData;

}
