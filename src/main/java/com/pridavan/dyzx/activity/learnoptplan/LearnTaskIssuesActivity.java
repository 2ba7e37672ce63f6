/*
 * Shows the reason options for one task's question and submits the ones the user picks. initView
 * reads the task id, the student fields and the isDetailed flag from the intent, and getData loads
 * the task detail through the presenter. The option list it returns is the same list object the
 * adapter shows, so the click handler flips each item's isSelected flag in place and the submit
 * button reads those flags. Submitting joins the selected ids and texts into comma-led strings and
 * posts them with questionId. On code 0 it closes the screen, posts an ExclCustomPlanFormEvent and
 * routes to a follow-up screen with the same task and student. When isDetailed is "1", the submit
 * bar is hidden and option clicks are never registered, so the list can only be read.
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
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.LearnTaskIssuesAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IETaskIssuesView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.member.LearnTaskIssuesView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/learntaskissues")
public class LearnTaskIssuesActivity extends BaseActivity {

    public LearnTaskIssuesView issuesView;
    private String taskId;
    private String studentName;
    private String studentId;
    private String detailedFlag;//是否是完成的明细，如果是的话，下边的添加不显示
    private LearnTaskIssuesAdapter adapter;
    private ExclusiveInforMadePresenter presenter;

    /**
     * Same instance given to the adapter in getData. Selection lives in its items as "1" or "0"
     * strings, read by countSelectedOptions and the submit loop. It stays null until a load
     * returns options.
     */
    List<LearnTaskIssuesBean.DataBean.OptionListBean> optionList;
    private int pageIndex;

    private void initAdapter() {
        // detailedFlag must already be read from the intent by mIntent when the adapter is built,
        // since the adapter gets it here.
        adapter = new LearnTaskIssuesAdapter(this, detailedFlag);
        adapter.setHasStableIds(true);
        issuesView.futurePlanRv.setAdapter(adapter);
    }

    @Override
    public View getLayoutView() {
        issuesView = new LearnTaskIssuesView(mInstance);
        // Created here so the presenter exists before initData calls getData.
        presenter = new ExclusiveInforMadePresenter(mInstance);
        return issuesView;
    }

    @Override
    public void initData() {
        initAdapter();
        getData();
        setData();
    }

    private void setData() {
    }

    @Override
    public void initListeners() {
        // Load-more is turned off; only a pull-to-refresh reloads the whole task detail.
        issuesView.refreshLayout.setEnableAutoLoadMore(false);
        issuesView.refreshLayout.setEnableLoadMore(false);
        issuesView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
                // The refresh indicator is stopped right after the request starts, not when the
                // answer comes; the loading dialog covers the wait.
                issuesView.refreshLayout.finishRefresh();
            }
        });
        issuesView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        issuesView.addTaskRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // At least one option has to be selected before anything is built or sent.
                if (countSelectedOptions() == 0) {
                    ToastHelper.showActivityToast(mInstance, "请选择您认为的原因，可多选！");
                    return;
                }
                String otherAnswer = "";
                String selectOption = "";
                String optionsIds = "";
                List<LearnTaskIssuesBean.DataBean.OptionListBean> bigMoreList = optionList;
                // Each selected option adds a leading comma. For example, ids 3 and 7 with texts A
                // and B give ",3,7" and ",A,B". The option whose content is 其他 uses the typed
                // adapter.otherInput as its text instead, and if that input is empty the submit
                // stops with a toast.
                if (bigMoreList != null && optionList.size() > 0) {
                    for (int i = 0; i < optionList.size(); i++) {
                        if ("1".equals(optionList.get(i).getIsSelected())) {
                            optionsIds = optionsIds + "," + optionList.get(i).getId();
                            if (optionList.get(i).getContent().equals("其他")) {
                                selectOption = selectOption + "," + adapter.otherInput;
                                otherAnswer = adapter.otherInput;
                                if (TextUtils.isEmpty(adapter.otherInput)) {
                                    ToastHelper.showTipToast("请输入其他深层次原因");
                                    return;
                                }
                            } else {
                                selectOption = selectOption + "," + optionList.get(i).getContent();
                            }
                        }
                    }
                }
                // Sends the built strings; otherAnswer is empty unless the 其他 option was picked.
                submitAnswers(optionsIds, selectOption, otherAnswer);
            }
        });
        if ("1".equals(detailedFlag)) {
            //是完成的明细 底部菜单 不显示
            issuesView.addTaskRlay.setVisibility(View.GONE);
            // With the bar gone, the bottom margin is zeroed so the list takes the freed space.
            issuesView.parentLayParams.bottomMargin = 0;
        } else {
            // The selection icon only reports clicks when the screen is editable, so in detail
            // mode the listener below never fires.
            adapter.addChildClickViewIds(R.id.excm_plan_selected_iv);
        }

        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
            if (view.getId() == R.id.excm_plan_selected_iv) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // 切换该选项的选中状态
                        LearnTaskIssuesBean.DataBean.OptionListBean optionListBean = optionList.get(position);
                        // Flips the item's flag between "1" and "0" in the shared list, then
                        // redraws just that row.
                        optionListBean.setIsSelected("1".equals(optionListBean.getIsSelected()) ? "0" : "1");
                        clickedAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // The title bar's right text shows the student name, which mIntent sets from the extras.
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.titleText.setText("践行功课");
        setTopVis(1, View.GONE);
        mIntent();
    }

    @Override
    public void refresh() {

    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle intentExtras = intent.getExtras();
        if (intentExtras == null) {
            return;
        }
        taskId = intentExtras.getString("id");
        intentExtras.getString("planName");
        studentName = intentExtras.getString("studentName");
        studentId = intentExtras.getString("studentId");
        baseView.topView.rightText.setText(studentName);
        detailedFlag = intentExtras.getString("isDetailed");//是否是完成的明细，如果是的话，下边的添加不显示
    }


    /**
     * Filled by getData from the task detail and sent with the answers. It stays null if no
     * options were loaded.
     */
    private String questionId;//问题id

    /**
     * 接口：获取数据
     */
    public void getData() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // The detail is looked up by the task id alone.
        map.put("id", taskId);

        presenter.selectTaskDetail(map, new IETaskIssuesView() {

            @Override
            public void rspMemberData(LearnTaskIssuesBean response) {
                LoadingUtils.dismiss();
                try {
                    // Both 200 and 0 are taken as success by this call.
                    if (response != null && (response.getCode() == 200 || response.getCode() == 0)) {
                        if (response.getData() != null) {
                            // Only a non-empty option list makes the header visible and fills
                            // questionId and optionList; otherwise the screen stays unchanged.
                            if (response.getData().getOptionList() != null && response.getData().getOptionList().size() > 0) {
                                issuesView.topIssuesItemLay.setVisibility(View.VISIBLE);
                                // "<br>" tags are removed from the reason text before it is shown.
                                issuesView.contentTv.setText(response.getData().getReasonContent().replace("<br>", ""));
                                issuesView.subtitleTv.setText(response.getData().getTaskName());
                                questionId = response.getData().getQuestionId();
                                optionList = response.getData().getOptionList();
                                adapter.setNewInstance(optionList);
                            }
                        }
                    } else {
                        ToastHelper.showTipToast(response.getMsg());
                        LoadingUtils.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.dismiss();
                }
            }

            @Override
            public void rspMemberDataError(int i, String msg) {
                // Errors only close the loading dialog; no message is shown.
                LoadingUtils.dismiss();
            }
        });
    }


    /**
     * 提交答案
     */
    public void submitAnswers(String optionsIds, String selectOption, String otherAnswer) {
        // Ids built by the click handler always start with a comma. A value of exactly "," is sent
        // as empty, and values like ",3,7" pass through unchanged.
        if (optionsIds.equals(",")) {
            optionsIds = "";
        }
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", taskId);
        map.put("otherAnswer", otherAnswer);
        map.put("optionsIds", optionsIds);
        map.put("selectOption", selectOption);
        map.put("questionId", questionId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        // The answers go to insertLevelDataUrl through an encrypted POST.
        apiRequest.setUrl(ApiUrls.insertLevelDataUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.dismiss();
                // The Handler is created on the thread that runs onSuccess, and the parsing runs
                // in the Runnable posted to it.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // Unlike getData, only code 0 counts as success for the submit.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                // The order is: close this screen, tell listeners the plan form
                                // changed, then open the follow-up route with the same task and
                                // student.
                                finish();
                                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
                                Bundle bundle = new Bundle();
                                bundle.putString("id", taskId);
                                bundle.putString("studentName", studentName);
                                bundle.putString("studentId", studentId);

                                RouteNavigator.navigate(mInstance, "0", "/activity/learntaskissuescourse", bundle, "0");

                            } else {
                                // A non-zero code leaves the screen open and shows the server's
                                // message.
                                ToastHelper.showTipToast(baseBean.getMsg());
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
     * Counts the items whose flag is "1"; returns 0 when no options have been loaded.
     */
    public int countSelectedOptions() {
        int count = 0;
        if (optionList == null) {
            return count;
        }
        for (int i = 0; i < optionList.size(); i++) {
            if ("1".equals(optionList.get(i).getIsSelected())) {
                count++;
            }
        }
        return count;
    }
}
