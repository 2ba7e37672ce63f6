/*
 * Forwards paged account-balance requests to AccBalanceFrgModel, which the constructor creates
 * from the given Context. Results go to whichever view setView last stored, so setView must come
 * before a request for the reply to reach a screen.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.AccBalanceFrgView;
import com.pridavan.dyzx.model.AccBalanceFrgModel;

public class AccBalanceListFrgPresenter {
    private Context context;
    private AccBalanceFrgModel model;
    private AccBalanceFrgView view;

    public AccBalanceListFrgPresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized AccBalanceFrgModel getInstance(){
        if(model == null){
            model = new AccBalanceFrgModel(context);
        }
        return model;
    }

    public void reqUrlGetAccBalanceData(int pageIndex,int pageSize,int type){
        if(model != null){
            model.reqUrlGetAccBalanceData(pageIndex,pageSize,type,view);
        }
    }

    public void setView(AccBalanceFrgView v){
        view = v;
    }
}
