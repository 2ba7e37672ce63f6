/*
 * Requests family coupon data from a FamilyCouponModel created at construction, using stageId,
 * subjectId, key and pageNum as given. It also passes the IFamilyCouponView stored through
 * setView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyCouponView;
import com.pridavan.dyzx.model.FamilyCouponModel;

public class FamilyCouponPresenter {
    private FamilyCouponModel model;
    private IFamilyCouponView view;
    private Context context;

    public FamilyCouponPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamilyCouponModel getInstance() {
        if (model == null) {
            model = new FamilyCouponModel(context);
        }
        return model;
    }

    /**
     * Forwards its arguments in the order stageId, subjectId, key, pageNum, then the view, with no
     * checks here.
     */
    public void getFamilyCouponList(String stageId,String subjectId,String key,int pageNum) {
        if (model != null) {
            model.getFamilyCouponList(stageId,subjectId,key,pageNum,view);
        }
    }

    public void setView(IFamilyCouponView view) {
        this.view = view;
    }
}
