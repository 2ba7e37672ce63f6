/*
 * Lists the products a pass can be exchanged for, and exchanges one by its welfareProdNo. The list
 * reaches the screen as untyped data, while the exchange result comes back only as a success
 * signal or a status code.
 */
package www.yishanxiang.ui.activity.cardpack.exchange;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the products a pass can be exchanged for, and exchanges one.
 */
public class ExchangeCardPresenter extends BasePresenter {
    private final ExchangeCardView view;

    public ExchangeCardPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (ExchangeCardView) baseView;
    }

    public void httpListExchangeForXiaoGuan() {
        ApplicationLoader.apiClient.listExchangeForXiaoGuan(new CcApiClient.OnCcListener() {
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
     * welfareProdNo is sent as given; nothing here checks it against the loaded list.
     */
    public void onExchange(int welfareProdNo) {
        ApplicationLoader.apiClient.exchangeForXiaoGuan(welfareProdNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // No data is passed on success; the screen gets only the signal.
                    view.onExchangeOk();
                } else {
                    view.onExchangeError(result.getstatus());
                }
            }
        });
    }
}
