/*
 * Sends the search key and page number to the shared API client's team-partner request. The result
 * goes to the view uncast, or the failure status goes to onError. The key is passed through as
 * given, so searching and plain paging share this one call.
 */
package www.yishanxiang.ui.fragments.NavPages.teamPartner;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the partners of the team, searchable and page by page.
 */
public class TeamPartnerPresenter extends BasePresenter {
    private final TeamPartnerView view;

    public TeamPartnerPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (TeamPartnerView) baseView;
    }

    public void teamParent(String key, int page) {
        ApplicationLoader.apiClient.teamPartner(key, page, new CcApiClient.OnCcListener() {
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
