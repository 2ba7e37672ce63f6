/*
 * Feeds the mine screen through one MineFrgModel built in the constructor. Personal info goes to
 * the view stored by setView. The emotion bank total and the family member growth plan requests
 * each take their own view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyMemberGrowupPlanView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMineFrgView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankTotalView;
import com.pridavan.dyzx.model.MineFrgModel;

import java.util.HashMap;

public class MineFrgPresenter {

    private Context context;
    private MineFrgModel model;
    /**
     * Used only by getMinePersonal, and null until setView runs.
     */
    private IMineFrgView view;

    public MineFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MineFrgModel getInstance() {
        if (model == null) {
            model = new MineFrgModel(context);
        }
        return model;
    }

    public void setView(IMineFrgView view) {
        this.view = view;
    }

    /**
     * 查看我的信息
     *
     */
    public void getMinePersonal() {
        if (model != null) {
            model.getMinePersonal(view);

        }

    }


    /**
     * 获取情感银行总数
     */
    public void getHomeBankTotal(HashMap<String, Object> map, IEmotionBankTotalView homeBankTotalView) {
        // Calls model without the guard the other two methods use. model is still non-null because
        // the constructor assigned it.
        model.getHomeBankTotal(map, homeBankTotalView);
    }

    /**
     * 获取当前家庭下成员计划信息
     */
    public void getFamilyMemberGrowupPlanInfo(HashMap<String, Object> map, IFamilyMemberGrowupPlanView
            memberGrowupPlanView) {
        if (model != null) {
            model.getFamilyMemberGrowupPlanInfo(map, memberGrowupPlanView);

        }
    }

}
