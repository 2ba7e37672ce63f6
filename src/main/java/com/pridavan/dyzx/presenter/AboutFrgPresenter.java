/*
 * Connects an about screen to AboutModel: the constructor builds the model from the given Context,
 * setView stores the screen callback, and reqUrlGetData hands that stored view to the model's
 * request.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.AboutFrgView;
import com.pridavan.dyzx.model.AboutModel;

public class AboutFrgPresenter {

    private AboutModel model;
    private AboutFrgView view;
    private Context context;

    public AboutFrgPresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized AboutModel getInstance(){
        if(model == null){
            model = new AboutModel(context);
        }
        return model;
    }

    /**
     * Call setView first; otherwise the model receives null as its view.
     */
    public void reqUrlGetData(){
        if(model != null){
            model.reqUrlGetData(view);
        }
    }

    public void setView(AboutFrgView v){
        view = v;
    }
}
