/*
 * Loads the withdrawal data for the WithDrawView and sends a withdrawal request. Each call has its
 * own success and failure callbacks, so a failed request never reaches the onError used for a
 * failed load.
 */
package www.yishanxiang.ui.activity.withDraw;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.WithDrawRequest;

/**
 * Loads the money that can be withdrawn and requests a withdrawal to a bank card.
 */
public class WithDrawPresenter extends BasePresenter {
    private final WithDrawView view;

    public WithDrawPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (WithDrawView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.withDrawInfo(new CcApiClient.OnCcListener() {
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
     * money is a double passed as given, with no rounding or range check here. The response data
     * is cast to WithDrawRequest for setRequestSucc, and a failure hands the status to
     * setRequestFail.
     */
    public void withdDrawRequest(String cardNo, double money, String invoiceNo) {
        ApplicationLoader.apiClient.withDrawRequest(cardNo, money, invoiceNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setRequestSucc((WithDrawRequest) result.getData());
                } else {
                    view.setRequestFail(result.getstatus());
                }
            }
        });
    }
}
