/*
 * Two calls for VIP membership. getData loads memberPay data into setData. vipOrderInfo loads one
 * order through the API's classPaySuccessInfo. The order has its own vipOrder and vipError
 * callbacks, so its failures stay apart from onError for the price load.
 */
package www.yishanxiang.ui.activity.vip;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.OrderInfo;

/**
 * Loads what a VIP membership costs, and a paid VIP order.
 */
public class VIPPresenter extends BasePresenter {
    private final VIPView view;

    public VIPPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (VIPView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.memberPay(new CcApiClient.OnCcListener() {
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

    public void vipOrderInfo(long orderNo) {
        // Uses the same classPaySuccessInfo call as paid class orders, casting the data to
        // OrderInfo. Data of any other type would throw here.
        ApplicationLoader.apiClient.classPaySuccessInfo(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.vipOrder((OrderInfo) result.getData());
                } else {
                    view.vipError(result.getstatus());
                }
            }
        });
    }
}
