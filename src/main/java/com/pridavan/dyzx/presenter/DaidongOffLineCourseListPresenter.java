/*
 * Hands the offline study list request to a DaidongOffLineCourseListModel created in the
 * constructor. It passes the caller's map and the view that receives the result, and keeps no
 * state between calls.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongOffLineCourseListView;
import com.pridavan.dyzx.model.DaidongOffLineCourseListModel;

import java.util.HashMap;

public class DaidongOffLineCourseListPresenter {
    private Context context;
    private DaidongOffLineCourseListModel model;

    public DaidongOffLineCourseListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized DaidongOffLineCourseListModel getInstance() {
        if (model == null) {
            model = new DaidongOffLineCourseListModel(context);
        }
        return model;
    }

    //获取线下课程数据

    public void getStudyOfflineList(HashMap<String, Object> map,IDaidongOffLineCourseListView view){
        // No null check here; construction has already assigned the model.
        model.getStudyOfflineList(map,view);
    }
}
