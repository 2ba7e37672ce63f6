/*
 * Two steps in order: getData asks for an SMS code for the phone and passes the raw reply to the
 * screen, then bindCard sends that code with the card details. A successful binding yields a
 * BindBankCardSucc; a failed one only a false flag.
 */
package www.yishanxiang.ui.activity.cardVer;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.BindBankCardSucc;

/**
 * Binds a bank card: sends the SMS code to the phone of the card, then binds the card with it.
 */
public class CardVerPresenter extends BasePresenter {
    private final CardVerView view;

    public CardVerPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CardVerView) baseView;
    }

    /**
     * Step one; the code the user receives after this call is what bindCard needs as code.
     */
    public void getData(String phone) {
        ApplicationLoader.apiClient.sendBankSmsCode(phone, new CcApiClient.OnCcListener() {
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

    public void bindCard(String phone, String code, String bankName, String bankCardNo, String bankCode) {
        ApplicationLoader.apiClient.bindBankCard(phone, code, bankName, bankCardNo, bankCode, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.bindData((BindBankCardSucc) result.getData());
                } else {
                    // Failure reports only false; the status of the reply is not passed on, unlike
                    // in the SMS step.
                    view.bindSuce(false);
                }
            }
        });
    }
}
