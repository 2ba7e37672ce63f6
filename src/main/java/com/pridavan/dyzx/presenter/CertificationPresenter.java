/*
 * Sends real-name verification data to a CertificationModel created in the constructor and reports
 * to the view stored by setView. setView must be called before reqSubmitData, otherwise the model
 * is handed a null view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICertificationView;
import com.pridavan.dyzx.model.CertificationModel;

public class CertificationPresenter {
    private Context context;
    private CertificationModel model;
    private ICertificationView view;

    public CertificationPresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized CertificationModel getInstance() {
        if (model == null) {
            model = new CertificationModel(context);
        }
        return model;
    }

    public void setView(ICertificationView view){
        this.view = view;
    }

    //实名认证
    public void reqSubmitData(String name, String idNumber){
        // The name and ID number go to the model unchanged, and the view comes from the field
        // rather than a parameter.
        if(model!=null) model.reqSubmitData(name, idNumber,view);
    }
}
