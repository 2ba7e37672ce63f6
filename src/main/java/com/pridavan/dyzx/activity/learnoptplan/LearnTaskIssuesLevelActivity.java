/*
 * Shows one level task's reason question as a multi-select option list, with the plan's level and
 * task progress in the header, and submits the chosen options to unlock the level. Intent extras
 * are copied into fields by mIntent, and initData relies on them: initAdapter passes isDetailed
 * and both loads send the ids. loadTaskDetail fills optionList. The add button walks that list to
 * build comma-joined id and text strings for submitAnswer. A successful submit closes the screen
 * and posts an ExclCustomPlanFormEvent. With isDetailed "1" the screen is read-only.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.LearnTaskIssuesLevelAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskLevelCourseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IETaskIssuesView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.LearnTaskIssuesLevelView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 解锁关卡
 */
@Route(path = "/activity/learntasklevel")
public class LearnTaskIssuesLevelActivity extends BaseActivity {

    public LearnTaskIssuesLevelView levelView;
    private ExclusiveInforMadePresenter presenter;

    //页面数据
    private String levelTaskId;
    private String planId;
    private String levelId;
    private String studentId;
    private String questionId;
    private String isDetailed;// 是否是查看详情（传值是1的时候是）

    private LearnTaskIssuesLevelAdapter adapter;
    private int pageIndex;// 当前页码
    /**
     * Option list from the last load that returned options, also handed to the adapter with
     * setNewInstance; the submit handler reads each option's isSelected flag from here. It stays
     * null until such a load succeeds.
     */
    List<LearnTaskIssuesBean.DataBean.OptionListBean> optionList;

    @Override
    public View getLayoutView() {
        levelView = new LearnTaskIssuesLevelView(mInstance);
        presenter = new ExclusiveInforMadePresenter(mInstance);
        return levelView;
    }

    @Override
    public void initData() {

        levelView.titleText.setText("解锁关卡");

        initAdapter();
        loadTaskDetail();
        loadLevelProgress();
    }

    //初始化adapter
    private void initAdapter() {
        // isDetailed is fixed at construction, so the intent extras must already be read when this
        // runs; stable ids are turned on for the option rows.
        adapter = new LearnTaskIssuesLevelAdapter(this, isDetailed);
        adapter.setHasStableIds(true);
        levelView.futurePlanRv.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // 设置不自动加载更多和启用加载更多
        levelView.refreshLayout.setEnableAutoLoadMore(false);
        // Paging is off, which leaves the load-more listener below empty; only pull-to-refresh
        // reloads the task detail.
        levelView.refreshLayout.setEnableLoadMore(false);
        // 设置下拉刷新监听器
        levelView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called at once, not when the request answers; the loading
                // dialog shown by loadTaskDetail covers the wait instead.
                pageIndex = 1;
                loadTaskDetail();
                levelView.refreshLayout.finishRefresh();
            }
        });
        // 设置加载更多监听器
        levelView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        //左上角返回
        levelView.backImage.setOnClickListener(v -> {
            onBackClicked(v);
        });

        /****
         * 点击添加
         * */
        levelView.addStageBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据选项列表拼接所选答案并调用提交接口
                if (optionList == null) {
                    return;
                }

                if (countSelectedOptions() == 0) {
                    //未选择
                    ToastHelper.showActivityToast(mInstance, "请选择您认为的原因，可多选！");
                    return;
                }

                // Each selected option is appended with a leading comma, so with options 5 and 9
                // selected optionsIds becomes ",5,9" and selectOption also starts with a comma.
                String optionsIds = "";
                String selectOption = "";
                String otherAnswer = "";
                if (optionList != null && optionList.size() > 0) {
                    for (int i = 0; i < optionList.size(); i++) {
                        if ("1".equals(optionList.get(i).getIsSelected())) {
                            //选中状态
                            optionsIds = optionsIds + "," + optionList.get(i).getId();
                            // The option whose content is 其他 contributes the free text typed into
                            // the adapter instead of its label; if that text is empty the whole
                            // submit is abandoned with a prompt.
                            if (optionList.get(i).getContent().equals("其他")) {
                                selectOption = selectOption + "," + adapter.otherInput;
                                if (TextUtils.isEmpty(adapter.otherInput)) {
                                    ToastHelper.showTipToast("请输入其他深层次原因");
                                    return;
                                }
                                otherAnswer = adapter.otherInput;
                            } else {
                                selectOption = selectOption + "," + optionList.get(i).getContent();
                            }
                        }
                    }
                }

                //提交答案
                submitAnswer(optionsIds, selectOption, otherAnswer);
            }
        });

        // In detail mode the submit button is hidden and the selection icon is never registered as
        // a child click target, so taps on it do not reach the listener below.
        if ("1".equals(isDetailed)) {
            levelView.addStageBtnTv.setVisibility(View.GONE);
        } else {
            adapter.addChildClickViewIds(R.id.excm_plan_selected_iv);
        }
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.excm_plan_selected_iv) {
                // Toggling is handed to LearnTaskIssuesLevelToggleTask, run through
                // AndroidUtilities.executeTask with the tapped position and the adapter.
                AndroidUtilities.executeTask(new LearnTaskIssuesLevelToggleTask(
                        this, position, adapter));

            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        // Reads the extras that initAdapter and both requests depend on.
        mIntent();
    }

    @Override
    public void refresh() {

    }

    /**
     * Copies intent extras into fields; with no intent or no extras every field stays null.
     * planName and studentName are read into locals only.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        levelTaskId = extras.getString("id");
        String planName = extras.getString("planName");
        planId = extras.getString("planId");
        levelId = extras.getString("levelId");
        String studentName = extras.getString("studentName");
        studentId = extras.getString("studentId");
        isDetailed = extras.getString("isDetailed");
    }

    /***
     * 关卡信息
     * */
    private void loadLevelProgress() {
        // The presenter is normally built in getLayoutView; it is created here only if it is still
        // missing.
        if (presenter == null) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("studyPlanId", planId);
        hashMap.put("planStudentId", studentId);
        hashMap.put("isNewCus", "1");
        presenter.getLevelProgressSummary(hashMap, new IELearnTaskLevelCourseView() {
            @Override
            public void rspMemberData(LearnTaskLevelBean baseBean) {
                // Any parse or null error in this block is caught and ignored, leaving the header
                // as it was.
                try {
                    // Both code 200 and code 0 count as success.
                    if (baseBean != null && (baseBean.getCode() == 200 || baseBean.getCode() == 0)) {
                        levelView.planName.setText(baseBean.getData().getPlanName());
                        levelView.studentName.setText(baseBean.getData().getStudentName());
                        levelView.levelNumber.setText(baseBean.getData().getUnlockedLevelCount());//已解锁关卡数
                        levelView.leveltv.setText("/" + baseBean.getData().getTotalLevelCount());//关卡总数
                        levelView.taskNumber.setText(baseBean.getData().getCompletedTaskCount());//完成任务数
                        levelView.tasktv.setText("/" + baseBean.getData().getTotalTaskCount());//任务总数

                        // The bar is left untouched when nothing is unlocked; otherwise it gets
                        // unlocked/total as a truncated percent, e.g. 2 of 3 gives 66.66 and a
                        // progress of 66.
                        if (!baseBean.getData().getUnlockedLevelCount().equals("0")) {
                            //百分比
                            float levelPrecent = (float) Integer.parseInt(baseBean.getData().getUnlockedLevelCount()) / Integer.parseInt(baseBean.getData().getTotalLevelCount()) * 100;
                            int levplent = (int) levelPrecent;
                            levelView.progressBarGk.setProgress(levplent);
                        }

                        // Same rule for tasks: 3 of 8 completed gives 37.5 and a progress of 37.
                        if (!baseBean.getData().getCompletedTaskCount().equals("0")) {
                            //百分比
                            float taskPrecent = (float) Integer.parseInt(baseBean.getData().getCompletedTaskCount()) / Integer.parseInt(baseBean.getData().getTotalTaskCount()) * 100;
                            int taskplent = (int) taskPrecent;
                            levelView.progressBarRw.setProgress(taskplent);
                        }
                    }
                } catch (Exception ex) {

                }

            }

            @Override
            public void rspMemberDataError(int code, String msg) {

            }
        });
    }

    /***
     * 统计选中几个
     * */
    public int countSelectedOptions() {
        // Counts options whose isSelected is "1"; the caller must ensure optionList is non-null.
        int count = 0;
        for (int i = 0; i < optionList.size(); i++) {
            if ("1".equals(optionList.get(i).getIsSelected())) {
                count++;
            }
        }
        return count;
    }

    /***
     * 任务详情
     * */
    public void loadTaskDetail() {
        // The dialog is dismissed on every response path below, including errors and exceptions.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", levelTaskId);
        presenter.selectLevelTaskDetail(hashMap, new IETaskIssuesView() {
            @Override
            public void rspMemberData(LearnTaskIssuesBean courseBean) {
                LoadingUtils.dismissLoading();
                try {
                    if (courseBean != null && (courseBean.getCode() == 200 || courseBean.getCode() == 0)) {
                        if (courseBean.getData() != null) {
                            // Text and options are only replaced when the response has at least
                            // one option; otherwise the screen keeps what it showed. <br> tags are
                            // stripped from the reason text.
                            if (courseBean.getData().getOptionList() != null && courseBean.getData().getOptionList().size() > 0) {
                                levelView.contentTv.setText(courseBean.getData().getReasonContent().replace("<br>", ""));
                                levelView.yangText.setText(courseBean.getData().getTaskName());
                                // Kept for submitAnswer, which sends it as questionId.
                                questionId = courseBean.getData().getQuestionId();
                                optionList = courseBean.getData().getOptionList();
                                adapter.setNewInstance(optionList);
                            }
                        }
                    } else {
                        ToastHelper.showTipToast(courseBean.getMsg());
                        LoadingUtils.dismissLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.dismissLoading();
                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    public void submitAnswer(String optionsIds, String selectOption, String otherAnswer) {
        // Only an id string that is exactly one comma is cleared; strings like ",5,9" are sent as
        // built.
        if (optionsIds.equals(",")) {
            optionsIds = "";
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", levelTaskId);//id
        hashMap.put("levelId", levelId);//关卡ID
        hashMap.put("studentId", studentId);//学生id
        hashMap.put("otherAnswer", otherAnswer);//其他问题回答
        hashMap.put("optionsIds", optionsIds);//答案id字符串
        hashMap.put("selectOption", selectOption);//选择的答案（多个逗号，拼接）
        hashMap.put("questionId", questionId);//问题标识
        hashMap.put("isDirectUnlock", "0");//是否直接解锁
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.submitLevelTaskAnswer);
        // Sent as an encrypted POST to the level-task answer endpoint.
        request.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismissLoading();
                // The result is handled in a Runnable posted to a Handler on the calling thread's
                // looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            // Only code 0 counts as success here, unlike the 200-or-0 check in the
                            // loads; on success the screen closes and
                            // ExclCustomPlanFormEvent(true) is posted.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                finish();
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                            } else {
                                ToastHelper.showTipToast(baseBean.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /****
     * 返回
     * */
    private void onBackClicked(View v) {
        // Returns early when ActivityStack.isFastClick reports a rapid repeat tap.
        if (ActivityStack.isFastClick()) {
            return;
        }
        finish();

    }
}
