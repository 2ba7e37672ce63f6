/*
 * Passes expert cashier requests to one ExpertCashierModel built in the constructor. Order
 * creation and third-party payment take a Map, the payment status check takes a HashMap, and the
 * QR code query takes only an order id. Results come back through the view given with each call.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IPayStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCashierCreaOrderView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCashierView;
import com.pridavan.dyzx.model.ExpertCashierModel;

import java.util.HashMap;
import java.util.Map;

public class ExpertCashierPresenter {
    private Context context;
    private ExpertCashierModel model;
    public ExpertCashierPresenter(Context c) {
        this.context = c;
        getInstance();
    }
    private synchronized ExpertCashierModel getInstance() {
        if (model == null) {
            model = new ExpertCashierModel(context);
        }
        return model;
    }

    //新增专家收银台创建订单
    public void getExpertCaCashierCrOrder(Map<String, Object> map, IExpertCashierCreaOrderView view){
        // No null guard; relies on the constructor having set model.
        model.getExpertCaCashierCrOrder(map,view);
    }

    //新增专家收银台三方支付
    public void getExpertCaCashierPay(Map<String, Object> map, IExpertCashierView view){
        model.getExpertCaCashierPay(map,view);
    }

    //检查课程支付状态
    public void getPaymentPay(HashMap<String, Object> map, IPaymentPayView view){
        model.getPaymentPay(map,view);
    }

    //获取课程支付状态二维码
    public void getPayStudentOrder(String orderId, IPayStudentOrderView view){
        // The order id string is forwarded as is; a null or empty id is not checked here.
        model.getPayStudentOrder(orderId,view);
    }
}
