/*
 * Loads the pay types offered for a purchase and creates its order; both requests are keyed by the
 * same PayParame and welfare record number. getData sends the raw data to PayView.setData, and
 * creatOrder casts its data to CreateOrder for createOrder. Either failure sends the status code
 * to the same onError, so the view cannot tell which request failed.
 */
package www.yishanxiang.ui.activity.pay;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CreateOrder;
import www.yishanxiang.model.PayParame;
import www.yishanxiang.model.User;

/**
 * Pays for a course or package: the pay types offered, and the order.
 */
public class PayPresenter extends BasePresenter {
    private final PayView view;

    public PayPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (PayView) baseView;
    }

    /**
     * The result reaches setData uncast, so its type is decided by the view.
     */
    public void getData(PayParame payParame, int welfareRecNo) {
        ApplicationLoader.apiClient.payTypeList(payParame, welfareRecNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * classesNo is sent only with the order request, not with the pay-type request.
     */
    public void creatOrder(PayParame payParame, int welfareRecNo, int classesNo) {
        ApplicationLoader.apiClient.creatOrder(payParame, welfareRecNo, classesNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.createOrder((CreateOrder) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
