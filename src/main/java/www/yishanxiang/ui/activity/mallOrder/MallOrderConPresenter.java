/*
 * Backs the screen that confirms a mall order: it loads the delivery address and the chosen goods,
 * uploads the order and reads a paid order's details. Each method calls
 * ApplicationLoader.apiClient, and its listener passes the typed result, or the server status, to
 * MallOrderConView. Failures of the order and of its details have their own callbacks, while
 * failures to load go to onError.
 */
package www.yishanxiang.ui.activity.mallOrder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.MallOrderComplete;
import www.yishanxiang.model.MallOrderCompletePamas;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.ShoppingCartList;

/**
 * Confirms a mall order: the delivery address, the chosen books, placing the order and reading
 * a paid order.
 */
public class MallOrderConPresenter extends BasePresenter {
    private final MallOrderConView view;

    public MallOrderConPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (MallOrderConView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.goodsAddress(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The address reaches setData uncast; it is the same request that
                    // MyGoodsAddressPresenter makes.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getShoppingCart(String goods) {
        // goods is sent to the server as one string, and the answer is read as ShoppingCartList.
        ApplicationLoader.apiClient.shoppingCart(goods, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.goods((ShoppingCartList) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void orderUpload(MallOrderCompletePamas params) {
        ApplicationLoader.apiClient.mallOrderUpload(params, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.orderSucc((MallOrderComplete) result.getData());
                } else {
                    view.orderFailed(result.getstatus());
                }
            }
        });
    }

    public void vipOrderInfo(long orderNo) {
        // Reads the details of order orderNo through classPaySuccessInfo and casts the answer to
        // OrderInfo.
        ApplicationLoader.apiClient.classPaySuccessInfo(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.orderInfoSucc((OrderInfo) result.getData());
                } else {
                    view.orderInfoError(result.getstatus());
                }
            }
        });
    }
}
