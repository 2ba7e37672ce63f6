/*
 * Reports whether a task is finished through a PDFFileHorReaderModel created in the constructor.
 * The body map and callback go through unchanged.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.model.PDFFileHorReaderModel;

import java.util.HashMap;

public class PDFFileHorReaderPresenter {

    private Context context;

    private PDFFileHorReaderModel model;


    public PDFFileHorReaderPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized PDFFileHorReaderModel getInstance() {
        if (model == null) {
            model = new PDFFileHorReaderModel(context);
        }
        return model;
    }

    // 提交任务是否完成
    public void updateIsFinishStatus(HashMap<String, Object> body, ITaskFinishStateMsgView iTaskFinishStateMsgView) {
        // The null check only skips the request, and then no callback fires. After construction
        // the model is always set.
        if (model != null) {
            model.updateIsFinishStatus(body, iTaskFinishStateMsgView);
        }
    }
}
