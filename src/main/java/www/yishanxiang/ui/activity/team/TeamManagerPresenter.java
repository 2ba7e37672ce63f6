/*
 * Four separate calls to the shared API client for the user's team. basicInfo feeds setData and
 * onError. teamInviter and teamParent each have their own typed success and error callbacks, so
 * both lists can load at once without mixing results. updateUserRemark reports only a status.
 */
package www.yishanxiang.ui.activity.team;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.TeamInviterRoot;
import www.yishanxiang.model.TeamPartnerRoot;

/**
 * Loads the team: its summary, the invited users and the partners, searchable and page by page;
 * saves the remark of a member.
 */
public class TeamManagerPresenter extends BasePresenter {
    private final TeamManagerView view;

    public TeamManagerPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // A view that is not a TeamManagerView makes this cast throw ClassCastException.
        view = (TeamManagerView) baseView;
    }

    public void basicInfo() {
        ApplicationLoader.apiClient.teamBasicInfo(new CcApiClient.OnCcListener() {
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

    /**
     * key is the search text and page the page number, and both go through as given. The data is
     * cast to TeamInviterRoot, so any other type would throw in the callback.
     */
    public void teamInviter(String key, int page) {
        ApplicationLoader.apiClient.teamInviter(key, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.inviterData((TeamInviterRoot) result.getData());
                } else {
                    view.nviterError(result.getstatus());
                }
            }
        });
    }

    /**
     * Loads partners through the API's teamPartner, the same way teamInviter loads invited users,
     * and casts the data to TeamPartnerRoot.
     */
    public void teamParent(String key, int page) {
        ApplicationLoader.apiClient.teamPartner(key, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.partnerData((TeamPartnerRoot) result.getData());
                } else {
                    view.partnerError(result.getstatus());
                }
            }
        });
    }

    public void updateUserRemark(int userNo, String remark) {
        ApplicationLoader.apiClient.updateUserRemark(userNo, remark, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // Both branches call modify with the status, so the view must tell success from
                // failure by the status alone.
                if (result.isOk()) {
                    view.modify(result.getstatus());
                } else {
                    view.modify(result.getstatus());
                }
            }
        });
    }
}
