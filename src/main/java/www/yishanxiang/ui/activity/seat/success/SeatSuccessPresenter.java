package www.yishanxiang.ui.activity.seat.success;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the order whose class was taken.
 */
public class SeatSuccessPresenter extends BasePresenter {
    private final SeatSuccessView view;

    public SeatSuccessPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (SeatSuccessView) baseView;
    }

    public void getData(long orderNo) {
        ApplicationLoader.apiClient.classPaySuccessInfo(orderNo, new CcApiClient.OnCcListener() {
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
