/*
 * Asks the API client to send a verification code to a phone number. The VerfyView gets the
 * response data on success, or a message on failure.
 */
package www.yishanxiang.ui.activity.register;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Sends the SMS code for a phone login.
 */
public class LoginPresenter extends BasePresenter {
    private final VerfyView view;

    public LoginPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Building the presenter with a view that is not a VerfyView throws ClassCastException
        // here.
        view = (VerfyView) baseView;
    }

    public void getDataFromServer(String phone) {
        ApplicationLoader.apiClient.verifyCode(phone, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    // Failure data is shown only when it is a String. Any other data, including
                    // null, gives the fixed send-failed text.
                    view.failed(result.getData() instanceof String ? (String) result.getData() : "验证码发送失败");
                }
            }
        });
    }
}
