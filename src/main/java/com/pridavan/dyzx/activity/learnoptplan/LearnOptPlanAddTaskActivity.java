/*
 * Lets the user pick tasks from a list and submit the picked ones in a single request. initAdapter
 * builds the rows as three local placeholder beans and hands them to the adapter. The header
 * button and the per-row icons move each row's isSelected flag between "0" and "1". On submit, the
 * ids of rows flagged "1" are joined into one cardDetailId string and sent through the presenter,
 * and a success code closes the screen and posts AddTaskEvent(true). The click listeners read
 * taskList and adapter, so initData must have run before any click is handled.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.study.ExclusCusMadePlanListAddTaskAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.MemberBean;
import com.pridavan.dyzx.bean.student.study.ExclusCusMadeListBean;
import com.pridavan.dyzx.event.student.AddTaskEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.IaddTaskInfoView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.member.LearnOptAddTaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/learnoptaddtask")
public class LearnOptPlanAddTaskActivity extends BaseActivity {
    public LearnOptAddTaskView addTaskView;
    private ExclusiveInforMadePresenter presenter;
    /**
     * Rows shown by the adapter. Selection changes are made on these beans in place and followed
     * by notifyDataSetChanged so the adapter redraws them.
     */
    List<ExclusCusMadeListBean.ListBean> taskList;
    /**
     * State of the header select-all button. Each header click flips it and decides whether that
     * click selects or clears every row.
     */
    boolean allSelected =false;
    private ExclusCusMadePlanListAddTaskAdapter adapter;

    public LearnOptPlanAddTaskActivity() {
        new ArrayList<>();
    }

    @Override
    public View getLayoutView() {
        addTaskView = new LearnOptAddTaskView(mInstance);
        // The presenter is created together with the view, so it exists before addTask can send
        // anything.
        presenter =  new ExclusiveInforMadePresenter(mInstance);
        return addTaskView;
    }

    @Override
    public void initData() {
        initAdapter();

        getData();
        setData();
    }

    private void initAdapter() {
        // Builds three placeholder rows with ids "0", "1" and "2", all unselected. Only the row at
        // index 2 gets isPractice "1".
        taskList = new ArrayList<>();
        for (int i = 0;i<3;i++){
            ExclusCusMadeListBean.ListBean listBean = new ExclusCusMadeListBean.ListBean();
            listBean.setIsSelected("0");
            listBean.setId(i+"");
            if (i ==2){
                listBean.setIsPractice("1");
            }else {
                listBean.setIsPractice("0");
            }
            taskList.add(listBean);
        }
        adapter = new ExclusCusMadePlanListAddTaskAdapter(this);
        addTaskView.futurePlanRv.setAdapter(adapter);
        adapter.setNewInstance(taskList);

    }


    private void setData() {
    }

    public void getData() {
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        //设置头部
        baseView.topView.titleText.setText("添加任务");
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("全选");
        // Starts with the not-selected icon to match allSelected starting as false.
        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected,0,0,0);

        baseView.topView.rightText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5).intValue());
        setTopVis(1,8);
    }

    @Override
    public void initListeners() {
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The select branch sets every row to "1" and the counter to size/size, so "3/3"
                // with the three placeholder rows. The clear branch sets every row to "0" and
                // shows "0/3".
                if (!allSelected){
                    allSelected=true;
                    baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_selected,0,0,0);
                    addTaskView.stageMsgNmbTv.setText(taskList.size()+"/"+taskList.size());

                    for (int i=0;i< taskList.size();i++){
                        taskList.get(i).setIsSelected("1");
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    allSelected=false;
                    baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected,0,0,0);
                    addTaskView.stageMsgNmbTv.setText("0"+"/"+taskList.size());

                    for (int i=0;i< taskList.size();i++){
                        taskList.get(i).setIsSelected("0");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        addTaskView.addTaskRlay.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         ViewClickInjector.viewOnClick(this, v);
                                                         // Without at least one row flagged "1", the request
                                                         // is not sent and a toast asks the user to choose a
                                                         // task.
                                                         if( getSelectedCount() == 0){
                                                             ToastHelper.showActivityToast(mInstance,"请选择要添加的任务");
                                                             return;
                                                         }

                                                         String cardDetailId = "";
                                                         if (taskList!=null&&taskList.size()>0) {
                                                             for (int i = 0; i < taskList.size(); i++) {
                                                                 if (taskList.get(i).getIsSelected().equals("1")) {
                                                                     // Ids after the first are prefixed with a comma, so rows
                                                                     // "0" and "2" selected give "0,2". The count check
                                                                     // above means at least one id is always appended.
                                                                     cardDetailId += (cardDetailId.isEmpty() ? "" : ",") + taskList.get(i).getId();
                                                                 }
                                                             }
                                                         }


                                                         // Rows "0" and "2" selected send "0,2" as a single
                                                         // string.
                                                         addTask(cardDetailId);


                                                     }
                                                 });



        // The icon id has to be registered here, or the child-click listener below does not fire
        // for it.
        adapter.addChildClickViewIds(R.id.excm_plan_selected_iv);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.excm_plan_selected_iv) {
                ToastHelper.showActivityToast(mInstance, "选中按钮" + position);
                // The toggle work is posted rather than run inline. It receives this activity, the
                // clicked position and the adapter.
                Runnable r = new LearnOptPlanAddTaskToggleTask(this,position,adapter);
                AndroidUtilities.post(r);
            }
        });


    }
    /**
     * Sends the joined ids under the key "cardDetailId". The loading indicator shown first is
     * dismissed in both the success and the error callback.
     */
    public void addTask(String cardDetailId){
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> nodeMap = new HashMap<>();
        nodeMap.put("cardDetailId",cardDetailId);

        presenter.addTaskData(nodeMap, new IaddTaskInfoView() {
            @Override
            public void IaddTaskInfo(MemberBean memberBean) {
                LoadingUtils.dismissLoading();
                try {
                    // Only code 0 or 200, on a non-null bean, finishes the screen and posts
                    // AddTaskEvent(true). Any other code only hides the loading indicator and
                    // leaves the screen open for another try.
                    if (memberBean!=null&&((memberBean.getCode()==0)||(memberBean.getCode()==200))){
                        finish();
                        EventBus.getDefault().post(new AddTaskEvent(true));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.dismissLoading();
                }



            }

            @Override
            public void IaddTaskInfoError(int errorCode, String msg) {
                LoadingUtils.dismissLoading();

            }
        });
    }
    /**
     * Counts rows whose flag is exactly "1". Calling "1".equals means a null flag counts as
     * unselected instead of throwing. Flags "1", "0", "1" give 2.
     */
    public int getSelectedCount(){
        int count = 0;
        for (int i = 0; i< taskList.size(); i++){

            if( "1".equals(taskList.get(i).getIsSelected())
            ){
                count++;
            }
        }
        return count;

    }

    /**
     * Reports whether every row carries the same flag as the first row, and returns true for a
     * null or empty list. With flags "1", "1", "0" the loop stops at index 2 and returns false.
     */
    public boolean isAllSameSelection(){
        if (taskList!=null&&taskList.size()>0) {
            String isSelected=taskList.get(0).getIsSelected();
            for (int i = 1;i< taskList.size();i++){
                if (!isSelected.equals(taskList.get(i).getIsSelected())){
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
