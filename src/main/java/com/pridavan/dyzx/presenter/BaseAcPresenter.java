/*
 * Forwards two requests to BaseAcModel, built in the constructor: saving learning progress and
 * checking family rights for an id, both reporting to the view passed in.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.professionalcourse.IBaseAcView;
import com.pridavan.dyzx.model.BaseAcModel;

public class BaseAcPresenter {
    private Context context;
    private BaseAcModel model;

    public BaseAcPresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized BaseAcModel getInstance(){
        if(model == null){
            model = new BaseAcModel(context);
        }
        return model;
    }

    public void addStudentLearnProgressNew(String id,long time, String type, boolean isFinished, IBaseAcView view){
        // time is a long and isFinished a flag; both go to the model unchanged, with no unit
        // conversion here.
        model.addStudentLearnProgressNew(id,time,type,isFinished,view);
    }

    public void getCheckIsHavingFamilyRights(String id, IBaseAcView view){
        model.getCheckIsHavingFamilyRights(id,view);
    }
}
