/*
 * Lists, edits, adds and deletes goods addresses through a GoodsAddressModel created at
 * construction. Each call passes the GoodsAddressFrgView last set by setView, so that must be
 * called first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.GoodsAddressFrgView;
import com.pridavan.dyzx.model.GoodsAddressModel;

public class GoodsAddressFrgPresenter {
    private GoodsAddressModel model;
    private GoodsAddressFrgView view;
    private Context context;

    public GoodsAddressFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized GoodsAddressModel getInstance() {
        if (model == null) {
            model = new GoodsAddressModel(context);
        }
        return model;
    }


    public void goodsAddressData() {
        if (model != null) {
            model.goodsAddressData(view);
        }
    }

    /**
     * Edit and add take the same fields in the same order, except that edit also sends addressId
     * before defaultFlag; defaultFlag is an int, not a boolean.
     */
    public void EditAddressViewData(String receiverPhone, String receiverName, String addressDetail, String areaCode, String addressId, int defaultFlag) {
        if (model != null) {
            model.EditAddressViewData(receiverPhone, receiverName, addressDetail, areaCode, addressId, defaultFlag, view);
        }
    }

    public void AddAddressViewData(String receiverPhone, String receiverName, String addressDetail, String areaCode, int defaultFlag) {
        if (model != null) {
            model.AddAddressViewData(receiverPhone, receiverName, addressDetail, areaCode, defaultFlag, view);
        }
    }

    /**
     * Deletion needs only the addressId; like the other calls it passes the stored view along.
     */
    public void DeleteAddressViewData(String addressId) {
        if (model != null) {
            model.DeleteAddressViewData(addressId, view);
        }
    }

    public void setView(GoodsAddressFrgView view) {
        this.view = view;
    }
}
