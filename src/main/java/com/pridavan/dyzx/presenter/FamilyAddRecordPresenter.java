/*
 * Sends a diary entry, made of text, a list of ImageBean and a student id, to a
 * FamilyAddRecordModel built at construction. It also hands the model the IFamilyAddRecordView
 * that setView last stored.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.bean.ImageBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyAddRecordView;
import com.pridavan.dyzx.model.FamilyAddRecordModel;

import java.util.List;

public class FamilyAddRecordPresenter {
    private FamilyAddRecordModel model;
    private IFamilyAddRecordView view;
    private Context context;

    public FamilyAddRecordPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyAddRecordModel getInstance() {
        if (model == null) {
            model = new FamilyAddRecordModel(context);
        }
        return model;
    }


    /**
     * The stored view is read at call time, so setView must come before sending for the model to
     * receive the screen.
     */
    public void sendFarDiary(String content, List<ImageBean> imageList, String stuId) {
        if (model != null) {
            model.sendFarDiary(content, imageList, stuId,view);
        }
    }

    public void setView(IFamilyAddRecordView view) {
        this.view = view;
    }
}
