package com.pridavan.dyzx.activity.student.study;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.study.model.StudyPlanBean;
import com.pridavan.dyzx.activity.student.study.view.NodeDetailPopupWindow;
import com.pridavan.dyzx.activity.student.study.view.StudyMapHomeView;
import com.pridavan.dyzx.activity.student.study.view.StudyPathMapBgDecoration;
import com.pridavan.dyzx.adapter.student.study.HomeLevelAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.presenter.ExclusiveCustomMadePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.TaskPreConditionChecker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import java.util.HashMap;
import java.util.Map;
import www.yishanxiang.R;

/**
 * Study map home screen: it wires refreshing, title and board scroll state, and the dispatch from
 * a tapped level task to its page or dialog.
 */
public class StudyMapHomeFragment extends BaseFragment{
    private NodeDetailPopupWindow nodeDetailPopupWindow;

    private StudyMapHomeView mapView;

    /**
     * The currently shown plan, which supplies plan id, plan name and student id to the task
     * pages.
     */
    private StudyPlanBean.DataBean.PlanListBean selectedPlan;
    private ExclusiveCustomMadePresenter customMadePresenter;
    HomeLevelAdapter levelAdapter;

    private StudyPathMapBgDecoration bgDecoration;


    private String[] permissions = {Manifest.permission.RECORD_AUDIO};

    private String configId,taskName,isAnswerRequired;
    @Override
    public void initListeners() {
        // Only pull-to-refresh is used; load-more is turned off on both refresh layouts.
        mapView.refreshLayout.setEnableAutoLoadMore(false);
        mapView.refreshLayout.setEnableLoadMore(false);
        mapView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The user info is re-read from the cache before rebuilding, so family checks on
                // later clicks see current values.
                userInfo = CacheStore.getUserInfo();
                updateExclusiveView();
                // The pull indicator is closed as soon as updateExclusiveView returns.
                mapView.refreshLayout.finishRefresh();
            }
        });

        mapView.excluCusMadeNotZyFrgView.refreshLayout.setEnableAutoLoadMore(false);
        mapView.excluCusMadeNotZyFrgView.refreshLayout.setEnableLoadMore(false);
        mapView.excluCusMadeNotZyFrgView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateExclusiveView();
                mapView.excluCusMadeNotZyFrgView.refreshLayout.finishRefresh();
            }
        });
        mapView.excluCusMadeNotZyFrgView.bottomBtnTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onBottomBtnClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });

        mapView.planDetailEntryLay.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onPlanDetailEntryClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$1$GIO1");
        });

        mapView.excluCusMadeNotZyFrgView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
                // 滚动到状态栏高度时隐藏标题栏
                if (scrollY >= statusBarHeight) {
                    mapView.excluCusMadeNotZyFrgView.titleLay.setVisibility(View.GONE);
                } else if (scrollY < 20) { // 接近顶部时显示标题栏
                    mapView.excluCusMadeNotZyFrgView.titleLay.setVisibility(View.VISIBLE);
                }
            }
        });

        mapView.createFamBtnTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onCreateFamilyClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$2$GIO2");
        });

        mapView.studyPlanSwitchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Fast repeated taps are dropped. Both switch entry points make the identical
                // loadPlanPage call.
                if (ActivityStack.isRapidClick()) return;
                loadPlanPage(true, true,1, 15);
            }
        });

        mapView.switchPlanBadgeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                loadPlanPage(true, true,1, 15);
            }
        });

        mapView.fmGrowupBoard.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onGrowupBoardClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$3$GIO3");
        });

        // 未来规划列表滚动时，切换仪表盘的滚动状态
        mapView.futurePlanRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private long lastScrollTime = 0;
            private Handler handler = new Handler();
            private Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    // This clears the flag only if no scroll event arrived in the last 500 ms.
                    // onScrolled keeps refreshing lastScrollTime, so a fling still moving at the
                    // 600 ms mark stays marked as scrolling until the IDLE state clears it.
                    if (System.currentTimeMillis() - lastScrollTime > 500) {
                        mapView.fmGrowupBoard.setPageScrolling(false);
                    }
                }
            };

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 开始拖拽
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 惯性滚动中
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                    // 延时兜底：500ms 内没有新的滚动则关闭滚动状态
                    handler.postDelayed(hideRunnable, 600);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 完全停止
                    mapView.fmGrowupBoard.setPageScrolling(false);
                    handler.removeCallbacks(hideRunnable);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 记录最近一次滚动时间
                lastScrollTime = System.currentTimeMillis();
            }});
        // 关卡列表滚动监听，并把滚动距离传给背景装饰
        mapView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Each list listener has its own timer and handler, so settling in one list never
            // cancels the other's check. Both drive the same board flag.
            private long lastScrollTime = 0;
            private Handler handler = new Handler();
            private Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (System.currentTimeMillis() - lastScrollTime > 500) {
                        mapView.fmGrowupBoard.setPageScrolling(false);
                    }
                }
            };
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    mapView.fmGrowupBoard.setPageScrolling(true);
                    lastScrollTime = System.currentTimeMillis();
                    handler.postDelayed(hideRunnable, 600);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mapView.fmGrowupBoard.setPageScrolling(false);
                    handler.removeCallbacks(hideRunnable);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastScrollTime = System.currentTimeMillis();
                // The decoration may not be attached yet. Once it is, every dy is accumulated so
                // the map background scrolls with the level list.
                if (bgDecoration != null) {
                    bgDecoration.addScrollDelta(dy);
                }
            }
        });

        // 关卡列表点击任务item事件
        levelAdapter.setClickListener((position, nestedPosition, view, thirdPosition) -> {
            // Null data, a null level or a null task group list ends the click silently before any
            // indexing.
            if(levelAdapter.getData() == null||levelAdapter.getData().get(position)==null||levelAdapter.getData().get(position).getTaskGroupList()==null)return;
            if (ActivityStack.isRapidClick()) return;
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean listBean = levelAdapter.getData().get(position).getTaskGroupList().get(nestedPosition).getItemList().get(thirdPosition);
            // 家庭类型为1且不在小家庭中时，需要添加孩子配置的任务不可进入
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getFamilyId()) &&
                    TextUtils.equals("1", userInfo.getFamilyType()) && !isFlagOn(userInfo.getIsInSmallFamily())) {
                   String isNeedAddChildConfig = listBean.getIsNeedAddChildConfig();
                if ("1".equals(isNeedAddChildConfig) || "2".equals(isNeedAddChildConfig)) {
                    showIdentityNotSupportDialog();
                    return;
                }
            }
            String isNeedAddChild = listBean.getIsNeedAddChild();
            // All navigation sits in this runnable so that it runs only as the last step of the
            // dialog chain. The age or add-child dialog comes first, then showAlertDialog, then
            // this. It acts only when the clicked view is excl_cust_card_plan_1; clicks on other
            // views in the item do nothing here.
            Runnable acceptDialog = () -> {
                if(view.getId()==R.id.excl_cust_card_plan_1){
                    // 关卡解锁状态
                    String isUnlock = levelAdapter.getData().get(position).getIsUnlock();
                    if(isUnlock.equals("2")){
                        // The target page is chosen by the unlock state. "2" is waiting to be
                        // unlocked: when isAnswerRequired is the string "true" it opens the level
                        // answer page, otherwise it asks whether to unlock. "0" is still locked
                        // and only shows a reminder. Any other value opens the task itself.
                        if(TextUtils.equals("true",isAnswerRequired)){
                            Bundle bundle = new Bundle();
                            bundle.putString("planId", selectedPlan.getId());
                            bundle.putString("levelId", levelAdapter.getData().get(position).getLevelId());
                            bundle.putString("id",   listBean.getId());
                            bundle.putString("studentId", selectedPlan.getPlanStudentId());
                            bundle.putString("isDetailed", "0");
                            // This and the type 12 branch open the same route. This one passes the
                            // task id with isDetailed "0", and type 12 passes the parent id with
                            // isDetailed "1" and a different last argument.
                            RouteNavigator.navigate(mInstance, "0", "/activity/learntasklevel", bundle, "0");
                        }else{
                            DialogUtils.showDialog(mInstance, "提示", "是否解锁新关卡？", "取消", "确认",new LevelClickListener(this,position));
                        }
                    }else if(isUnlock.equals("0")){// 还在锁定中
                        // 提示用户
                        showPlanRemindDialog(levelAdapter.getData().get(position).getLevelId());
                    }else{
                        Map<String, String> param = new HashMap<>();
                        param.put("planName", selectedPlan.getPlanName());
                        param.put("taskId",   listBean.getId());
                        if(selectedPlan!=null&&selectedPlan.getId()!=null){
                            param.put("planId", selectedPlan.getId());
                        }else{
                            param.put("planId","");
                        }
                        // 任务类型
                        param.put("taskType", listBean.getTaskType());
                        // 关卡名称
                        if(levelAdapter.getData() != null && levelAdapter.getData().size()>0){
                            param.put("levelName", levelAdapter.getData().get(position).getLevelName());
                        }else{
                            param.put("levelName", "");
                        }
                        // 任务名称
                        param.put("taskName", listBean.getTaskName());
                        // The enter-task event fires for every task type before dispatch,
                        // including types that then only show a toast.
                        EventTracker.trackEvent("planDetailPageClickEnterTask", param);
                        String taskType  = listBean.getTaskType();
                        // Dispatch is by the taskType string. Types not listed in any branch fall
                        // through to the course and offline-class branch at the end.
                        if (taskType.equals("13") || taskType.equals("10") || taskType.equals("18") || taskType.equals("36")) {
                            requestGenerateById(listBean.getId());
                        } else if (taskType.equals("11")) {
                            openTrumpetIndexPage(listBean.getConfigId(), listBean.getId(),listBean.getTaskType());
                        } else if (taskType.equals("16")) {
                            enterEvaluation(2, listBean.getIsCompleteEvaluation());
                        } else if (taskType.equals("17")) {
                            enterEvaluation(3,listBean.getIsCompleteEvaluation());
                        } else if (taskType.equals("19")) {
                            updateFinishStatusAndJump(listBean.getId(), listBean.getBaikeManageId(), listBean.getBaikeManageUrl());
                        } else if (taskType.equals("34")) { // 查看测评报告
                            // Both report versions available opens a three-button choice. Only the
                            // advanced one opens evaluateReportUrl, only the basic one opens the
                            // basic PDF URL, and an empty URL or neither version shows "暂无报告".
                            boolean canViewAdvanced = TextUtils.equals("1",listBean.getDetailAdvanceReportStatus());
                            boolean canViewBasic = TextUtils.equals("1",listBean.getDetailBasicReportStatus());
                            if (canViewAdvanced && canViewBasic) {
                                DialogUtils.showTripleButtonDialog(mInstance,
                                        "请选择测评报告",
                                        "详细版",
                                        "详细基础版",new ReportClickListener(this,listBean));
                            } else if(canViewAdvanced) {
                            if (TextUtils.isEmpty(listBean.getEvaluateReportUrl())) {
                                ToastHelper.showActivityToast(mInstance, "暂无报告");
                            } else {
                                openTestReportPdf(listBean.getEvaluateReportUrl(),listBean.getPlanStudentName(),listBean.getId());
                            }
                             } else if (canViewBasic) {
                                // 只能查看基础版
                                if (TextUtils.isEmpty(listBean.getDetailBasicReportPdfUrl())) {
                                    ToastHelper.showActivityToast(mInstance, "暂无报告");
                                } else {
                                    // 查看基础版报告
                                    openTestReportPdf(listBean.getDetailBasicReportPdfUrl(),listBean.getPlanStudentName(),listBean.getId());
                                }
                            } else {
                                ToastHelper.showActivityToast(mInstance, "暂无报告");
                            }
                        }else if(taskType.equals("35")) {
                            openRetestSuppleEvaluation(selectedPlan.getPlanStudentId(),userInfo.getFamilyIdentity(), listBean.getId(), listBean.getTaskType(), listBean.getTaskName());
                        }else if(taskType.equals("37")) {
                            openLearnTaskPersonally(listBean.getId(),selectedPlan.getPlanStudentName(),taskType,selectedPlan.getPlanStudentId(),listBean.getTaskName());
                        }else if(taskType.equals("38")) {
                            // A type 38 task completed once can't be re-entered; the toast
                            // replaces navigation.
                            if(TextUtils.equals("1", listBean.getIsCompleteEvaluation())){
                                ToastHelper.showActivityToast(mInstance,"您已完成测评，不可重复测评");return;
                            }
                            EventTracker.trackEvent("clickEnterEvaluationProcess");
                            openEvaluationPage(listBean, selectedPlan.getPlanStudentId());
                        } else if(taskType.equals("20")||taskType.equals("21")){
                            if(TextUtils.equals("1", listBean.getIsCompleteEva())) {
                                openEvalMapDetail(listBean.getEvaluationListRecordId(),listBean.getEvaluationListId(),listBean.getEvaluationName());
                            } else {
                                // taskType is "20" or "21" here, so that number is passed as the
                                // evaluation kind.
                                enterEvaluation(!TextUtils.isEmpty(taskType) ? Integer.parseInt(taskType) : 0, listBean.getIsCompleteEva());
                            }
                        } else if(taskType.equals("41")) {
                            // Evaluation status "3" or "4" offers the report choice, "1" enters
                            // evaluation with -1, and every other status enters with 1.
                            if(listBean.getEvaluationStatus().equals("3")||listBean.getEvaluationStatus().equals("4")){
                                if(selectedPlan==null)return;
                                showReportChoice(selectedPlan);
                            } else if(listBean.getEvaluationStatus().equals("1")){
                                enterEvaluation(-1,null);
                            } else {
                                enterEvaluation(1, null);
                            }
                        }
                        else if(taskType.equals("40")) { // 视频任务
                            Bundle bundle = new Bundle();
                            bundle.putInt("isLiked", listBean.getIsAgree()); // 是否已点赞
                            bundle.putInt("likeCount", listBean.getAgreeNum()); // 点赞数
                            bundle.putString("videoUrl",listBean.getVideoUrl());
                            bundle.putString("levelId", levelAdapter.getData().get(position).getLevelId());
                            bundle.putString("videoTitle",levelAdapter.getData().get(position).getLevelName()); // 视频标题
                            bundle.putInt("taskType",Integer.parseInt(taskType));
                            bundle.putString("taskId",listBean.getId()!=null?listBean.getId():"");
                            bundle.putString("recommendTaskId",listBean.getId()!=null?listBean.getId():"");
                            bundle.putString("videoId",listBean.getVideoId()!=null?listBean.getVideoId():"");
                            long playProgressValue = 0L;
                            String finishNumber = listBean.getFinishNumber();
                            if (finishNumber != null && !finishNumber.trim().isEmpty()) {
                                try {
                                    // The value is parsed as a double and then truncated, so
                                    // "12.9" gives 12. Blank or non-numeric text gives 0. A value
                                    // too large for a long becomes Long.MAX_VALUE through the
                                    // cast.
                                    playProgressValue = (long) Double.parseDouble(finishNumber); // 处理浮点数并转换为整数
                                } catch (NumberFormatException e) {
                                    playProgressValue = 0L;// 解析失败赋默认值 0
                                }
                            }
                            bundle.putLong("playProgress",playProgressValue);

                            long videoTimeLengthValue = 0L;
                            String videoTimeLength = listBean.getVideoTimeLength();
                            if (videoTimeLength != null && !videoTimeLength.trim().isEmpty()) {
                                try {
                                    // Same rule as the play progress: "300.5" gives 300, and blank
                                    // or unparsable text gives 0.
                                    videoTimeLengthValue = (long) Double.parseDouble(videoTimeLength); // 处理浮点数并转换为整数
                                } catch (NumberFormatException e) {
                                    videoTimeLengthValue = 0L;// 解析失败赋默认值 0
                                }
                            }
                            bundle.putInt("sourceAc",1);
                            bundle.putLong("videoLength",videoTimeLengthValue);
                            bundle.putString("planId",selectedPlan!=null&&selectedPlan.getId()!=null?selectedPlan.getId():"");
                            bundle.putString("planName",selectedPlan!=null&&selectedPlan.getPlanName()!=null?selectedPlan.getPlanName():"");
                            bundle.putString("taskName",listBean.getTaskName()!=null?listBean.getTaskName():"");
                            RouteNavigator.navigate(mInstance, "0", "/activity/videoplayer", bundle, "0");
                        }else if(taskType.equals("42")){
                            // 跳转富文本页面
                            finishTaskAndOpenRichText(listBean.getId(),listBean.getTaskName(),listBean.getRichTextContent());
                        }else if(taskType.equals("46")){
                            // 跳转表单链接
                            String formUrl = listBean.getFormUrl();
                            if(TextUtils.isEmpty(formUrl)){
                                // 没有链接时按任务 id 生成
                                formUrl = TaskPreConditionChecker.getFormUrl2(listBean.getId());
                            }
                            openFormPage(formUrl,listBean.getId());
                        } else if(taskType.equals("12")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("planId", selectedPlan.getId());
                            bundle.putString("levelId", levelAdapter.getData().get(position).getLevelId());
                            bundle.putString("id",   listBean.getParentId());
                            bundle.putString("studentId", selectedPlan.getPlanStudentId());
                            bundle.putString("isDetailed", "1");
                            RouteNavigator.navigate(mInstance, "0", "/activity/learntasklevel", bundle, "1");
                        } else if(taskType.equals("2")||taskType.equals("3")||taskType.equals("4")
                                  ||taskType.equals("30")||taskType.equals("31")) {
                            if(taskType.equals("31")){
                                checkLetterIsGenerated(listBean.getId(),listBean.getPlanType(), listBean.getTaskType());
                            }else{
                                // Tasks without a doctor home config id use the punch-in flow: an
                                // existing punch record ("1") only shows a toast. Tasks with a
                                // config id need the RECORD_AUDIO permission listed in
                                // permissions.
                                if (TextUtils.isEmpty(listBean.getDoctorHomeConfigId())) {
                                    if(TextUtils.equals("1", listBean.getIsPunch())){
                                        ToastHelper.showActivityToast(mInstance,"已有打卡记录");return;
                                    } else {
                                        showCustomTaskDialog(listBean);
                                    }
                                } else {
                                    // configId and taskName are kept in fields because
                                    // checkRecordAudioPermission takes no arguments, and they must
                                    // be set before it is called.
                                    configId = listBean.getConfigId();
                                    taskName = listBean.getTaskName();
                                    checkRecordAudioPermission();
                                }
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            String url = "";
                            if ( TextUtils.equals("6",listBean.getTaskType())){
                               //线下课
                               bundle.putString("id", listBean.getCourseScheduleId());
                               url = "/activity/stuofflinedetails";
                            } else if(TextUtils.equals("7",listBean.getTaskType())||TextUtils.equals("8",listBean.getTaskType())){ // 跳转课程详情
                                bundle.putString("title",listBean.getTaskName());
                                bundle.putString("courseType","5");
                                // Type 8 keeps courseType "5" and type 7 overrides it to "4".
                                if (listBean.getTaskType().equals("7")) {
                                    bundle.putString("courseType","4");
                                }
                                bundle.putString("scheduleId",listBean.getCourseScheduleId());
                                if(listBean.getChapterList()!=null&&listBean.getChapterList().size()>0){
                                    // Only the first chapter's id is passed; an empty or null
                                    // chapter list sends none.
                                    bundle.putString("chapterId",listBean.getChapterList().get(0).getChapterId());
                                }
                                bundle.putString("taskId",listBean.getId());
                                url = "/activity/coursedetail";
                            }
                            RouteNavigator.navigate(mInstance, "0", url, bundle, "0");
                        }
                    }
                }
            };
            // The alert step receives acceptDialog as its continuation and is called with false.
            Runnable alertDialog = ()->{showAlertDialog(listBean.getId(),false,acceptDialog);};
            // The age-limit dialog takes precedence when the user has a real child and the age
            // limit matched, and it is given isNeedAddChild. Otherwise "1" and "2" open the
            // add-child dialog with true and false respectively, and any other value goes straight
            // to the alert step.
            if(listBean.getHasRealChild().equals("1")&&listBean.getHasChildMatchAgeLimit().equals("1")){
                showAgeLimitSelectDialog(isNeedAddChild,alertDialog);
            }else{
                if ("1".equals(isNeedAddChild)) {
                    showAddChildInfoDialog(true,alertDialog);
                } else if ("2".equals(isNeedAddChild)) {
                    showAddChildInfoDialog(false,alertDialog);
                } else{// 其余情况直接进入
                    alertDialog.run();
                }
            }

        });
    }

}
