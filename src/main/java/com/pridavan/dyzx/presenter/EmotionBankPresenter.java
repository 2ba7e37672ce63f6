/*
 * Forwards emotion bank requests from a screen to one EmotionBankModel built from the given
 * Context. Each public method hands its parameter map and callback view straight to the model
 * method of the same name. Results reach the caller through that view, not through a return value.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.minemodule.IByWeekMonthAndYearView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankAmouAndDetailView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankTotalView;
import com.pridavan.dyzx.interfaces.minemodule.IExchangeRecordAndNumView;
import com.pridavan.dyzx.model.EmotionBankModel;

import java.util.HashMap;

public class EmotionBankPresenter {
    private Context context;
    private EmotionBankModel model;
    /**
     * The constructor creates the model at once, so the public methods can call it without a null
     * check.
     */
    public EmotionBankPresenter(Context c) {
        this.context = c;
        getInstance();
    }
    private synchronized EmotionBankModel getInstance() {
        if (model == null) {
            model = new EmotionBankModel(context);
        }
        return model;
    }

    public void getHomeBankTotal(HashMap<String, Object> map, IEmotionBankTotalView view){
        model.getHomeBankTotal(map,view);
    }

    public void getTotalAmountAndDetails(HashMap<String, Object> map, IEmotionBankAmouAndDetailView view){
        model.getTotalAmountAndDetails(map,view);
    }

    public void getExchangeRecordAndNum(HashMap<String, Object> map, IExchangeRecordAndNumView view){
        model.getExchangeRecordAndNum(map,view);
    }
    public void getByWeekMonthAndYear(HashMap<String, Object> map, IByWeekMonthAndYearView view){
        model.getByWeekMonthAndYear(map,view);
    }
}
