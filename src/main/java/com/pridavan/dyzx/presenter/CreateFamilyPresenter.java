/*
 * Forwards family creation and login user list requests to a CreateFamilyModel built in the
 * constructor, and both report to the view stored by setView. setView has to run first, since each
 * call reads the field at that moment.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilyView;
import com.pridavan.dyzx.model.CreateFamilyModel;

import java.util.HashMap;
import java.util.Map;

public class CreateFamilyPresenter {
    private Context context;
    private CreateFamilyModel model;
    private ICreateFamilyView view;

    public CreateFamilyPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized CreateFamilyModel getInstance() {
        if (model == null) {
            model = new CreateFamilyModel(context);
        }
        return model;
    }

    //设置页面
    public void setView(ICreateFamilyView view) {
        this.view = view;
    }

    public void createFamily(HashMap<String, Object> map) {
        if (model != null) model.createFamily(map, view);
    }

    /**
     * Accepts any Map, whereas createFamily requires a HashMap.
     */
    public void getLoginUserList(Map<String, Object> map) {
        if(model!=null) model.getLoginUserList(map, view);
    }

}
