/*
 * Forwards the custom plan screen's requests to one ExclusiveCustomMadeModel built in the
 * constructor. Every public method takes a parameter map and a callback view of its own type and
 * passes both to the model method of the same name. Results come back only through that view,
 * never as a return value. Most methods skip the call when model is null, while
 * getFmGuBoardEntrSwState and completionSse call it without that check. The presenter keeps no
 * request state besides the context and the model.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IFmGuBoardEntrSwView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckedAdvanEvaluaPermView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICultivatePlanListView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IEcmFamilyTrackMsgView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusAddCusLearnPlanDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusCourseAndTaskDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusIsUsiPefDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusLearnPlanClockInDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFootprintListDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFormulateLearnPlanDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnPlanStatusDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILoginFamilyMemberView;
import com.pridavan.dyzx.interfaces.coursecheckstand.INearbyReadingClubsDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectLetterIsGenerateView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyFamChildListDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyPlanCardIsDefDataView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyPlanCardListDataView;
import com.pridavan.dyzx.model.ExclusiveCustomMadeModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;

import java.util.HashMap;

public class ExclusiveCustomMadePresenter {
    /**
     * Kept only to build the model; no other method reads it.
     */
    private Context context;
    /**
     * Created once per presenter; every request of this class goes through this single instance.
     */
    private ExclusiveCustomMadeModel model;
    public ExclusiveCustomMadePresenter(Context c) {
        this.context = c;
        getInstance();
    }
    /**
     * Synchronized on the presenter, so two threads calling it cannot both see null and build two
     * models; the constructor is the only caller and ignores the returned value.
     */
    private synchronized ExclusiveCustomMadeModel getInstance() {
        if (model == null) {
            model = new ExclusiveCustomMadeModel(context);
        }
        return model;
    }

    /**
     * 根据账号id和宝贝id查询宝贝数据
     */
    public void getFamChildListData(HashMap<String, Object> map, IXyFamChildListDataView view){
        // When model is null the request is dropped and the view gets no callback, so a screen
        // waiting on it would not be told.
        if (model != null){
            model.getFamChildListData(map,view);
        }
    }
    /**
     * 根据账号id和宝贝id查询是否开启私人定制馨语
     */
    public void getFmGuBoardEntrSwState(HashMap<String, Object> map, IFmGuBoardEntrSwView view){
        // Calls the model without a null check; this works because the constructor sets model
        // before any other method can run.
        model.getFmGuBoardEntrSwState(map,view);
    }
    /**
     * 宝贝完善检查
     */
    public void isXyUserInfoPerfectDate(HashMap<String, Object> map, IExclCusIsUsiPefDataView view){
        if (model != null){
            model.isXyUserInfoPerfectDate(map,view);
        }
    }

    /**
     * 新生定制专项调查表
     * @param map
     * @param view
     */
    public void completionSse(HashMap<String, Object> map, IYDoctorAiNoCeCompletionView view){
        // Also unguarded; the map and the view typed in the ydoctorai package go to the model as
        // given.
        model.completionSse(map,view);
    }
    /**
     * 最近口播内容查询（整合到足迹里面）
     */
    public void getFootprintListData(HashMap<String, Object> map, IFootprintListDataView view){
        if (model != null){
            model.getFootprintListData(map,view);
        }
    }
    /**
     * 馨语定制查询是否生成学习计划
     */
    public void xyPlanCardIsDefDate(HashMap<String, Object> map, IXyPlanCardIsDefDataView view){
        // The map is passed as is; whatever keys the model expects must already be in it.
        if (model != null){
            model.xyPlanCardIsDefDate(map,view);
        }
    }
    /**
     * 馨语定制查询12周学习计划列表
     */
    public void getXyPlanCardListDate(HashMap<String, Object> map, IXyPlanCardListDataView view){
        if (model != null){
            // Shares IXyPlanCardListDataView with the method of the same name in
            // ExclusiveInforMadePresenter, but this one goes through ExclusiveCustomMadeModel.
            model.getXyPlanCardListDate(map,view);
        }
    }
    /**
     * 馨语定制学习计划动态设改
     */
    public void addCoustomPlanData(HashMap<String, Object> map, IExclCusAddCusLearnPlanDataView view){
        if (model != null){
            model.addCoustomPlanData(map,view);
        }
    }

    /**
     * 馨语定制查询用户是否生成口播信件
     */
    public void getSelectLetterIsGenerate(HashMap<String, Object> map, ISelectLetterIsGenerateView view){
        if (model != null){
            model.getSelectLetterIsGenerate(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>>查询附近的阅读社
     */
    public void getFindNearbyReadingClubsData(HashMap<String, Object> map, INearbyReadingClubsDataView view){
        if (model != null){
            model.getFindNearbyReadingClubsData(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>>根据宝贝id和账号id查询该宝贝是否在阅读社
     */
    public void getLoginFamMemberData(HashMap<String, Object> map, ILoginFamilyMemberView view){
        if (model != null){
            model.getLoginFamMemberData(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>>查询12周学习计划列表（培养计划）
     */
    public void getCultivatePlanListData(HashMap<String, Object> map, ICultivatePlanListView view){
        if (model != null){
            model.getCultivatePlanListData(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>>>查询12周学习计划开启状态（0：不终止开启状态，1：终止开启状态）
     */
    public void getLearnPlanStatusData(HashMap<String, Object> map, ILearnPlanStatusDataView view){
        // The status values listed above come back in the response handled by the model and view;
        // this method does not inspect them.
        if (model != null){
            model.getLearnPlanStatusData(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>>>查询12周专属培养课程数据和任务信息
     */
    public void getExclCusCourseAndTaskDate(HashMap<String, Object> map, IExclCusCourseAndTaskDataView view){
        if (model != null){
            model.getExclCusCourseAndTaskDate(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>   计划打卡接口
     */
    public void learnPlanClockInData(HashMap<String, Object> map, IExclCusLearnPlanClockInDataView view){
        if (model != null){
            model.learnPlanClockInData(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>修改任务完成状态
     */
    public void updateIsFinishStatus(HashMap<String, Object> map, ITaskFinishStateMsgView view){
        // The presenter does not re-query any list after this update; any refresh has to be
        // started by the caller.
        if (model != null){
            model.updateIsFinishStatus(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>>>查询新消息记录
     */
    public void getNewMsgCount(HashMap<String, Object> map, IEcmFamilyTrackMsgView view){
        // Each call sends a fresh request; nothing is cached here, so repeated calls reach the
        // model every time.
        if (model != null){
            model.getNewMsgCount(map,view);
        }
    }
    /**
     * 馨语定制>>>>>>>>检查才测摩尔评估权益
     */
    public void checkedAdvanEvaluaPermiss(HashMap<String, Object> map, ICheckedAdvanEvaluaPermView view){
        if (model != null){
            model.checkedAdvanEvaluaPermiss(map,view);
        }
    }

    /**
     * Guarded like most methods here: a null model means no request and no callback.
     */
    public void formulateLearnPlanData(HashMap<String, Object> map, IFormulateLearnPlanDataView view){
        if (model != null){
            model.formulateLearnPlanData(map,view);
        }
    }
}
