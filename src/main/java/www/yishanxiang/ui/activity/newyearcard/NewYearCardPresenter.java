/*
 * Fetches the current account for the new year card screen. The User goes to
 * NewYearCardView.setData on success, or the status code goes to onError otherwise.
 */
package www.yishanxiang.ui.activity.newyearcard;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.User;

/**
 * Loads the user whose name the new year card shows.
 */
public class NewYearCardPresenter extends BasePresenter {
    private final NewYearCardView view;

    public NewYearCardPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (NewYearCardView) baseView;
    }

    public void getData() {
        // The account request takes no parameters, so which user comes back is not chosen here.
        ApplicationLoader.apiClient.account(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((User) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
