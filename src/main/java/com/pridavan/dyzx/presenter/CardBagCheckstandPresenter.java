/*
 * Drives a card bag checkout by forwarding each step to CardBagCheckstandModel, built in the
 * constructor from the given Context. Its methods cover cashier data, coupon lists, orders,
 * several payment calls, a help-oneself request and a resell request. Every method passes its
 * params map and its own view straight through, and the presenter stores no view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBAliPaymentAppPayView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBHelpOneselfView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBPayOrderView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBPaymentAppPayView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBResellView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBWxOrAliPayView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICBZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.cardbagcheckstand.ICardBagCashierView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.model.CardBagCheckstandModel;

import java.util.Map;

public class CardBagCheckstandPresenter {
    private Context context;
    private CardBagCheckstandModel model;

    public CardBagCheckstandPresenter(Context ctx){
        context = ctx;
        getInstance();
    }

    private synchronized CardBagCheckstandModel getInstance(){
        if(model == null){
            model = new CardBagCheckstandModel(context);
        }
        return model;
    }

    /**
     * Every method here checks model for null before calling it; since the constructor always
     * assigns model, the call always goes through.
     */
    public void getAliPaymentAppPayData(Map<String, Object> params, ICBAliPaymentAppPayView view){
        if(model != null){
            model.getAliPaymentAppPayData(params,view);
        }
    }

    /**
     * The reply goes to the ICardBagCashierView passed here, not to any view stored by the
     * presenter.
     */
    public void getBaseCardBagCashier(Map<String, Object> params, ICardBagCashierView view){
        if(model != null){
            model.getBaseCardBagCashier(params,view);
        }
    }

    public void getHelpOneselfData(Map<String, Object> params, ICBHelpOneselfView view){
        if(model != null){
            model.getHelpOneselfData(params,view);
        }
    }

    public void getPayOrderData(Map<String, Object> params, ICBPayOrderView view){
        if(model != null){
            model.getPayOrderData(params,view);
        }
    }

    /**
     * The only request built from separate values: commodity type, type id, biz id, cost as a
     * string and an int page index, passed in that order.
     */
    public void getSelectCouponList(String commoditytype, String coracttypeid, String bizId, String cost, int pageindex, ICheckstandCouponView view){
        if(model != null){
            model.getSelectCouponList(commoditytype,coracttypeid,bizId,cost,pageindex,view);
        }
    }

    public void getUrlResellData(Map<String, Object> params, ICBResellView view){
        if(model != null){
            model.getUrlResellData(params,view);
        }
    }

    public void getWxOrAliPayData(Map<String, Object> params, ICBWxOrAliPayView view){
        if(model != null){
            model.getWxOrAliPayData(params,view);
        }
    }

    public void getWxPaymentAppPayData(Map<String, Object> params, ICBPaymentAppPayView view){
        if(model != null){
            model.getWxPaymentAppPayData(params,view);
        }
    }

    /**
     * As with the other payment calls, the params map is handed over as given and the presenter
     * adds no keys.
     */
    public void getZhIntegPayResultData(Map<String, Object> params, ICBZhIntegPayResultView view){
        if(model != null){
            model.getZhIntegPayResultData(params,view);
        }
    }

}
