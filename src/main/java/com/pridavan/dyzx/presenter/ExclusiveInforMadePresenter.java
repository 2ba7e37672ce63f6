/*
 * Forwards custom course and task requests to one ExclusiveInfoMadeModel built in the constructor.
 * Each public method passes its parameter map and callback view to the model method of the same
 * name, and skips the call when model is null. Several methods share a view type, so one view
 * object can serve a pair of related queries: the task issue course lists, the task detail lists,
 * unlocked tasks with level progress, and the two learn-more lists. Results arrive only through
 * the view callbacks.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IECoursesInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECustomizeInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IECustomizeListView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnSixSenseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskIssuesCourseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnTaskLevelCourseView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IETaskIssuesView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IElearnMoreTaskView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclusiveInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyPlanCardListDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IaddTaskInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IsaveExclusiveInfoView;
import com.pridavan.dyzx.model.ExclusiveInfoMadeModel;

import java.util.HashMap;

public class ExclusiveInforMadePresenter {
    /**
     * Read only when the model is created.
     */
    private Context context;
    private ExclusiveInfoMadeModel model;
    public ExclusiveInforMadePresenter(Context c) {
        this.context = c;
        getInstance();
    }
    /**
     * Synchronized lazy creation; after the constructor runs, model is set and any later call
     * returns the same instance.
     */
    private synchronized ExclusiveInfoMadeModel getInstance() {
        if (model == null) {
            model = new ExclusiveInfoMadeModel(context);
        }
        return model;
    }
    //查询三个表的共同数据展示
    public void getExclusiveData(HashMap<String, Object> map, IExclusiveInfoView view){
        if (model != null){
            model.getExclusiveData(map,view);
        }
    }
    //任务资讯课页面
    public void selectTaskSecondList(HashMap<String, Object> map, IELearnTaskIssuesCourseView view){
        // Uses the same view type as selectTaskPersonallyList below, so one view object may
        // receive the results of both.
        if (model != null){
            model.selectTaskSecondList(map,view);
        }
    }
    //任务资讯课页面间课程详情
    public void selectTaskPersonallyList(HashMap<String, Object> map, IELearnTaskIssuesCourseView view){
        if (model != null){
            model.selectTaskPersonallyList(map,view);
        }
    }
    //任务资讯列表信息查询
    public void selectTaskDetail(HashMap<String, Object> map, IETaskIssuesView view){
        // Pairs with selectLevelTaskDetail, which reports to the same IETaskIssuesView type.
        if (model != null){
            model.selectTaskDetail(map,view);
        }
    }
    //任务资讯等级列表信息查询
    public void selectLevelTaskDetail(HashMap<String, Object> map, IETaskIssuesView view){
        if (model != null){
            model.selectLevelTaskDetail(map,view);
        }
    }
    //获取解锁任务
    public void selectUnLockTaskList(HashMap<String, Object> map, IELearnTaskLevelCourseView view){
        // getLevelProgressSummary also reports to IELearnTaskLevelCourseView, so unlocked tasks
        // and level progress can land on one view.
        if (model != null){
            model.selectUnLockTaskList(map,view);
        }
    }

    //添加任务
    public void addTaskData(HashMap<String, Object> map, IaddTaskInfoView view){
        // Nothing is re-queried after the add; a caller that shows the task list must request it
        // again itself.
        if (model != null){
            model.addTaskData(map,view);
        }
    }

    /**
     * 查询定制内容等级任务学习种树进度接口
     */
    public void getLevelProgressSummary(HashMap<String, Object> map, IELearnTaskLevelCourseView view){
        if (model != null){
            model.getLevelProgressSummary(map,view);
        }
    }
    //学习计划自定义展示接口
    public void getselectEvaluateGrowthPlanTaskCourseList(HashMap<String, Object> map, IECustomizeInfoView view){
        if (model != null){
            model.getselectEvaluateGrowthPlanTaskCourseList(map,view);
        }
    }

    //学习计划自定义保存接口
    public void saveExclusiveData(HashMap<String, Object> map, IsaveExclusiveInfoView view){
        // The save goes straight to the model with the given map; no check of the map happens
        // here.
        if (model != null){
            model.saveExclusiveData(map,view);
        }
    }

    //了解更多课程展示或扣费接口
    public void selectLearnMoreCourseList(HashMap<String, Object> map, IElearnMoreTaskView view){
        // Shares IElearnMoreTaskView with selectLearnMoreTaskList.
        if (model != null){
            model.selectLearnMoreCourseList(map,view);
        }
    }

    //添加任务填充数据
    public void selectEvaluateGrowthPlanCustomizeDetailList(HashMap<String, Object> map, IECustomizeListView view){
        if (model != null){
            model.selectEvaluateGrowthPlanCustomizeDetailList(map,view);
        }
    }
    //第六感列表查询接口
    public void sixthSenseList(HashMap<String, Object> map, IELearnSixSenseView view){
        if (model != null){
            model.sixthSenseList(map,view);
        }
    }

    //可生成的填充了追销信息的课程
    public void selectLearnMoreTaskList(HashMap<String, Object> map, IElearnMoreTaskView view){
        if (model != null){
            model.selectLearnMoreTaskList(map,view);
        }
    }

    //查询12周课程及时间范围信息
    public void getselectBusinessCourseScheduleMapList(HashMap<String, Object> map, IECoursesInfoView view){
        // The map is passed unchanged; keys the model needs must be set by the caller.
        if (model != null){
            model.getselectBusinessCourseScheduleMapList(map,view);
        }
    }

    //发展树查询
    public void getXyPlanCardListDate(HashMap<String, Object> map, IXyPlanCardListDataView view){
        // Same name and view type as in ExclusiveCustomMadePresenter, but served by
        // ExclusiveInfoMadeModel.
        if (model != null){
            model.getXyPlanCardListDate(map,view);
        }
    }
}
