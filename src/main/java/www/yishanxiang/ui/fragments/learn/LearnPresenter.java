/*
 * Requests one page of a learning list through the shared API client and passes the reply to the
 * LearnView: the list data on success, the status code otherwise.
 */
package www.yishanxiang.ui.fragments.learn;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the learning lists of the Learn tab; type picks the list: 1 learning, 2 not started,
 * 3 finished, 4 bought.
 */
public class LearnPresenter extends BasePresenter {
    private final LearnView view;

    public LearnPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast makes construction fail with ClassCastException unless baseView is a LearnView.
        view = (LearnView) baseView;
    }

    public void getData(int page, String keyword, int type) {
        // No paging state is kept here, so the caller tracks the page number and keyword between
        // requests.
        ApplicationLoader.apiClient.studyList(page, keyword, type, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The data is cast to LearnListPager, so a successful reply that carries any
                    // other type throws here.
                    view.setData((CcApiResult.LearnListPager) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
