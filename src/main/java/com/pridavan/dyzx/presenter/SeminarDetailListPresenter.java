/*
 * Requests a seminar's basic info, its course list and the current course card data from a
 * SeminarDetailListModel, each with the caller's map and view. The constructor makes the model and
 * the methods use it directly. No view is stored, so the three requests can report to separate
 * screens or parts of a screen.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.ICurrCourseCardInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISeminalDetailInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISeminalDetailListView;
import com.pridavan.dyzx.model.SeminarDetailListModel;

import java.util.HashMap;

public class SeminarDetailListPresenter {

    private Context context;
    private SeminarDetailListModel model;

    public SeminarDetailListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized SeminarDetailListModel getInstance() {
        if (model == null) {
            model = new SeminarDetailListModel(context);
        }
        return model;
    }

    //课程基本信息
    public void getSeminarDetailInfo(HashMap<String, Object> map, ISeminalDetailInfoView view) {
        model.getSeminarDetailInfo(map, view);
    }

    //课程列表
    public void getSeminarDetailList(HashMap<String, Object> map,
                                     String type,
                                     ISeminalDetailListView view) {
        // The type string travels beside the map rather than inside it, so the caller picks the
        // list kind on each call.
        model.getSeminarDetailList(map, type, view);
    }
    //获取头部数据
    public void getCurrCourseCardInfo(HashMap<String, Object> clientId,
                                      ICurrCourseCardInfoView view) {
        // The parameter named clientId is a map and is forwarded as is.
        model.getCurrCourseCardInfo(clientId, view);
    }

}
