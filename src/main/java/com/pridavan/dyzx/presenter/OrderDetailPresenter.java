/*
 * Requests order details and a check call from an OrderDetailModel created in the constructor.
 * getOrderDetailInfo reports to the view stored by setView, so setView has to run first.
 * checkCnRsdCd takes its own callback and ignores the stored view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOrderDetailView;
import com.pridavan.dyzx.model.OrderDetailModel;

import java.util.Map;

public class OrderDetailPresenter {

    private OrderDetailModel model;
    private Context context;
    /**
     * Null until setView is called. getOrderDetailInfo reads it afresh each time.
     */
    private IOrderDetailView view;

    public OrderDetailPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized OrderDetailModel getInstance() {
        if (model == null) {
            model = new OrderDetailModel(context);
        }
        return model;
    }

    /**
     * condition is one string handed through; the presenter neither builds nor checks it.
     */
    public void getOrderDetailInfo(String condition){
        if (model != null){
            model.getOrderDetailInfo(condition,view);
        }
    }

    public void setView(IOrderDetailView view) {
        this.view = view;
    }

    /**
     * The parameter view shadows the field, so this call reports to the argument and not to the
     * view from setView.
     */
    public void checkCnRsdCd(Map<String,Object> bean, IMemberCheckCnRsdCdView view){
        if (model != null){
            model.checkCnRsdCd(bean,view);
        }
    }
}
