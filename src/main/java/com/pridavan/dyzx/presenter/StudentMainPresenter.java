/*
 * Requests the secret key through a StudyMainModel that the constructor creates. The result
 * reaches only the IStudentMainView callback passed to getSecretKey.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IStudentMainView;
import com.pridavan.dyzx.model.StudyMainModel;

public class StudentMainPresenter {

    private Context context;
    private StudyMainModel model;

    public StudentMainPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Instance-locked lazy creation. It is called from the constructor so that getSecretKey finds
     * model already set.
     */
    private synchronized StudyMainModel getInstance() {
        if (model == null) {
            model = new StudyMainModel(context);
        }
        return model;
    }

    public void getSecretKey(IStudentMainView callBack) {
        model.getSecretKey(callBack);
    }
}
