/*
 * Lets a student pick one schedule period for a course and enroll in it. The course, student,
 * rights and order IDs arrive as intent extras and go into two requests: loadData asks for the
 * schedules on sale and turns each item into a RetrainPeriodBean list row, and submitConfirm sends
 * the chosen row's ID to enroll. While a request runs, the list shows five skeleton rows with
 * pull-to-refresh and the confirm button turned off. The result swaps in real rows, an empty view
 * or an error view. A tap on an enrollable row updates the shared selectedPeriod field that the
 * confirm button reads.
 */
package com.pridavan.dyzx.activity.student.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.RetrainPeriodAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.ConfirmSelectScheduleBean;
import com.pridavan.dyzx.bean.student.SellingSchedulesBean;
import com.pridavan.dyzx.bean.student.home.RetrainPeriodBean;
import com.pridavan.dyzx.event.student.SelectScheduleSuccessEvent;
import com.pridavan.dyzx.interfaces.minemodule.IConfirmSelectScheduleView;
import com.pridavan.dyzx.interfaces.minemodule.ISellingSchedulesView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 选择期次页面
 */
@Route(path = "/activity/retrainperiodselect")
public class RetrainPeriodSelectActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RetrainPeriodAdapter adapter;
    private BaseNoDataView noDataView;
    private TextView confirmView;
    private MineFunctionPresenter presenter;

    /**
     * These come from intent extras read in initData. courseId is required, and the confirm button
     * also requires rightsId; studentId and orderId are only sent when present.
     */
    private String courseId;
    private String studentId;
    private String courseName;
    private String rightsId;
    private String orderId;

    /**
     * 当前已选中的期次数据
     */
    private RetrainPeriodBean selectedPeriod;

    @Override
    public View getLayoutView() {
        return View.inflate(this, R.layout.activity_retrain_period_select, null);
    }

    /**
     * This depends on initView having run first, because recyclerView is assigned there. The
     * adapter is created here, so initListeners can only register its item listener after this
     * point.
     */
    @Override
    public void initData() {
        presenter = new MineFunctionPresenter(mInstance);
        courseId = getIntent().getStringExtra("courseId");
        studentId = getIntent().getStringExtra("studentId");
        courseName = getIntent().getStringExtra("courseName");
        rightsId = getIntent().getStringExtra("rightsId");
        orderId = getIntent().getStringExtra("orderId");

        TextView courseTag = findViewById(R.id.tv_course_tag);
        if (TextUtils.isEmpty(courseName)) {
            courseTag.setVisibility(View.GONE);
        } else {
            courseTag.setVisibility(View.VISIBLE);
            courseTag.setText(courseName);
        }

        // Without a course ID neither request can be built, so the page closes before any adapter
        // or load is set up.
        if (TextUtils.isEmpty(courseId)) {
            ToastHelper.showActivityToast(mInstance, "缺少课程ID");
            finish();
            return;
        }

        adapter = new RetrainPeriodAdapter();
        recyclerView.setAdapter(adapter);
        // Skeleton rows are shown before the request goes out, so the list is never blank while
        // waiting.
        showSkeletonList();
        loadData();
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The handler reads the activity's adapter field rather than the callback
                // parameter to get the typed RetrainPeriodBean list.
                List<RetrainPeriodBean> data = RetrainPeriodSelectActivity.this.adapter.getData();
                if (position < 0 || position >= data.size()) {
                    return;
                }
                RetrainPeriodBean period = data.get(position);
                // Skeleton rows are null entries, so taps on them during loading end here.
                if (period == null) {
                    return;
                }
                // 根据canEnroll判断是否可以选择
                if (period.getCanEnroll() == 0) {
                    ToastHelper.showActivityToast(mInstance, "当前排期不可报名");
                    return;
                }
                selectedPeriod = period;
                // Marking just the tapped index and clearing all the others keeps the on-screen
                // selection single and in step with selectedPeriod.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == position);
                }
                RetrainPeriodSelectActivity.this.adapter.notifyDataSetChanged();
            }
        });

        if (noDataView != null) {
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // A retry from the placeholder view shows both a loading dialog and the
                    // skeleton. Both of loadData's callbacks dismiss the dialog.
                    showLoaddingDialog();
                    showSkeletonList();
                    loadData();
                }
            });
        }

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Both IDs come only from intent extras and never change on this page, so the
                // message tells the user to reopen it instead of retrying.
                if (TextUtils.isEmpty(rightsId)) {
                    ToastHelper.showActivityToast(mInstance, "没有权益ID，请关闭页面重新进入");
                    return;
                }
                if (TextUtils.isEmpty(courseId)) {
                    ToastHelper.showActivityToast(mInstance, "没有课程ID，请关闭页面重新进入");
                    return;
                }
                if (selectedPeriod == null) {
                    ToastHelper.showActivityToast(mInstance, "请先选择期次");
                    return;
                }
                submitConfirm();
            }

        });
    }

    @Override
    public void initView() {
        // 隐藏基类的标题栏
        setTopVis(3, View.GONE);
        // The base class's title bar is hidden because this layout has its own title_bar, which
        // ImmersionBar places below the status bar.
        baseView.topView.setVisibility(View.GONE);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(this));

        recyclerView = findViewById(R.id.rv_period);
        noDataView = findViewById(R.id.no_data_view);
        confirmView = findViewById(R.id.tv_confirm);

        View titleBar = findViewById(R.id.title_bar);
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .keyboardEnable(key)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // 设置顶部占位View的高度
        View topHolder = findViewById(R.id.top_holder);
        ViewGroup.LayoutParams layoutParams = topHolder.getLayoutParams();
        // The placeholder spans the status bar plus a 44dp title bar. For example, with a 72px
        // status bar at density 3, it is 72 + 132 = 204px tall.
        layoutParams.height = ScreenUtils2.getStatusBarHeight(this) + ScreenUtils2.dp2px(this, 44.0F);
        topHolder.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the RecyclerView inside the SmartRefreshLayout lets the
        // refresh layout handle pull gestures.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void refresh() {
        // Skeleton rows only replace an empty list. A refresh that already has rows keeps them
        // visible until the response swaps them out.
        if (adapter == null || adapter.getData() == null || adapter.getData().isEmpty()) {
            showSkeletonList();
        }
        loadData();
    }

    /**
     * 调用报名接口
     */
    private void submitConfirm() {
        // The dialog is dismissed in both callbacks, whether the request succeeds, fails or gives
        // an unexpected result.
        showLoaddingDialog();
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(rightsId)) {
            params.put("rightsId", rightsId);
        }
        params.put("courseId", courseId);
        // selectedPeriod is non-null here because the confirm handler checks it before calling
        // this method.
        params.put("courseScheduleId", selectedPeriod.getId());
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(studentId)) {
            params.put("studentId", studentId);
        }
        ProfessionalCoursePresenter coursePresenter = new ProfessionalCoursePresenter(mInstance);
        coursePresenter.confirmSelectSchedule(params, new IConfirmSelectScheduleView() {
            @Override
            public void confirmSelectSchedule(ConfirmSelectScheduleBean bean) {
                cancelLoadingDialog();
                if (bean == null) {
                    ToastHelper.showActivityToast(mInstance, "确认失败，请稍后重试");
                    return;
                }
                // Any non-zero code counts as a failure. The server's message is shown, or a
                // generic one if the message is empty.
                if (bean.getCode() != 0) {
                    String msg = bean.getMsg();
                    ToastHelper.showActivityToast(mInstance, TextUtils.isEmpty(msg) ? "确认失败，请稍后重试" : msg);
                    return;
                }
                ConfirmSelectScheduleBean.DataBean data = bean.getData();
                // Even with code 0, enrollment only counts as done when isSelectSchedule is 1.
                // Otherwise the page stays open so the user can try again.
                if (data != null && data.getIsSelectSchedule() == 1) {
                    ToastHelper.showActivityToast(mInstance, "报名成功");
                    // 发送报名成功事件
                    EventBus.getDefault().post(new SelectScheduleSuccessEvent(rightsId));
                    finish();
                    return;
                }
                ToastHelper.showActivityToast(mInstance, "报名状态未确认，请稍后重试");
            }

            @Override
            public void confirmSelectScheduleError(int code, String msg) {
                cancelLoadingDialog();
                ToastHelper.showActivityToast(mInstance, TextUtils.isEmpty(msg) ? "网络异常，请稍后重试" : msg);
            }
        });
    }

    /**
     * 恢复内容页状态
     */
    private void showContentState() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            // This undoes what showSkeletonList and showPlaceholderState turn off: it shows the
            // list again and turns pull-to-refresh back on.
            refreshLayout.setEnableRefresh(true);
        }
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        if (confirmView != null) {
            confirmView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示请求失败状态。
     */
    private void showErrorState(String message) {
        // Clearing both the selection and the rows means the error view never hides stale data
        // that could still be submitted.
        selectedPeriod = null;
        adapter.setNewInstance(new ArrayList<RetrainPeriodBean>());
        showPlaceholderState(message, 0);
    }

    /**
     * 显示接口返回空数据状态。
     */
    private void showEmptyState() {
        // This does not clear the adapter itself; loadData sets an empty list before calling it.
        showPlaceholderState(null, 1);
    }

    /**
     * 统一处理占位状态页面显示。
     */
    private void showPlaceholderState(String message, int loadState) {
        if (adapter != null) {
            adapter.clearPlaceholders();
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
        }
        if (noDataView != null) {
            noDataView.setBackgroundColor(Color.WHITE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setLoadShow(message, loadState);
            noDataView.setContentVerticalCenter();
        }
        if (confirmView != null) {
            confirmView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示固定占位 item 的列表骨架屏。
     */
    private void showSkeletonList() {
        showContentState();
        if (adapter != null) {
            adapter.clearPlaceholders();
        }

        List<RetrainPeriodBean> placeholderList = new ArrayList<>();
        // Five null entries act as skeleton rows. The item tap handler skips nulls, so they cannot
        // be selected.
        for (int index = 0; index < 5; index++) {
            placeholderList.add(null);
        }
        adapter.setNewInstance(placeholderList);
        // Pull-to-refresh stays off while the skeleton is showing, so a second load cannot start
        // over the first one. showContentState turns it back on after a successful load.
        refreshLayout.setEnableRefresh(false);

        // The confirm button is hidden during loading because there is no selectable row yet.
        confirmView.setVisibility(View.GONE);
    }


    /**
     * 加载数据
     */
    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        if (!TextUtils.isEmpty(studentId)) {
            params.put("studentId", studentId);
        }
        presenter.sellingSchedules(params, new ISellingSchedulesView() {
            @Override
            public void sellingSchedules(SellingSchedulesBean bean) {
                // Both callbacks end the pull animation and dismiss the dialog first, whichever
                // way the load was started.
                refreshLayout.finishRefresh();
                cancelLoadingDialog();
                if (bean == null) {
                    showErrorState("查询失败");
                    return;
                }
                if (bean.getCode() != 0) {
                    showErrorState(TextUtils.isEmpty(bean.getMsg()) ? "查询失败" : bean.getMsg());
                    return;
                }
                List<RetrainPeriodBean> periodList = new ArrayList<>();
                List<SellingSchedulesBean.ItemBean> items = bean.getData();
                if (items != null) {
                    for (SellingSchedulesBean.ItemBean item : items) {
                        // Null items from the server are skipped, so a response made only of nulls
                        // shows the empty state.
                        if (item == null) {
                            continue;
                        }
                        RetrainPeriodBean period = new RetrainPeriodBean();
                        period.setId(item.getCourseScheduleId());
                        period.setName(TextUtils.isEmpty(item.getScheduleNum()) ? "" : item.getScheduleNum());
                        period.setStudyTime(buildStudyTime(item.getClassStartTime(), item.getClassEndTime()));
                        period.setEndTime(item.getOrderEndTime());
                        period.setRemainNum(buildRemainText(item));
                        period.setCanEnroll(item.getCanEnroll());
                        period.setHasSigned(item.getHasSigned());
                        // Whether a row counts as learned comes only from hasSigned equal to 1;
                        // any other value leaves it unlearned.
                        period.setLearned(item.getHasSigned() == 1);
                        period.setSelected(false);
                        periodList.add(period);
                    }
                }
                selectedPeriod = null;
                if (periodList.isEmpty()) {
                    adapter.setNewInstance(new ArrayList<RetrainPeriodBean>());
                    showEmptyState();
                } else {
                    adapter.setNewInstance(periodList);
                    // Placeholders are cleared after the real list replaces the skeleton rows, and
                    // then showContentState turns refresh back on and shows the confirm button.
                    adapter.clearPlaceholders();
                    showContentState();
                }
            }

            @Override
            public void sellingSchedulesError(int code, String msg) {
                refreshLayout.finishRefresh();
                cancelLoadingDialog();
                showErrorState(TextUtils.isEmpty(msg) ? "网络请求失败" : msg);
            }
        });
    }

    /**
     * The remaining count takes precedence over the signed-up count. For example, remainNum 3
     * gives "3位"; with remainNum null and 12 signed up it gives "已报名12人"; when both are null the
     * text is empty.
     */
    private String buildRemainText(SellingSchedulesBean.ItemBean item) {
        if (item.getRemainNum() != null) {
            return item.getRemainNum() + "位";
        }
        if (item.getAlreadySignedUserNum() != null) {
            return "已报名" + item.getAlreadySignedUserNum() + "人";
        }
        return "";
    }

    /**
     * This joins the class start and end times. For example, ("09:00", "11:00") gives "09:00 -
     * 11:00", a start time alone gives "09:00", an end time alone gives " - 11:00", and two empty
     * values give "".
     */
    private String buildStudyTime(String time, String time1) {
        StringBuilder timeStr = new StringBuilder();
        if (!TextUtils.isEmpty(time)) {
            timeStr.append(time);
        }
        if (!TextUtils.isEmpty(time1)) {
            timeStr.append(" - ");
            timeStr.append(time1);
        }
        return timeStr.toString();
    }
}
