/*
 * Fetches the offline study list through a StudyOffLineModel that the constructor builds. The
 * parameter map, an int type selector and the callback go to the model unchanged.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IStudyOffLineListView;
import com.pridavan.dyzx.model.StudyOffLineModel;

import java.util.HashMap;

public class StudyOfflinePresenter {

    private Context context;
    private StudyOffLineModel model;

    public StudyOfflinePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Lazy creation under the instance lock. The constructor calls it once so that
     * getStudyOfflineList never sees an unset model.
     */
    private synchronized StudyOffLineModel getInstance() {
        if (model == null) {
            model = new StudyOffLineModel(context);
        }
        return model;
    }

    /**
     * type is passed through as a plain int; this presenter does not check which values are
     * allowed.
     */
    public void getStudyOfflineList(HashMap<String, Object> paramsPro, int type, IStudyOffLineListView callBack){
        model.getStudyOfflineList(paramsPro,type, callBack);
    }
}
