/*
 * getData loads the sign-in record for the screen; setSign signs in and reports the result through
 * signSucc, with the tip message of the reply on success.
 */
package www.yishanxiang.ui.activity.checkIn;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.MainTipMessage;

/**
 * Loads the sign-in record and signs in for today.
 */
public class CheckInPresenter extends BasePresenter {
    private final CheckInBaseView view;

    public CheckInPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CheckInBaseView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.signInfo(new CcApiClient.OnCcListener() {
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

    public void setSign() {
        ApplicationLoader.apiClient.sign(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The reply data is cast to MainTipMessage unchecked.
                    view.signSucc(true, (MainTipMessage) result.getData());
                } else {
                    // Failure sends false with no message and no status code, so the screen cannot
                    // tell why signing failed.
                    view.signSucc(false, null);
                }
            }
        });
    }
}
