/*
 * Forwards instruction and detail requests to a DiscountModel created in the constructor, and both
 * report to the view stored by setView. Call setView first, or the model gets null.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.DiscountFrgView;
import com.pridavan.dyzx.model.DiscountModel;

public class DiscountFrgPresenter {

    private Context context;
    private DiscountModel model;
    private DiscountFrgView view;


    public DiscountFrgPresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized DiscountModel getInstance() {
        if (model == null) {
            model = new DiscountModel(context);
        }
        return model;
    }


    public void setView(DiscountFrgView view){
        this.view = view;
    }

    //获取说明数据
    public void InstructionData(String type){
        // type is forwarded unchanged alongside the stored view.
        if(model!=null) model.InstructionData(type,view);
    }
    /**
     * Takes no arguments; only the stored view is sent.
     */
    public void DetailData(){
        if(model!=null) model.DetailData(view);

    }

}
