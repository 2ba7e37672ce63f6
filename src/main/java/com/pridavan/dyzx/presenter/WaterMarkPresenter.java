/*
 * Requests watermark data through a WaterMarkModel that the constructor builds from the given
 * Context. getWatermarkData is the only forwarding method in these presenters that checks the
 * model for null first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.WaterMarkView;
import com.pridavan.dyzx.model.WaterMarkModel;

public class WaterMarkPresenter {

    private WaterMarkModel model;

    private Context context;

    public WaterMarkPresenter(Context mContext) {
        this.context = mContext;
        getInstance();
    }

    /**
     * Creates the model only if absent, under the instance lock. It runs from the constructor,
     * before getWatermarkData can be called.
     */
    private synchronized WaterMarkModel getInstance() {
        if (model == null) {
            model = new WaterMarkModel(context);
        }
        return model;
    }

    public void getWatermarkData(WaterMarkView c) {
        // When model is null the request is skipped, and c receives nothing from this presenter.
        if (model != null)
            model.getWatermarkData(c);
    }
}
