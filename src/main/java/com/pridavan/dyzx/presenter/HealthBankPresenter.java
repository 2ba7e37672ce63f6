/*
 * Forwards emotion-bank requests to one HealthBankModel created from the Context at construction.
 * These cover totals with details, the home total, exchange records with counts, and week, month
 * and year figures. Each method hands its parameter map and the caller's view to the model method
 * of the same name without reading or changing the map.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.minemodule.IByWeekMonthAndYearView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankAmouAndDetailView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankTotalView;
import com.pridavan.dyzx.interfaces.minemodule.IExchangeRecordAndNumView;
import com.pridavan.dyzx.model.HealthBankModel;

import java.util.HashMap;

public class HealthBankPresenter {
    private Context context;

    private HealthBankModel model;

    public HealthBankPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Called from the constructor, so model exists before the forwarding methods run; those
     * methods do not null-check it.
     */
    private synchronized HealthBankModel getInstance() {
        if (model == null) {
            model = new HealthBankModel(context);
        }

        return model;
    }

    public void getTotalAmountAndDetails(HashMap<String, Object> params, IEmotionBankAmouAndDetailView view){
        model.getTotalAmountAndDetails(params,view);
    }


    public void getHomeBankTotal(HashMap<String, Object> params, IEmotionBankTotalView view){
        model.getHomeBankTotal(params,view);
    }

    public void getExchangeRecordAndNum(HashMap<String, Object> params, IExchangeRecordAndNumView view){
        model.getExchangeRecordAndNum(params,view);
    }


    public void getByWeekMonthAndYear(HashMap<String, Object> params, IByWeekMonthAndYearView view){
        model.getByWeekMonthAndYear(params,view);
    }

}
