/*
 * Asks one MineCardBagAcModel whether a live replay may be watched, and reports to the view stored
 * by setView. setView must therefore run before reqUrlCheckIsTrainData.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.bean.student.MineCardBagListBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagAcView;
import com.pridavan.dyzx.model.MineCardBagAcModel;

public class MineCardBagAcPresenter {

    private Context context;
    private MineCardBagAcModel model;
    private ICardBagAcView view;

    public MineCardBagAcPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MineCardBagAcModel getInstance() {
        if (model == null) {
            model = new MineCardBagAcModel(context);
        }
        return model;
    }

    public void setView(ICardBagAcView view) {
        this.view = view;
    }

    /**
     * 请求是否可以观看直播回放
     */
    public void reqUrlCheckIsTrainData(String courseId, String map, int type, MineCardBagListBean
            .DataBean.DataListBean.RowsBean bean) {
        if (model != null) {
            // courseId, the String called map, type and the selected row bean all go to the model
            // unchanged, together with the stored view.
            model.reqUrlCheckIsTrainData(courseId, map, type, bean, view);

        }

    }
}
