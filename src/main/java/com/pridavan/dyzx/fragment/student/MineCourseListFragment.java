/*
 * Shows one tab of the student's course list, first as placeholder rows and then as pages that
 * CourseListPresenter delivers to rspCourseListData, with refresh and load-more driven by the
 * list's refresh layout. Taps on row buttons reach onAdapterClick, which routes by the button's
 * visible text to schedule checks, course detail screens, class group QR codes or on-site sign-in;
 * a teaching tap goes to the teaching application flow instead. Sign-in is a chain of steps: scan
 * agreement, camera permission, the scanner activity, a real-name check in onActivityResult, then
 * three ApiRequest posts (action status, schedule info, sign-in) with a confirmation dialog before
 * the last one. The fields pageNum, listBean and rowList are shared between the paging listeners
 * and the response handlers, while tabType can be changed by switchTabUpData or by the two
 * EventBus handlers, which also move the host activity's pager.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galnovo.zxing.QRCodeScanActivity;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.MineCourseActivity;
import com.pridavan.dyzx.adapter.MineCourseListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.BizSerSdQRCodeBean;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.bean.student.ScanCodeResultBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.event.student.MineCourseMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMineCourseAdapterClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseListView;
import com.pridavan.dyzx.interfaces.professionalcourse.IBizServiceScheduleQRCodeView;
import com.pridavan.dyzx.interfaces.professionalcourse.IVerifySelectNmbView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.presenter.CourseListPresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.course.MCSelectNmbHeadView;
import com.pridavan.dyzx.view.student.course.MineCourseListView;
import com.pridavan.dyzx.view.student.course.MineCourseView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Serves as both the adapter's click listener and the presenter's list view. getLayoutView creates
 * listView, headView and both presenters, and most other methods dereference them without checks,
 * so it has to run before initData, initListeners and any tap.
 */
public class MineCourseListFragment extends BaseFragment implements IMineCourseAdapterClickListener, ICourseListView {
    private CourseListPresenter courseListPresenter;
    private MineCourseListAdapter adapter;
    /**
     * Rows currently bound to the adapter: the placeholder rows at first, then the page-1 rows,
     * then grown in place by appendRows for each later page.
     */
    private List<MineCourseListBean.DataListBean.RowsBean> rowList;
    public MineCourseListView listView;
    private MCSelectNmbHeadView headView;
    /**
     * Checked and requested as a group in requestCameraPermission.
     */
    private String[] cameraPermissions = {"android.permission.CAMERA"};
    /*当前tab页*/
    private int tabType = 1;
    /**
     * Last page-1 response. It stays null until the first successful page 1, and appendRows drops
     * later pages while it is null.
     */
    private MineCourseListBean listBean = null;

    /*选择列表数据*/
    private MineCourseListBean.DataListBean.RowsBean selectedRow = null;
    /**
     * 1-based page counter: reset to 1 by pull-to-refresh and by the tab-2 event, and incremented
     * by load-more. rspCourseListData appends only when it is above 1.
     */
    private int pageNum = 1;

    /**
     * The next three fields hold the last scan result so the sign-in dialog's confirm button can
     * resend them to submitSignIn.
     */
    private String classesNo;
    private String action;
    private String key;
    private StudyOfflineClassBean.DataBean offlineClassData;
    /*默认首页进来显示*/
    private int startTab = 0;
    private int mode = 0;

    /**
     * Only stores the three values; views and presenters are created later in getLayoutView.
     */
    public MineCourseListFragment(int tabType, int startTab, int mode) {
        this.tabType = tabType;
        this.startTab = startTab;
        this.mode = mode;
    }

    //首次加载前先用占位数据填充列表
    private void loadData() {
        if (rowList == null) {
            // The JSON literal is parsed with Gson into the same bean type as a real response, so
            // the adapter receives rows of the normal shape.
            String tData = "{'code':0,'msg':'查询成功','data':{'total':2,'rows':[{'scheduleNum':'占位占位占位占位占位占','courseType':1,'flag':0,'scheduleStatus':1,'id':'1be80c9c7f14411b8f6bcf95b37eceff','listCoverImg':'占位1占位1占位1占位1占位1占位1','courseId':'9b1caebb4c71410698145cae764652e7','gainDate':'占位2占位2','classAddress':'占位3占位3占位3占位3占位3占位3占位3','signTime':'占位4占位4占位4','surplusNumber':'占位4'},{'scheduleNum':'占位占位占位占位占位占','courseType':1,'flag':0,'scheduleStatus':1,'id':'1be80c9c7f14411b8f6bcf95b37eceff','listCoverImg':'占位1占位1占位1占位1占位1占位1','courseId':'9b1caebb4c71410698145cae764652e7','gainDate':'占位2占位2','classAddress':'占位3占位3占位3占位3占位3占位3占位3','signTime':'占位4占位4占位4','surplusNumber':'占位4'},{'scheduleNum':'占位占位占位占位占位占','courseType':1,'flag':0,'scheduleStatus':1,'id':'1be80c9c7f14411b8f6bcf95b37eceff','listCoverImg':'占位1占位1占位1占位1占位1占位1','courseId':'9b1caebb4c71410698145cae764652e7','gainDate':'占位2占位2','classAddress':'占位3占位3占位3占位3占位3占位3占位3','signTime':'占位4占位4占位4','surplusNumber':'占位4'}]}}";
            MineCourseListBean m = new Gson().fromJson(tData, MineCourseListBean.class);
            // The placeholder flag is passed on to the adapter through setLoading;
            // rspCourseListData clears it on the first real response.
            m.setPlacehData(true);
            rowList = m.getData().getRows();

            // Load-more stays off while only placeholders are shown; showCourseList turns it back
            // on once a non-empty page arrives.
            disableLoadMore();
            adapter = new MineCourseListAdapter(this, tabType);
            // The header is attached before the adapter is set on the RecyclerView; it starts GONE
            // and only showReserveTipLayout makes it visible.
            adapter.addHeaderView(headView);
            adapter.setLoading(m.isPlacehData());
            listView.recyclerView.setAdapter(adapter);
            adapter.addData(rowList);
        }
        requestCourseList(pageNum, tabType);
    }

    /**
     * 关闭分页刷新
     */
    private void disableLoadMore() {
        if (listView != null && listView.refreshLayout != null) {
            listView.refreshLayout.setEnableAutoLoadMore(false);
            listView.refreshLayout.setEnableLoadMore(false);
        }
    }

    private ActionNewPresenter actionPresenter;

    /**
     * A null bean (for example when the scanned JSON parses to nothing) stops here without any
     * message.
     */
    private void handleScanResult(ScanCodeResultBean resultBean) {
        if (null == resultBean) return;
        Bundle bundle = new Bundle();
        bundle.putString("classesNo", resultBean.getClassesNo());
        bundle.putString("action", resultBean.getAction());
        bundle.putString("key", resultBean.getKey());
        bundle.putInt("type", tabType);

        // Saved into fields because the confirm callback in showSignInDialog reads these same
        // values when it calls submitSignIn.
        classesNo = resultBean.getClassesNo();
        action = resultBean.getAction();
        key = resultBean.getKey();
        checkActionStatus(classesNo, action, key);
    }

    /**
     * A showFlag of "0" opens the course shelves route instead of the detail screen; any other
     * value, null included, opens CourseDetailActivity with the schedule number as title plus
     * course type and schedule id.
     */
    private void openCourseDetail(int position, MineCourseListBean.DataListBean.RowsBean rowsBean, int currTabPosition) {
        if (TextUtils.equals("0", rowsBean.getShowFlag())) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/courseshelves", "0");
        } else {
            Intent intent = new Intent(mInstance, CourseDetailActivity.class);
            intent.putExtra("title", rowsBean.getScheduleNum());
            intent.putExtra("courseType", rowsBean.getCourseType());
            intent.putExtra("scheduleId", rowsBean.getScheduleId());
            startActivity(intent);
        }
    }

    /**
     * 改期
     *
     * @param position
     * @param rowsBean
     * @param currTabPosition
     */
    private void openCourseSelectWithPage(int position, MineCourseListBean.DataListBean.RowsBean rowsBean, int currTabPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("studyRecordId", rowsBean.getId());
        bundle.putString("courseId", rowsBean.getCourseId());
        bundle.putString("courseName", rowsBean.getCourseName());
        bundle.putString("courseType", rowsBean.getCourseType());
        bundle.putString("scheduleId", rowsBean.getScheduleId());

        bundle.putInt("currTabPosition", currTabPosition);
        bundle.putString("cardSource", rowsBean.getCardSource());
        bundle.putString("courseIsTraining", rowsBean.getIsTraining());
        bundle.putInt("from_page", 1);
        RouteNavigator.navigate(mInstance, "0", "/activity/courseselectper", bundle, "0");
    }

    /**
     * 继续学习
     *
     * @param position
     * @param rowsBean
     * @param currTabPosition
     */
    private void openCourseDetailFromContinue(int position, MineCourseListBean.DataListBean.RowsBean rowsBean, int currTabPosition) {
        if (TextUtils.equals("0", rowsBean.getShowFlag())) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/courseshelves", "0");
        } else {
            Intent intent = new Intent(mInstance, CourseDetailActivity.class);
            intent.putExtra("title", rowsBean.getScheduleNum());//课程名
            intent.putExtra("courseType", rowsBean.getCourseType());
            intent.putExtra("scheduleId", rowsBean.getScheduleId());
            startActivity(intent);
        }

    }

    /**
     * 现场签到(扫码验证)
     *
     * @param position
     * @param rowsBean
     * @param currTabPosition
     */
    private void onSiteSignIn(int position, MineCourseListBean.DataListBean.RowsBean rowsBean, int currTabPosition) {
        //拉起扫一扫
        AgreementDialogManager mgr=AgreementDialogManager.getInstance();
        mgr.withActivity(mInstance);
        // The listener ignores the type argument, so any click reported by the agreement dialog
        // continues to the camera step.
        if(mgr.checkScanAgreement(new IProtocolDialogListener()
        {
            @Override
            public void mOnClick(int type)
            {
                requestCameraPermission();
            }
        })==false)
        {
            return;
        }
        requestCameraPermission();
    }

    private void showComingSoon(int position, MineCourseListBean.DataListBean.RowsBean rowsBean) {
    }

    /**
     * 在线选期
     *
     * @param position
     * @param rowsBean
     * @param currTabPosition
     */
    private void openCourseSelect(int position, MineCourseListBean.DataListBean.RowsBean rowsBean, int currTabPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("studyRecordId", rowsBean.getId());
        bundle.putString("courseId", rowsBean.getCourseId());
        bundle.putString("courseName", rowsBean.getCourseName());
        bundle.putString("courseType", rowsBean.getCourseType());
        bundle.putString("scheduleId", rowsBean.getScheduleId());

        bundle.putInt("currTabPosition", currTabPosition);
        bundle.putString("cardSource", rowsBean.getCardSource());
        bundle.putString("courseIsTraining", rowsBean.getIsTraining());
        RouteNavigator.navigate(mInstance, "0", "/activity/courseselectper", bundle, "0");
    }


    /**
     * 加载列表数据
     */
    private void requestCourseList(int pageNum, int tabType) {
        LoadingUtils.show(mInstance);
        // For example tabType 3 is sent to the presenter as 99 and tabType 4 as 100; tabs 1 and 2
        // are sent unchanged.
        if (tabType == 3) {
            tabType = 99;
        } else if (tabType == 4) {
            tabType = 100;
        }
        if (courseListPresenter != null) {
            LoadingUtils.show(mInstance);
            courseListPresenter.getCourseListData(pageNum, tabType);
        }
    }

    /**
     * 现场签到扫码之后调取
     */
    private void showSignInDialog(String courseScheduleId) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getScheduleInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msgOrJson) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msgOrJson);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyOfflineClassBean bean = new Gson().fromJson(result, StudyOfflineClassBean.class);
                            // Code 0 with data shows the dialog; code 0 with null data shows
                            // nothing.
                            if (bean != null && bean.getCode() == 0) {
                                offlineClassData = bean.getData();
                                if (offlineClassData != null) {
                                    // Confirming the dialog sends the scanned classesNo, action
                                    // and key to submitSignIn, not the schedule info that was
                                    // shown.
                                    new DialogSignln(offlineClassData, new DialogClickListener() {
                                        @Override
                                        public void click(int i, Dialog dialog) {
                                            //确定后，调用签到接口
                                            submitSignIn(classesNo, action, key);
                                        }
                                    }).show(mInstance.getSupportFragmentManager(), "srlfrag");
                                }
                            } else {
                                // Any non-zero code shows the server message as a toast.
                                ToastHelper.showTipToast(bean.getMsg());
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
     * First network step after a scan. An empty data string in a code-0 reply lets the flow
     * continue to showSignInDialog; non-empty data shows the reply message in a warning dialog
     * with type "0", so its confirm button posts no event. A non-zero code ends the flow silently.
     */
    private void checkActionStatus(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.actionShowSwitchUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msgOrJson) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msgOrJson);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean bean = new Gson().fromJson(result, ActionShowSwitchBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (TextUtils.isEmpty(bean.getData())) {
                                    // The scanned classesNo is what gets sent as the
                                    // courseScheduleId of the schedule-info request.
                                    showSignInDialog(classesNo);
                                } else {
                                    showWarningDialog(bean.getMsg(), "0");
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
     * Last step of sign-in, posting the same three scanned values. A code-0 reply toasts the
     * message and posts CourseSignInEvent(true, 3); any other code shows the message in a warning
     * dialog.
     */
    private void submitSignIn(String classesNo, String action, String key) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("classesNo", classesNo);
        map.put("action", action);
        map.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.courseSignInUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msgOrJson) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msgOrJson);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                // onEvent(CourseSignInEvent) reacts to this only in a fragment
                                // whose tabType is 3, moving the pager to index 3 - 1 = 2.
                                EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                            } else {
                                showWarningDialog(bean.getMsg(), "0");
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
     * 请求相机权限
     */
    private void requestCameraPermission() {
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到",
                    "取消", "确认",
                    new DialogClickListener() {
                        @Override
                        public void click(int i, Dialog dialog) {
                            if (i == 1) {
                                PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                            }
                        }
                    });
        } else {
            startQrScan();
        }
    }


    //当前页数据展示控制
    private void showCourseList(boolean isPlace, List<MineCourseListBean.DataListBean.RowsBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }

        if (adapter != null && dataList != null && dataList.size() > 0) {
            showReserveTipLayout(true);
            showListLay(listView.recyclerView, listView.baseNoDataView);
            adapter.setLoading(isPlace);
            adapter.setList(dataList);
            return;
        } else {
            // Reads the pageNum field, so the choice depends on which page was last requested.
            if (this.pageNum == 1) {
                showReserveTipLayout(false);
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, null, 1);
            }
        }

    }

    /**
     * 显示预报名操作提示区
     */
    private void showReserveTipLayout(boolean isShow) {
        if (adapter != null && headView != null) {
            headView.setVisibility(View.GONE);
            if (tabType == 1 && isShow) {//待选期tab显示
                headView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The span ranges [3, 6) and [17, 25) are character indices into this fixed content string, so
     * the indices must be updated together with any change to the text.
     */
    private void showReserveTip() {
        if (headView == null) return;
        String content = "当前为预报名课程，您尚未选择排期，选择具体排期课程后才算报名成功。";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        spannableString.setSpan(colorSpan1, 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//“预报名”红色
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, 17, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//后八个红色
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 17, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        headView.textTv.setText(spannableString);
    }

    /**
     * Counterpart of disableLoadMore, with the same null guards.
     */
    private void enableLoadMore() {
        if (listView != null && listView.refreshLayout != null) {
            listView.refreshLayout.setEnableAutoLoadMore(true);
            listView.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 温馨提示弹窗，type为"1"时确认后通知刷新
     */
    private void showWarningDialog(String msg, String type) {
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", msg, "确认",
                getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white),
                new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 1 && type.equals("1")) {
                            EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                        }
                    }
                });
    }

    /**
     * 校验是否有排期，type为0时改期，否则在线选期
     */
    private void verifyAndOpenCourse(int type, int position, MineCourseListBean.DataListBean.RowsBean rowsBean, int currTabPosition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardSource", rowsBean.getCardSource());
        map.put("courseId", rowsBean.getCourseId());
        map.put("courseType", rowsBean.getCourseType());
        map.put("scheduleId", rowsBean.getScheduleId());
        if (courseListPresenter != null) {
            LoadingUtils.show(mInstance);
            courseListPresenter.verifySelectNmb(map, new IVerifySelectNmbView() {
                @Override
                public void rspErrorData(int code, String errorMsg) {
                    LoadingUtils.dismiss();
                }

                @Override
                public void rspSuccessData(BaseBean bean) {
                    LoadingUtils.dismiss();
                    if (bean != null && (bean.getCode() == 0 || bean.getCode() == 200)) {
                        if (type == 0) {
                            openCourseSelectWithPage(position, rowsBean, currTabPosition);
                        } else {
                            openCourseSelect(position, rowsBean, currTabPosition);
                        }
                        return;
                    }
                    if (bean.getCode() == 2001) {
                        String msg = !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "暂无排期，敬请期待";
                        DialogUtils.showTipDialog(mInstance, "提示", msg, "确定", null);
                        return;
                    }
                    ToastHelper.showTipToast(bean.getMsg());
                }
            });
        }
    }

    /**
     * 分页数据追加到当前列表
     */
    private void appendRows(MineCourseListBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().getRows() != null && listBean != null) {
            for (MineCourseListBean.DataListBean.RowsBean row : bean.getData().getRows()) {
                rowList.add(row);
            }
            MineCourseListBean.DataListBean data = bean.getData();
            data.setTotal(bean.getData().getTotal());
            data.setRows(rowList);
            listBean.setData(data);
        }
    }

    /**
     * 查看班级群码
     */
    private void showGroupQrCode(String scheduleId) {
        if (TextUtils.isEmpty(scheduleId)) {
            ToastHelper.showTipToast("课程排期不存在");
            return;
        }
        courseListPresenter.getBizServiceScheduleQRCode(scheduleId, new IBizServiceScheduleQRCodeView() {
            @Override
            public void getBizSerSdQRCodeData(BizSerSdQRCodeBean bean) {
                if (bean != null && bean.getData() != null && bean.getCode() == 0) {
                    if (bean.getCode() == 0) {
                        if (TextUtils.isEmpty(bean.getData().getWecomQr())) {
                            ToastHelper.showTipToast("该课程暂无群码");
                            return;
                        }
                        DialogUtils.showQrCodeDialog(mInstance, "手机截屏至微信扫码或\n识别二维码添加",
                                bean.getData().getWecomQr(), true);
                    }
                    return;
                }
                ToastHelper.showTipToast(bean.getMsg());
            }

            @Override
            public void getBizSerSdQRCodeError(int code, String errorMsg) {
                ToastHelper.showTipToast("暂无班级群");
            }
        });
    }

    @Override
    public View getLayoutView() {
        listView = new MineCourseListView(mInstance);
        headView = new MCSelectNmbHeadView(mInstance);
        headView.setVisibility(View.GONE);
        if (courseListPresenter == null) {
            courseListPresenter = new CourseListPresenter(mInstance);
            courseListPresenter.setView(this);
        }
        if (actionPresenter == null) {
            actionPresenter = new ActionNewPresenter(mInstance);
        }
        return listView;
    }

    @Override
    public void initData() {
        removeTopView();
        if (this.mode == 0 && 0 == startTab) {
            loadData();
        }
        showReserveTip();
    }

    @Override
    public void initListeners() {
        listView.refreshLayout.setEnableRefresh(true);
        listView.refreshLayout.setEnableAutoLoadMore(true);

        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestCourseList(pageNum, tabType);
                listView.refreshLayout.finishRefresh();
            }
        });
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The quotient returned by NumberUtils.divide is truncated by the int cast;
                // load-more stops, with the footer text changed, once that value reaches the total
                // from the last stored response, and otherwise the next page is requested.
                int current = (int) NumberUtils.divide(pageNum, 15.0);
                if (listBean != null && listBean.getData() != null
                        && current >= listBean.getData().getTotal()) {
                    // The footer text is changed and finishLoadMore(600) is called only when the
                    // footer is an MClassicsFooter.
                    if (listView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) listView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        listView.refreshLayout.finishLoadMore(600);//结束刷新
                    }
                } else {
                    // pageNum is advanced before the request, so rspCourseListData sees a value
                    // above 1 and appends the reply.
                    pageNum++;
                    requestCourseList(pageNum, tabType);
                    listView.refreshLayout.finishLoadMore(500);
                }
            }
        });
    }

    /**
     * Request code 162 is the same value as the 0xa2 used in startQrScan. Any exception, including
     * a malformed scan string that Gson cannot parse, is only printed, with no message to the
     * user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String contents = data.getStringExtra("qr_scan_result");  // 获取扫码结果的信息
            Logger2.info("MineCourseListFragment-scan", contents);
            if (TextUtils.isEmpty(contents)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            } else {
                try {
                    UserInfoBean userInfoBean = CacheStore.getUserInfo();
                    // A user whose isAuth is "0" gets the real-name dialog and the scan content is
                    // not processed; the user has to scan again after verifying.
                    if ("0".equals(userInfoBean.getIsAuth())) {//未实名认证
                        DialogUtils.showDialog(mInstance, "提示",
                                "您还未实名认证，请进行实名认证", "取消", "去认证",
                                new DialogClickListener() {
                                    @Override
                                    public void click(int i, Dialog dialog) {
                                        if (i == 1) {
                                            if (userInfoBean.getIsAuth().equals("0")) {
                                                //未认证
                                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                                            } else {
                                                ToastHelper.showTipToast("已停用人脸认证功能，请联系客服处理");
                                            }
                                        }
                                    }
                                });
                    } else {
                        // Any other isAuth value lets the scanned text be parsed as JSON into
                        // ScanCodeResultBean and handed on to the sign-in chain.
                        ScanCodeResultBean resultBean = new Gson().fromJson(contents, ScanCodeResultBean.class);
                        handleScanResult(resultBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onAdapterClick(int postion, View view, MineCourseListBean.DataListBean.RowsBean rowsBean, int currTabPosition) {
        if (view == null) return;
        try {
            switch (view.getId()) {
                case R.id.tv_study_offline_class_teaching:
                    //授课
                    selectedRow = rowsBean;
                    if (ActivityStack.isRapidClick()) return;
                    if (!CommonUtils.checkLogin(mInstance)) return;
                    requestTeachingDictionary(true);//首先查询对应的字典
                    break;
                case R.id.mine_course_course_left_rlay:
                    TextView textTv = (TextView) ((RelativeLayout) view).getChildAt(0);
                    if ("在线选期".equals(textTv.getText())) {
                        verifyAndOpenCourse(1, postion, rowsBean, currTabPosition);
                    } else if ("敬请排期".equals(textTv.getText())) {
                        showComingSoon(postion, rowsBean);
                    } else if ("课程改期".equals(textTv.getText())) {
                        verifyAndOpenCourse(0, postion, rowsBean, currTabPosition);
                    } else if ("现场签到".equals(textTv.getText())) {
                        onSiteSignIn(postion, rowsBean, currTabPosition);
                    } else if ("继续学习".equals(textTv.getText())) {
                        openCourseDetailFromContinue(postion, rowsBean, currTabPosition);
                    } else if ("立即学习".equals(textTv.getText())) {
                        openCourseDetail(postion, rowsBean, currTabPosition);
                    }
                    // This check is separate from the chain above, so group-code handling runs
                    // whatever the earlier branches did.
                    if ("查看群码".equals(textTv.getText())) {
                        showGroupQrCode(rowsBean.getScheduleId());//查询
                    }

                    break;
                case R.id.mine_course_right_rlay:
                    textTv = (TextView) ((RelativeLayout) view).getChildAt(0);
                    // Here the sign-in check is separate and the chain follows, whereas on the
                    // left button sign-in is part of the chain.
                    if ("现场签到".equals(textTv.getText())) {
                        onSiteSignIn(postion, rowsBean, currTabPosition);
                    }
                    if ("在线选期".equals(textTv.getText())) {
                        verifyAndOpenCourse(1, postion, rowsBean, currTabPosition);
                    } else if ("敬请排期".equals(textTv.getText())) {
                        showComingSoon(postion, rowsBean);
                    } else if ("课程改期".equals(textTv.getText())) {
                        verifyAndOpenCourse(0, postion, rowsBean, currTabPosition);
                    } else if ("继续学习".equals(textTv.getText())) {
                        openCourseDetailFromContinue(postion, rowsBean, currTabPosition);
                    } else if ("立即学习".equals(textTv.getText())) {
                        openCourseDetail(postion, rowsBean, currTabPosition);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles three tab values. An event for tab 1, received while this fragment is on tab 1,
     * switches it to tab 2 and moves the pager to index 1. A tab-2 event on tab 2 reloads page 1.
     * Value 99 sets tab 1 and moves the pager to index 0 whatever the current tab is.
     * setGoBack(false) marks the event as handled, so subscribers that receive the same object
     * after this one skip it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineCourseMessageEvent event) {
        if (event == null || listView == null) return;
        if (event.isGoBack()) {//为true时才刷新
            if (1 == event.getCurrTabPosition()) {//待选期切换到待学习
                if (event.getCurrTabPosition() == tabType) {
                    tabType = 2;//待学习的标志
                    MineCourseView courseView;
                    if (mInstance instanceof MineCourseActivity) {
                        courseView = ((MineCourseActivity) mInstance).courseView;
                        // Returning here when the activity's courseView is null leaves the event
                        // flagged as not handled.
                        if (courseView == null) return;
                        courseView.viewPager.setCurrentItem(2 - 1);
                    }
                    event.setGoBack(false);
                }
            } else if (2 == event.getCurrTabPosition()) {//待学习刷新
                if (tabType == event.getCurrTabPosition()) {
                    pageNum = 1;
                    requestCourseList(pageNum, tabType);
                    event.setGoBack(false);
                }
            } else if (99 == event.getCurrTabPosition()) {//切换到待选期
                tabType = 1;//待选期的标志
                MineCourseView courseView;
                if (mInstance instanceof MineCourseActivity) {
                    courseView = ((MineCourseActivity) mInstance).courseView;
                    if (courseView == null) return;
                    courseView.viewPager.setCurrentItem(1 - 1);
                }
                event.setGoBack(false);
            }
        }
    }

    //event总线返回刷新页面数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        if (event == null || listView == null) return;
        if (event.isGoBack()) {//为true时才刷新
            if (event.getCurrTabPosition() == tabType) {//当前显示tab刷新更新
                MineCourseView courseView;
                if (mInstance instanceof MineCourseActivity) {
                    courseView = ((MineCourseActivity) mInstance).courseView;
                    if (courseView == null) return;
                    courseView.viewPager.setCurrentItem(tabType - 1);
                }
                event.setGoBack(false);
            }
        }
    }


    @Override
    public void rspCourseListData(MineCourseListBean bean) {
        LoadingUtils.dismiss();
        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
            bean.setPlacehData(false);
            if (pageNum > 1) {
                appendRows(bean);
            } else {
                listBean = bean;
                rowList = bean.getData().getRows();
            }
            showCourseList(bean.isPlacehData(), rowList);
        } else {
            String msg = "";
            if (bean != null) {
                msg = bean.getMsg();
            }
            if (pageNum == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, msg, 1);
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showTipToast(msg);
                }
            }
        }
    }

    @Override
    public void rspCourseListError(int errorCode, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismiss();
        ToastHelper.showTipToast(errorMsg);
    }

    @Override
    public void refresh() {

    }

    /**
     * Sets the tab and loads it with the current pageNum. The adapter keeps the tabType it was
     * given when loadData first created it, because later calls do not create a new adapter.
     */
    public void switchTabUpData(int tabType) {
        this.tabType = tabType;
        loadData();
    }

    /**
     * 申请授课
     */
    public void applyForTeachering(final String conferenceIdentity,
                                   final String courseId,
                                   final String courseScheduleId,
                                   final String courseType, final String applyReason) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("conferenceIdentity", conferenceIdentity);
        map.put("courseId", courseId);
        map.put("courseScheduleId", courseScheduleId);
        map.put("courseType", courseType);
        map.put("applyReason", applyReason);
        actionPresenter.applyForTeachering(map, new IApplyForTeachingView() {
            @Override
            public void getDataError(int code, String errorMsg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getDataSuccess(ApplyFroTeacheringBean bean) {
                LoadingUtils.dismiss();
                if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    EventBus.getDefault().post(new MineCourseMessageEvent(true, 2));
                } else {
                    ToastHelper.showTipToast((bean == null || TextUtils.isEmpty(bean.getMsg()) ? "申请失败，请重新申请！" : bean.getMsg()));
                }
            }
        });
    }

    /**
     * 查询授课申请字典
     */
    public void requestTeachingDictionary(boolean isProgressBar) {
        if (isProgressBar) {
            LoadingUtils.show(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("lableType", "msk_sys_conference_identity");
        actionPresenter.getLoPolPubCoruPostDiction(map, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataError(int code, String errorMsg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getPostLableDataSuccess(LableDictionBean bean) {
                LoadingUtils.dismiss();
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        List<LableDictionBean.DataBean> dataBeans = bean.getData();
                        showPositionPicker(dataBeans);
                    }
                }
            }
        });
    }

    /**
     * 启动扫码界面
     */
    public void startQrScan() {
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        intent.putExtras(bundle);
        startActivityForResult(intent, 0xa2);
    }

    /**
     * The dialog's varargs callback supplies the chosen dictionary entry as obj[0] and the typed
     * reason as obj[1]. The entry's dictValue is sent as conferenceIdentity, together with
     * selectedRow's course and schedule ids and a course type of "1". The two-argument click
     * overload does nothing.
     */
    public void showPositionPicker(List<LableDictionBean.DataBean> positionList) {
        if (positionList == null || positionList.size() == 0) return;
        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", positionList, "1", new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int i, Dialog dialog, Object... obj) {
                LableDictionBean.DataBean dataBean = (LableDictionBean.DataBean) obj[0];
                String applyReason = (String) obj[1];
                applyForTeachering(dataBean.getDictValue(),
                        selectedRow.getCourseId(), selectedRow.getScheduleId(), "1", applyReason);
            }

            @Override
            public void click(int i, Dialog dialog) {

            }
        });
    }
}
