/*
 * Sends bank card data to AddBankModel, either to add a new card or to edit an existing one. The
 * model is built in the constructor, and both requests report to the view stored by setView, so
 * setView has to be called first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IAddBankView;
import com.pridavan.dyzx.model.AddBankModel;

public class AddBankPresenter {

    private IAddBankView view;
    private AddBankModel model;
    private Context context;

    public AddBankPresenter(Context ctx) {
        context = ctx;
        getInstance();
    }

    private synchronized AddBankModel getInstance() {
        if (model == null) {
            model = new AddBankModel(context);
        }
        return model;
    }

    /**
     * Takes the same fields as reqSubmitData plus the id of the card being edited, which goes
     * first.
     */
    public void editBankCardData(String id, String cardNo, String holderName, String cardPhone, String bankName, String depositaddress, String typeid) {
        if (model != null) {
            model.editBankCardData(id, cardNo, holderName, cardPhone, bankName, depositaddress, typeid, view);
        }
    }

    public void reqSubmitData(String cardNo, String holderName, String cardPhone, String bankName, String depositaddress, String typeid) {
        if (model != null) {
            model.reqSubmitData(cardNo, holderName, cardPhone, bankName, depositaddress, typeid, view);
        }
    }

    public void setView(IAddBankView v) {
        view = v;
    }
}
