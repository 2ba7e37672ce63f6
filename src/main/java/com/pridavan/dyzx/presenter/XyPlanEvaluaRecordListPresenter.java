/*
 * Forwards a request for evaluation record list data, built from the caller's parameter map, to an
 * XyPlanEvaluaRecordListModel created once in the constructor.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IXyPlanEvaluaRecordListView;
import com.pridavan.dyzx.model.XyPlanEvaluaRecordListModel;

import java.util.HashMap;

public class XyPlanEvaluaRecordListPresenter {

    private XyPlanEvaluaRecordListModel model;
    private Context context;


    public XyPlanEvaluaRecordListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * 获取bean实例
     */
    private synchronized XyPlanEvaluaRecordListModel getInstance() {
        if (model == null) {
            model = new XyPlanEvaluaRecordListModel(context);
        }
        return model;
    }

    /**
     * The map and the view go to the model unchanged and unchecked. The model already exists here
     * because the constructor always sets it.
     */
    public void getEvaluaRecordListData(HashMap<String, Object> folderID, IXyPlanEvaluaRecordListView iPlanEvaluaRecordListView) {
        model.getEvaluaRecordListData(folderID, iPlanEvaluaRecordListView);
    }
}
