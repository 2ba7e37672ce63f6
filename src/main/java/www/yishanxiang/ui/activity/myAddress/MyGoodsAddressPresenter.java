/*
 * Requests the user's delivery address through ApplicationLoader.apiClient. When the answer
 * arrives, it goes uncast to MyGoodsAddressView, or the server status goes to onError on failure.
 */
package www.yishanxiang.ui.activity.myAddress;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the delivery address.
 */
public class MyGoodsAddressPresenter extends BasePresenter {
    private final MyGoodsAddressView view;

    public MyGoodsAddressPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement MyGoodsAddressView, or this cast throws a ClassCastException.
        view = (MyGoodsAddressView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.goodsAddress(new CcApiClient.OnCcListener() {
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
