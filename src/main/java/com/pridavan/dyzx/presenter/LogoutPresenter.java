/*
 * Holds one LogoutModel and a stored LogoutView. setView must run before reqLogout, because
 * reqLogout hands the model whatever view is stored at that moment, which is null if none was set.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.LogoutView;
import com.pridavan.dyzx.model.LogoutModel;

public class LogoutPresenter {

    private Context context;
    private LogoutModel model;
    private LogoutView view;

    public LogoutPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized LogoutModel getInstance() {
        if (model == null) {
            model = new LogoutModel(context);
        }
        return model;
    }

    public void reqLogout() {
        if (model != null) {
            model.reqLogout(view);
        }
    }

    public void setView(LogoutView view) {
        this.view = view;
    }
}
