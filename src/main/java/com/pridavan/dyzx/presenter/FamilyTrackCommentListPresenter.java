/*
 * Forwards comment-list requests, each a parameter map plus the view to report to, to a
 * FamilyTrackCommentListModel created when the presenter is constructed. No view is stored.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackCommentListView;
import com.pridavan.dyzx.model.FamilyTrackCommentListModel;

import java.util.HashMap;

public class FamilyTrackCommentListPresenter {
    private FamilyTrackCommentListModel model;
    private Context context;

    public FamilyTrackCommentListPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyTrackCommentListModel getInstance() {
        if (model == null) {
            model = new FamilyTrackCommentListModel(context);
        }
        return model;
    }

    /**
     * Calls the model without a null check, because the constructor has already set it.
     */
    public void getCommentListData(HashMap<String,Object> hashMap, IFamTrackCommentListView view) {
        model.getCommentListData(hashMap,view);
    }
}
