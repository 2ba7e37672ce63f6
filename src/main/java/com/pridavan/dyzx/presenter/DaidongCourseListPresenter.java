/*
 * Forwards the seminar detail list request to a DaidongCourseListModel built by the constructor,
 * passing the caller's map and view through unchanged.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongCourseListView;
import com.pridavan.dyzx.model.DaidongCourseListModel;

import java.util.HashMap;

public class DaidongCourseListPresenter {
    private Context context;
    private DaidongCourseListModel model;

    public DaidongCourseListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized DaidongCourseListModel getInstance() {
        if (model == null) {
            model = new DaidongCourseListModel(context);
        }
        return model;
    }

    //获取列表数据

    public void getSeminarDetailList(HashMap<String, Object> map,IDaidongCourseListView view){
        // Calls the model directly; it was assigned during construction, so it is not null here.
        model.getSeminarDetailList(map,view);
    }
}
