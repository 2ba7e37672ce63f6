/*
 * Passes list-data requests to a CognizeUnscrambleModel that the constructor creates, using the
 * view last given to setView as the callback target. Without a prior setView call, the model gets
 * a null view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.ICognizeUnscrambleView;
import com.pridavan.dyzx.model.CognizeUnscrambleModel;

import java.util.Map;

public class CognizeUnscramblePresenter {
    private Context context;
    private CognizeUnscrambleModel model;
    private ICognizeUnscrambleView view;

    public CognizeUnscramblePresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized CognizeUnscrambleModel getInstance() {
        if (model == null) {
            model = new CognizeUnscrambleModel(context);
        }
        return model;
    }

    public void setView(ICognizeUnscrambleView view){
        this.view = view;
    }

    public void reqListData(Map<String, Object> map) {
        // The caller's map is handed over unchanged; this class adds no parameters of its own.
        if(model!=null) model.reqListData(map, view);
    }

}
