/*
 * Requests one page of diamond top-up records of the given size from the shared API client. The
 * data goes to the view uncast, and a failure's status goes to onError.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarBuy;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the diamond top-ups page by page.
 */
public class RewarBuyPresenter extends BasePresenter {
    private final RewarBuyView view;

    public RewarBuyPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (RewarBuyView) baseView;
    }

    public void getData(int page, int pageSize) {
        ApplicationLoader.apiClient.rewardTopupState(page, pageSize, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Passed through as is; no total row count is kept, so the view has only the
                    // data itself to judge whether more pages remain.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
