/*
 * Forwards learning-plan requests to one LearnOptPlanConsInfoModel built from the Context at
 * construction. These cover dictionary data, user info, form submission, family members, child
 * rank updates and two evaluation-permission checks. Each method passes its inputs and view
 * unchanged and calls the model only when the model field is set. The first three methods match
 * those of LearnOptPlanFormatCollectPresenter but go through a different model class.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.bean.IsEvaluationAuthorityBean;
import com.pridavan.dyzx.bean.IsMawPrenEvalBean;
import com.pridavan.dyzx.bean.student.ChildRankBean;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanConIoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanFamilyMemberView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanSubmitInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUpdateChildRank;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUserInfoView;
import com.pridavan.dyzx.model.LearnOptPlanConsInfoModel;

import java.util.HashMap;
import java.util.Map;

public class LearnOptPlanConsInfoPresenter {

    private Context context;

    private LearnOptPlanConsInfoModel model;

    public LearnOptPlanConsInfoPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * The constructor calls this, and model is assigned nowhere else, so the null guards below
     * pass whenever construction succeeded.
     */
    private synchronized LearnOptPlanConsInfoModel getInstance() {
        if (model == null) {
            model = new LearnOptPlanConsInfoModel(context);
        }

        return model;
    }


    public void getFamInfoDictionData(HashMap<String, Object> params, ILearnOptPlanConIoView view) {
        if (model != null) {
            model.getFamInfoDictionData(params, view);
        }
    }

    public void getFamLearnPlanUserInfoData(HashMap<String, Object> params, ILearnOptPlanUserInfoView view) {
        if (model != null) {
            model.getFamLearnPlanUserInfoData(params, view);
        }
    }

    public void submitFamLearnPlanSubmitData(HashMap<String, Object> params, ILearnOptPlanSubmitInfoView view) {
        if (model != null) {
            model.submitFamLearnPlanSubmitData(params, view);
        }
    }

    public void getFamilyMembers(ILearnOptPlanFamilyMemberView view) {
        if (model != null) {
            model.getFamilyMembers(view);

        }
    }

    /**
     * The ChildRankBean is handed over as-is; the presenter neither builds nor checks it.
     */
    public void updateChildRank(ChildRankBean childRankBean, ILearnOptPlanUpdateChildRank view) {
        if (model != null) {
            model.updateChildRank(childRankBean, view);
        }
    }

    /**
     * 学习计划 -- 是否有评估权限
     *
     * @param id
     * @param view
     */
    public void isEvaluationAuthority(String id, IEvaluationMapView<IsEvaluationAuthorityBean> view) {
        if (model != null) {
            model.isEvaluationAuthority(id, view);
        }
    }

    /**
     * 婴儿早期量表评估
     *
     * @param params
     * @param view
     */
    public void isMawPrenEvalAuthority(Map<String, Object> params, IEvaluationMapView<IsMawPrenEvalBean> view) {
        // Accepts any Map, unlike the other parameter-map methods here, which require a HashMap.
        if (model != null) {
            model.isMawPrenEvalAuthority(params, view);
        }
    }

}
