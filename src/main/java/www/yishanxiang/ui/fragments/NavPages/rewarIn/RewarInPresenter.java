/*
 * Requests one page of received-reward records of the given size from the shared API client. The
 * data goes to the view uncast, and a failure's status goes to onError.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarIn;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the rewards received page by page.
 */
public class RewarInPresenter extends BasePresenter {
    private final RewarInView view;

    public RewarInPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (RewarInView) baseView;
    }

    public void getData(int page, int pageSize) {
        ApplicationLoader.apiClient.rewarInDetail(page, pageSize, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Passed through as is; unlike the presenters with getRows, no total is kept
                    // here.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
