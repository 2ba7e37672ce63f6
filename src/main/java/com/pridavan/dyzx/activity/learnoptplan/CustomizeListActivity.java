/*
 * Shows one plan's tasks or courses as a paged list, fetched fifteen items per page through the
 * presenter. Each row can open an article after marking the item, check in through a
 * microphone-permission prompt and a web page, mark a task done and open a punch form, or open a
 * course detail screen. Launch extras read in initView fill planId and jumpPageTag, which set the
 * top-bar labels, the header block, the menu options and how items are tagged. pageNum is shared
 * state: onResume and pull-to-refresh reset it to 1 and reload both the list and the progress,
 * load-more increments it, and failure handlers step it back. Media picked for the punch form
 * returns through onActivityResult to the same dialog helper.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.CustomizeListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.study.CustomizeListInforBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECustomizeListView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.CustomizeRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.CustomizeListMenuView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registers the screen under this path, so navigation by path string finds it, as the
 * RouteNavigator calls in this class do for other screens.
 */
@Route(path = "/activity/customizedetaillist")
public class CustomizeListActivity extends BaseActivity {

    /**
     * Root content view created in getLayoutView. The rest of the class reaches the recycler, the
     * refresh and load-more controls, the progress bar, the header widgets and the report button
     * through its public children, so these are null until that method runs.
     */
    private CustomizeRefreshRecycler refreshRecycler;
    private CustomizeListAdapter customizeAdapter;
    private ExclusiveInforMadePresenter presenter;
    /**
     * One-based page index sent to the server. Page 1 replaces the adapter data and any higher
     * page appends to it. A failed load-more decrements it, so the next attempt asks for the same
     * page again.
     */
    private int pageNum = 1;
    /**
     * Filled from the launch extras in mIntent. jumpPageTag is compared against "1", "2" and "3"
     * throughout the class to pick labels, header visibility, menu contents and item tagging.
     */
    private String planId, planName, completionPercentage, studentName, jumpPageTag, packageResultId, stageName;
    /**
     * Copied from the tapped item just before the permission check, because openCheckInPage may
     * run later from onRequestPermissionsResult, when the tap position is no longer known.
     */
    private String configId;
    private String taskName;
    /**
     * The same array serves both the permission request and the check of the result, so both paths
     * test exactly one permission.
     */
    private String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO};
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Builds the web page address from a timestamp in whole seconds, a fixed type, the two ids and
     * device header params for the current user, then opens the web view route with these flags.
     * For example, 12345678 ms gives the timestamp "12345".
     */
    private void openEvaluationPage(String packageResultId, String stageName) {
        String time = Long.toString(System.currentTimeMillis() / 1000);
        Bundle bundle = new Bundle();
        String url = "https://app.example/ai/index?timestamp=" + time;
        url += "&type=evaluationNewPage";
        url += "&packageResultId=" + packageResultId;
        url += "&stageName=" + stageName;
        url = url + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        // Differs from the "3" that openCheckInPage sends to the same route, so the web view
        // screen receives a different value depending on which of the two launched it.
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Kept in a field so a repeated tap reuses the showing dialog instead of stacking another, and
     * so onDestroy can dismiss it.
     */
    private Dialog permissionDialog = null;//申请访问权限提示框
    /**
     * Held so onDestroy can dismiss it; the helper below is held so onActivityResult can pass
     * picked media back into the form.
     */
    private Dialog formDialog;//自定义弹窗
    private PunchDialogHelper planFormDialog; //自定义弹窗管理类

    /**
     * Builds the task description map from the tapped item and hands it to the helper, which
     * creates the punch form dialog. A null item returns before the helper is touched, so
     * planFormDialog keeps whatever it held before. Plan task type and plan type are sent as empty
     * strings.
     */
    private void showPunchDialog(CustomizeListInforBean.DataBean.CombinedListBean itemData) {
        Map<String, String> paramMap = new HashMap<>();
        if (itemData == null) {
            return;
        }
        paramMap.put("id", itemData.getId());
        paramMap.put("planTaskType", "");
        paramMap.put("planType", "");
        paramMap.put("taskName", itemData.getTaskName());
        paramMap.put("taskContent", itemData.getExpectEffect());
        // The same getInstance call is made again in onActivityResult for the video size check, so
        // both paths use whatever instance the helper supplies.
        planFormDialog = PunchDialogHelper.getInstance();
        planFormDialog.withActivity(mInstance);
        planFormDialog.bindTaskInfo(paramMap);
        formDialog = planFormDialog.createPunchDialog(new DialogParamClickListener() {
            @Override
            public void click(int position, Dialog dialog, Object... obj) {

            }
        });
    }


    /**
     * Runs only after a response with code 0. A non-empty list hides the loading placeholder and,
     * unless the tag is "1", marks every item with planOrCourse: "1" when the tag is "3",
     * otherwise "2". Page 1 replaces the data and later pages append. An empty list on page 1
     * shows the no-data placeholder. On a later page it only ends load-more and leaves pageNum as
     * it is.
     */
    private void renderList(CustomizeListInforBean customizeListInforBean) {
        if (customizeListInforBean.getData() != null
                && customizeListInforBean.getData().getCombinedList() != null
                && customizeListInforBean.getData().getCombinedList().size() != 0) {
            setLoadGone();
            if (!jumpPageTag.equals("1")) {
                for (int i = 0; i < customizeListInforBean.getData().getCombinedList().size(); i++) {
                    if (jumpPageTag.equals("3")) {
                        customizeListInforBean.getData().getCombinedList().get(i).setPlanOrCourse("1");
                    } else {
                        customizeListInforBean.getData().getCombinedList().get(i).setPlanOrCourse("2");
                    }
                }
            }
            if (pageNum == 1) {
                customizeAdapter.setNewInstance(customizeListInforBean.getData().getCombinedList());
            } else {
                customizeAdapter.addData(customizeListInforBean.getData().getCombinedList());
            }
            // The limit must match the pageSize sent in getData. A full page of 15 keeps load-more
            // enabled. A page of 7 is taken as the last one, so load-more is disabled and the
            // footer switches to the end-of-list view.
            if (customizeListInforBean.getData().getCombinedList().size() < 15) {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance,""));
            }
        } else {
            if (pageNum == 1) {
                setLoadShow(getString(R.string.no_data_pr_text), 1);
            } else {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance,""));
            }
        }
    }

    /**
     * Opens the check-in web page for the item stored by the last microphone-gated tap. It sends
     * the student id, taskName and configId with the same timestamp and device header pattern as
     * openEvaluationPage.
     */
    private void openCheckInPage() {
        String time = Long.toString(System.currentTimeMillis() / 1000);
        Bundle bundle = new Bundle();
        String url = "https://app.example/ai/index?timestamp=" + time;
        url += "&type=checkInBox";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&taskName=" + taskName;
        url += "&configId=" + configId;
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Requests page pageNum of the plan's items, with the tag and a page size of 15, and shows the
     * loading overlay until a callback hides it. The presenter is created on first use and then
     * reused.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", planId);
        paramMap.put("JumpPageTag", jumpPageTag);
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", 15);
        // On success both refresh and load-more animations are ended first, so neither spinner is
        // left running whatever the payload holds. Any exception thrown while handling the payload
        // is swallowed.
        presenter.selectEvaluateGrowthPlanCustomizeDetailList(paramMap, new IECustomizeListView() {
            @Override
            public void rspMemberData(CustomizeListInforBean customizeListInforBean) {
                LoadingUtils.hideLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                try {
                    if (pageNum == 1) {
                        // Clearing the data and restoring the normal footer and load-more on page
                        // 1 undoes an earlier end-of-list state. Without this, a pull-to-refresh
                        // after reaching the end could not load more. Because the list is cleared
                        // first, a page-1 error code leaves an empty list under the placeholder.
                        customizeAdapter.setNewInstance(new ArrayList<CustomizeListInforBean.DataBean.CombinedListBean>());
                        refreshRecycler.setNoMoreData(false);
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (customizeListInforBean.getCode() == 0) {
                        renderList(customizeListInforBean);
                    } else {
                        if (pageNum == 1) {
                            setLoadShow(getString(R.string.no_data_pr_text), 1);
                        } else {
                            // Steps back the page that just failed. For example, a failed page 3
                            // returns pageNum to 2, so the next load-more requests page 3 again.
                            pageNum--;
                            ToastHelper.showTipToast(customizeListInforBean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            // On page 1 the placeholder shows the network text for errorCode -1 and the server
            // message for any other code, passing 0 where the empty-result path passes 1. On later
            // pages it only rolls pageNum back and shows a toast.
            @Override
            public void rspMemberDataError(int errorCode, String errorMsg) {
                LoadingUtils.hideLoading();
                if (pageNum == 1) {
                    if (errorCode == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(errorMsg, 0);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(errorMsg);
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    /**
     * Creates the adapter with a vertical, non-reversed layout. customizeAdapter must exist before
     * initListeners attaches its click listener.
     */
    private void initAdapter() {
        customizeAdapter = new CustomizeListAdapter();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(customizeAdapter);

    }

    /**
     * Reads the launch extras into fields and sets the top bar. Without an intent or extras it
     * returns early and leaves every field null. Tags "2" and "3" only change the back label. Any
     * other tag uses a third label, shows the menu icon and hides the plan-name text.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        planId = bundle.getString("id");
        planName = bundle.getString("planName");
        studentName = bundle.getString("studentName");
        bundle.getString("studentId");
        completionPercentage = bundle.getString("completionPercentage");
        jumpPageTag = bundle.getString("JumpPageTag");
        packageResultId = bundle.getString("packageResultId");
        stageName = bundle.getString("stageName");
        baseView.topView.rightText.setText(planName);
        if (jumpPageTag.equals("2")) {
            baseView.topView.backText.setText("课程清单");
        } else if (jumpPageTag.equals("3")) {
            baseView.topView.backText.setText("践行功课");
        } else {
            baseView.topView.backText.setText("自定义计划");
            baseView.topView.rightImage.setVisibility(View.VISIBLE);
            baseView.topView.rightText.setVisibility(View.GONE);
        }

    }

    /**
     * Ends the current plan. It posts the plan id to the status URL and, on code 0, broadcasts
     * ExclCustomPlanFormEvent(true) and closes the screen; any other code shows the server
     * message. The only caller in this class is the confirm dialog behind the menu's discontinue
     * option.
     */
    public void resetCustomPlan(){
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", planId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.updatePlanStatusUrl);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorType, String errorMessage) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                // Parsing runs in a Runnable posted to a new Handler. It therefore runs on the
                // looper of the thread that called onSuccess, after the message currently being
                // handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean dataBean = new Gson().fromJson(result, BaseBean.class);
                            if (dataBean != null && dataBean.getCode() == 0) {
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                                finish();
                            } else {
                                ToastHelper.showTipToast(dataBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    public void openBaikeArticle(String itemId, String articleId, String articleUrl) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", itemId);
        String url = TextUtils.replace(ApiUrls.updateIsFinishStatusUrl, new String[]{"@1"}, new String[]{paramMap.get("id").toString()}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorType, String errorMessage) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                try {
                    BaseStringBean dataBean = new Gson().fromJson(result, BaseStringBean.class);
                    if (dataBean != null && (dataBean.getCode() == 200 || dataBean.getCode() == 0)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("baikeID",articleId);
                        bundle.putString("shareLink",articleUrl);
                        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
                    }else{
                        ToastHelper.showActivityToast(mInstance, dataBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Posts the item id to the check-in URL. On code 200 or 0 it resets to page 1, reloads the
     * list and the progress, and broadcasts the plan-changed event. Other codes show the server
     * message.
     */
    public void markTaskDone(String id) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.clockInUrl);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorType, String errorMessage) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean dataBean = new Gson().fromJson(result, BaseBean.class);
                            if (dataBean != null && (dataBean.getCode() == 200 || dataBean.getCode() == 0)) {
                                // Resetting the page first makes the reload replace the list
                                // instead of appending page 1 after the rows already shown.
                                pageNum = 1;
                                getData();
                                refreshProgress();
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            }else{
                                ToastHelper.showActivityToast(mInstance, dataBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //刷新计划进度
    public void refreshProgress(){
        // Fetches the plan's progress and shows it on the bar. It is called together with getData
        // from onResume, pull-to-refresh and markTaskDone. Any code other than 0, or a missing
        // data object, shows the server message instead.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", planId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectPlanProgressUrl);
        request.postEncrypted(paramMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorType, String errorMessage) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMessage);
            }
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean dataBean = new Gson().fromJson(result, BaseStringBean.class);
                            if (dataBean != null && dataBean.getData() != null && dataBean.getCode() == 0) {
                                int completionPercentage = 0;
                                if (dataBean != null){
                                    // planProgress arrives as a string. A non-numeric value throws
                                    // NumberFormatException, which the catch below prints, and the
                                    // bar keeps its old value.
                                    completionPercentage = Integer.parseInt(dataBean.getData().getPlanProgress());
                                }
                                // Caps the value at 100, so "120" shows as 100 and "45" stays 45.
                                completionPercentage = completionPercentage > 100 ? 100 : completionPercentage;
                                refreshRecycler.progressBar.setProgress(completionPercentage);
                            }else{
                                ToastHelper.showTipToast(dataBean.getMsg());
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
     * With the microphone permission already granted it opens the check-in page directly.
     * Otherwise it shows an explanation dialog, and only the confirm button (position 1) starts
     * the system request, whose outcome arrives in onRequestPermissionsResult under the same
     * request code.
     */
    public void applyForRecordAudioPermissions() {
        //录音权限
        if (!PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
            // Skips creating a new dialog while one is still showing, so rapid repeated taps do
            // not stack prompts.
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能打卡发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        if (position == 1) {
                            //申请录音权限
                            PermissionUtils2.requestPermissions(mInstance, recordAudioPermissions, 0xa8);
                        }
                    }
                });
            }
        } else {
            //打开打卡页面
            openCheckInPage();

        }
    }

    /**
     * Creates the custom list view that becomes the screen content and stores it, since every
     * other method reaches the list, progress and header widgets through this field.
     */
    @Override
    public View getLayoutView() {
        refreshRecycler = new CustomizeRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    /**
     * Only builds the adapter. No data is fetched here; the first load comes from onResume.
     */
    @Override
    public void initData() {
        initAdapter();
    }

    /**
     * Left empty. Reloading happens in onResume, in the pull-to-refresh listener and after a
     * successful check-in.
     */
    @Override
    public void refresh() {

    }

    /**
     * Wires the report button, the menu icon (guarded against rapid clicks), pull-to-refresh,
     * load-more and item clicks. Pull-to-refresh reloads both list and progress, while load-more
     * only fetches the next list page.
     */
    @Override
    public void initListeners() {
        refreshRecycler.viewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvaluationPage(packageResultId, stageName);
            }
        });
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showMenuPop(v);
            }
        });
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                //刷新操作
                getData();
                refreshProgress();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();//加载更多请求网络数据动作
            }
        });
        // Type 0 is a task row. A baikeManageId other than "" opens the article after marking the
        // item. Because TextUtils.equals("", null) is false, a null id also takes this path,
        // unlike the isEmpty test on the doctor config id below. Any other type is a course row,
        // routed by courseType.
        customizeAdapter.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v, int type) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (type == 0) {
                    if (!TextUtils.equals("", customizeAdapter.getData().get(position).getBaikeManageId())) {
                        openBaikeArticle(customizeAdapter.getData().get(position).getId(), customizeAdapter.getData().get(position).getBaikeManageId(), customizeAdapter.getData().get(position).getBaikeManageUrl());
                    } else {
                        if (TextUtils.isEmpty(customizeAdapter.getData().get(position).getDoctorHomeConfigId())) {
                            // Both steps start together: the punch form opens at once, before the
                            // check-in response arrives. An item whose isPunch is "1" gets only
                            // the check-in request.
                            markTaskDone(customizeAdapter.getData().get(position).getId());//打卡 发送请求
                            if (!TextUtils.equals("1", customizeAdapter.getData().get(position).getIsPunch())) {
                                //创建并显示提交表单
                                CustomizeListInforBean.DataBean.CombinedListBean itemData = customizeAdapter.getData().get(position);
                                showPunchDialog(itemData);
                            }
                        } else {
                            // Rows with a doctor config id go through the microphone permission to
                            // the check-in web page instead of the direct check-in request.
                            configId = customizeAdapter.getData().get(position).getConfigId();
                            taskName = customizeAdapter.getData().get(position).getTaskName();
                            applyForRecordAudioPermissions();
                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // Course type "1" opens offline details by schedule id, and types "4" and "5"
                    // open course detail with title, type and schedule id. For any other type the
                    // route string stays empty and the bundle stays empty, and both are still
                    // passed to RouteNavigator.
                    String navigateUrl = "";
                    if (TextUtils.equals("1", customizeAdapter.getData().get(position).getCourseType())) {
                        bundle.putString("id", customizeAdapter.getData().get(position).getScheduleId());
                        navigateUrl = "/activity/stuofflinedetails";
                    }else if(TextUtils.equals("4", customizeAdapter.getData().get(position).getCourseType()) || TextUtils.equals("5", customizeAdapter.getData().get(position).getCourseType()) ){
                        bundle.putString("title", customizeAdapter.getData().get(position).getScheduleNum());
                        bundle.putString("courseType", customizeAdapter.getData().get(position).getCourseType());
                        bundle.putString("scheduleId", customizeAdapter.getData().get(position).getScheduleId());
                        navigateUrl = "/activity/coursedetail";
                    }
                    RouteNavigator.navigate(mInstance, "0", navigateUrl, bundle, "0");
                }
            }
        });
    }

    /**
     * Shows the top-bar text, hides the menu icon by default (mIntent may show it again), then
     * reads the extras. Tag "1" shows the header with the student name and the completion value
     * from the extras, hiding the progress row. Any other tag hides the header.
     */
    @Override
    public void initView() {
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.backText.setVisibility(View.VISIBLE);
        baseView.topView.rightImage.setVisibility(View.GONE);
        baseView.topView.rightImage.setImageResource(R.mipmap.base_top_right_icon);
        setTopVis(1, 8);
        //获取当前传递参数
        mIntent();
        if (jumpPageTag.equals("1")) {
            refreshRecycler.centreContentLay.setVisibility(View.VISIBLE);
            refreshRecycler.progressBarLlay.setVisibility(View.GONE);
            int completionPercentage1 = 0;
            // A missing value counts as 0, and the cap below turns "130" into 100. A non-numeric
            // value is parsed without any guard here.
            if (completionPercentage != null) {
                completionPercentage1 = Integer.parseInt(completionPercentage);
            }
            completionPercentage1 = completionPercentage1 > 100 ? 100 : completionPercentage1;
            refreshRecycler.ccTitleTv.setText(studentName);
            refreshRecycler.progressBar.setProgress(completionPercentage1);
        } else {
            refreshRecycler.centreContentLay.setVisibility(View.GONE);
        }
    }

    /**
     * Handles picked media only for request 1011 with RESULT_OK. The first item's MIME type picks
     * the circle type: 5 for video, 1 for anything else.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1011) {
            if (data != null) {
                try {
                    List<LocalMedia> resultData = PictureSelector.obtainMultipleResult(data);
                    if (resultData != null && resultData.size() > 0) {
                        LocalMedia localMedia = resultData.get(0);
                        int circleType = 1;
                        Map<String, Object> paramMap = new HashMap<>();
                        if (localMedia.getMimeType().startsWith("video/")) { //视频文件
                            circleType = 5;
                            //选择已有视频、获取视频大小判断
                            PunchDialogHelper videoCheckHelper = PunchDialogHelper.getInstance();
                            videoCheckHelper.withActivity(mInstance);
                            // A video over the helper's size limit clears the list and returns
                            // before anything reaches the form. Other picks go to the punch form
                            // only if one has been created.
                            boolean isBiggerVideo = videoCheckHelper.checkVideoSize(resultData);
                            if (isBiggerVideo) {
                                resultData.clear();
                                return;
                            }
                        }
                        paramMap.put("resultData", resultData);
                        paramMap.put("circleType", circleType);
                        if (planFormDialog != null) {
                            planFormDialog.handleResultData(paramMap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Dismisses the tracked dialogs and drops the helper reference so nothing from this screen
     * stays on the window. The discontinue confirm dialog opened from the menu is not stored in a
     * field, so it is not dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (formDialog != null) {
            formDialog.dismiss();
            formDialog = null;
        }
        if (planFormDialog != null) {
            planFormDialog = null;
        }
    }

    /**
     * For the microphone code, a grant opens the check-in page and clears the stored denial flag.
     * The first denial only stores the flag and stays silent. Every later denial shows the
     * permission dialog. Storage results under 0xa3 follow the same flag pattern through the other
     * permission utility, without opening anything on a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0xa8) {
            //麦可风权限
            if (PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
                openCheckInPage();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    //第一次不予对话框
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        } else if (requestCode == 0xa3) {
            //存储权限
            if (PermissionUtils.checkPermissions(mInstance, storagePermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    //第一次不予对话框
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                PermissionUtils.showTipsDialog(mInstance);
            }
        }
    }

    /**
     * Reloads page 1 and the progress each time the screen returns to the foreground. This covers
     * the first display and returns from the edit, article, check-in and course screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        getData();
        refreshProgress();
    }

    //菜单弹窗
    public void showMenuPop(final View v) {
        // Builds and shows the top-right menu. When the tag is not "1" the discontinue option is
        // hidden and the container height is set from the dimension table entry for 80. Any
        // exception while building is printed and no menu appears.
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                return;
            }
            CustomizeListMenuView menuView = new CustomizeListMenuView(this);
            // The key listener attached below only receives the back key if the menu view can take
            // focus, so these two calls and the focusable popup are needed for back to close the
            // menu.
            menuView.setFocusable(true);
            menuView.setFocusableInTouchMode(true);
            if (!jumpPageTag.equals("1")) {
                menuView.discontinue.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) menuView.linearLayout.getLayoutParams();
                layoutParams.height = TrackingCodes.dimens.get(80);
            }
            PopupWindow popup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(true);
            popup.setOutsideTouchable(false);
            menuView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
                        popup.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            //终止
            menuView.discontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    DialogUtils.showDialog(mInstance, "提示", "确定终止计划并重新测评制定新计划", "取消", "确定", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            if (position == 1) {
                                resetCustomPlan();
                            }
                        }
                    });
                    // Closes the menu as soon as the confirm dialog appears, so the dialog stays
                    // on screen after the menu is gone. Cancelling does nothing further.
                    popup.dismiss();
                }
            });
            //修改计划
            menuView.modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // Blocks navigation to the edit screen when no plan id came in the extras,
                    // because that screen would receive an empty id.
                    if (TextUtils.isEmpty(planId)) {
                        ToastHelper.showActivityToast(mInstance, "自定义计划id为空");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", planId);
                    bundle.putString("planName", planName);
                    bundle.putString("studentName", studentName);
                    RouteNavigator.navigate(mInstance, "0", "/activity/customizeplanadd", bundle, "0");
                    popup.dismiss();
                }
            });
            // With top-right gravity, the offsets of 15 and 130 pixels are measured inward from
            // the right and top edges of the anchor's window.
            popup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 15, 130);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
