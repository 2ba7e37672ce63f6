/*
 * Fetches one record by type and cashRecordNo and hands it to the WithDrawSuccView as
 * WithDrawSuccInfo. On failure onError gets the status.
 */
package www.yishanxiang.ui.activity.withDrawSucc;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.WithDrawSuccInfo;

/**
 * Loads a withdrawal or refund record.
 */
public class WithDrawSuccPresenter extends BasePresenter {
    private final WithDrawSuccView view;

    public WithDrawSuccPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (WithDrawSuccView) baseView;
    }

    /**
     * type and cashRecordNo go to the API unchanged. The data is cast to WithDrawSuccInfo, so data
     * of any other type throws ClassCastException in the callback.
     */
    public void getData(int type, String cashRecordNo) {
        ApplicationLoader.apiClient.withDrawSucc(type, cashRecordNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setInfo((WithDrawSuccInfo) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
