/*
 * Sends the cart's goods string to the API client. The resulting data, or the failure status, goes
 * to the ShoppingCartView.
 */
package www.yishanxiang.ui.activity.shoppingcart;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the books of the shopping cart, kept on the device as JSON.
 */
public class ShoppingCartPresenter extends BasePresenter {
    private final ShoppingCartView view;

    public ShoppingCartPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException if the base view is not a ShoppingCartView.
        view = (ShoppingCartView) baseView;
    }

    /**
     * goods goes through unchanged, so the caller must build it in the form the API expects. The
     * untyped data reaches setData.
     */
    public void getShoppingCart(String goods) {
        ApplicationLoader.apiClient.shoppingCart(goods, new CcApiClient.OnCcListener() {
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
