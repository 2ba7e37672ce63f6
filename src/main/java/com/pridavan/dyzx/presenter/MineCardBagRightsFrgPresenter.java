/*
 * Loads the rights card-bag list and requests a card generation through one
 * MineCardBagRightsFrgModel. Both report to the view stored by setView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagRightsFrgView;
import com.pridavan.dyzx.model.MineCardBagRightsFrgModel;

public class MineCardBagRightsFrgPresenter {

    private Context context;
    private MineCardBagRightsFrgModel model;
    private ICardBagRightsFrgView view;

    public MineCardBagRightsFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MineCardBagRightsFrgModel getInstance() {
        if (model == null) {
            model = new MineCardBagRightsFrgModel(context);
        }
        return model;
    }

    public void setView(ICardBagRightsFrgView view) {
        this.view = view;
    }

    /**
     * 请求权益卡包数据
     */
    public void reqUrlGetCardBagData(int pageIndex, int pageSize, int type, boolean isReq) {
        if (model != null) {
            // type and isReq are passed through untouched, and the model decides what they change.
            model.reqUrlGetCardBagData(pageIndex, pageSize, type, isReq, view);

        }

    }

    /**
     * 请求加油福米卡
     */
    public void reqUrlGenerateYxfmCard(int type, int id) {
        if (model != null) {
            // type and id go to the model as given. The result returns through the same stored
            // view as the list request.
            model.reqUrlGenerateYxfmCard(type, id, view);

        }

    }

}
