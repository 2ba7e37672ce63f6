/*
 * Fetches the user's platform attestation on each getData call. It passes the attestation to the
 * view and keeps the last one received. The base presenter is given null for its medium view.
 */
package www.yishanxiang.ui.fragments.NavPages.platformAttest;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Attest;

/**
 * Loads the platform attestation of the user: fields, hobbies and self description.
 */
public class AttestPresenter extends BasePresenter {
    private final AttestView view;
    /**
     * Written only on success, so after getRefreshData clears it, a failed reload leaves it null.
     */
    private Attest attest;

    public AttestPresenter(BaseView baseView) {
        super(baseView, null);
        view = (AttestView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.classAttestInfo(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    attest = (Attest) result.getData();
                    view.setData(attest);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** Loads the attestation again, replacing the one held. */
    public void getRefreshData() {
        // Clearing before the request means a failed reload leaves nothing held, rather than the
        // old attestation.
        attest = null;
        getData();
    }

    /** Drops the attestation held. */
    public void clearnAttest() {
        attest = null;
    }
}
