/*
 * Shows one tab's paged list of the student's courses, first as placeholder rows and then as real
 * rows from CourseListPresenter; each later page is appended to the same row list. A row tap is
 * routed by the visible label of the tapped button to study, scheduling, certificate or detail
 * screens, or into QR sign-in. Sign-in goes through the agreement check, camera permission, the
 * scanner (request 162), a check request chosen by course type, a details request, a confirm
 * dialog and a submit that posts CourseSignInEvent, which onEvent answers by reloading page 1.
 * pageIndex, listBean and courseRows are shared by the load, append and error paths.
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
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galnovo.zxing.QRCodeScanActivity;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.MineCourseNewListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.MineCourseListBean;
import com.pridavan.dyzx.bean.student.ScanCodeResultBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.event.student.ChooseEvaluEvent;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.event.student.MineCourseMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMineCourseAdapterClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseListView;
import com.pridavan.dyzx.interfaces.professionalcourse.IVerifySelectNmbView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.presenter.CourseListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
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
import com.pridavan.dyzx.view.student.course.MCSelectNmbHeadNewView;
import com.pridavan.dyzx.view.student.course.MineCourseNewListView;

import app.wechat.WxPayManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * @desc: 我的课程列表
 */
public class MineCourseNewListFragment extends BaseFragment implements IMineCourseAdapterClickListener, ICourseListView {

    /**
     * Created in getLayoutView. Its refreshLayout drives load-more and its recyclerView hosts the
     * adapter, so both are null before that call; enableAutoLoadMore and disableAutoLoadMore check
     * for this.
     */
    public MineCourseNewListView listView;
    /**
     * Stays null until initCourseList first runs. While it is null, initCourseList builds the
     * skeleton, and onCourseListLoaded skips putting rows on screen.
     */
    private MineCourseNewListAdapter adapter;
    /**
     * Created hidden in getLayoutView and added to the adapter once in initCourseList.
     * setHeaderVisible later shows and restyles it, and showPreBookingTip fills its text.
     */
    private MCSelectNmbHeadNewView headerView;

    /**
     * Created once, with this fragment as its view, so list results come back through
     * rspCourseListData and rspCourseListError.
     */
    private CourseListPresenter courseListPresenter;
    /**
     * Has no view set; each call to it (labels, teaching application) passes its own callback
     * object.
     */
    private ActionNewPresenter actionPresenter;

    //相机权限
    private String[] cameraPermissions = {"android.permission.CAMERA"};

    //列表类型
    private int listType = 0;
    //搜索关键词
    private volatile String searchKeyword;

    /**
     * The last successful page-1 response. onLoadMore reads its total to decide whether to fetch
     * more, and appendCourseList merges later pages only while it is non-null.
     */
    private MineCourseListBean listBean = null;
    /**
     * Null until the first load. initCourseList builds the skeleton list while no adapter exists.
     * After a page-1 response it is that response's row list, and later pages are appended
     * to it.
     */
    private List<MineCourseListBean.DataListBean.RowsBean> courseRows;
    /**
     * 1-based number of the most recently requested page. onLoadMore raises it before requesting,
     * failure paths lower it again for pages above 1, and reload paths reset it to 1.
     */
    private int pageIndex = 1;

    //当前页开始tab
    private int startTab = 0;
    //当前tab位置
    private int tabIndex = 0;

    //所选课程
    private MineCourseListBean.DataListBean.RowsBean selectedRow = null;

    //扫码结果
    private String scanClassesNo;
    /**
     * Filled together with scanClassesNo by handleScanResult. The confirm button of the
     * fetchSignInDialog dialog reads these fields when clicked, not when the dialog opens, so a
     * newer scan changes what that dialog submits.
     */
    private String scanAction;
    private String scanKey;

    //签到详情数据
    private StudyOfflineClassBean.DataBean signInData;

    /**
     * 构造函数
     *
     * @param listType
     */
    public MineCourseNewListFragment(int listType, int startTab, int tabIndex) {
        // listType selects which list the presenter loads and which header style setHeaderVisible
        // uses. Only an instance with both tabIndex and startTab at 0 loads in initData.
        this.listType = listType;
        this.startTab = startTab;
        this.tabIndex = tabIndex;
    }


    /**
     * 初始化页面，显示骨架屏
     */
    private void initCourseList() {
        // The skeleton is built only on the first call. Later calls, such as from
        // reloadWithKeyword, go straight to the request and leave the current rows on screen until
        // the response replaces them.
        if (adapter == null) {
            Gson gson = new Gson();
            // Parses an inline JSON literal into three identical placeholder rows, so the list has
            // something to lay out before any server data arrives.
            MineCourseListBean tempListBean = gson.fromJson("{\"code\":0,\"msg\":\"查询成功\",\"data\":{\"total\":2,\"rows\":[{\"scheduleNum\":\"占位占位占位占位占位占\",\"courseType\":1,\"flag\":0,\"scheduleStatus\":1," +
                    "\"id\":\"1be80c9c7f14411b8f6bcf95b37eceff\",\"listCoverImg\":\"占位1占位1占位1占位1占位1占位1\",\"courseId\":\"9b1caebb4c71410698145cae764652e7\",\"gainDate\":\"占位2占位2\"" +
                    ",\"classAddress\":\"占位3占位3占位3占位3占位3占位3占位3\",\"signTime\":\"占位4占位4占位4\",\"surplusNumber\":\"占位4\"},{\"scheduleNum\":\"占位占位占位占位占位占\",\"courseType\":1,\"flag\":0,\"scheduleStatus\":1," +
                    "\"id\":\"1be80c9c7f14411b8f6bcf95b37eceff\",\"listCoverImg\":\"占位1占位1占位1占位1占位1占位1\",\"courseId\":\"9b1caebb4c71410698145cae764652e7\",\"gainDate\":\"占位2占位2\"" +
                    ",\"classAddress\":\"占位3占位3占位3占位3占位3占位3占位3\",\"signTime\":\"占位4占位4占位4\",\"surplusNumber\":\"占位4\"},{\"scheduleNum\":\"占位占位占位占位占位占\",\"courseType\":1,\"flag\":0,\"scheduleStatus\":1," +
                    "\"id\":\"1be80c9c7f14411b8f6bcf95b37eceff\",\"listCoverImg\":\"占位1占位1占位1占位1占位1占位1\",\"courseId\":\"9b1caebb4c71410698145cae764652e7\",\"gainDate\":\"占位2占位2\"" +
                    ",\"classAddress\":\"占位3占位3占位3占位3占位3占位3占位3\",\"signTime\":\"占位4占位4占位4\",\"surplusNumber\":\"占位4\"}]}}", MineCourseListBean.class);
            // Marks the data as placeholders; the flag reaches the adapter through
            // setShowPlaceholders below.
            tempListBean.setPlacehData(true);
            // courseRows temporarily points at the placeholder list. The first successful page-1
            // response replaces the reference.
            courseRows = tempListBean.getData().getRows();
            // Load-more is switched off while placeholders show, so scrolling the skeleton cannot
            // trigger a page-2 request. onCourseListLoaded switches it back on once real rows
            // exist.
            disableAutoLoadMore();

            //下面是配置适配器以及加载数据
            adapter = new MineCourseNewListAdapter(this, listType);
            // The header is registered only here, once. setHeaderVisible only changes its
            // visibility and layout afterwards.
            adapter.addHeaderView(headerView);
            adapter.setShowPlaceholders(tempListBean.isPlacehData());
            listView.recyclerView.setAdapter(adapter);

            // The placeholders go in through addData. onCourseListLoaded later hands the real rows
            // to setList.
            adapter.addData(courseRows);
        }

        // Always requests the current pageIndex. Callers that reload, such as reloadWithKeyword,
        // reset it to 1 first.
        requestCourseList(pageIndex, listType);//获取课程列表数据
    }


    /**
     * 关闭加载更多
     */
    private void disableAutoLoadMore() {
        // Turns off both automatic and manual load-more. The null checks let it run before
        // getLayoutView has built the views.
        if (listView != null && listView.refreshLayout != null) {
            listView.refreshLayout.setEnableAutoLoadMore(false);
            listView.refreshLayout.setEnableLoadMore(false);
        }
    }


    @Override
    public View getLayoutView() {
        // The views are created again on every call. The presenters below are created only when
        // still null, so one instance keeps the same presenters.
        listView = new MineCourseNewListView(mInstance);
        headerView = new MCSelectNmbHeadNewView(mInstance);
        headerView.setVisibility(View.GONE);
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
    public void refresh() {
    }


    @Override
    public void initData() {
        //移除问题反馈图标
        removeTopView();
        // True only when tabIndex and startTab are both 0. For example, tabIndex 1 with startTab 0
        // skips the load, and that instance fetches nothing from initData.
        if (tabIndex == 0 && tabIndex == startTab) {
            initCourseList();
        }
        // Runs whether or not a load started, so the header's text is already set when
        // setHeaderVisible first shows it.
        showPreBookingTip();
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh is off; in this class the list reloads only through requestCourseList
        // calls.
        listView.refreshLayout.setEnableRefresh(false);//禁用刷新功能，即不设置下拉刷新的效果
        listView.refreshLayout.setEnableAutoLoadMore(true);//是否启用自动加载更多功能
        //上拉加载更多的方法放这里委托监听器
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Treats each page as 15 rows. With pageIndex 2 this gives 30, so a total of 28
                // stops paging, while a total of 40 lets page 3 be requested.
                int num = (int) (NumberUtils.multiply(pageIndex, 15.0));
                // Before any page-1 success listBean is null, this check is skipped and the next
                // page is always requested.
                if (listBean != null && listBean.getData() != null && num >= listBean.getData().getTotal()) {
                    // With an MClassicsFooter, the footer shows the "no more" string and load-more
                    // ends after 600 ms.
                    if (listView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) listView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        listView.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }
                // Raised before the request because rspCourseListData reads pageIndex to choose
                // between appending and replacing. The failure handlers lower it again.
                pageIndex++;
                requestCourseList(pageIndex, listType);//获取课程列表数据
                // Ends the footer animation after 500 ms without waiting for the response. New
                // rows arrive separately through rspCourseListData.
                listView.refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 162 is the request code used by startQrScan. A cancelled scan or any other request code
        // is ignored.
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            // The scanner returns its text under the "qr_scan_result" extra. An empty result asks
            // the user to scan again.
            String scanResult = data.getStringExtra("qr_scan_result");
            Logger2.info("MineCourseListFragment-scan", scanResult);
            if (TextUtils.isEmpty(scanResult)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码签到");
                return;
            }
            try {
                // The scan text must be JSON for ScanCodeResultBean. A parse error is caught and
                // only printed, with no message to the user.
                ScanCodeResultBean scanCodeResultBean = new Gson().fromJson(scanResult, ScanCodeResultBean.class);
                handleScanResult(scanCodeResultBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 处理扫码结果
     *
     * @param scanCodeResultBean
     */
    private void handleScanResult(ScanCodeResultBean scanCodeResultBean) {
        if (scanCodeResultBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("classesNo", scanCodeResultBean.getClassesNo());
        bundle.putString("action", scanCodeResultBean.getAction());
        bundle.putString("key", scanCodeResultBean.getKey());
        bundle.putInt("type", listType);
        // The scan values are kept in fields so the fetchSignInDialog confirm button can submit
        // them later through submitScanSignIn.
        scanClassesNo = scanCodeResultBean.getClassesNo();
        scanAction = scanCodeResultBean.getAction();
        scanKey = scanCodeResultBean.getKey();
        // Course types 2 and 3 use the charity check URL and type 6 the book-club one; every other
        // value, including 0, takes the general check. Each check leads to its own details
        // request.
        if (scanCodeResultBean.getCourseType() == 2 || scanCodeResultBean.getCourseType() == 3) {//线下签到，慈善课程
            checkOfflineScan(scanClassesNo, scanAction, scanKey);
        } else if (scanCodeResultBean.getCourseType() == 6) {//线下打卡，读书会
            checkCheckInScan(scanClassesNo, scanAction, scanKey);
        } else {
            checkScanSignIn(scanClassesNo, scanAction, scanKey);
        }
    }

    //================================点击事件===================================//

    @Override
    public void onAdapterClick(int position, View view, MineCourseListBean.DataListBean.RowsBean data, int tabPos) {
        // The try below catches any exception from the view casts or row getters and only prints
        // it.
        if (view == null) return;
        try {
            switch (view.getId()) {
                case R.id.mine_course_right_rlay:
                    // The action is chosen from the text of the first child TextView of the tapped
                    // layout. Changing the labels the adapter writes changes which branch runs.
                    TextView dadClickView = (TextView) ((RelativeLayout) view).getChildAt(0);
                    // This test stands apart from the else-if chain below. No label matches both,
                    // so at most one action runs.
                    if ("现场签到".equals(dadClickView.getText())) {
                        checkOfflineSignIn(position, data, tabPos);
                    }
                    if ("在线选期".equals(dadClickView.getText())) {
                        // Type 1 here is online schedule selection, and type 0 further down is
                        // rescheduling; verifySelectNumber uses the type to pick the page.
                        verifySelectNumber(1, position, data, tabPos);
                    } else if ("敬请排期".equals(dadClickView.getText())) {
                        showPendingSchedule(position, data);
                    } else if ("课程改期".equals(dadClickView.getText())) {
                        verifySelectNumber(0, position, data, tabPos);
                    } else if ("继续学习".equals(dadClickView.getText())) {
                        continueStudy(position, data, tabPos);
                    } else if ("立即学习".equals(dadClickView.getText())) {
                        startStudy(position, data, tabPos);
                    }
                    break;
                case R.id.rl_study_class_rights_buy://现场签到
                    // Returns early when ActivityStack.isRapidClick() reports a repeated tap, so
                    // one tap opens the agreement or permission step only once.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    checkOfflineSignIn(position, data, tabPos);
                    break;
                case R.id.mine_course_course_left_rlay:
                    TextView clickView = (TextView) ((RelativeLayout) view).getChildAt(0);
                    if ("在线选期".equals(clickView.getText())) {
                        verifySelectNumber(1, position, data, tabPos);
                    } else if ("敬请排期".equals(clickView.getText())) {
                        showPendingSchedule(position, data);
                    } else if ("课程改期".equals(clickView.getText())) {
                        verifySelectNumber(0, position, data, tabPos);
                    } else if ("现场签到".equals(clickView.getText())) {
                        checkOfflineSignIn(position, data, tabPos);
                    } else if ("继续学习".equals(clickView.getText())) {
                        continueStudy(position, data, tabPos);
                    } else if ("立即学习".equals(clickView.getText())) {
                        startStudy(position, data, tabPos);
                    }
                    // Checked outside the chain above. It opens the certificate route with the
                    // row's certId and isDetailed "0".
                    if ("查看证书".equals(clickView.getText())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getCertId());
                        bundle.putString("isDetailed", "0");
                        RouteNavigator.navigate(mInstance, "0", "/activity/checkcertificate", bundle, "0");
                    }
                    break;
                case R.id.mine_course_img_iv:
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    // The course type is compared as a String here, while the scan bean compares
                    // an int. Image taps on types other than 2, 3 and 6 do nothing.
                    if (data.getCourseType().equals("2") || data.getCourseType().equals("3")) {
                        // 跳转到慈善的详情页
                        Bundle bundle = new Bundle();
                        bundle.putString("charityId", data.getScheduleId());
                        RouteNavigator.navigate(mInstance, "0", "/activity/welfaredetail", bundle, "0");
                    } else if (data.getCourseType().equals("6")) {
                        // 跳转到详情页
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.getScheduleId());
                        bundle.putString("goodsType", "8");
                        RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
                    }
                    break;
                case R.id.tv_study_offline_class_teaching:
                    // Stored before the rapid-click and login checks, so the field changes even
                    // when those checks return early. loadIdentityLabels and showPostPicker read
                    // it later.
                    selectedRow = data;
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    // Passing true makes loadIdentityLabels show the loading indicator.
                    loadIdentityLabels(true);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 敬请排期
     *
     * @param position
     * @param data
     */
    private void showPendingSchedule(int position, MineCourseListBean.DataListBean.RowsBean data) {

    }


    /**
     * 立即学习
     */
    private void startStudy(int position, MineCourseListBean.DataListBean.RowsBean data, int tabPos) {
        // Type "8" opens StudentMainActivity on bottom tab 1, finishes the current activity, and
        // posts an evaluation event 2 seconds later through postEvaluateEvent.
        if (data.getCourseType().equals("8")) {
            Intent intent = new Intent(mInstance, StudentMainActivity.class);//有底导航栏
            Bundle bundle = new Bundle();
            bundle.putString("bottomTabPos", "1");
            bundle.putString("bottomTabSubPos", "-1");
            intent.putExtras(bundle);
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().finish();
            }
            postEvaluateEvent(data);
        } else if (data.getBizType().equals("1")) {//小程序课程
            WxPayManager.launchMiniProgram(requireContext(), "pages/index/index?fromType=app", "YOUR_MINI_PROGRAM_ORIGINAL_ID"); //需正确填入小程序原始 ID
        } else {
            // showFlag "0" goes to the course shelves route. Any other value, including null,
            // opens CourseDetailActivity with the schedule's title, type and id.
            if (TextUtils.equals("0", data.getShowFlag())) {
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/courseshelves", "0");
            } else {
                Intent intent = new Intent(mInstance, CourseDetailActivity.class);
                intent.putExtra("title", data.getScheduleNum());
                intent.putExtra("courseType", data.getCourseType());
                intent.putExtra("scheduleId", data.getScheduleId());
                startActivity(intent);
            }

        }
    }

    /**
     * 打开选期页（课程改期）
     *
     * @param position
     * @param data
     * @param tabPos
     */
    private void openSelectPeriodPage(int position, MineCourseListBean.DataListBean.RowsBean data, int tabPos) {
        // Sends the same extras to the same route as openSchedulePicker, plus from_page 1, which
        // is the only difference between the two.
        Bundle bundle = new Bundle();
        bundle.putString("studyRecordId", data.getId());
        bundle.putString("courseId", data.getCourseId());
        bundle.putString("courseName", data.getCourseName());
        bundle.putString("courseType", data.getCourseType());
        bundle.putString("scheduleId", data.getScheduleId());
        bundle.putInt("currTabPosition", tabPos);
        bundle.putString("cardSource", data.getCardSource());
        bundle.putString("courseIsTraining", data.getIsTraining());
        bundle.putInt("from_page", 1);
        RouteNavigator.navigate(mInstance, "0", "/activity/courseselectper", bundle, "0");
    }

    /**
     * 打开选期页（在线选期）
     *
     * @param position
     * @param data
     * @param tabPos
     */
    private void openSchedulePicker(int position, MineCourseListBean.DataListBean.RowsBean data, int tabPos) {
        // The schedule-picking entry: the same extras as openSelectPeriodPage but without
        // from_page.
        Bundle bundle = new Bundle();
        bundle.putString("studyRecordId", data.getId());
        bundle.putString("courseId", data.getCourseId());
        bundle.putString("courseName", data.getCourseName());
        bundle.putString("courseType", data.getCourseType());
        bundle.putString("scheduleId", data.getScheduleId());
        bundle.putInt("currTabPosition", tabPos);
        bundle.putString("cardSource", data.getCardSource());
        bundle.putString("courseIsTraining", data.getIsTraining());
        RouteNavigator.navigate(mInstance, "0", "/activity/courseselectper", bundle, "0");
    }

    /**
     * 继续课程的开始学习
     */
    private void continueStudy(int position, MineCourseListBean.DataListBean.RowsBean data, int tabPos) {
        // The same routing as startStudy without the type "8" branch.
        if (data.getBizType().equals("1")) {//小程序课程
            WxPayManager.launchMiniProgram(requireContext(), "pages/index/index?fromType=app", "YOUR_MINI_PROGRAM_ORIGINAL_ID"); //需正确填入小程序原始 ID
        } else {
            if (TextUtils.equals("0", data.getShowFlag())) {
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/courseshelves", "0");
            } else {
                Intent intent = new Intent(mInstance, CourseDetailActivity.class);
                intent.putExtra("title", data.getScheduleNum());
                intent.putExtra("courseType", data.getCourseType());
                intent.putExtra("scheduleId", data.getScheduleId());
                startActivity(intent);
            }
        }
    }

    /**
     * 线下签到（检测是否能够进行线下签到）
     */
    private void checkOfflineSignIn(int position, MineCourseListBean.DataListBean.RowsBean data, int tabPos) {
        // The shared AgreementDialogManager is bound to this activity before the check.
        AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
        dialogManager.withActivity(mInstance);
        // When checkScanAgreement returns false, the method returns and the camera check runs only
        // from the listener's mOnClick. When it returns true, the check runs right away below.
        boolean res = dialogManager.checkScanAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int type) {
                checkCameraPermission();
            }
        });
        if (!res) {
            return;
        }
        checkCameraPermission();
    }
    //================================点击事件===================================//


    //================================接口请求===================================//

    /**
     * 获取课程列表数据
     */
    private void requestCourseList(int pageIndex, int listType) {
        // Loading is hidden by rspCourseListData or rspCourseListError once the presenter answers.
        LoadingUtils.showLoading(mInstance);
        if (courseListPresenter != null) {
            LoadingUtils.showLoading(mInstance);
            courseListPresenter.getNewCourseListData(pageIndex, listType, searchKeyword);
        }
    }

    /**
     * Second step of general sign-in after checkScanSignIn. It sends the scanned classesNo as
     * courseScheduleId, saves the details in signInData, and shows a DialogSignln whose confirm
     * calls submitScanSignIn with the stored scan fields.
     */
    private void fetchSignInDialog(String courseScheduleId) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("courseScheduleId", courseScheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getScheduleInfoUrl);
        apiRequest.postEncrypted(jsonMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errType, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                // The no-argument Handler is bound to the looper of the thread running onSuccess.
                // Parsing and showing the dialog run as a later message on that looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyOfflineClassBean studyOfflineClassBean = new Gson().fromJson(json, StudyOfflineClassBean.class);
                            // Code 0 means success. Any other code shows the server message and no
                            // dialog.
                            if (studyOfflineClassBean == null || studyOfflineClassBean.getCode() != 0) {//失败
                                ToastHelper.showTipToast(studyOfflineClassBean.getMsg());
                                return;
                            }
                            signInData = studyOfflineClassBean.getData();
                            if (signInData != null) {
                                DialogSignln dialogsignln = new DialogSignln(signInData, new DialogClickListener() {
                                    @Override
                                    public void click(int type, Dialog dialog) {
                                        // Any click type submits. The values come from the scan
                                        // fields, not from courseScheduleId.
                                        submitScanSignIn(scanClassesNo, scanAction, scanKey);
                                    }
                                });
                                dialogsignln.show(mInstance.getSupportFragmentManager(), "srlfrag");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    // 公益课程的签到请求
    private void requestSignInInfo(String courseScheduleId) {
        // Charity details step after checkOfflineScan. The reply goes to MineCourseSignInCallback,
        // built with this fragment and the schedule id.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("courseScheduleId", courseScheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForLoveInfoUrl);
        apiRequest.postEncrypted(jsonMap, new MineCourseSignInCallback(this, courseScheduleId));
    }

    // 读书会现场签到接口请求
    private void requestCheckIn(String courseScheduleId) {
        // Book-club details step after checkCheckInScan. The BookClubSignInCallback,
        // BookClubSignInResultTask and confirm listener chain ends in submitBookClubSignIn with
        // this same id.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("courseScheduleId", courseScheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForBookInfoUrl);
        apiRequest.postEncrypted(jsonMap, new BookClubSignInCallback(this, courseScheduleId));
    }

    /**
     * 检测扫码签
     *
     * @param classesNo
     * @param action
     * @param key
     */
    private void checkScanSignIn(String classesNo, String action, String key) {
        // Posts the three scan values to checkSignUrl. Loading is hidden on both success and
        // failure.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("classesNo", classesNo);
        jsonMap.put("action", action);
        jsonMap.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignUrl);
        apiRequest.postEncrypted(jsonMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errType, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean actionShowSwitchBean = new Gson().fromJson(json, ActionShowSwitchBean.class);
                            // A non-zero code ends the flow with no message, unlike the failure
                            // callback, which shows errMsg.
                            if (actionShowSwitchBean == null || actionShowSwitchBean.getCode() != 0) {//失败
                                return;
                            }
                            // Non-empty data turns the flow into a warning dialog showing the
                            // reply's msg. Empty data moves on to fetchSignInDialog with the
                            // scanned classesNo as schedule id.
                            if (!TextUtils.isEmpty(actionShowSwitchBean.getData())) {
                                // Type "0" means closing this warning posts no event.
                                showWarningDialog(actionShowSwitchBean.getMsg(), "0");
                            } else {
                                fetchSignInDialog(classesNo); //线上签到直接请求详情接口获取数据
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
     * 检测扫码签,然后请求详情接口
     *
     * @param classesNo
     * @param action
     * @param key
     */
    private void checkOfflineScan(String classesNo, String action, String key) {
        // The same shape as checkScanSignIn, but against checkSignForLoveUrl, and it continues to
        // requestSignInInfo.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("classesNo", classesNo);
        jsonMap.put("action", action);
        jsonMap.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        // The charity check endpoint, used for course types 2 and 3.
        apiRequest.setUrl(ApiUrls.checkSignForLoveUrl);
        apiRequest.postEncrypted(jsonMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errType, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean actionShowSwitchBean = new Gson().fromJson(json, ActionShowSwitchBean.class);
                            if (actionShowSwitchBean == null || actionShowSwitchBean.getCode() != 0) {//失败
                                return;
                            }
                            // Non-empty data shows the msg as a warning and stops. Empty data
                            // continues to the charity details request.
                            if (!TextUtils.isEmpty(actionShowSwitchBean.getData())) {
                                showWarningDialog(actionShowSwitchBean.getMsg(), "0");
                            } else {
                                requestSignInInfo(classesNo); //线上签到直接请求详情接口获取数据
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
     * 检测扫码打卡,然后请求详情接口
     *
     * @param classesNo
     * @param action
     * @param key
     */
    private void checkCheckInScan(String classesNo, String action, String key) {
        // The same shape as checkScanSignIn, but against checkSignForBookUrl, and it continues to
        // requestCheckIn.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("classesNo", classesNo);
        jsonMap.put("action", action);
        jsonMap.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignForBookUrl);
        apiRequest.postEncrypted(jsonMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errType, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean actionShowSwitchBean = new Gson().fromJson(json, ActionShowSwitchBean.class);
                            if (actionShowSwitchBean == null || actionShowSwitchBean.getCode() != 0) {//失败
                                return;
                            }
                            // Non-empty data shows the msg as a warning and stops. Empty data
                            // continues to the book-club details request.
                            if (!TextUtils.isEmpty(actionShowSwitchBean.getData())) {
                                showWarningDialog(actionShowSwitchBean.getMsg(), "0");
                            } else {
                                requestCheckIn(classesNo); //线上签到直接请求详情接口获取数据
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
     * 提交扫码签到
     *
     * @param classesNo
     * @param action
     * @param key
     */
    private void submitScanSignIn(String classesNo, String action, String key) {
        // Final step of general sign-in, sending the same scan values that checkScanSignIn
        // checked.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("classesNo", classesNo);
        jsonMap.put("action", action);
        jsonMap.put("key", key);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.scanSignInUrl);
        apiRequest.postEncrypted(jsonMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errType, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            // A non-zero code shows the server message in a type "0" warning, so
                            // no refresh event follows.
                            if (baseBean == null || baseBean.getCode() != 0) {//失败
                                showWarningDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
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
     * @param courseScheduleId 提交课程签到请求
     */
    final void submitCourseSignIn(String courseScheduleId) {
        // Package-private, so MineCourseSignInConfirmListener can call it. Needs cached user info; without
        // it no request is sent.
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        if (null == userInfoBean) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = userInfoBean.getStudentId();
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("courseScheduleId", courseScheduleId);
        jsonMap.put("studentId", studentId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        // Sends the schedule id with the cached studentId. Success and failure are handled the
        // same way as in submitScanSignIn.
        apiRequest.setUrl(ApiUrls.signInCharityUrl);
        apiRequest.postEncrypted(jsonMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errType, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            if (baseBean == null || baseBean.getCode() != 0) {//失败
                                showWarningDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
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
     * @param courseScheduleId 提交读书会活动签到请求
     */
    final void submitBookClubSignIn(String courseScheduleId) {
        // Without cached user info it only shows a toast and sends nothing.
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        if (null == userInfoBean) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = userInfoBean.getStudentId();
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> jsonMap = new HashMap<>();
        // The value passed in as courseScheduleId is sent under the key bookClubActivityId.
        jsonMap.put("bookClubActivityId", courseScheduleId); // 注意字段名
        jsonMap.put("studentId", studentId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signInBookActivityUrl);
        apiRequest.postEncrypted(jsonMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errType, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            if (baseBean == null || baseBean.getCode() != 0) {//失败
                                showWarningDialog(baseBean.getMsg(), "0");
                                return;
                            }
                            ToastHelper.showTipToast(baseBean.getMsg());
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
    //================================接口请求===================================//


    /**
     * 检测权限
     */
    private void checkCameraPermission() {
        // Without the camera permission, an explanation dialog opens, and only confirm (type 1)
        // requests it with code 4097. Only the branch where the permission is already granted
        // calls startQrScan.
        if (!PermissionUtils2.hasPermissions(mInstance, cameraPermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码进行签到", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (type == 1) {
                        PermissionUtils2.requestPermissions(mInstance, cameraPermissions, 4097);
                    }
                }
            });
        } else {
            startQrScan();
        }
    }

    /**
     * 课程列表加载成功后，刷新列表显示状态
     */
    private void onCourseListLoaded(boolean isPlacehData, List<MineCourseListBean.DataListBean.RowsBean> rows) {
        // rows is the accumulated list, so after appends its size covers every loaded page.
        if (rows != null && rows.size() > 0) {
            enableAutoLoadMore();
        } else {
            disableAutoLoadMore();
        }
        //往列表中添加数据
        if (adapter != null && rows != null && rows.size() > 0) {
            setHeaderVisible(true);
            showListLay(listView.recyclerView, listView.baseNoDataView);
            setLoadGone();
            adapter.setShowPlaceholders(isPlacehData);
            // setList always gets the whole accumulated list, for page 1 and for appended pages
            // alike.
            adapter.setList(rows);
        } else {
            // An empty result on page 1 hides the header details and shows the empty state through
            // setLoadShow("", 1).
            if (pageIndex == 1) {
                setHeaderVisible(false);
                setLoadShow("", 1);
            }
        }
    }


    /**
     * 设置头部视图样式
     *
     * @param show true为有数据
     */
    private void setHeaderVisible(boolean show) {
        if (adapter != null && headerView != null) {
            // Only list type 1 with data gets the full header with larger margins. Every other
            // case, including show false, makes the header visible in compact form.
            if (listType == 1 && show) {
                headerView.setVisibility(View.VISIBLE);
                //header重新设置属性
                headerView.prlLp.setMargins(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(5).intValue(),
                        TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(10).intValue());
                headerView.parentLlay.setPadding(TrackingCodes.dpSizes.get(13).intValue(), TrackingCodes.dpSizes.get(20).intValue(),
                        TrackingCodes.dpSizes.get(13).intValue(), TrackingCodes.dpSizes.get(10).intValue());
            } else {//其余情况只显示精简的头部
                headerView.setVisibility(View.VISIBLE);
                // The compact form removes the background and hides the icon and the tip text.
                headerView.parentLlay.setBackgroundResource(0);
                //header重新设置属性
                headerView.prlLp.setMargins(TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(1).intValue(),
                        TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(1).intValue());
                headerView.parentLlay.setPadding(TrackingCodes.dpSizes.get(13).intValue(), TrackingCodes.dpSizes.get(1).intValue(),
                        TrackingCodes.dpSizes.get(13).intValue(), TrackingCodes.dpSizes.get(1).intValue());
                headerView.imgIv.setVisibility(View.GONE);//隐藏图标
                headerView.textTv.setVisibility(View.GONE);//隐藏提示文字
            }
        }
    }


    private void showPreBookingTip() {
        if (headerView == null) return;
        // The spans use end-exclusive character offsets into this fixed sentence: 3 to 6 and 17 to
        // 25. Any change to the sentence needs new offsets.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("当前为预报名课程，您尚未选择排期，选择具体排期课程后才算报名成功。");
        // 定义需要改变颜色的文字对应的 ForegroundColorSpan
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        // A second span object is needed, because calling setSpan again with the same object moves
        // it instead of adding a second range.
        ForegroundColorSpan foregroundSpan1 = new ForegroundColorSpan(Color.parseColor("#EB4035"));
        // 设置 ForegroundColorSpan 到指定的文字范围
        spannableString.setSpan(foregroundSpan, 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundSpan1, 17, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 17, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 将 SpannableString 设置到 TextView 中
        headerView.textTv.setText(spannableString);
    }

    /**
     * 开启自动加载更多
     */
    private void enableAutoLoadMore() {
        // Switches both automatic and manual load-more back on. It is called when a load returns
        // rows.
        if (listView != null && listView.refreshLayout != null) {
            listView.refreshLayout.setEnableAutoLoadMore(true);
            listView.refreshLayout.setEnableLoadMore(true);
        }
    }


    /**
     * 提示弹框，type 为 "1" 时确认后发送签到刷新事件
     */
    private void showWarningDialog(String suData, String type) {

        // Single-button dialog with a fixed title. Every call in this class passes type "0", so
        // the refresh event below is never posted from here.
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", suData, "确认", getResources().getColor(R.color.color_777777), getResources().getColor(R.color.white), new DialogClickListener() {
            @Override
            public void click(int type1, Dialog dialog1) {
                // The event is posted only when the button reports type 1 and the caller passed
                // "1".
                if (type1 == 1 && type.equals("1")) {
                    EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                }
            }
        });
    }

    //================================接口请求===================================//

    /**
     * 校验能否选期
     *
     * @param type 0-课程改期 1-在线选期
     */
    private void verifySelectNumber(int type, int position, MineCourseListBean.DataListBean.RowsBean data, int tabPos) {
        // The row's card source, course, type and schedule ids are sent. If courseListPresenter is
        // null, nothing happens and no loading is shown.
        HashMap<String, Object> jsonAstrict = new HashMap<>();//参数
        jsonAstrict.put("cardSource", data.getCardSource());
        jsonAstrict.put("courseId", data.getCourseId());
        jsonAstrict.put("courseType", data.getCourseType());
        jsonAstrict.put("scheduleId", data.getScheduleId());
        if (courseListPresenter != null) {
            LoadingUtils.showLoading(mInstance);
            courseListPresenter.verifySelectNmb(jsonAstrict, new IVerifySelectNmbView() {
                @Override  //获取数据异常
                public void rspErrorData(int code, String msg) {
                    // The error callback only hides loading, with no message.
                    LoadingUtils.hideLoading();
                }

                @Override //获取数据成功
                public void rspSuccessData(BaseBean baseBean) {
                    LoadingUtils.hideLoading();
                    // Code 0 or 200 allows selection: type 0 opens the reschedule page and type 1
                    // the schedule picker.
                    if (baseBean != null && (baseBean.getCode() == 0 || baseBean.getCode() == 200)) {
                        //进入选期
                        if (type == 0) {//课程改期
                            openSelectPeriodPage(position, data, tabPos);
                        } else {//在线选期
                            openSchedulePicker(position, data, tabPos);
                        }
                    } else if (baseBean.getCode() == 2001) {
                        String msg = "暂无排期，敬请期待";
                        if (!TextUtils.isEmpty(baseBean.getMsg())) {
                            msg = baseBean.getMsg();
                        }
                        DialogUtils.showHighlightedDialog(mInstance, "提示", msg, "确定", null);
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 申请授课
     */
    public void applyForTeaching(String code, String courceId, String scheduleId, String courseType, String applyReason) {
        // code is the chosen label's dictValue, and applyReason is the String the picker dialog
        // returns as its second argument.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("conferenceIdentity", code);
        params.put("courseId", courceId);
        params.put("courseScheduleId", scheduleId);
        params.put("courseType", courseType);
        params.put("applyReason", applyReason);

        actionPresenter.applyForTeachering(params, new IApplyForTeachingView() {
            @Override  //数据异常
            public void getDataError(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override //数据成功
            public void getDataSuccess(ApplyFroTeacheringBean data) {
                LoadingUtils.hideLoading();
                // Code 200 or 0 counts as success. It resets to page 1 and reloads so the row
                // shows its new state. Otherwise the server message is shown, or a default text
                // when it is empty.
                if (data != null && (data.getCode() == 200 || data.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    pageIndex = 1;//申请成功后刷新列表
                    requestCourseList(pageIndex, listType);//获取课程列表数据
                } else {
                    String msg = "申请失败，请重新申请！";
                    if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                        msg = data.getMsg();
                    }
                    ToastHelper.showTipToast(msg);
                }
            }
        });
    }

    /**
     * 加载申请岗位标签
     *
     * @param indices 是否显示加载框
     */
    public void loadIdentityLabels(boolean indices) {
        if (indices) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> jsonMap = new HashMap<>();
        // Needs selectedRow, which onAdapterClick sets. A course type of "6" asks for the
        // book-activity label set, and any other type for the general one.
        if (selectedRow.getCourseType().equals("6")) {
            jsonMap.put("lableType", "msk_sys_conference_identity_book_activity");
        } else {
            jsonMap.put("lableType", "msk_sys_conference_identity");
        }
        actionPresenter.getLoPolPubCoruPostDiction(jsonMap, new ILoPolPubCoruPostLableView() {
            @Override  //获取数据异常
            public void getPostLableDataError(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override //获取数据成功
            public void getPostLableDataSuccess(LableDictionBean data) {
                LoadingUtils.hideLoading();
                // The picker opens only for a success code with at least one label. An empty list
                // or an error only hides loading.
                if (data != null && (data.getCode() == 200 || data.getCode() == 0) && data.getData() != null && data.getData().size() > 0) {
                    List<LableDictionBean.DataBean> suData1 = data.getData();
                    showPostPicker(suData1); //弹出申请弹框
                }
            }
        });


    }


    /**
     * 启动二维码扫描器
     */
    public void startQrScan() {
        Intent intent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        intent.putExtras(bundle);
        // The request code 162 must match the check in onActivityResult.
        startActivityForResult(intent, 162);
    }


    //显示岗位请选择弹窗
    public void showPostPicker(List<LableDictionBean.DataBean> suData) {
        // Returns without a dialog for a null or empty list.
        if (suData == null || suData.size() == 0) {
            return;
        }
        DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", suData, "1", new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int type, Dialog dialog) {

            }

            @Override
            public void click(int type, Dialog dialog, Object... os) {
                // Expects os[0] to be the chosen label and os[1] a String. The tapped row's ids
                // come from selectedRow, which the click handler stored.
                LableDictionBean.DataBean dataBean1 = (LableDictionBean.DataBean) os[0];
                String chooseId = (String) os[1];
                applyForTeaching(dataBean1.getDictValue(), selectedRow.getCourseId(), selectedRow.getScheduleId(), selectedRow.getCourseType(), chooseId);
            }
        });
    }

    /**
     * 根据关键词重新加载课程列表
     *
     * @param keyword 搜索关键词
     */
    public void reloadWithKeyword(String keyword) {
        // Stores the keyword for every later request, resets to page 1 and calls initCourseList,
        // which builds the skeleton only the first time.
        this.searchKeyword = keyword;
        this.pageIndex = 1;
        initCourseList();
    }

    /**
     * 追加一页数据
     */
    private void appendCourseList(MineCourseListBean bean) {
        // Returns without changes when the response has no rows.
        if (bean == null || bean.getData() == null || bean.getData().getRows() == null) {
            return;
        }
        // Rows are merged only after a page-1 success has set listBean. The new rows go into
        // courseRows, the page-1 row list, and the newest response's data object then carries that
        // list. For example, 15 rows plus 10 gives 25, with the total from the newer page.
        if (listBean != null) {
            for (MineCourseListBean.DataListBean.RowsBean rowsBean : bean.getData().getRows()) {
                courseRows.add(rowsBean);
            }
            MineCourseListBean.DataListBean dataListBean = bean.getData();
            dataListBean.setTotal(bean.getData().getTotal());
            dataListBean.setRows(courseRows);
            listBean.setData(dataListBean);
        }
    }

    private void postEvaluateEvent(MineCourseListBean.DataListBean.RowsBean data) {
        // The event is posted 2 seconds later through a Handler on the current thread's looper. It
        // carries the row's rightIds and id.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ChooseEvaluEvent(true, null, data.getRightIds(), data.getId()));
            }
        }, 2000L);
    }

    /**
     * 课程列表数据加载完成后调用
     *
     * @param data
     */
    @Override
    public void rspCourseListData(MineCourseListBean data) {
        LoadingUtils.hideLoading();
        // Success needs code 0 and a non-null data object. Anything else goes to the failure
        // branch.
        if (data != null && 0 == data.getCode() && data.getData() != null) {
            // Clearing the placeholder flag makes onCourseListLoaded switch the adapter out of
            // skeleton style.
            data.setPlacehData(false);
            // Page 1 replaces listBean and courseRows, so the response's own row list becomes the
            // list that later pages are appended to.
            if (pageIndex > 1) {
                appendCourseList(data);
            } else {
                listBean = data;
                courseRows = listBean.getData().getRows();
            }
            onCourseListLoaded(data.isPlacehData(), courseRows);
        } else {
            String msg = "";
            if (data != null) {
                msg = data.getMsg();
            }
            // A failed first page shows the no-data view. A failed later page steps the page
            // number back and shows the server message, if there is one.
            if (pageIndex == 1) {
                setLoadShow("", 1);
            } else {
                pageIndex--;
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showTipToast(msg);
                }
            }
        }
    }


    /**
     * 课程列表数据加载失败
     */
    @Override
    public void rspCourseListError(int code, String msg) {
        // A null or empty msg becomes a network-check message. A failed page above 1 steps
        // pageIndex back, for example from 3 to 2, so the next load-more asks for page 3 again.
        String message = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        if (pageIndex > 1) {
            pageIndex--;
        }
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(message);
    }


    /**
     * 接收消息的方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSignInEvent event) {
        // Any CourseSignInEvent reloads page 1, whatever its fields, once the list view exists. It
        // then clears the event's goBack flag.
        if (event != null && listView != null) {
            pageIndex = 1;//刷新列表
            requestCourseList(1, listType);//获取课程列表数据
            //开启接收下一个消息
            event.setGoBack(false);
        }
    }

    /**
     * 接收消息的方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MineCourseMessageEvent event) {
        // Handled only while the event's goBack flag is set. Tab positions 1, 2, 3 and 99 all
        // reload page 1 and clear the flag, and any other position is ignored.
        if (event != null && listView != null && event.isGoBack()) {
            if (1 == event.getCurrTabPosition()) {
                pageIndex = 1;
                requestCourseList(1, this.listType);
                event.setGoBack(false);
            } else if (2 == event.getCurrTabPosition()) {
                pageIndex = 1;
                requestCourseList(1, this.listType);
                event.setGoBack(false);
            } else if (99 == event.getCurrTabPosition() || 3 == event.getCurrTabPosition()) {
                pageIndex = 1;
                requestCourseList(1, this.listType);
                event.setGoBack(false);
            }
        }
    }
}
