/*
 * Loads track list data, sends and deletes comments, and asks for a new message count through a
 * FamilyTrackListModel made at construction. Each of the four takes a parameter map and passes the
 * IFamilyTrackListView stored by setView, so all four share one view, and it must be set before
 * the first call.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyTrackListView;
import com.pridavan.dyzx.model.FamilyTrackListModel;

import java.util.HashMap;

public class FamilyTrackrListPresenter {
    private FamilyTrackListModel model;
    private IFamilyTrackListView view;
    private Context context;

    public FamilyTrackrListPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyTrackListModel getInstance() {
        if (model == null) {
            model = new FamilyTrackListModel(context);
        }
        return model;
    }

    public void getTrackListData(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getTrackListData(hashMap,view);
        }
    }

    /**
     * sendComment and deleteComment differ only in the model method they call; both forward the
     * map untouched.
     */
    public void sendComment(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.sendComment(hashMap,view);
        }
    }

    public void deleteComment(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.deleteComment(hashMap,view);
        }
    }

    public void getNewMsgCount(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getNewMsgCount(hashMap,view);
        }
    }

    public void setView(IFamilyTrackListView view) {
        this.view = view;
    }
}
