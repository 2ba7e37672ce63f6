/*
 * Sends the search key and page number to the shared API client's team-inviter request. The result
 * goes to the view uncast, or the failure status goes to onError. The key is passed through as
 * given, so searching and plain paging share this one call.
 */
package www.yishanxiang.ui.fragments.NavPages.teamInviter;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the users invited to the team, searchable and page by page.
 */
public class TeamInviterPresenter extends BasePresenter {
    private final TeamInviterView view;

    public TeamInviterPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (TeamInviterView) baseView;
    }

    public void teamInviter(String key, int page) {
        ApplicationLoader.apiClient.teamInviter(key, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // No row count is kept; the view receives the client's data object unchanged.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
