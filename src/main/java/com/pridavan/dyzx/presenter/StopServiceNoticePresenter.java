/*
 * Asks a StopServiceNoticeModel, built in the constructor from the given Context, for the
 * stop-service notice. The result goes only to the IStopServiceNoticeView passed to getSsNotice.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IStopServiceNoticeView;
import com.pridavan.dyzx.model.StopServiceNoticeModel;

public class StopServiceNoticePresenter {

    private Context context;
    private StopServiceNoticeModel model;

    public StopServiceNoticePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Lazy, instance-locked creation. Because the constructor calls it, model is set before
     * getSsNotice can run.
     */
    private synchronized StopServiceNoticeModel getInstance() {
        if (model == null) {
            model = new StopServiceNoticeModel(context);
        }
        return model;
    }

    public void getSsNotice(IStopServiceNoticeView c) {
        model.getSsNotice(c);
    }
}
