/*
 * Drives the family study screen on FamilyStudyView. initData loads the home data into setData or
 * passes the server status to onError. agreeAgreement signs a package's agreement with a signature
 * url and reports through its own success and error callbacks rather than onError.
 */
package www.yishanxiang.ui.activity.family;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the family study home and signs the agreement of a study package.
 */
public class FamilyStudyPresenter extends BasePresenter {
    private final FamilyStudyView view;

    public FamilyStudyPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (FamilyStudyView) baseView;
    }

    public void initData() {
        ApplicationLoader.apiClient.familyData(new CcApiClient.OnCcListener() {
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

    public void agreeAgreement(int packageNo, String signUrl) {
        ApplicationLoader.apiClient.agreePackageAgreement(packageNo, signUrl, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.agreeAgreementSuccess();
                } else {
                    // A String in the reply data is shown as the error message. Any other data,
                    // including null, gives the fixed Chinese text meaning that signing failed.
                    view.agreeAgreementError(result.getData() instanceof String ? (String) result.getData() : "签署失败");
                }
            }
        });
    }
}
