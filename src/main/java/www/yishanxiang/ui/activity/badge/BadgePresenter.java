/*
 * One request for the user's badges; a successful reply goes to the badge screen as a BadgeList, a
 * failed one as its status code.
 */
package www.yishanxiang.ui.activity.badge;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.BadgeList;

/**
 * Loads the badges of the user.
 */
public class BadgePresenter extends BasePresenter {
    private final BadgeView view;

    public BadgePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement BadgeView, or this cast throws ClassCastException.
        view = (BadgeView) baseView;
    }

    public void getData() {
        ApplicationLoader.apiClient.honorInfo(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Cast without check: the reply data must be a BadgeList or null.
                    view.setData((BadgeList) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
