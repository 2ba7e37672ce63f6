/*
 * Shows a paged, pull-to-refresh list of activities fetched through SpreadLovePresenter, and
 * handles joining, teaching-post applications and QR-code sign-in from its rows. loadActivityList
 * is the one loader. Every refresh path sets pageNum to 1 before calling it, and load-more
 * increments pageNum first, so pageNum decides whether a response replaces or appends to the
 * adapter's rows. City, coordinates and search text come from mInstance through
 * IActionPageInterface when mInstance implements it. Sign-in is a chain: camera permission, then
 * the scanner result in onActivityResult, then checkSignForBookUrl, then fetchOfflineClass, whose
 * SpeReadZyScheduleCallback is later used by SignInConfirmListener to call submitBookClubSign.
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
import com.pridavan.dyzx.adapter.student.mine.SpecialReadZyClubAdapter;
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
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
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

public class ActionSpeReadZyListFragment extends BaseLazyFragment {

    /**
     * Holds NearActivityBean rows; page 1 replaces its data and later pages append to it, as
     * decided in loadActivityList.
     */
    private SpecialReadZyClubAdapter readClubAdapter;
    StudyOfflineClassBean.DataBean offlineClassData;
    private MineSpecialActivity mineSpecialActivity;
    private SpreadLovePresenter spreadLovePresenter;
    /**
     * Last response received; refreshIfChanged checks its rows to decide between re-posting the
     * header state and reloading.
     */
    private StudyReadClubActivityBean readClubBean;
    /**
     * Stays null when mInstance does not implement IActionPageInterface; each use in this class is
     * null-checked, except the selectedActivity path in showPostPositionDialog, which does not
     * touch it.
     */
    private IActionPageInterface actionPageInterface;
    private BaseRefreshRecycler refreshRecycler;
    /**
     * The single permission checked before the QR scanner is opened.
     */
    private String[] permissions = {Manifest.permission.CAMERA};
    /**
     * Values from the last scanned code; they are sent to checkSignForBookUrl, and classesNo is
     * later reused as a course schedule id.
     */
    private String classesNo;
    private String action;
    private String key;
    /**
     * Value 1 makes a type-0 ReadingGroupEvent reload the whole list; any other value updates the
     * matching row in place.
     */
    int listType = 1;
    private String listParam = "";
    /**
     * 1-based page index sent as pageNum; the value 1 means the response replaces the list instead
     * of appending to it.
     */
    int pageNum = 1;
    /**
     * Set by a tap on a row child view; showPostPositionDialog and updateApplyStatus read it
     * later.
     */
    public StudyReadClubActivityBean.ReadClubBean.NearActivityBean selectedActivity = null;
    private int selectedPosition = 0;
    /**
     * Non-empty only when the last load had a concrete city other than "全国"; it gates the
     * nearby-city header.
     */
    private String cityName = "";
    /**
     * Code of the city used by the last load; refreshIfChanged compares a new code against it.
     */
    private String cityCode = "";
    /**
     * Keywords sent with the last load; refreshIfChanged reloads when the new search text differs.
     */
    private String seekText = "";
    private NoDataHeadView noDataHeadView;
    /**
     * Whether the first page shows noDataHeadView; it is re-posted in ActionHineEvent when
     * refreshIfChanged skips a reload.
     */
    private boolean noDataHeaderShown = false;
    /**
     * Type handed to the adapter and to applyForTeachering; a non-empty courseType replaces the
     * default "6".
     */
    private String adapterType = "6";
    private String courseType = "";

    /**
     * The listType field is set from the second argument; the first argument is not stored here.
     */
    public ActionSpeReadZyListFragment(int listType, int paramsJsoType, String courseJsonParams) {
        super();
        this.listType = paramsJsoType;
        this.listParam = courseJsonParams;
    }

    /**
     * A null or empty courseType is stored as "", so the detail bundles never carry null, and
     * adapterType keeps "6" in that case; courseId is not stored.
     */
    public ActionSpeReadZyListFragment(int listType, int paramsJsoType, String courseJsonParams, String courseType, String courseId) {
        this(listType, paramsJsoType, courseJsonParams);
        this.courseType = courseType;
        if (TextUtils.isEmpty(courseType)) {
            this.courseType = "";
        }
        if (TextUtils.isEmpty(courseId)) {
        }
        if (!TextUtils.isEmpty(this.courseType)) {
            adapterType = this.courseType;
        }
    }

    /**
     * Builds the presenter, the nearby-city header and the refresh container. initData and
     * initListeners use them, so this must run before them.
     */
    @Override
    public View getLayoutView() {
        if (getActivity() instanceof MineSpecialActivity) {
            mineSpecialActivity = (MineSpecialActivity) getActivity();
        }
        if (mInstance instanceof IActionPageInterface) {
            actionPageInterface = (IActionPageInterface) mInstance;
        }
        spreadLovePresenter = new SpreadLovePresenter(mInstance);
        noDataHeadView = new NoDataHeadView(mInstance);
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    /**
     * The adapter receives listType, adapterType and listParam as they are now; later assignments
     * in refreshIfChanged do not reach this adapter instance.
     */
    @Override
    public void initData() {
        removeTopView();
        noDataHeadView.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        noDataHeadView.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHeadView.dataLlay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(30));
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        readClubAdapter = new SpecialReadZyClubAdapter(listType, adapterType, listParam);
        refreshRecycler.recyclerView.setAdapter(readClubAdapter);
    }

    @Override
    public void initListeners() {
        // A pull-to-refresh always restarts at page 1.
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                loadActivityList();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // While isLoadding is set, the gesture is dropped, so pageNum is not advanced
                // twice for one pending page.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                loadActivityList();
            }
        });
        // A row tap opens the detail route with the row's schedule id, its course id and this
        // fragment's courseType.
        readClubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("courseScheduleId", readClubAdapter.getData().get(position).getId());
                bundle.putString("courseId", readClubAdapter.getData().get(position).getCourseId());
                bundle.putString("courseType", courseType);
                RouteNavigator.navigate(mInstance, "0", "/activity/excellentparentsdetail", bundle, "0");
            }
        });
        // Handles taps on two row buttons, after the rapid-click and login checks: the join button
        // opens the same detail route as a row tap, and the sign-in button starts the agreement,
        // permission and scan chain.
        readClubAdapter.setReadClubClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String id, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (view.getId() == R.id.tv_study_read_joins) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseScheduleId", readClubAdapter.getData().get(position).getId());
                    bundle.putString("courseId", readClubAdapter.getData().get(position).getCourseId());
                    bundle.putString("courseType", courseType);
                    RouteNavigator.navigate(mInstance, "0", "/activity/excellentparentsdetail", bundle, "0");
                } else if (view.getId() == R.id.my_action_sign_in) {
                    checkProtocolThenScan();
                }
            }
        });
        // Posts MainEvent before starting StudentMainActivity, so subscribers already have the
        // event when that screen comes up.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                EventBus.getDefault().post(new MainEvent(2, 1));
                Intent i = new Intent(mInstance, StudentMainActivity.class);
                startActivity(i);
            }
        });
        // Child clicks are only delivered for ids registered here, so without this call the
        // listener below never fires for the teaching button.
        readClubAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        readClubAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The selection is recorded before the rapid-click and login checks, so even a
            // rejected tap changes selectedActivity and selectedPosition.
            selectedPosition = position;
            selectedActivity = (StudyReadClubActivityBean.ReadClubBean.NearActivityBean) adapter.getData().get(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (actionPageInterface != null) {
                    // Two separate requests to mInstance, in this order; the second passes the
                    // tapped row's delivery way.
                    actionPageInterface.getPostDictionList();
                }
                if (actionPageInterface != null) {
                    actionPageInterface.getLoPolPubCoruPostDiction(true, selectedActivity.getDeliverWay());
                }
            }
        });
    }

    /**
     * First visible load: shows the global loading indicator and requests page 1.
     */
    @Override
    protected void lazyLoad() {
        LoadingUtils.show(mInstance);
        pageNum = 1;
        loadActivityList();
    }

    /**
     * Builds the query from mInstance's city, coordinates and keywords, requests 15 rows for
     * pageNum, and applies the result to the adapter and the refresh footer.
     */
    private void loadActivityList() {
        showLoaddingDialog();
        // Recreates the presenter if getLayoutView has not created it, so the request below has a
        // receiver.
        if (spreadLovePresenter == null) {
            spreadLovePresenter = new SpreadLovePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        String cityCodeStr = "";
        // cityCode is updated whenever the interface is present, even for "全国", so
        // refreshIfChanged always compares against the code of the last load.
        if (actionPageInterface != null)
            cityCode = actionPageInterface.getCityCode().toString();
        String latStr = "";
        String lngStr = "";
        // cityName is kept only for a non-empty city other than "全国"; otherwise it is cleared,
        // which later suppresses the nearby-city header.
        if (actionPageInterface != null && actionPageInterface.getCity() != null && !TextUtils.isEmpty(actionPageInterface.getCity().toString()) && !TextUtils.equals("全国", actionPageInterface.getCity().toString())) {
            cityName = actionPageInterface.getCity().toString();
            cityCodeStr = actionPageInterface.getCityCode().toString();
        } else
            cityName = "";
        // A coordinate of exactly 0 counts as absent: with longitude 0, lngStr stays "" and the
        // usage report below is skipped.
        if (actionPageInterface != null && actionPageInterface.getCurrLng() != 0)
            lngStr = actionPageInterface.getCurrLng() + "";
        if (actionPageInterface != null && actionPageInterface.getCurrLat() != 0)
            latStr = actionPageInterface.getCurrLat() + "";
        if (actionPageInterface != null)
            actionPageInterface.getIsCurrCity();
        if (actionPageInterface != null) {
            // Assigns seekText and puts it in the query in one step, so the stored text always
            // matches what was requested.
            map.put("keywords", seekText = actionPageInterface.getSeekText());
        }
        // The page size of 15 must match the "< 15" end-of-list test in the success callback.
        map.put("pageSize", 15);
        map.put("pageNum", pageNum);
        // The location-usage record is submitted only when both coordinates are present.
        if (!TextUtils.isEmpty(lngStr) && !TextUtils.isEmpty(latStr)) {
            //位置信息收集说明
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，晨光书社收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "读书会活动列表数据查询时");
        }
        spreadLovePresenter.getZyBizBookClubActivitys(map, new IBizBookClubActivityView() {
            @Override
            public void getBizBookClubActivity(StudyReadClubActivityBean activityBean) {
                cancelLoadingDialog();
                // A first page resets the no-more flag, restores the normal footer and empties the
                // adapter before the response code is checked, so a failed first page leaves an
                // empty list.
                if (pageNum == 1) {
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (pageNum == 1) {
                    readClubAdapter.setNewInstance(new ArrayList<>());
                    readClubAdapter.clearPlaceholders();
                }
                readClubBean = activityBean;
                if (pageNum == 1) {
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                // A non-zero code on page 1 shows the empty state; on a later page it only shows
                // the server message as a toast, and the rows already shown stay.
                if (readClubBean.getCode() != 0) {
                    if (pageNum == 1) {
                        if (listType == 1)
                            setLoadShow("", 1);
                        else
                            setLoadShow("", 1);
                    } else {
                        ToastHelper.showTipToast(readClubBean.getMsg());
                    }
                    return;
                }
                StudyReadClubActivityBean.ReadClubBean.ExtraDataBean extraDate = null;
                if (activityBean.getData() != null) {
                    extraDate = activityBean.getData().getExtraData();
                }
                // A missing or empty row list means no data on page 1 and the end of the list on a
                // later page, where the end footer replaces the loading footer.
                if (readClubBean.getData() == null || readClubBean.getData().getRows() == null || readClubBean.getData().getRows().size() == 0) {
                    if (pageNum == 1) {
                        if (listType == 1)
                            setLoadShow("", 1);
                        else
                            setLoadShow("", 1);
                    } else {
                        refreshRecycler.setNoMoreData(true);
                        refreshRecycler.finishLoadMoreWithNoMoreData();
                        refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                } else {
                    setLoadGone();
                    // On page 1 the header is rebuilt. It is shown only when a concrete city was
                    // chosen and extraData's existData is "0", and its state is posted on every
                    // page 1 that has rows.
                    if (pageNum == 1) {
                        noDataHeaderShown = false;
                        readClubAdapter.removeAllHeaderView();
                        if (!TextUtils.isEmpty(cityName) && !TextUtils.equals("全国", cityName) && extraDate != null && TextUtils.equals("0", extraDate.getExistData())) {
                            noDataHeaderShown = true;
                            readClubAdapter.addHeaderView(noDataHeadView);
                        }
                        EventBus.getDefault().post(new ActionHineEvent(noDataHeaderShown));
                        readClubAdapter.setNewInstance(activityBean.getData().getRows());
                    } else {
                        readClubAdapter.addData(readClubBean.getData().getRows());
                    }
                    // Fewer than 15 rows marks the last page: 15 rows then 7 stops after page 2.
                    // If a last page has exactly 15 rows, the next load-more gets an empty page
                    // and ends through the empty-rows branch.
                    if (readClubBean.getData().getRows().size() < 15) {
                        refreshRecycler.setNoMoreData(true);
                        refreshRecycler.finishLoadMoreWithNoMoreData();
                        refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                }
            }

            // Ends both indicators. A page-1 error shows the empty state with the network message
            // for code -1 or the server text otherwise. A later page steps pageNum back, so after
            // page 3 fails the next load-more asks for page 3 again.
            @Override
            public void getBizBookClubActivityError(int errorCode, String error) {
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                if (pageNum == 1) {
                    if (errorCode == -1)
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    else
                        setLoadShow(error, 0);
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(error);
                }
            }

            // Stops both refresh animations whatever the outcome.
            @Override
            public void getFinish() {
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
            }
        });
    }

    /**
     * Request code 162 matches openQrScanner. The "qr_scan_result" text is parsed as
     * ScanCodeResultBean JSON. A user whose isAuth is "0" gets the verification dialog instead of
     * a sign-in. Any exception in this block, including a parse failure, is printed and the scan
     * is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String result = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", result);
            if (TextUtils.isEmpty(result)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            try {
                UserInfoBean userInfo = CacheStore.getUserInfo();
                if ("0".equals(userInfo.getIsAuth())) {
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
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
                Gson gson = new Gson();
                ScanCodeResultBean scanCodeResultBean = gson.fromJson(result, ScanCodeResultBean.class);
                handleScanResult(scanCodeResultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null bean, such as Gson returns for empty JSON, ends silently; otherwise the scanned
     * values are stored and submitted.
     */
    private void handleScanResult(ScanCodeResultBean bean) {
        if (bean == null) {
            return;
        }
        classesNo = bean.getClassesNo();
        action = bean.getAction();
        key = bean.getKey();
        submitClassSign(classesNo, action, key);
    }

    /**
     * When checkScanAgreement returns false, scanning waits for the agreement dialog's callback;
     * when it returns true, scanning proceeds at once.
     */
    private void checkProtocolThenScan() {
        AgreementDialogManager agreementManager = AgreementDialogManager.getInstance();
        agreementManager.withActivity(mInstance);
        if (!agreementManager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int position) {
                requestCameraPermissionAndScan();
            }
        })) {
            return;
        }
        requestCameraPermissionAndScan();
    }

    /**
     * The scanner opens here only when the camera permission is already held; otherwise an
     * explanatory dialog precedes the request with code 4097, and this method does not open the
     * scanner afterwards.
     */
    private void requestCameraPermissionAndScan() {
        if (!PermissionUtils2.hasPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        PermissionUtils2.requestPermissions(mInstance, permissions, 4097);
                    }
                }
            });
        } else {
            openQrScanner();
        }
    }

    /**
     * Uses request code 162, which onActivityResult matches.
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
     * Posts the schedule id to signForBookInfoUrl; SpeReadZyScheduleCallback keeps this fragment
     * and the id, so its follow-up can reach submitBookClubSign.
     */
    private void fetchOfflineClass(String courseScheduleId) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForBookInfoUrl);
        apiRequest.postEncrypted(map, new SpeReadZyScheduleCallback(this, courseScheduleId));
    }

    /**
     * A null response or a non-zero code ends silently. Non-empty data shows the message in a
     * type-"0" tip dialog. Empty data continues with fetchOfflineClass, using classesNo as the
     * schedule id.
     */
    private void submitClassSign(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignForBookUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                // Parsing is posted to the current thread's looper, so it runs on a later turn of
                // that loop after the loading indicator is dismissed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            ActionShowSwitchBean signInBean = gson.fromJson(response, ActionShowSwitchBean.class);
                            if (signInBean == null || (signInBean.getCode() != 0)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(signInBean.getData())) {
                                showTipDialog(signInBean.getMsg(), "0");
                            } else {
                                fetchOfflineClass(classesNo);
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
     * Package-private so SignInConfirmListener can call it through the callback. A missing cached
     * user stops here with a toast before any request is sent.
     */
    final void submitBookClubSign(String bookClubActivityId) {
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (userInfo == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = userInfo.getStudentId();
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookClubActivityId", bookClubActivityId);
        map.put("studentId", studentId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signInBookActivityUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean signInBean = gson.fromJson(response, BaseBean.class);
                            if (signInBean == null || (signInBean.getCode() != 0)) {
                                showTipDialog(signInBean.getMsg(), "0");
                                return;
                            }
                            // On success a toast shows the message and CourseSignInEvent is
                            // posted; this class's subscriber for that event reloads page 1.
                            ToastHelper.showTipToast(signInBean.getMsg());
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
     * Any CourseSignInEvent reloads page 1, whatever its fields hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        pageNum = 1;
        loadActivityList();
    }

    /**
     * Only type "1" posts a CourseSignInEvent on confirm; every call in this class passes "0", so
     * here the dialog only informs.
     */
    private void showTipDialog(String msg, String type) {
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", msg, "确认", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    if (type.equals("1")) {
                        EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                    }
                }
            }
        });
    }

    /**
     * Type 0 either reloads (listType 1) or updates joined rows in place; type 1 always reloads;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent event) {
        switch (event.getType()) {
            case 0://更新本地报名人数
                if (listType == 1) {
                    pageNum = 1;
                    loadActivityList();
                } else {
                    // Every row whose id matches gets its member count raised by one and isJoin
                    // set to "1": "12" becomes "13", and an empty count becomes "1".
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (readClubAdapter.getData().size() > 0) {
                                for (int i = 0; i < readClubAdapter.getData().size(); i++) {
                                    if (TextUtils.equals(event.getId(), readClubAdapter.getData().get(i).getId())) {
                                        int num = 0;
                                        if (!TextUtils.isEmpty(readClubAdapter.getData().get(i).getTotalMemberNums())){
                                            num = Integer.parseInt(readClubAdapter.getData().get(i).getTotalMemberNums());
                                        }
                                        num = num + 1;
                                        readClubAdapter.getData().get(i).setTotalMemberNums(num + "");
                                        readClubAdapter.getData().get(i).setIsJoin("1");
                                    }
                                }
                                // A single full redraw after the loop covers all rows changed
                                // above.
                                readClubAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            case 1:
                pageNum = 1;
                loadActivityList();
                break;
        }
    }


    @Override
    public void refresh() {
        pageNum = 1;
        loadActivityList();
    }

    /**
     * Only applyStatus is used. It is written to selectedActivity and to the row at
     * selectedPosition, which is 0 until a child view is tapped, and then replaceItem redraws that
     * row.
     */
    public void updateApplyStatus(String userStudentId, String actionSource, String applyStatus){
        if(readClubAdapter == null) return;
        if(selectedActivity != null){
            selectedActivity.setConferenceApplyStatus(applyStatus);
        }
        StudyReadClubActivityBean.ReadClubBean.NearActivityBean nearActivityBean = readClubAdapter.getItem(selectedPosition);
        nearActivityBean.setConferenceApplyStatus(applyStatus);
        readClubAdapter.replaceItem(selectedPosition, nearActivityBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        pageNum = 1;
        loadActivityList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        if (event != null && event.isUpData()) {
            pageNum = 1;
            loadActivityList();
        }
    }

    /**
     * Clears every position's selection before showing the dialog. complete is "1" when the
     * selected activity is already joined. An empty or null list shows nothing.
     */
    public void showPostPositionDialog(List<LableDictionBean.DataBean> positionData) {
        if (positionData != null && positionData.size() != 0) {
            for (int i = 0; i < positionData.size(); i++) {
                positionData.get(i).setSelect(false);
            }
            String complete = "0";
            if (TextUtils.equals("1", selectedActivity.getIsJoin())) {
                complete = "1";
            }
            DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", positionData, complete, new YbDoctorFbDialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                }

                @Override
                public void click(int which, Dialog dialog, Object... args) {
                    // args[0] is the chosen position and args[1] the action string. They are
                    // forwarded with the activity's course id, its id and adapterType.
                    LableDictionBean.DataBean bean = (LableDictionBean.DataBean) args[0];
                    String action = (String) args[1];
                    if (bean == null) {
                        return;
                    }
                    if (actionPageInterface != null && selectedActivity != null) {
                        actionPageInterface.applyForTeachering(bean.getDictValue(), selectedActivity.getCourseId(), selectedActivity.getId(), adapterType, action);
                    }
                }
            });
        }
    }

    /**
     * Stores the new list type and parameter, then reloads page 1 if the search text changed or a
     * non-empty city code differs from the last load. Otherwise it only re-posts the header state
     * when cached rows exist; with "a" searched again, the same city and rows cached, only
     * ActionHineEvent is posted.
     */
    public void refreshIfChanged(int listType, int actionType, int tabActionType, String cityCodeStr, String seekStr, String listParam) {
        this.listType = tabActionType;
        this.listParam = listParam;
        if (((TextUtils.isEmpty(seekStr) && !TextUtils.isEmpty(seekText)) || (!TextUtils.isEmpty(seekStr) && TextUtils.isEmpty(seekText))) || !TextUtils.equals(seekStr, seekText)) {
            pageNum = 1;
            loadActivityList();
        } else {//如果城市数据改变，刷新数据
            if (!TextUtils.isEmpty(cityCodeStr) && !TextUtils.equals(cityCodeStr, cityCode)) {
                pageNum = 1;
                loadActivityList();
            } else {//本地记录数据不为空时只发送头部显示状态
                if (readClubBean != null && readClubBean.getData() != null && readClubBean.getData().getRows() != null && readClubBean.getData().getRows().size() > 0) {
                    EventBus.getDefault().post(new ActionHineEvent(noDataHeaderShown));
                }else {
                    pageNum = 1;
                    loadActivityList();
                }
            }
        }
    }

    public void reloadList() {
        pageNum = 1;
        loadActivityList();
    }

}
