/*
 * Routes three list operations to one CommonInModel built in the constructor: a plain fetch, a
 * fetch by target type and id, and a keyword search. Each reads the view field at call time, so
 * setView must come before them.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.CommonFrgView;
import com.pridavan.dyzx.model.CommonInModel;

public class CommonListFrgPresenter {
    private Context context;
    private CommonInModel model;
    private CommonFrgView view;

    public CommonListFrgPresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized CommonInModel getInstance() {
        if (model == null) {
            model = new CommonInModel(context);
        }
        return model;
    }

    public void setView(CommonFrgView view){
        this.view = view;
    }

    public void reqUrlGetListData(){
        if(model!=null) model.reqUrlGetListData(view);
    }

    /**
     * Both target arguments are forwarded unchanged alongside the stored view.
     */
    public void reqUrlGetData(String targeType, int targeId){
        if(model!=null) model.reqUrlGetData(targeType, targeId, view);
    }

    /**
     * The keyword is forwarded as given, so an empty keyword also reaches the model.
     */
    public void searchListData(String keyword, int targetId){
        if(model!=null) model.searchListData(keyword, targetId, view);
    }
}
