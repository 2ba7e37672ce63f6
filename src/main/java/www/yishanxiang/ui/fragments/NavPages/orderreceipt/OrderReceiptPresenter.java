package www.yishanxiang.ui.fragments.NavPages.orderreceipt;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.OrderData;

/**
 * Loads the orders of a state page by page.
 */
public class OrderReceiptPresenter extends BasePresenter {
    private final OrderReceiptView view;
    private int rows;

    public OrderReceiptPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (OrderReceiptView) baseView;
    }

    public void getNetWork(int page, int state) {
        ApplicationLoader.apiClient.orderList(page, state, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    OrderData root = (OrderData) result.getData();
                    rows = root == null ? 0 : root.getRows();
                    view.setData(root == null ? null : root.getOrderInfo());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** Total number of rows the server reported for the list last loaded. */
    public int getRows() {
        return rows;
    }
}
