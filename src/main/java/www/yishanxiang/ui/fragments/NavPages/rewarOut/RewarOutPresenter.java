/*
 * Requests one page of given-reward records of the given size from the shared API client. The data
 * goes to the view uncast, and a failure's status goes to onError.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarOut;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the rewards given page by page.
 */
public class RewarOutPresenter extends BasePresenter {
    private final RewarOutView view;

    public RewarOutPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (RewarOutView) baseView;
    }

    public void getData(int page, int pageSize) {
        ApplicationLoader.apiClient.rewarOutDetail(page, pageSize, new CcApiClient.OnCcListener() {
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
