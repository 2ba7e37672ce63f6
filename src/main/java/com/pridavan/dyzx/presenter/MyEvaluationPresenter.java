/*
 * Forwards evaluation requests to one MyEvaluationModel created in the constructor: map and record
 * lists, paged reports, record details, answer submission and the profile-completeness check. Each
 * call takes its own callback. The type parameter of IEvaluationMapView fixes which bean the
 * result arrives as, so the caller matches the callback to the result type.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.IsPerfectBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapCommitBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationMapBean;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationRecordBean;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.interfaces.IMyEvaluationReportNewView;
import com.pridavan.dyzx.model.MyEvaluationModel;

public class MyEvaluationPresenter {

    private Context context;
    private MyEvaluationModel evaluationModel;

    public MyEvaluationPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Returns nothing, unlike the other presenters' getInstance; it only fills evaluationModel,
     * which every method below uses directly.
     */
    private synchronized void getInstance() {
        if (evaluationModel == null) {
            evaluationModel = new MyEvaluationModel(context);
        }
    }

    //我的测评图列表
    public void requestMyEvaluationMap(String testTaskId, String selectEvaNmb, IEvaluationMapView<MyEvaluationMapBean> view) {
        // Both identifiers are strings passed through without checks.
        evaluationModel.requestMyEvaluationMapInfo(testTaskId, selectEvaNmb, view);
    }

    //我的测评记录列表
    public void requestMyEvaluationRecord(String taskId, String seleEvaProcNmb, IEvaluationMapView<MyEvaluationRecordBean> view) {
        evaluationModel.requestMyEvaluationRecord(taskId, seleEvaProcNmb, view);
    }

    //我的测评报告列表
    public void requestMyEvaluationReport(int pageNum, int pageSize, String title, String type, IMyEvaluationReportNewView view) {
        // pageNum and pageSize go through unchecked, so paging bounds are whatever the caller
        // supplies. title and type are passed as given.
        evaluationModel.requestMyEvaluationReport(pageNum, pageSize, title, type, view);
    }


    //我的测评记录详情
    public void requestMyEvaluationDetails(String nmb, IEvaluationMapView<EvalMapDetailResult> view) {
        // The record is selected by the single string nmb.
        evaluationModel.requestMyEvaluationDetails(nmb, view);
    }

    //提交测评结果
    public void commitAnswerResult(EvalMapCommitBean body, IEvaluationMapView<BaseBean> view) {
        // The answers travel as an EvalMapCommitBean rather than a map, and the reply is a plain
        // BaseBean.
        evaluationModel.commitAnswerResult(body, view);
    }

    //查询是否已完善个人信息
    public void isPerfectInfo(IEvaluationMapView<IsPerfectBean> view) {
        // Needs no input besides the callback; the result arrives as an IsPerfectBean.
        evaluationModel.isPerfectInfo(view);
    }
}
