/*
 * getNetWork loads the receipt detail by course type and order number, and receipt confirms that
 * the order arrived. Both report to BillStatusDetailView, the detail through setData or onError
 * and the confirmation through receiptStatus.
 */
package www.yishanxiang.ui.activity.goodsReceipt;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads a mall order with its delivery, and confirms receipt.
 */
public class BillStatusDetailPresenter extends BasePresenter {
    private final BillStatusDetailView view;

    public BillStatusDetailPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a BillStatusDetailView.
        view = (BillStatusDetailView) baseView;
    }

    /**
     * courseType and orderNo go to receiptDetail unchanged, and the payload reaches setData
     * uncast.
     */
    public void getNetWork(int courseType, String orderNo) {
        ApplicationLoader.apiClient.receiptDetail(courseType, orderNo, new CcApiClient.OnCcListener() {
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
     * Success and failure both call receiptStatus with the server status, so the view alone
     * decides what the code means.
     */
    public void receipt(String orderNo) {
        ApplicationLoader.apiClient.confirmReceipt(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.receiptStatus(result.getstatus());
                } else {
                    view.receiptStatus(result.getstatus());
                }
            }
        });
    }
}
