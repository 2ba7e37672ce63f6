/*
 * Fetches one page of orders in a given state from the shared API client and hands the order list
 * to the view held by BasePresenter. It keeps the server's total row count for getRows. The four
 * order-tab presenters reuse this class unchanged.
 */
package www.yishanxiang.ui.fragments.NavPages.orderPay;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.OrderData;

/**
 * Loads the orders of a state page by page; the presenter of every order tab.
 */
public class OrderPayPresenter extends BasePresenter {
    /**
     * Updated only on success; a data-less response sets it to zero.
     */
    private int rows;

    public OrderPayPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }

    public void getNetWork(int page, int state) {
        ApplicationLoader.apiClient.orderList(page, state, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    OrderData root = (OrderData) result.getData();
                    rows = root == null ? 0 : root.getRows();
                    // No view of a narrower type is cast here, so any BaseView works; this lets
                    // every order tab share the class.
                    baseView.setData(root == null ? null : root.getOrderInfo());
                } else {
                    baseView.onError(result.getstatus());
                }
            }
        });
    }

    /** Total number of rows the server reported for the list last loaded. */
    public int getRows() {
        return rows;
    }
}
