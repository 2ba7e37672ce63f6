/*
 * Sends the welfare detail list request with list type 2 and a page number, where the pack list
 * presenter uses 1 against the same call. Each reply goes to the view given to the constructor:
 * the first request to setData, later pages to setLoadMoreData. A failure from either goes to
 * onError with the server status.
 */
package www.yishanxiang.ui.activity.family.boonDetail.right;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the free classes of the welfare page by page.
 */
public class FreeclasPresenter extends BasePresenter {
    /**
     * The same object as the baseView given to the constructor, cast once so the reply handlers
     * can reach the list methods.
     */
    private final FreeclasView view;

    public FreeclasPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a FreeclasView.
        view = (FreeclasView) baseView;
    }

    public void initData(int page) {
        ApplicationLoader.apiClient.welfareDetailList(2, page, new CcApiClient.OnCcListener() {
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
     * Sends the same request as initData and differs only in the view method. The page number goes
     * out unchanged, so the caller counts pages, for example 3 after pages 1 and 2.
     */
    public void loadMoreData(int page) {
        ApplicationLoader.apiClient.welfareDetailList(2, page, new CcApiClient.OnCcListener() {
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
