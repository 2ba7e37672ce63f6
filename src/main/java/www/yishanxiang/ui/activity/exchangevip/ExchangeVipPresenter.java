/*
 * Handles the VIP card exchange screen on ExchangeVipView. One request exchanges a card by its
 * number and code, and another loads rules text by webCode. The exchange reports only the server
 * status, whatever the outcome, so the view has to tell success from failure by that status alone.
 */
package www.yishanxiang.ui.activity.exchangevip;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Exchanges a VIP card by its number and code, and loads the exchange rules.
 */
public class ExchangeVipPresenter extends BasePresenter {
    private final ExchangeVipView view;

    public ExchangeVipPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (ExchangeVipView) baseView;
    }

    public void exchange(String cardNo, String code) {
        ApplicationLoader.apiClient.exchangeVIP(cardNo, code, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Both branches pass the status to exchage, so success and failure share one
                    // callback and differ only in the code.
                    view.exchage(result.getstatus());
                } else {
                    view.exchage(result.getstatus());
                }
            }
        });
    }

    public void getRules(String webCode) {
        // webCode is passed as given; the data goes to setData unchanged.
        ApplicationLoader.apiClient.publicAgreement(webCode, new CcApiClient.OnCcListener() {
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
}
