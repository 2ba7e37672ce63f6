/*
 * Sends family creation and login user list requests to a CreateFamilySureModel made in the
 * constructor. No view is stored: each call names its listener. Because the two calls use
 * different view types, creation results and user lists can go to separate receivers.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilySureView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICreateFamilyView;
import com.pridavan.dyzx.model.CreateFamilySureModel;

import java.util.HashMap;
import java.util.Map;

public class CreateFamilySurePresenter {
    private Context context;
    private CreateFamilySureModel model;

    public CreateFamilySurePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized CreateFamilySureModel getInstance() {
        if (model == null) {
            model = new CreateFamilySureModel(context);
        }
        return model;
    }

    public void createFamily(HashMap<String, Object> map, ICreateFamilySureView view) {
        if (model != null) model.createFamily(map, view);
    }

    /**
     * Takes the view type that CreateFamilyPresenter uses, so that screen's view can receive the
     * list from this presenter.
     */
    public void getLoginUserList(Map<String, Object> map, ICreateFamilyView view) {
        if(model!=null) model.getLoginUserList(map, view);
    }
}
