/*
 * Three phone sign-in calls to the API client. pwdverCode asks for a text code, voiceVerCode for a
 * spoken one, and getLoginServer logs in with the phone, the code and an inviter code. Each result
 * goes to its own MobileVerView callback.
 */
package www.yishanxiang.ui.activity.vercode;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.VerifyCode;

/**
 * Signs in by phone: sends the SMS or voice code, then logs in with it.
 */
public class MobileVerPresenter extends BasePresenter {
    private final MobileVerView view;

    public MobileVerPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (MobileVerView) baseView;
    }

    /**
     * The login data goes to setData untyped, and a failure hands the status to onError.
     */
    public void getLoginServer(String phone, String code, String inviterCode) {
        ApplicationLoader.apiClient.loginUser(phone, code, inviterCode, new CcApiClient.OnCcListener() {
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

    public void pwdverCode(String phone) {
        ApplicationLoader.apiClient.verifyCode(phone, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Success data is cast to VerifyCode, so data of any other type would throw
                    // ClassCastException here.
                    view.pwdSucc((VerifyCode) result.getData());
                } else {
                    // Shows the server's failure text when it is a String, otherwise the fixed
                    // send-failed text, in the same way LoginPresenter does.
                    view.pwdfailed(result.getData() instanceof String ? (String) result.getData() : "验证码发送失败");
                }
            }
        });
    }

    public void voiceVerCode(String phone) {
        ApplicationLoader.apiClient.voiceVerifyCode(phone, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // voiceCode gets the status in both branches, so the view must tell success
                    // from failure by that status alone.
                    view.voiceCode(result.getstatus());
                } else {
                    view.voiceCode(result.getstatus());
                }
            }
        });
    }
}
