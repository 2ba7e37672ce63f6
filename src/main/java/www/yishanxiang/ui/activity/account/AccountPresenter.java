/*
 * Asks the API for the account summary and hands the reply to AccountView: the data on success, or
 * the status code to onError otherwise.
 */
package www.yishanxiang.ui.activity.account;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the account page: balance, income and the account numbers.
 */
public class AccountPresenter extends BasePresenter {
    private final AccountView view;

    public AccountPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The view passed in must be an AccountView, or this cast throws.
        view = (AccountView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.myAccount(new CcApiClient.OnCcListener() {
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
