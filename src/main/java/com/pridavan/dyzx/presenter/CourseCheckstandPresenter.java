/*
 * Forwards course checkout requests to one CourseCheckstandModel created in the constructor. These
 * cover base cashier info, usable coupons, order submission, payment requests and payment or order
 * status queries. Each call takes its own view, so different screens can listen to different
 * steps, and nothing is returned here. The class stores no view and no order state, so any order
 * number produced by one step must be passed by the caller into the next. Only the two coupon
 * methods guard against a null model; the rest call it directly, which behaves the same after
 * construction.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IBaseCourseCashierView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IEarnFinalPayResultView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPayStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentWXPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IaddStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IpaymentAliPayView;
import com.pridavan.dyzx.model.CourseCheckstandModel;

import java.util.HashMap;

public class CourseCheckstandPresenter {
    /**
     * Used only to construct the model in getInstance.
     */
    private Context context;
    private CourseCheckstandModel model;

    public CourseCheckstandPresenter(Context context){
        this.context = context;
        getInstance();
    }

    private synchronized CourseCheckstandModel getInstance() {
        if (model == null) {
            model = new CourseCheckstandModel(context);
        }
        return model;
    }

    // 获取课程支付基本信息
    public void getBaseCourseCashier(String courseDataJson, String productInfoListJson,String orderDataJson, IBaseCourseCashierView view) {
       // The three JSON strings built by the caller reach the model unparsed.
       model.getBaseCourseCashier(courseDataJson, productInfoListJson,orderDataJson, view);
    }

    // 获取可用的优惠券列表
    public void getSelectCouponList(String courseDataJson, String productInfoJson, String orderDataJson, String couponTypeList, String resellDecision, int pageNumber, ICheckstandCouponView view) {
        // Java picks between the two overloads by argument count: seven arguments including
        // resellDecision select this one, and six select the next.
        if (model!=null) model.getSelectCouponList(courseDataJson,productInfoJson,orderDataJson,couponTypeList, resellDecision, pageNumber, view);
    }

    // 获取可用的优惠券列表
    public void getSelectCouponList(String courseDataJson, String productInfoListJson, String orderDataJson, String couponTypeList, int pageNumber, ICheckstandCouponView view) {
        // The same request without resellDecision; pageNumber is passed through untouched, so the
        // caller tracks paging.
        if (model!=null) model.getSelectCouponList(courseDataJson, productInfoListJson, orderDataJson, couponTypeList, pageNumber, view);
    }


    //获取最终支付信息(WEB) 支付确认
    public void getEarnFinalPayStatus(HashMap<String, Object> map, IEarnFinalPayResultView view) {
        model.getEarnFinalPayStatus(map, view);
    }

    //服务商支付完成
    public void getPayStatusOrderNo(HashMap<String, Object> map, IZhIntegPayResultView view) {
        model.getPayStatusOrderNo(map, view);
    }

    //查询系统微信支付状态
    public void getPaymentAppPay(String orderNo, IPaymentWXPayView view) {
        // Only the order number is sent for the status query; the result is delivered to the view.
        model.getPaymentAppPay(orderNo, view);
    }

    //获取支付支付宝订单信息
    public void getPaymentAliPay(String orderNo, IpaymentAliPayView view) {
        model.getPaymentAliPay(orderNo, view);
    }

    //获取微信app订单Id
    public void getPaymentPay(HashMap<String, Object> map, IPaymentPayView view) {
        // Unlike the Alipay call, which takes an order number, this one takes a parameter map.
        model.getPaymentPay(map, view);
    }

    /**
     * Takes a map of order fields and reports through its own view type.
     */
    public void addStudentOrder(HashMap<String, Object> map, IaddStudentOrderView view) {
        model.addStudentOrder(map, view);
    }

    //查询支付Web订单
    public void getPayStudentOrder(String orderNo, IPayStudentOrderView view) {
        model.getPayStudentOrder(orderNo, view);
    }
}
