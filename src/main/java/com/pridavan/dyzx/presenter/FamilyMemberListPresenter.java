/*
 * Forwards requests about member lists, emergency lists, counts and a bank total to a
 * FamilyMemberListModel built at construction. Most methods pass the IFamilyMemberListView set
 * through setView. getHomeBankTotal instead takes an IEmotionBankTotalView on each call, so it
 * does not depend on setView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyMemberListView;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankTotalView;
import com.pridavan.dyzx.model.FamilyMemberListModel;

import java.util.HashMap;

public class FamilyMemberListPresenter {
    private FamilyMemberListModel model;
    private IFamilyMemberListView view;
    private Context context;

    public FamilyMemberListPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyMemberListModel getInstance() {
        if (model == null) {
            model = new FamilyMemberListModel(context);
        }
        return model;
    }

    public void getListData(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getListData(hashMap,view);
        }
    }

    public void getFriendshipGroupGrowingCount(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getFriendshipGroupGrowingCount(hashMap,view);
        }
    }

    /**
     * getEmergencyListData and setEmergencyListData both just hand a map to the model; only the
     * model method called differs.
     */
    public void getEmergencyListData(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getEmergencyListData(hashMap,view);
        }
    }

    public void setEmergencyListData(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.setEmergencyListData(hashMap,view);
        }
    }

    /**
     * Unlike the other methods it has no null check, and its view parameter hides the field, so
     * the stored list view is not used here.
     */
    public void getHomeBankTotal(HashMap<String,Object> hashMap,IEmotionBankTotalView view) {
        model.getHomeBankTotal(hashMap,view);
    }

    public void getNewMsgCount(HashMap<String,Object> hashMap) {
        if (model != null) {
            model.getNewMsgCount(hashMap,view);
        }
    }

    public void setView(IFamilyMemberListView view) {
        this.view = view;
    }
}
