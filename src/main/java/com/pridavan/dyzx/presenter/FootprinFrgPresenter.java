/*
 * Asks a FootpinModel, built in the constructor, for footprint data by page number and page size.
 * It passes the FootprintFrgView set through setView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.FootprintFrgView;
import com.pridavan.dyzx.model.FootpinModel;

public class FootprinFrgPresenter {
    private FootpinModel model;
    private FootprintFrgView view;
    private Context context;

    public FootprinFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized FootpinModel getInstance() {
        if (model == null) {
            model = new FootpinModel(context);
        }
        return model;
    }


    /**
     * pageNum and size go to the model as given, with no bounds checks here.
     */
    public void reqFootprintData(int pageNum,int size) {
        if (model != null) {
            model.reqFootprintData(pageNum, size, view);
        }
    }


    public void setView(FootprintFrgView view) {
        this.view = view;
    }
}
