/*
 * Requests the scholarship income list by page number with userAwardIncomeList and hands each
 * reply to ScholarShipHaveView. The first request goes to setData and later pages to
 * setLoadMoreData. A failure from either goes to onError with the server status.
 */
package www.yishanxiang.ui.activity.family.scholarship.left;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the scholarship income page by page.
 */
public class HavePresenter extends BasePresenter {
    /**
     * The same object as the baseView given to the constructor, cast once so the reply handlers
     * can reach the list methods.
     */
    private final ScholarShipHaveView view;

    public HavePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a ScholarShipHaveView.
        view = (ScholarShipHaveView) baseView;
    }

    public void initData(int page) {
        ApplicationLoader.apiClient.userAwardIncomeList(page, new CcApiClient.OnCcListener() {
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
     * Sends the same request as initData and differs only in the view method. The page goes out
     * unchanged, so the caller counts pages, for example passing 2 after page 1.
     */
    public void loadMoreData(int page) {
        ApplicationLoader.apiClient.userAwardIncomeList(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setLoadMoreData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
