/*
 * Relays list requests for this screen to a CognizeActionMergeModel created in the constructor.
 * The view stored by setView is read when reqListData runs, so setView has to come first or the
 * model receives null.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.ICognizeActionMergeView;
import com.pridavan.dyzx.model.CognizeActionMergeModel;

import java.util.Map;

public class CognizeActionMergePresenter {
    private Context context;
    private CognizeActionMergeModel model;
    private ICognizeActionMergeView view;

    public CognizeActionMergePresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized CognizeActionMergeModel getInstance() {
        if (model == null) {
            model = new CognizeActionMergeModel(context);
        }
        return model;
    }

    public void setView(ICognizeActionMergeView view){
        this.view = view;
    }

    public void reqListData(Map<String, Object> map) {
        // The map is passed through as it is, so the caller decides every query parameter.
        if(model!=null) model.reqListData(map, view);
    }
}
