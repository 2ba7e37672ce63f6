/*
 * Drives a list screen through a FamilyGrowUpListModel created in the constructor. Each request
 * method forwards to the model together with the IFamilyGrowUpListView held in the view field.
 * That field stays null until setView runs, so callers set it first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;
import android.view.View;

import com.pridavan.dyzx.bean.student.FamilyRecordBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyGrowUpListView;
import com.pridavan.dyzx.model.FamilyGrowUpListModel;

public class FamilyGrowUpListPresenter {
    private FamilyGrowUpListModel model;
    private IFamilyGrowUpListView view;
    private Context context;

    public FamilyGrowUpListPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyGrowUpListModel getInstance() {
        if (model == null) {
            model = new FamilyGrowUpListModel(context);
        }
        return model;
    }

    public void getDiaryListData(int pageNum) {
        if (model != null) {
            model.getDiaryListData(pageNum ,view);
        }
    }

    public void getFamilyPersonDetailList() {
        if (model != null) {
            model.getFamilyPersonDetailList(view);
        }
    }

    /**
     * The view parameter here is an Android View and hides the field, so this.view is written out
     * to pass the list view interface; msgLogId, position and the row bean go through unchanged.
     */
    public void giveALike(String msgLogId, View view, int position, FamilyRecordBean.DataBean.RowsBean myViewHolder) {
        if (model != null) {
            model.giveALike(msgLogId,view, position, myViewHolder,this.view);
        }
    }

    public void saveDiaryReply(String familyTracksId,String content) {
        if (model != null) {
            model.saveDiaryReply(familyTracksId ,content,view);
        }
    }


    public void getMemberList() {
        if (model != null) {
            model.getMemberList(view);
        }
    }

    /**
     * The public name differs from the model's: it calls deleteItemMsgLog with the same msgLogId.
     */
    public void delDisposePageData(String msgLogId) {
        if (model != null) {
            model.deleteItemMsgLog(msgLogId,view);
        }
    }

    public void setView(IFamilyGrowUpListView view) {
        this.view = view;
    }
}
