/*
 * Requests the public information of the logged-in user and passes it to the Home view: success
 * goes to setMess, failure to onError with the response status.
 */
package www.yishanxiang.ui.fragments.Home;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.UserInfo;

/**
 * Loads what the top bar of the Home tab shows: the information of the signed-in user, whose message count
 * marks the message button.
 */
public class HomePresenter extends BasePresenter {
    private final HomeView view;

    public HomePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast requires the base view to implement HomeView; any other view fails here with a
        // ClassCastException.
        view = (HomeView) baseView;
    }

    public void getUserInfo() {
        ApplicationLoader.apiClient.publicUserInfo(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // On success the data is assumed to be a UserInfo; on failure the status code goes
                // to the view's error handler.
                if (result.isOk()) {
                    view.setMess((UserInfo) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
