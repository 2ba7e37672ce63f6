/*
 * Asks a TBSx5BalanceModel, created in the constructor, for the available number. The parameter
 * map and ITBSx5BalanceView callback are forwarded without changes.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.ITBSx5BalanceView;
import com.pridavan.dyzx.model.TBSx5BalanceModel;

import java.util.HashMap;

public class TBSx5BalancePresenter {

    private Context context;
    private TBSx5BalanceModel model;

    public TBSx5BalancePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Builds the model only if null, holding the presenter's lock. The constructor's call makes
     * sure getavailablenumber finds it set.
     */
    private synchronized TBSx5BalanceModel getInstance() {
        if (model == null) {
            model = new TBSx5BalanceModel(context);
        }
        return model;
    }

    public void getavailablenumber(HashMap<String, Object> paramsPro, ITBSx5BalanceView callBack) {
        model.getavailablenumber(paramsPro, callBack);
    }
}
