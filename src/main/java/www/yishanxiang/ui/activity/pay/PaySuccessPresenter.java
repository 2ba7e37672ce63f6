/*
 * Loads the details of a paid order by its number and reports through the plain BaseView it was
 * built with. The data goes to setData on success, or the status code goes to onError.
 */
package www.yishanxiang.ui.activity.pay;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads a paid order.
 */
public class PaySuccessPresenter extends BasePresenter {

    /**
     * No typed view is kept; the inherited baseView is used directly, so any BaseView
     * implementation works.
     */
    public PaySuccessPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }

    /**
     * The order number is a long, unlike the int course numbers used by the other presenters.
     */
    public void getData(long orderNo) {
        ApplicationLoader.apiClient.classPaySuccessInfo(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    baseView.setData(result.getData());
                } else {
                    baseView.onError(result.getstatus());
                }
            }
        });
    }
}
