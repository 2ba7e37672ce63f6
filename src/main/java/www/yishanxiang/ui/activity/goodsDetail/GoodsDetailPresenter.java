/*
 * Asks goodsDetail for one item by its number and passes the raw payload to
 * GoodsDetailView.setData, or the server status to onError.
 */
package www.yishanxiang.ui.activity.goodsDetail;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads a book of the mall.
 */
public class GoodsDetailPresenter extends BasePresenter {
    private final GoodsDetailView view;

    public GoodsDetailPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a GoodsDetailView.
        view = (GoodsDetailView) baseView;
    }

    /**
     * No result is kept here, so each call sends a fresh request for goodsNo as given.
     */
    public void goodsDetail(int goodsNo) {
        ApplicationLoader.apiClient.goodsDetail(goodsNo, new CcApiClient.OnCcListener() {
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
