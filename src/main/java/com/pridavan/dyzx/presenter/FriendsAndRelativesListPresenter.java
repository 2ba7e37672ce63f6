/*
 * Forwards three requests (qurtFriendshipGroup, getMemberList and editFriendMemo) to a
 * FriendsAndRelativesListModel created at construction. Each passes the
 * IFriendsAndRelativesListView last stored by setView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFriendsAndRelativesListView;
import com.pridavan.dyzx.model.FriendsAndRelativesListModel;

public class FriendsAndRelativesListPresenter {
    private FriendsAndRelativesListModel model;
    private IFriendsAndRelativesListView view;
    private Context context;

    public FriendsAndRelativesListPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FriendsAndRelativesListModel getInstance() {
        if (model == null) {
            model = new FriendsAndRelativesListModel(context);
        }
        return model;
    }

    public void qurtFriendshipGroup() {
        if (model != null) {
           model.qurtFriendshipGroup(view);
        }
    }

    /**
     * groupId is an int here but a String in editFriendMemo, so a caller holding one form must
     * convert it before calling the other.
     */
    public void getMemberList( int groupId,String stageId) {
        if (model != null) {
            model.getMemberList(groupId,stageId,view);
        }
    }

    /**
     * groupId, studentId and memoName are forwarded in that order, unchanged.
     */
    public void editFriendMemo( String groupId, String studentId,String memoName) {
        if (model != null) {
            model.editFriendMemo(  groupId,studentId,memoName,view);
        }
    }


    public void setView(IFriendsAndRelativesListView view) {
        this.view = view;
    }
}
