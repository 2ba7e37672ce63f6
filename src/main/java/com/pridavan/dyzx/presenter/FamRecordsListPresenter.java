/*
 * Wraps one FamRecordsListModel made from the Context at construction and forwards
 * getInviteFriendsPicture to it with the caller's map and view; it stores no view of its own.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IFamRecordsListView;
import com.pridavan.dyzx.model.FamRecordsListModel;

import java.util.Map;

public class FamRecordsListPresenter {
    private FamRecordsListModel model;
    private Context context;

    public FamRecordsListPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamRecordsListModel getInstance() {
        if (model == null) {
            model = new FamRecordsListModel(context);
        }
        return model;
    }

    /**
     * No null check on model is needed, because it is set before the constructor returns.
     */
    public void getInviteFriendsPicture(Map<String, Object> paramsMap,IFamRecordsListView view) {
        model.getInviteFriendsPicture(paramsMap,view);
    }
}
