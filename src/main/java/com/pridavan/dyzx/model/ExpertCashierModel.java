/*
 * Wraps four encrypted POST calls for the expert-consultation cashier flow: creating an order,
 * loading cashier info, paying a student order and starting an app payment. Each method builds a
 * fresh ApiRequest from the stored Context, sets one fixed ApiUrls endpoint, posts the parameters
 * and routes the HttpStringCallBack result to the view interface it was given. On success the JSON
 * is parsed with a new Gson into the bean that view expects. On failure the server's error code
 * and message go to the view's error method. Only the last two methods call LoadingUtils.dismiss,
 * and only getPayStudentOrder shows a toast.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.PayBean;
import com.pridavan.dyzx.bean.student.home.ExpertConsultCashierBean;
import com.pridavan.dyzx.bean.student.home.ExpertConsultCashierOrderBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPayStudentOrderView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCashierCreaOrderView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCashierView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class ExpertCashierModel {
    /**
     * Set once in the constructor and passed to every ApiRequest.newInstance call in this class.
     */
    private Context context;

    public ExpertCashierModel(Context context) {
        this.context = context;
    }

    public void getExpertCaCashierCrOrder(Map<String, Object> requestParams, final IExpertCashierCreaOrderView view) {
        String url = ApiUrls.addStudentExpertConsultAnswerOrderUrl;
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertAcCashierICrOrdernfoError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // Gson returns null for an empty body, so the view can receive null here as
                    // well as from the catch below.
                    ExpertConsultCashierOrderBean bean = new Gson().fromJson(json, ExpertConsultCashierOrderBean.class);
                    view.getExpertAcCashierICrOrdernfo(bean);
                } catch (Exception e) {
                    // A body that cannot be parsed is reported through the success method with a
                    // null bean, not through the error method, so the view must null-check.
                    view.getExpertAcCashierICrOrdernfo(null);
                }
            }
        });
    }

    public void getExpertCaCashierPay(Map<String, Object> requestParams, final IExpertCashierView view) {
        String url = ApiUrls.studentExpertConsultAnswerCashierUrl;
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(url);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getExpertAcCashierInfoError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // Same pattern as order creation: parse failures reach getExpertAcCashierInfo
                    // as null, and network failures reach the error method above.
                    ExpertConsultCashierBean bean = new Gson().fromJson(json, ExpertConsultCashierBean.class);
                    view.getExpertAcCashierInfo(bean);
                } catch (Exception e) {
                    view.getExpertAcCashierInfo(null);
                }
            }
        });
    }

    public void getPayStudentOrder(String studentOrderId, final IPayStudentOrderView view) {
        // Builds the whole request from the one order id under the key studentOrderId; the caller
        // supplies no other parameters.
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("studentOrderId", studentOrderId);
        ApiRequest mApiRequesty = ApiRequest.newInstance(context);
        mApiRequesty.setUrl(ApiUrls.payStudentOrderUrl);
        mApiRequesty.postEncrypted(requestParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getPayStudentOrderError(errorCode, msg);
                // The loading indicator is dismissed only after the view has been told of the
                // error, and then the server message is shown as a toast.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);

            }

            @Override
            public void onSuccess(String json) {
                // Dismissed before parsing, so the indicator closes even for a malformed body; a
                // parse exception is caught with no callback, so the view then hears nothing.
                LoadingUtils.dismiss();
                try {
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.getPayStudentOrderData(bean);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * @param request 支付参数
     */
    public void getPaymentPay(HashMap<String, Object> request, final IPaymentPayView view) {
        // Posts the caller's payment map unchanged to allinPayUrl.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.allinPayUrl);
        apiRequest.postEncrypted(request, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                view.getPaymentAppPayError(errorCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                // The success path dismisses the loading indicator before parsing; the failure
                // branch above does not call LoadingUtils, and a parse exception here gives the
                // view no callback.
                LoadingUtils.dismiss();
                try {
                    PayBean bean = new Gson().fromJson(json, PayBean.class);
                    view.getPaymentAppPayData(bean);
                } catch (Exception e) {
                }
            }
        });
    }
}
