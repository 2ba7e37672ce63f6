/*
 * Sends the two photo values of the attestation in one call and routes the reply to the attest
 * screen: the returned tip message on success, the status code otherwise.
 */
package www.yishanxiang.ui.activity.attest;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.MainTipMessage;

/**
 * Submits the platform attestation: the ID card photos, front and back.
 */
public class PlatformAttestPresenter extends BasePresenter {
    private final PlatformAttestView view;

    public PlatformAttestPresenter(BaseView baseView) {
        // No MediumSelfuseView is given, so this presenter hands the base class null for it.
        super(baseView, null);
        // The screen must implement PlatformAttestView; any other BaseView fails here with a
        // ClassCastException.
        view = (PlatformAttestView) baseView;
    }

    public void commit(String before, String back) {
        ApplicationLoader.apiClient.classAttest(before, back, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.saveUserFieldSuccess((MainTipMessage) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
