/*
 * Lets a student pick one course direction and one schedule under a rights ID, then either
 * confirms the pick with the server or opens the experience-card checkstand. initView binds the
 * views and initData reads the Intent, shows skeleton placeholders and calls loadData. The reply
 * to loadData fills the horizontal direction list. Schedules come from that same reply when an
 * Intent courseId was given; otherwise a second, per-course query fetches them. isDirectionQuery
 * and queryCourseId are shared state: they tell selectCourseAndSchedule which phase a reply
 * belongs to, and they let replies for a superseded course be dropped.
 */
package com.pridavan.dyzx.activity.student.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.SpecialClassDirectionAdapter;
import com.pridavan.dyzx.adapter.student.home.SpecialClassPeriodAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.ConfirmSelectScheduleBean;
import com.pridavan.dyzx.bean.student.SelectCourseAndScheduleBean;
import com.pridavan.dyzx.bean.student.home.SpecialClassDirectionBean;
import com.pridavan.dyzx.bean.student.home.SpecialClassPeriodBean;
import com.pridavan.dyzx.event.student.SelectScheduleSuccessEvent;
import com.pridavan.dyzx.interfaces.minemodule.IConfirmSelectScheduleView;
import com.pridavan.dyzx.interfaces.minemodule.ISelectCourseAndScheduleView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 专属课程报名选择页
 * <p>
 * 展示两层列表：课程方向 + 对应排期列表。
 */
@Route(path = "/activity/specialclasssignup")
public class SpecialClassSignUpActivity extends BaseActivity implements ISelectCourseAndScheduleView {

    // ===== control =====
    private MineFunctionPresenter presenter;
    /**
     * Both adapters are created in initData and replaced wholesale through setNewInstance whenever
     * a reply or placeholder state arrives.
     */
    private SpecialClassDirectionAdapter directionAdapter;
    private SpecialClassPeriodAdapter periodAdapter;

    // ===== data =====
    private String rightsId;
    /**
     * Optional preset values from the Intent: courseId preselects a direction and changes how
     * schedules are loaded, and courseScheduleId preselects a period in bindPeriods.
     */
    private String courseId;
    private String courseScheduleId;
    /**
     * orderId is only forwarded to the confirm request and the checkstand when it is non-empty.
     */
    private String orderId;
    private String studentId;      // 非空时随请求透传

    /** 由 Intent 传入，用于标识入口来源，sourceAc=="3" 时跳转体验卡收银台 */
    private String sourceAc;

    /**
     * The confirm button needs both of these to be non-null; each reload or direction change
     * resets selectedPeriod.
     */
    private SpecialClassDirectionBean selectedDirection;
    private SpecialClassPeriodBean selectedPeriod;
    /** 来自 selectCourseAndSchedule 接口的课程列表，与 directionAdapter 数据保持一致 */
    private List<SelectCourseAndScheduleBean.CourseBean> courseList;
    /**
     * 标记当前是选课程方向阶段还是查排期阶段。
     * true：用户点击方向，等待排期接口响应；false：初始 loadData，等待接口响应。
     */
    private boolean isDirectionQuery;
    /**
     * 记录当前选课程方向正在查询的 courseId。
     * 查排期返回时再次校验，避免用户连续快速点课程时旧请求覆盖新结果。
     */
    private String queryCourseId;
    /** 权益商品名称，由接口返回，跳转收银台时透传 */
    private String rightsTitle;

    // ===== view =====
    private SmartRefreshLayout refreshLayout;
    /**
     * Assigned in initView; initData and showDirectionPlaceholders use them without null checks.
     */
    private RecyclerView directionRecycler;
    private RecyclerView periodRecycler;
    private BaseNoDataView noDataView;
    private TextView confirmButton;

    /**
     * Inflates the page layout with no parent; the views it contains are looked up in initView.
     */
    @Override
    public View getLayoutView() {
        return View.inflate(this, R.layout.activity_special_class_sign_up, null);
    }

    /**
     * Uses directionRecycler and periodRecycler, which are assigned in initView, so initView must
     * have run before this. Without a rightsId the page shows a toast and closes before any
     * adapter or request exists.
     */
    @Override
    public void initData() {
        // Every course-and-schedule query, both the initial one and each per-direction one, goes
        // through this single presenter instance.
        presenter = new MineFunctionPresenter(mInstance);
        rightsId = getIntent().getStringExtra("rightsId");
        courseId = getIntent().getStringExtra("courseId");
        courseScheduleId = getIntent().getStringExtra("courseScheduleId");
        orderId = getIntent().getStringExtra("orderId");
        studentId = getIntent().getStringExtra("studentId");
        sourceAc = getIntent().getStringExtra("sourceAc");
        if (TextUtils.isEmpty(rightsId)) {
            ToastHelper.showActivityToast(mInstance, "缺少权益ID");
            finish();
            return;
        }
        directionAdapter = new SpecialClassDirectionAdapter();
        periodAdapter = new SpecialClassPeriodAdapter();
        directionRecycler.setAdapter(directionAdapter);
        periodRecycler.setAdapter(periodAdapter);
        // Skeleton rows appear right away so the page is not blank while the first request is
        // pending.
        showDirectionPlaceholders();
        loadData();
    }

    /**
     * Pull-to-refresh reruns the full initial query. Load-more is turned off because both lists
     * arrive complete in one reply.
     */
    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        directionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returns early while ActivityStack.isRapidClick() reports true, so a double tap
                // cannot start two queries.
                if (ActivityStack.isRapidClick()) return;
                List<SpecialClassDirectionBean> data = directionAdapter.getData();
                if (position < 0 || position >= data.size()) return;
                SpecialClassDirectionBean item = data.get(position);
                if (item == null) return;
                // Directions flagged hasSelectedInitial cannot be picked here; bindDirections
                // never selects them either.
                if (item.isHasSelectedInitial()) return;
                selectedDirection = item;
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == position);
                }
                directionAdapter.notifyDataSetChanged();
                // The old period belongs to the previous course, so it is cleared before the new
                // course's schedules are requested.
                selectedPeriod = null;
                queryCourse(item.getId());
            }
        });
        periodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                List<SpecialClassPeriodBean> data = periodAdapter.getData();
                if (position < 0 || position >= data.size()) return;
                SpecialClassPeriodBean item = data.get(position);
                if (item == null) return;
                if (item.isLearned()) return;
                // A null canEnroll counts as enrollable; only an explicit 0 blocks the pick and
                // shows a toast.
                Integer canEnroll = item.getCanEnroll();
                if (canEnroll != null && canEnroll == 0) {
                    ToastHelper.showActivityToast(mInstance, "当前排期不可报名");
                    return;
                }
                selectedPeriod = item;
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == position);
                }
                periodAdapter.notifyDataSetChanged();
            }
        });
        // The no-data view works as a retry button: it shows the loading dialog, restores the
        // skeletons and repeats the initial query.
        if (noDataView != null) {
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) return;
                    showLoaddingDialog();
                    showDirectionPlaceholders();
                    loadData();
                }
            });
        }
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (selectedDirection == null) {
                    ToastHelper.showActivityToast(mInstance, "请先选择课程");
                    return;
                }
                if (selectedPeriod == null) {
                    ToastHelper.showActivityToast(mInstance, "请先选择期次");
                    return;
                }
                // When sourceAc is "3" the pick is handed to the checkstand page and the confirm
                // endpoint is not called.
                if (TextUtils.equals("3", sourceAc)) {
                    goToCheckstand();
                } else {
                    submitSelectSchedule();
                }
            }
        });
    }

    /**
     * Binds the views and sets the list orientations: directions scroll horizontally and periods
     * scroll vertically.
     */
    @Override
    public void initView() {
        setPageTitle("选择课程与期次");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(this));
        directionRecycler = (RecyclerView) findViewById(R.id.rv_direction);
        periodRecycler = (RecyclerView) findViewById(R.id.rv_period);
        noDataView = (BaseNoDataView) findViewById(R.id.no_data_view);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        directionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        periodRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Skeletons are shown only when no directions are loaded yet, so a refresh of a filled page
     * keeps the current lists visible until the reply arrives.
     */
    @Override
    public void refresh() {
        if (directionAdapter == null || directionAdapter.getData() == null || directionAdapter.getData().isEmpty()) {
            showDirectionPlaceholders();
        }
        loadData();
    }

    /**
     * Starts the initial phase. The Intent courseId, when present, is sent as both preCourseId and
     * courseId. Resetting queryCourseId to "" makes any pending per-direction reply fail its id
     * check in queryCourse, so that stale reply is ignored.
     */
    private void loadData() {
        HashMap<String, Object> paramMap = buildQueryParams();
        if (!TextUtils.isEmpty(courseId)) {
            putCourseIds(paramMap, courseId);
        }
        isDirectionQuery = false;
        queryCourseId = "";
        presenter.selectCourseAndSchedule(paramMap, this);
    }

    // ===================== ISelectCourseAndScheduleView =====================

    @Override
    public void selectCourseAndSchedule(SelectCourseAndScheduleBean result) {
        // Both phases end the refresh animation and close the loading dialog before the reply is
        // routed.
        refreshLayout.finishRefresh();
        cancelLoadingDialog();
        // A per-direction reply only replaces the period list. The steps below rebuild the whole
        // page for the initial reply.
        if (isDirectionQuery) {
            handleDirectionQuery(result);
            return;
        }
        if (result == null) {
            showEmptyState("查询失败");
            return;
        }
        // A non-zero code counts as a failure and shows the server message, or "查询失败" when that
        // message is empty.
        if (result.getCode() != 0) {
            String msg = TextUtils.isEmpty(result.getMsg()) ? "查询失败" : result.getMsg();
            showEmptyState(msg);
            return;
        }
        SelectCourseAndScheduleBean.DataBean data = result.getData();
        if (data == null) {
            showEmptyState("查询失败");
            return;
        }
        // An empty course list uses the no-message empty state (status 1), which differs from the
        // failure state (status 0).
        if (data.getCourseList() == null || data.getCourseList().isEmpty()) {
            showEmpty();
            return;
        }
        // 同步权益商品名称
        if (!TextUtils.isEmpty(data.getRightsTitle())) {
            rightsTitle = data.getRightsTitle();
            TextView tvTopBenefitTitle = (TextView) findViewById(R.id.tv_top_benefit_title);
            if (tvTopBenefitTitle != null) {
                tvTopBenefitTitle.setText(data.getRightsTitle());
            }
        }
        // chooseRule=2 时在"选择课程方向"标题后显示可选数量（N选1）
        TextView tvDirectionTitle = (TextView) findViewById(R.id.tv_direction_title);
        if (tvDirectionTitle != null && data.getCourseList() != null) {
            String title = "选择课程方向";
            // With chooseRule 2 and four courses, the title becomes "选择课程方向（4选1）"; for any other
            // rule it stays plain.
            if (data.getChooseRule() == 2) {
                int total = data.getCourseList().size();
                title = "选择课程方向（" + total + "选1）";
            }
            tvDirectionTitle.setText(title);
        }
        // 同步保存课程列表，供匹配排期时兜底使用
        courseList = data.getCourseList();
        bindDirections(data.getCourseList());
        directionAdapter.clearPlaceholders();
        showContent();
        // bindDirections has just set selectedDirection, so this is the direction it picked, or ""
        // when nothing could be picked.
        String preCourseId = selectedDirection == null ? "" : selectedDirection.getId();
        // When an Intent courseId was sent, schedules are read from this same reply. Otherwise a
        // second request fetches the chosen direction's schedules, and an empty id just clears the
        // period list.
        if (!TextUtils.isEmpty(courseId)) {
            bindScheduleForCourse(data, preCourseId);
        } else {
            queryCourse(preCourseId);
        }
    }

    @Override
    public void selectCourseAndScheduleError(int code, String msg) {
        // A failure during a direction query keeps the directions and only empties the periods. A
        // failure of the initial query replaces the page with the empty state.
        refreshLayout.finishRefresh();
        cancelLoadingDialog();
        String errMsg = TextUtils.isEmpty(msg) ? "网络请求失败" : msg;
        if (isDirectionQuery) {
            showQueryError(errMsg);
        } else {
            showEmptyState(errMsg);
        }
    }

    /** 处理点击课程方向的排期返回 */
    private void handleDirectionQuery(SelectCourseAndScheduleBean result) {
        // Second staleness guard: the reply is used only while queryCourseId still equals the
        // currently selected direction's id.
        String requestedCourseId = selectedDirection == null ? "" : selectedDirection.getId();
        if (!TextUtils.equals(queryCourseId, requestedCourseId)) return;
        // A null reply, a non-zero code or missing data all lead to the same period-only error
        // path.
        if (result == null || result.getCode() != 0 || result.getData() == null) {
            String msg = result == null ? "" : result.getMsg();
            showQueryError(TextUtils.isEmpty(msg) ? "查询失败" : msg);
            return;
        }
        bindScheduleForCourse(result.getData(), requestedCourseId);
    }

    /** 查询参数中同时写入 preCourseId 与 courseId */
    private static void putCourseIds(HashMap<String, Object> paramMap, String id) {
        // Both keys always carry the same id, for the initial query and for per-direction queries
        // alike.
        paramMap.put("preCourseId", id);
        paramMap.put("courseId", id);
    }

    /** 将接口课程列表转为方向 Adapter 数据 */
    private void bindDirections(List<SelectCourseAndScheduleBean.CourseBean> courseBeans) {
        // A null or empty input clears the direction list and leaves the selectedDirection field
        // as it was.
        if (courseBeans == null || courseBeans.isEmpty()) {
            directionAdapter.setNewInstance(new ArrayList<>());
            return;
        }
        List<SpecialClassDirectionBean> directionBeans = new java.util.ArrayList<>();
        SpecialClassDirectionBean selectedDirection = null;
        SpecialClassDirectionBean firstEnabledDirection = null;
        for (int i = 0; i < courseBeans.size(); i++) {
            SelectCourseAndScheduleBean.CourseBean courseBean = courseBeans.get(i);
            if (courseBean == null) {
                continue;
            }
            SpecialClassDirectionBean directionBean = new SpecialClassDirectionBean();
            directionBean.setId(courseBean.getCourseId());
            directionBean.setName(courseBean.getCourseName());
            directionBean.setType(mapCourseType(courseBean.getCourseType()));
            directionBean.setCoverImg(courseBean.getListCoverImg());
            directionBean.setTagName(courseBean.getCourseTag());
            // Any non-empty corner mark becomes "1" and a missing one becomes "", so only the
            // mark's presence reaches the adapter.
            directionBean.setHotIcon(TextUtils.isEmpty(courseBean.getCornerMark()) ? "" : "1");
            directionBean.setHasSelectedInitial(courseBean.getHasSelectedInitial() != null
                    && courseBean.getHasSelectedInitial() == 1);
            // A disabled entry is never selected. With an Intent courseId, every matching entry is
            // marked. Without one, only the entry at index 0 of the raw list is marked.
            boolean selected = !directionBean.isHasSelectedInitial();
            if (!selected) {
            } else if (!TextUtils.isEmpty(courseId)) {
                selected = TextUtils.equals(courseBean.getCourseId(), courseId);
            } else {
                selected = i == 0;
            }
            directionBean.setSelected(selected);
            if (selected) {
                selectedDirection = directionBean;
            }
            if (firstEnabledDirection == null && !directionBean.isHasSelectedInitial()) {
                firstEnabledDirection = directionBean;
            }
            directionBeans.add(directionBean);
        }
        if (directionBeans.isEmpty()) {
            directionAdapter.setNewInstance(new ArrayList<>());
            return;
        }
        // Fallback pick. If index 0 is null or disabled, or no entry matches courseId, the first
        // enabled entry becomes selected. If all entries are disabled, nothing is selected.
        if (selectedDirection == null && firstEnabledDirection != null) {
            firstEnabledDirection.setSelected(true);
            selectedDirection = firstEnabledDirection;
        }
        // Only the last marked entry is stored in the field, because the local variable is
        // overwritten on each match.
        this.selectedDirection = selectedDirection;
        directionAdapter.setNewInstance(directionBeans);
    }

    /** 将接口排期列表转为排期 Adapter 数据 */
    private void bindPeriods(List<SelectCourseAndScheduleBean.ScheduleBean> scheduleBeans) {
        // Any previous period choice is dropped first; it is set again below only when the preset
        // schedule is present and can still be picked.
        selectedPeriod = null;
        if (scheduleBeans == null || scheduleBeans.isEmpty()) {
            periodAdapter.setNewInstance(new ArrayList<>());
            return;
        }
        List<SpecialClassPeriodBean> periodBeans = new java.util.ArrayList<>();
        for (int i = 0; i < scheduleBeans.size(); i++) {
            SelectCourseAndScheduleBean.ScheduleBean scheduleBean = scheduleBeans.get(i);
            if (scheduleBean == null) {
                continue;
            }
            SpecialClassPeriodBean periodBean = new SpecialClassPeriodBean();
            periodBean.setId(scheduleBean.getCourseScheduleId());
            periodBean.setName(scheduleBean.getScheduleNum());
            periodBean.setStudyTime(joinTimeRange(scheduleBean.getClassStartTime(), scheduleBean.getClassEndTime()));
            periodBean.setEndTime(scheduleBean.getOrderEndTime());
            periodBean.setRemainNum(buildRemainText(scheduleBean));
            periodBean.setCanEnroll(scheduleBean.getCanEnroll());
            // learned is true only when hasSigned is exactly 1, and hasSigned defaults to 0 when
            // the server omits it.
            periodBean.setLearned(scheduleBean.getHasSigned() != null && scheduleBean.getHasSigned() == 1);
            periodBean.setHasSigned(scheduleBean.getHasSigned() == null ? 0 : scheduleBean.getHasSigned());
            // The Intent courseScheduleId preselects a period only when that period has no
            // canEnroll of 0 and is not already learned, which matches the tap rules in
            // initListeners.
            boolean selected = !TextUtils.isEmpty(courseScheduleId)
                    && TextUtils.equals(courseScheduleId, scheduleBean.getCourseScheduleId());
            Integer canEnroll = scheduleBean.getCanEnroll();
            if (selected && canEnroll != null && canEnroll == 0) {
                selected = false;
            }
            if (selected && periodBean.isLearned()) {
                selected = false;
            }
            periodBean.setSelected(selected);
            if (selected) {
                selectedPeriod = periodBean;
            }
            periodBeans.add(periodBean);
        }
        periodAdapter.setNewInstance(periodBeans);
    }

    /** 从 data 中按 courseId 查找对应排期；未找到且只有一门课程时取该课程的排期 */
    private void bindScheduleForCourse(SelectCourseAndScheduleBean.DataBean data, String currentCourseId) {
        // The reply's own course list comes first; if that list is null or empty, the list saved
        // from the initial load is used instead.
        List<SelectCourseAndScheduleBean.CourseBean> courses = data.getCourseList() == null
                || data.getCourseList().isEmpty() ? courseList : data.getCourseList();
        List<SelectCourseAndScheduleBean.ScheduleBean> scheduleList = null;
        if (courses != null) {
            for (SelectCourseAndScheduleBean.CourseBean course : courses) {
                if (course != null && TextUtils.equals(course.getCourseId(), currentCourseId)) {
                    scheduleList = course.getScheduleList();
                    break;
                }
            }
            // Single-course fallback: if the only course does not match currentCourseId, or has no
            // schedules under it, that course's schedules are bound anyway. For example, an id of
            // "" with one course still shows that course's periods.
            if ((scheduleList == null || scheduleList.isEmpty()) && courses.size() == 1 && courses.get(0) != null) {
                scheduleList = courses.get(0).getScheduleList();
            }
        }
        // The period skeletons are cleared before the real rows are bound.
        if (periodAdapter != null) {
            periodAdapter.clearPlaceholders();
        }
        bindPeriods(scheduleList);
    }

    /**
     * Restores the list mode: the refresh layout is visible and can refresh, the no-data view is
     * hidden and the confirm button is shown.
     */
    private void showContent() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.setEnableRefresh(true);
        }
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
        if (confirmButton != null) {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for failures: it clears all selections and lists, then shows the message with status 0.
     */
    private void showEmptyState(String msg) {
        resetAdapters();
        showState(msg, 0);
    }

    /**
     * Used when the server returns no courses: it clears everything and shows status 1 with no
     * message.
     */
    private void showEmpty() {
        resetAdapters();
        showState(null, 1);
    }

    /**
     * 统一空态渲染：隐藏列表与确认按钮，显示空态视图。
     */
    private void showState(String msg, int loadStatus) {
        // Refresh is disabled while the empty state shows, so retrying goes through the no-data
        // view's click handler.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(false);
        }
        if (noDataView != null) {
            noDataView.setBackgroundColor(Color.WHITE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setLoadShow(msg, loadStatus);
            noDataView.setContentVerticalCenter();
        }
        if (confirmButton != null) {
            confirmButton.setVisibility(View.GONE);
        }
    }

    private void resetAdapters() {
        // Both selections are cleared along with the lists, so the confirm button cannot submit
        // ids that are no longer displayed.
        selectedDirection = null;
        selectedPeriod = null;
        if (directionAdapter != null) {
            directionAdapter.setNewInstance(new ArrayList<>());
            directionAdapter.clearPlaceholders();
        }
        if (periodAdapter != null) {
            periodAdapter.setNewInstance(new ArrayList<>());
            periodAdapter.clearPlaceholders();
        }
    }

    /**
     * The confirm listener has already checked that selectedDirection and selectedPeriod are
     * non-null before this runs.
     */
    private void submitSelectSchedule() {
        showLoaddingDialog();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("rightsId", rightsId);
        paramMap.put("courseId", selectedDirection.getId());
        paramMap.put("courseScheduleId", selectedPeriod.getId());
        if (!TextUtils.isEmpty(orderId)) {
            paramMap.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(studentId)) {
            paramMap.put("studentId", studentId);
        }
        // A new presenter is created for each submission, and its callback is an anonymous view
        // rather than the activity.
        ProfessionalCoursePresenter confirmPresenter =
                new ProfessionalCoursePresenter(mInstance);
        confirmPresenter.confirmSelectSchedule(paramMap, new IConfirmSelectScheduleView() {
            @Override
            public void confirmSelectSchedule(ConfirmSelectScheduleBean result) {
                cancelLoadingDialog();
                if (result == null) {
                    ToastHelper.showActivityToast(mInstance, "确认失败，请稍后重试");
                    return;
                }
                if (result.getCode() != 0) {
                    String msg = result.getMsg();
                    ToastHelper.showActivityToast(mInstance, TextUtils.isEmpty(msg) ? "确认失败，请稍后重试" : msg);
                    return;
                }
                ConfirmSelectScheduleBean.DataBean data = result.getData();
                // A zero code is not enough on its own; only isSelectSchedule == 1 counts as a
                // completed sign-up.
                if (data != null && data.getIsSelectSchedule() == 1) {
                    ToastHelper.showActivityToast(mInstance, "报名成功");
                    // The event carries rightsId to subscribers, then the page closes.
                    EventBus.getDefault().post(
                            new SelectScheduleSuccessEvent(rightsId));
                    finish();
                } else {
                    ToastHelper.showActivityToast(mInstance, "报名状态未确认，请稍后重试");
                }
            }

            @Override
            public void confirmSelectScheduleError(int code, String msg) {
                cancelLoadingDialog();
                ToastHelper.showActivityToast(mInstance, TextUtils.isEmpty(msg) ? "网络异常，请稍后重试" : msg);
            }
        });
    }

    // ===================== 跳转收银台 =====================

    /**
     * sourceAc 为 "3" 时跳转体验卡收银台，不调用确认报名接口。
     */
    private void goToCheckstand() {
        // The same preconditions as submitSelectSchedule apply. A missing id or name is sent as
        // "", while goodsName, studentId and orderId are left out when empty.
        Bundle bundle = new Bundle();
        bundle.putString("rightsId", rightsId);
        bundle.putString("courseId", TextUtils.isEmpty(selectedDirection.getId()) ? "" : selectedDirection.getId());
        bundle.putString("courseScheduleId", TextUtils.isEmpty(selectedPeriod.getId()) ? "" : selectedPeriod.getId());
        bundle.putString("courseName", TextUtils.isEmpty(selectedDirection.getName()) ? "" : selectedDirection.getName());
        if (!TextUtils.isEmpty(rightsTitle)) {
            bundle.putString("goodsName", rightsTitle);
        }
        if (!TextUtils.isEmpty(studentId)) {
            bundle.putString("studentId", studentId);
        }
        if (!TextUtils.isEmpty(orderId)) {
            bundle.putString("orderId", orderId);
        }
        // 固定传 sourceAc 为 "3"
        bundle.putString("sourceAc", "3");

        // Opens the checkstand route with the bundle built above; this page stays open.
        RouteNavigator.navigate(mInstance, "0", "/activity/experiencecardcheckstand", bundle, "0");
    }

    /**
     * Shared by loadData and queryCourse, so both queries carry the same rightsId, optional
     * studentId and the filterOrderTime flag for sourceAc "3".
     */
    private HashMap<String, Object> buildQueryParams() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("rightsId", rightsId);
        if (!TextUtils.isEmpty(studentId)) {
            paramMap.put("studentId", studentId);
        }
        if (TextUtils.equals("3", sourceAc)) {
            paramMap.put("filterOrderTime", 1);
        }
        return paramMap;
    }

    /**
     * Types 4 and 9 each get their own key; every other value, including unknown ones, falls back
     * to the default key.
     */
    private String mapCourseType(int courseType) {
        switch (courseType) {
            case 4:
                return "tangping";
            case 9:
                return "tianfu";
            default:
                return "xueba";
        }
    }

    /**
     * remainNum takes priority: 5 gives "5位". Otherwise an already-signed count of 12 gives
     * "已报名12人". With neither value the text is "".
     */
    private String buildRemainText(SelectCourseAndScheduleBean.ScheduleBean scheduleBean) {
        if (scheduleBean.getRemainNum() != null) {
            return scheduleBean.getRemainNum() + "位";
        }
        if (scheduleBean.getAlreadySignedUserNum() != null) {
            return "已报名" + scheduleBean.getAlreadySignedUserNum() + "人";
        }
        return "";
    }

    /**
     * A start of "a" with an end of "b" gives "a - b". A missing start with an end "b" gives " -
     * b", and a missing end gives just "a".
     */
    private String joinTimeRange(String startTime, String endTime) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(startTime)) {
            builder.append(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            builder.append(" - ").append(endTime);
        }
        return builder.toString();
    }

    // ===================== 占位 =====================

    private void showPeriodPlaceholders() {
        // Three null rows serve as period skeletons while a per-direction query is pending.
        if (periodAdapter == null) return;
        periodAdapter.clearPlaceholders();
        List<SpecialClassPeriodBean> placeholders = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            placeholders.add(null);
        }
        periodAdapter.setNewInstance(placeholders);
    }

    private void showDirectionPlaceholders() {
        // showContent runs first because it enables refresh and shows the confirm button; the last
        // two lines switch both off again for the skeleton phase.
        showContent();
        if (directionAdapter != null) directionAdapter.clearPlaceholders();
        if (periodAdapter != null) periodAdapter.clearPlaceholders();
        List<SpecialClassDirectionBean> dirPlaceholders = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            dirPlaceholders.add(null);
        }
        directionAdapter.setNewInstance(dirPlaceholders);
        List<SpecialClassPeriodBean> periodPlaceholders = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            periodPlaceholders.add(null);
        }
        periodAdapter.setNewInstance(periodPlaceholders);
        refreshLayout.setEnableRefresh(false);
        confirmButton.setVisibility(View.GONE);
    }

    /** 查排期阶段出错时只清空排期区并提示，课程方向保持不变 */
    private void showQueryError(String msg) {
        // The directions and selectedDirection are left as they are, so the user can tap the same
        // or another direction to retry.
        if (periodAdapter != null) periodAdapter.clearPlaceholders();
        selectedPeriod = null;
        if (periodAdapter != null) {
            periodAdapter.setNewInstance(new ArrayList<>());
        }
        ToastHelper.showActivityToast(mInstance, TextUtils.isEmpty(msg) ? "查询失败" : msg);
    }

    /**
     * 按选中的课程方向查询该课程的排期；courseId 为空时清空排期列表。
     */
    private void queryCourse(String currentCourseId) {
        // An empty id sends no request and just empties the period list.
        if (TextUtils.isEmpty(currentCourseId)) {
            bindPeriods(null);
            return;
        }
        // 立即清空旧排期并显示占位
        showPeriodPlaceholders();
        HashMap<String, Object> paramMap = buildQueryParams();
        putCourseIds(paramMap, currentCourseId);
        // Both fields are set before the request goes out, so that the reply can be matched to
        // this id by the wrapper below and by handleDirectionQuery.
        isDirectionQuery = true;
        queryCourseId = currentCourseId;
        // Each request gets its own callback that captures currentCourseId. If the user has since
        // tapped another direction, or loadData has run, queryCourseId no longer matches and the
        // reply is dropped.
        presenter.selectCourseAndSchedule(paramMap, new ISelectCourseAndScheduleView() {
            @Override
            public void selectCourseAndSchedule(SelectCourseAndScheduleBean result) {
                // A reply for an id other than the latest direction query is ignored.
                if (!TextUtils.equals(queryCourseId, currentCourseId)) return;
                // This delegates to the activity's handler, which sends the reply to
                // handleDirectionQuery because isDirectionQuery is still true.
                SpecialClassSignUpActivity.this.selectCourseAndSchedule(result);
            }

            @Override
            public void selectCourseAndScheduleError(int code, String msg) {
                if (!TextUtils.equals(queryCourseId, currentCourseId)) return;
                SpecialClassSignUpActivity.this.selectCourseAndScheduleError(code, msg);
            }
        });
    }
}
