/*
 * Two requests keyed by welfareRecNo: one uploads the agreement image urls for a card type, the
 * other asks for the acceptance status. Their failures reach the screen through different
 * callbacks, so the screen can tell a failed upload from a failed status check.
 */
package www.yishanxiang.ui.activity.cardpack.agreement;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Uploads the signed membership agreement and reads whether it was accepted.
 */
public class UploadAgreementPresenter extends BasePresenter {
    private final UploadAgreementView view;

    public UploadAgreementPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (UploadAgreementView) baseView;
    }

    /**
     * Reads the status only; the success data is passed through untyped to onUploadStatus.
     */
    public void httpMemberAgreementStatus(String welfareRecNo) {
        ApplicationLoader.apiClient.memberAgreementStatus(welfareRecNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onUploadStatus(result.getData());
                } else {
                    // Status failures use onUploadError, not onError as the upload below does.
                    view.onUploadError(result.getstatus());
                }
            }
        });
    }

    /**
     * urls is sent as one string, in whatever form the caller built it.
     */
    public void httpMemberUploadAgreement(String cardType, String welfareRecNo, String urls) {
        ApplicationLoader.apiClient.memberUploadAgreement(cardType, welfareRecNo, urls, new CcApiClient.OnCcListener() {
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
