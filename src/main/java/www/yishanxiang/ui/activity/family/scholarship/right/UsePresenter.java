/*
 * Requests the scholarship spending list by page number with userAwardUseList and hands each reply
 * to ScholarShipUseView. The first request goes to setData and later pages to setLoadMoreData. A
 * failure from either goes to onError with the server status.
 */
package www.yishanxiang.ui.activity.family.scholarship.right;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the scholarship spending page by page.
 */
public class UsePresenter extends BasePresenter {
    /**
     * The same object as the baseView given to the constructor, cast once so the reply handlers
     * can reach the list methods.
     */
    private final ScholarShipUseView view;

    public UsePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a ScholarShipUseView.
        view = (ScholarShipUseView) baseView;
    }

    public void initData(int page) {
        ApplicationLoader.apiClient.userAwardUseList(page, new CcApiClient.OnCcListener() {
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
     * Sends the same request as initData and differs only in the view method. The caller keeps the
     * page count, for example passing 2 after page 1 has loaded.
     */
    public void loadMoreData(int page) {
        ApplicationLoader.apiClient.userAwardUseList(page, new CcApiClient.OnCcListener() {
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
