/*
 * Shows a paged, pull-to-refresh list of book club activities, filtered by the constructor's
 * category, subCategory, joinFlag and typeCode plus the city, keyword, coordinates and type
 * mapping supplied by the host through IActionPageInterface. Every reload path sets pageNo to 1
 * and calls loadBookClubActivities, whose callback either replaces or appends rows and manages the
 * footer and empty views. The fragment also runs a QR sign-in chain: requestSignIn, agreement
 * check, camera permission, openQrScanner, onActivityResult, handleScanResult, verifyClassAction,
 * then either a message dialog or fetchCourseSchedule, whose dialog leads to submitBookClubSignIn.
 * Child clicks store selectedActivity and selectedPosition, which the public updateApplyStatus and
 * showApplyPositionDialog read later.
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
import androidx.core.content.ContextCompat;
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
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

/**
 * initData and initListeners dereference refreshRecycler, noDataHeadView and clubAdapter, so
 * getLayoutView must have run before them and initData before initListeners.
 */
public class SpecialReadNewSubListFragment extends BaseLazyFragment {
    /**
     * Non-null only when the host activity is a MineSpecialActivity; its title is then sent as
     * bookClubName.
     */
    private MineSpecialActivity mineActivity;
    private BaseRefreshRecycler refreshRecycler;
    private SpreadLovePresenter presenter;
    /**
     * The host cast to IActionPageInterface. When the host does not implement it, requests carry
     * no city, keyword, coordinates or type keys, and the teaching-apply calls are skipped.
     */
    private IActionPageInterface actionPage;//通用接口
    /**
     * Checked before scanning and requested with request code 4097.
     */
    private String[] permissions = {"android.permission.CAMERA"};
    /**
     * Values from the last parsed QR code, passed straight to verifyClassAction.
     */
    private String classesNo, action, key;
    StudyOfflineClassBean.DataBean scheduleData;
    private SpecialReadClubAdapter clubAdapter;
    /**
     * Last list response; updateFilters reads it to decide whether a reload can be skipped.
     */
    private StudyReadClubActivityBean clubActivityBean;// 研学活动bean
    private NoDataHeadView noDataHeadView;
    /**
     * joinFlag 0 omits isJoin from the request, and any other value is sent as isJoin; it is also
     * the adapter's mode.
     */
    int category, subCategory = 0, joinFlag = 1;// 是否发布，我是否报名
    private String typeCode = "";
    /**
     * One-based page number; pages hold 15 rows.
     */
    int pageNo = 1;
    /**
     * Set on every child click, before the view id is checked, and read by the apply-position and
     * apply-status methods.
     */
    public StudyReadClubActivityBean.ReadClubBean.NearActivityBean selectedActivity = null;
    private int selectedPosition = 0;

    //缓存的城市与搜索条件，用于判断是否需要重新加载
    private String cityName = "", cityCode = "", lastCityCode = "", lastSeekText = "";
    /**
     * True when a specific city returned rows but extraData reported existData "0"; posted in
     * ActionHineEvent so the host learns whether the header is shown.
     */
    private boolean showNoDataHeader = false;
    /**
     * Passed to the adapter and to applyForTeachering.
     */
    private String roleCode = "6";//职能

    /**
     * @param category       根据条件筛选 1
     * @param subCategory    根据条件筛选 2
     * @param joinFlag       0 -发布的 1 - 报名的
     */
    public SpecialReadNewSubListFragment(int category, int subCategory, int joinFlag, String typeCode) {
        // updateFilters can overwrite all four values later.
        this.category = category;
        this.subCategory = subCategory;
        this.joinFlag = joinFlag;
        this.typeCode = typeCode;
    }

    @Override
    public View getLayoutView() {
        // mInstance is the fragment's context from the base class; the casts below leave the
        // fields null when the type does not match.
        if (getActivity() instanceof MineSpecialActivity) {
            mineActivity = (MineSpecialActivity) getActivity();
        }
        if (mInstance instanceof IActionPageInterface) {
            actionPage = (IActionPageInterface) mInstance;
        }
        // loadBookClubActivities rebuilds the presenter if it is still null.
        presenter = new SpreadLovePresenter(mInstance);
        noDataHeadView = new NoDataHeadView(mInstance);
        // This refresh container is the fragment's whole view; the list and the empty view live
        // inside it.
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        // The header view below is attached only by loadBookClubActivities, when the selected city
        // has no activities of its own.
        removeTopView();
        noDataHeadView.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        noDataHeadView.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHeadView.dataLlay.setPadding(0, 0, 0, TrackingCodes.dpValues.get(30).intValue());
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpValues.get(5).intValue(), 0, 0);
        refreshRecycler.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        refreshRecycler.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        refreshRecycler.baseNoDataView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        // The adapter takes joinFlag as its initial mode; updateFilters switches it with setMode.
        clubAdapter = new SpecialReadClubAdapter(joinFlag, roleCode, typeCode);
        refreshRecycler.recyclerView.setAdapter(clubAdapter);
    }

    @Override
    public void initListeners() {
        //下拉刷新
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from page 1, which makes the response replace the
                // list rather than append to it.
                pageNo = 1;
                loadBookClubActivities();
            }
        });
        //加载更多
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a request is running the load-more is dropped, so pageNo cannot advance
                // twice for one page.
                if (isLoadding) {
                    return;
                }
                // The page number moves forward before the request; the error callback moves it
                // back on failure.
                pageNo++;
                loadBookClubActivities();
            }
        });

        clubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rapid repeated taps are ignored so the details screen is not opened twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", clubAdapter.getData().get(position).getId());
                bundle.putString("goodsType", "8");
                // Opens the activity details route with the row id and goodsType "8".
                RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
            }
        });

        clubAdapter.setListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String name, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // Both button actions require a logged-in user; checkLogin returns false
                // otherwise.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }

                // The join button opens the same details screen as a row tap; the sign-in button
                // starts the scan chain.
                if (view.getId() == R.id.tv_study_read_joins) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", clubAdapter.getData().get(position).getId());
                    bundle.putString("goodsType", "8");
                    RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
                } else if (view.getId() == R.id.my_action_sign_in) {
                    //扫一扫
                    requestSignIn();
                }
            }
        });


        // Posts MainEvent(2, 1) to subscribers and then starts StudentMainActivity.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                EventBus.getDefault().post(new MainEvent(2, 1));
                Intent mIntent = new Intent(mInstance, StudentMainActivity.class);
                startActivity(mIntent);
            }
        });

        // Registration is needed for setOnItemChildClickListener to fire for this view id.
        clubAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        clubAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Selection is recorded before the debounce and login checks, so a rejected tap still
            // changes which item later callbacks update.
            selectedPosition = position;
            selectedActivity = (StudyReadClubActivityBean.ReadClubBean.NearActivityBean) adapter.getData().get(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // Both host calls are skipped when the host does not implement
                // IActionPageInterface; the second passes the selected activity's deliver way.
                if (actionPage != null) {
                    actionPage.getPostDictionList();//获取后台存在职位列表
                }

                if (actionPage != null) {
                    actionPage.getLoPolPubCoruPostDiction(true, selectedActivity.getDeliverWay());
                }
            }
        });
    }

    /**
     * 请求扫描权限
     */
    private void requestSignIn() {
        // The shared manager is bound to this fragment's context before the agreement check.
        AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
        agreementDialogManager.withActivity(mInstance);
        //检查扫码协议
        boolean checkReadClubAgreement = agreementDialogManager.checkScanAgreement(
                new IProtocolDialogListener() {
                    @Override
                    public void mOnClick(int flag) {//点击确定从协议回调
                        // Runs once the user confirms the agreement dialog, continuing the same
                        // path the direct call below takes.
                        requestCameraAndScan();//请求权限
                    }
                });
        // false means the agreement dialog is showing and scanning continues from mOnClick; true
        // means the agreement is already accepted and scanning starts now.
        if (!checkReadClubAgreement) {
            return;
        }

        requestCameraAndScan();//请求权限
    }

    /**
     * 获取课程排期签到信息
     */
    private void fetchCourseSchedule(String scheduleId) {
        // Looks up the schedule and shows DialogSignln. Its button submits the sign-in with this
        // same scheduleId as bookClubActivityId (see SpecialReadNewSubScheduleCallback and RetrySignInListener).
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> signParams = new HashMap<>();
        // The QR code's classesNo arrives here as scheduleId and is sent as courseScheduleId.
        signParams.put("courseScheduleId", scheduleId);
        ApiRequest signRequest = ApiRequest.newInstance(mInstance);
        signRequest.setUrl(ApiUrls.signForBookInfoUrl);
        // The callback keeps this fragment and the same scheduleId so its dialog button can call
        // submitBookClubSignIn.
        signRequest.postEncrypted(signParams, new SpecialReadNewSubScheduleCallback(this, scheduleId));
    }

    /**
     * 校验扫码信息
     */
    private void verifyClassAction(String classesNo, String action, String key) {
        // The loading indicator is hidden in both callbacks before any result is handled.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> signParams2 = new HashMap<>();
        signParams2.put("classesNo", classesNo);
        signParams2.put("action", action);
        signParams2.put("key", key);
        ApiRequest signRequest = ApiRequest.newInstance(mInstance);
        signRequest.setUrl(ApiUrls.checkSignForBookUrl);
        // A request failure shows the server or network message as a toast.
        signRequest.postEncrypted(signParams2, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                // The Handler is created on the thread running onSuccess, and parsing runs on a
                // later pass of that thread's looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean actionShowSwitchBean = new Gson().fromJson(result, ActionShowSwitchBean.class);
                            // Only a response with code 0 goes on; other codes and null parses
                            // show nothing.
                            if (actionShowSwitchBean != null && actionShowSwitchBean.getCode() == 0) {
                                // Non-empty data shows the server message with flag "0", so
                                // confirming only closes the dialog. Empty data goes on to look up
                                // the schedule for sign-in.
                                if (!TextUtils.isEmpty(actionShowSwitchBean.getData())) {//有数据时提示信息，否则获取排期信息进行签到
                                    showSignInResultDialog(actionShowSwitchBean.getMsg(), "0");
                                } else {
                                    // The same classesNo later becomes bookClubActivityId when the
                                    // sign-in is submitted.
                                    fetchCourseSchedule(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            // JSON parse errors are printed and dropped, leaving the user with no
                            // dialog.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 读书会活动签到
     */
    final void submitBookClubSignIn(String activityId) {
        // Package-private so RetrySignInListener, which shares this package, can call it from the
        // schedule dialog's button.
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        // Without cached user info no request is sent and a login prompt toast appears.
        if (userInfoBean == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = userInfoBean.getStudentId();
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> joinParams = new HashMap<>();
        joinParams.put("bookClubActivityId", activityId);
        // studentId comes from the cached user, not from the scanned code.
        joinParams.put("studentId", studentId);
        ApiRequest joinRequest = ApiRequest.newInstance(mInstance);
        joinRequest.setUrl(ApiUrls.signInBookActivityUrl);
        joinRequest.postEncrypted(joinParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorType, String errorMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            // A non-zero code shows the server message in a dialog with flag "0",
                            // so confirming does not reload.
                            if (baseBean == null || baseBean.getCode() != 0) {
                                //显示扫描结果
                                showSignInResultDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
                            // On success the message is toasted and CourseSignInEvent(true, 3) is
                            // posted; onEvent(CourseSignInEvent) below reloads the list from page
                            // 1.
                            EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //拍摄权限
    private void requestCameraAndScan() {
        // Without camera permission an explanation dialog appears, and only button index 1
        // requests the permission with code 4097. With permission the scanner opens at once.
        if (!PermissionUtils2.hasPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        PermissionUtils2.requestPermissions(mInstance, permissions, 4097);
                    }
                }
            });
        } else {
            openQrScanner();
        }
    }

    /**
     * 扫描结果处理
     */
    private void handleScanResult(ScanCodeResultBean codeResultBean) {
        // A QR payload that parsed to null stops the chain silently.
        if (codeResultBean == null) {
            return;
        }
        // Fields are stored before verification, so they keep the last scan's values after this
        // call.
        classesNo = codeResultBean.getClassesNo();
        action = codeResultBean.getAction();
        key = codeResultBean.getKey();
        verifyClassAction(classesNo, action, key);
    }

    //显示签到结果弹窗 标记为1时点击确认刷新
    private void showSignInResultDialog(String signInResult, String flag) {
        // flag "1" would post CourseSignInEvent(true, 2) on confirm, but every call in this file
        // passes "0", so confirming only closes the dialog.
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", signInResult, "确认", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                if (position == 1 && flag.equals("1")) {
                    EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                }
            }
        });
    }

    //是否申请或已经申请过讲解
    public void updateApplyStatus(String courseId, String teacherOrderId, String conferenceApplyStatus) {
        // Before the adapter exists there are no rows to update.
        if (clubAdapter == null) return;
        if (selectedActivity != null) {
            // The stored selection and the adapter row at selectedPosition are both updated so
            // each holds the new status.
            selectedActivity.setConferenceApplyStatus(conferenceApplyStatus);
        }

        // selectedPosition comes from the last child click; the row is written back with
        // replaceItem so its view redraws with the new status.
        StudyReadClubActivityBean.ReadClubBean.NearActivityBean clickStudyReadClubActivityBean = clubAdapter.getItem(selectedPosition);
        clickStudyReadClubActivityBean.setConferenceApplyStatus(conferenceApplyStatus);
        clubAdapter.replaceItem(selectedPosition, clickStudyReadClubActivityBean);
    }

    //显示申请岗位弹窗
    public void showApplyPositionDialog(List<LableDictionBean.DataBean> postDictionList) {
        // A null or empty post list shows no dialog.
        if (postDictionList == null || postDictionList.size() == 0) return;

        // Anything other than the string "1", including null, is treated as not joined.
        String isJoin = "0";//是否加入
        if (TextUtils.equals("1", selectedActivity.getIsJoin()))
            isJoin = "1";
        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", postDictionList, isJoin,
                new YbDoctorFbDialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog, Object... object) {
                        // The dialog returns the chosen post bean at index 0 and the specialty
                        // links string at index 1.
                        LableDictionBean.DataBean postBean = (LableDictionBean.DataBean) object[0];
                        String specialtyLinks = (String) object[1];
                        if (actionPage == null || selectedActivity == null) return;
                        // Sends the post's dictValue, the selected activity's course id and id,
                        // roleCode "6" and the links to the host.
                        actionPage.applyForTeachering(postBean.getDictValue(), selectedActivity.getCourseId(),
                                selectedActivity.getId(), roleCode, specialtyLinks);
                    }

                    // The two-argument click is required by the interface and does nothing here.
                    @Override
                    public void click(int position, Dialog dialog) {

                    }
                }
        );
    }

    /**
     * Overwrites the filters, then reloads page 1 unless neither keyword nor city changed and
     * cached rows exist.
     */
    public void updateFilters(int category, int subCategory, int filterFlag, String city, String keyword, String typeCode) {
        this.category = category;
        this.subCategory = subCategory;
        this.joinFlag = filterFlag;
        this.typeCode = typeCode;
        // A mode change redraws existing rows without refetching.
        if (clubAdapter != null && clubAdapter.getMode() != filterFlag) {
            clubAdapter.setMode(filterFlag);
            if (clubAdapter.getData() != null && !clubAdapter.getData().isEmpty()) {
                clubAdapter.notifyDataSetChanged();
            }
        }
        // Reloads whenever keyword differs from lastSeekText under TextUtils.equals, which treats
        // null and "" as different. Example: lastSeekText "" and keyword "abc" reloads; "abc" and
        // "abc" falls through to the city check.
        if (((TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(lastSeekText))) || (!TextUtils.isEmpty(keyword) && TextUtils.isEmpty(lastSeekText)) || (!TextUtils.equals(keyword, lastSeekText))) {
            pageNo = 1;
            loadBookClubActivities();
        } else if (!TextUtils.isEmpty(city) && !TextUtils.equals(city, lastCityCode)) {
            pageNo = 1;
            loadBookClubActivities();
        } else if (clubActivityBean != null && clubActivityBean.getData() != null && clubActivityBean.getData().getRows() != null && clubActivityBean.getData().getRows().size() > 0) {
            EventBus.getDefault().post(new ActionHineEvent(showNoDataHeader));
        } else {
            // Nothing cached, for example after an empty or failed first load, so fetch again.
            pageNo = 1;
            loadBookClubActivities();
        }
    }

    //获取研学列表
    private void loadBookClubActivities() {
        // Turned off in the success callback; the error path only finishes refresh and load-more.
        showLoaddingDialog();
        if (presenter == null) {
            presenter = new SpreadLovePresenter(mInstance);
        }
        HashMap<String, Object> participParams = new HashMap<>();
        String currLng = "", currLat = "", isCurrCity = "";
        // An empty city or "全国" (nationwide) clears both name and code, so the request has no city
        // filter.
        if (actionPage != null && actionPage.getCity() != null && !TextUtils.isEmpty(actionPage.getCity().toString()) && !TextUtils.equals("全国", actionPage.getCity().toString())) {
            cityName = actionPage.getCity().toString();
            cityCode = actionPage.getCityCode().toString();
        } else {
            cityName = "";
            cityCode = "";
        }
        if (actionPage != null) {
            // Recorded on every request, even for a nationwide query, for updateFilters to compare
            // against.
            lastCityCode = actionPage.getCityCode().toString();
        }
        // A coordinate of exactly 0.0 counts as unknown and leaves the string empty.
        if (actionPage != null && actionPage.getCurrLng() != 0.0) {//获取经纬度
            currLng = actionPage.getCurrLng() + "";
        }
        if (actionPage != null && actionPage.getCurrLat() != 0.0) {//获取经纬度
            currLat = actionPage.getCurrLat() + "";
        }
        if (actionPage != null) {
            // lng and lat are sent only when this is "1"; otherwise any known coordinates are left
            // out.
            isCurrCity = actionPage.getIsCurrCity();//是否是当前城市
        }
        if (mineActivity != null) {
            participParams.put("bookClubName", mineActivity.getTitleText());
        }
        participParams.put("queryActivityArea", cityName);
        //0 - 发布的
        if (joinFlag != 0) {
            // joinFlag 0 leaves isJoin out of the request entirely.
            participParams.put("isJoin", joinFlag);
        }
        if (TextUtils.equals("1", isCurrCity)) {
            participParams.put("lng", currLng);
            participParams.put("lat", currLat);
        }
        participParams.put("cityCode", cityCode);// 城市编码筛选
        String seekStr = "";
        if (actionPage != null) {
            // Stored so updateFilters can tell whether the keyword changed since this request.
            seekStr = actionPage.getSeekText();
            lastSeekText = seekStr;
            participParams.put("keywords", seekStr);// 活动名称筛选
        }
        if (actionPage != null) {
            // The host maps typeCode, category and subCategory to three request keys; a null map
            // leaves all three out.
            Map<?, ?> acnType = actionPage.getAcnType(this.typeCode, category, subCategory);
            if (acnType != null) {
                participParams.put("courseType", acnType.get("courseType"));//课程类型
                participParams.put("courseSecondType", acnType.get("courseSecondType"));//根据条件分类筛选
                participParams.put("scheduleType", acnType.get("scheduleType"));
            }
        }
        // Page size 15 here must match the size check in the success callback that detects the
        // last page.
        participParams.put("params", HttpUtils.buildPageParamsWithSearchKey(pageNo, 15, seekStr));
        // The location-use record is sent only when both coordinates are known.
        if (!TextUtils.isEmpty(currLng) && !TextUtils.isEmpty(currLat)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例学苑会收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "读书会活动列表数据查询时");
        }
        //请求列表
        presenter.getBizBookClubActivitys(participParams, new IBizBookClubActivityView() {
            @Override
            public void getBizBookClubActivity(StudyReadClubActivityBean result) {
                // Hides the dialog from showLoaddingDialog before the response is handled.
                cancelLoadingDialog();

                // A first page resets the no-more-data state and footer, then clears rows and
                // placeholders so the new page replaces the old list.
                if (pageNo == 1) {
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (pageNo == 1) {
                    clubAdapter.setNewInstance(new ArrayList<>());
                    clubAdapter.clearPlaceholders();
                }
                // Cached for updateFilters, whatever the response code.
                clubActivityBean = result;

                if (pageNo == 1) {
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (clubActivityBean.getCode() == 0) {
                    StudyReadClubActivityBean.ReadClubBean.ExtraDataBean extraDataBean = null;
                    if (result.getData() != null) {
                        extraDataBean = result.getData().getExtraData();
                    }
                    // Missing or empty rows on page 1 show the empty view; on a later page they
                    // mark the list finished and switch to HomeFooterView.
                    if (clubActivityBean.getData() == null || clubActivityBean.getData().getRows() == null || clubActivityBean.getData().getRows().size() == 0) {
                        if (pageNo == 1) {
                            //没有数据显示缺省页
                            if (joinFlag == 1) {//我参与的报名
                                setLoadShow("", 1);
                            } else {//我或发布的
                                setLoadShow("", 1);
                            }
                        } else {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // Rows exist, so the empty view is hidden.
                        setLoadGone();
                        if (pageNo == 1) {//是否是服务城市，存在城市，显示城市缺省提示
                            showNoDataHeader = false;
                            clubAdapter.removeAllHeaderView();
                            // Header shown only for a specific city whose extraData says existData
                            // "0". Example: cityName non-empty and existData "0" gives
                            // showNoDataHeader true, the header added and ActionHineEvent(true);
                            // existData "1" gives false and no header.
                            if (!TextUtils.isEmpty(cityName) && !TextUtils.equals("全国", cityName) && extraDataBean != null && TextUtils.equals("0", extraDataBean.getExistData())) {
                                showNoDataHeader = true;
                                clubAdapter.addHeaderView(noDataHeadView);
                            }
                            EventBus.getDefault().post(new ActionHineEvent(showNoDataHeader));
                            // Page 1 replaces the list; later pages append below.
                            clubAdapter.setNewInstance(result.getData().getRows());
                        } else {
                            clubAdapter.addData(clubActivityBean.getData().getRows());
                        }
                        // Fewer than 15 rows means the last page. Example: 7 rows on page 3 ends
                        // loading; exactly 15 allows one more load, which may come back empty and
                        // end it there.
                        if (clubActivityBean.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A non-zero code shows the empty view on page 1 and toasts the server message
                    // on later pages.
                    if (pageNo == 1) {
                        //没有数据显示缺省页
                        if (joinFlag == 1) {//我参与的报名
                            setLoadShow("", 1);
                        } else {//我或发布的
                            setLoadShow("", 1);
                        }
                    } else {
                        ToastHelper.showTipToast(clubActivityBean.getMsg());
                    }
                }
            }

            @Override
            public void getBizBookClubActivityError(int errorType, String errorMsg) {
                // Both indicators are finished so the list stops spinning after a failure.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                if (pageNo == 1) {
                    //网络请求返回-1
                    if (errorType == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(errorMsg, 0);
                    }
                } else {
                    // Steps back so the next load-more retries the same page. Example: loading
                    // page 3 fails, pageNo returns to 2, and the next pull requests page 3 again.
                    pageNo--;
                    ToastHelper.showTipToast(errorMsg);
                }
            }

            @Override
            public void getFinish() {
                // Finishes both indicators once the request ends.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
            }
        });
    }

    /**
     * 打开扫码界面
     */
    public void openQrScanner() {
        // Request code 162 is what onActivityResult checks to pick up the scan.
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        intent.putExtras(bundle);
        startActivityForResult(intent, 162);
    }

    /**
     * Public entry for reloading from page 1, matching refresh and lazyLoad.
     */
    public void reloadFirstPage() {
        pageNo = 1;
        loadBookClubActivities();
    }

    @Override
    protected void lazyLoad() {
        // The first load when the base class decides the fragment is shown.
        pageNo = 1;
        loadBookClubActivities();
    }

    @Override
    public void refresh() {
        pageNo = 1;
        loadBookClubActivities();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 162 is handled.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan is ignored.
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // The scanner returns its text under "qr_scan_result".
            String qrContent = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", qrContent);
            // An empty scan asks the user to scan again.
            if (TextUtils.isEmpty(qrContent)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            try {
                UserInfoBean userInfoBean = CacheStore.getUserInfo();
                // An IsAuth of "0" shows the verification prompt and throws the scan away, so the
                // user must scan again after verifying.
                if ("0".equals(userInfoBean.getIsAuth())) {
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            // Button index 1 is the "去认证" button.
                            if (position == 1) {
                                if (userInfoBean.getIsAuth().equals("0")) {//0 待认证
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
                // The QR text must be JSON matching ScanCodeResultBean; a parse exception is
                // caught below and nothing else happens.
                ScanCodeResultBean codeResultBean = gson.fromJson(qrContent, ScanCodeResultBean.class);
                handleScanResult(codeResultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        // Any sign-in event reloads from page 1, including the one submitBookClubSignIn posts.
        pageNo = 1;
        loadBookClubActivities();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent event) {
        // Type 0 is a join and type 1 forces a reload; other types are ignored.
        switch (event.getType()) {
            case 0://加入
                // The joined list gains a row, so it is fetched again; other lists are updated in
                // place.
                if (joinFlag == 1) {//我参与的，刷新列表
                    pageNo = 1;
                    loadBookClubActivities();
                } else {//我发布的
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            if (clubAdapter.getData().size() > 0) {
                                for (int i = 0; i < clubAdapter.getData().size(); i++) {
                                    // Rows are matched by id. The member count treats an empty
                                    // string as 0 before adding one, so "12" becomes "13" and ""
                                    // becomes "1", and the row is marked joined.
                                    if (TextUtils.equals(event.getId(), clubAdapter.getData().get(i).getId())) {
                                        int totalMemberNum = 0;//参与人数
                                        if (!TextUtils.isEmpty(clubAdapter.getData().get(i).getTotalMemberNums())) {
                                            totalMemberNum = Integer.parseInt(clubAdapter.getData().get(i).getTotalMemberNums());//参与人数
                                        }
                                        totalMemberNum++;
                                        clubAdapter.getData().get(i).setTotalMemberNums(totalMemberNum + "");//参与人数
                                        clubAdapter.getData().get(i).setIsJoin("1");//报名
                                    }
                                }
                                // One redraw after the loop covers every matched row.
                                clubAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            case 1:
                pageNo = 1;
                loadBookClubActivities();
                break;
        }
    }

    /**
     * A completed payment reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        pageNo = 1;
        loadBookClubActivities();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        // Reloads only when the event asks for an update.
        if (event != null && event.isUpData()) {
            pageNo = 1;
            loadBookClubActivities();
        }
    }
}
