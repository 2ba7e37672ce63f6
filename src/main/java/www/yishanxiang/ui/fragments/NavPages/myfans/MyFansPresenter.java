/*
 * Fetches one page of a user's followed users or fans, chosen by type, from the shared API client
 * and passes the list to the view. It keeps the server's total row count for getRows. Failures go
 * to onError with the response status.
 */
package www.yishanxiang.ui.fragments.NavPages.myfans;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.FansRoot;

/**
 * Loads the followed users (type 1) or the fans (type 2) of a user page by page.
 */
public class MyFansPresenter extends BasePresenter {
    private final MyFansView view;
    /**
     * Set only on success; zero when the response had no data.
     */
    private int rows;

    public MyFansPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (MyFansView) baseView;
    }

    public void getFansList(String userNo, int type, int page) {
        ApplicationLoader.apiClient.fansList(userNo, type, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    FansRoot root = (FansRoot) result.getData();
                    // A data-less success resets the total to zero and sends the view a null list.
                    rows = root == null ? 0 : root.getRows();
                    view.setData(root == null ? null : root.getAskList());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** Total number of rows the server reported for the list last loaded. */
    public int getRows() {
        return rows;
    }
}
