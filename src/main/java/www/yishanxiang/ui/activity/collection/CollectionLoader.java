/*
 * Fetches one page of the user's collections through the shared API client. On success the raw
 * data goes to CollectionView.setData, which must cast it itself; on failure the status goes to
 * onError.
 */
package www.yishanxiang.ui.activity.collection;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the collections of the user page by page.
 */
public class CollectionLoader extends BasePresenter {
    private final CollectionView view;

    public CollectionLoader(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast runs at construction, so passing a BaseView that is not a CollectionView throws
        // here instead of inside a callback.
        view = (CollectionView) baseView;
    }

    public void getData(int page) {
        // The page number is passed on as given; nothing here checks its range.
        ApplicationLoader.apiClient.myCollectionList(page, new CcApiClient.OnCcListener() {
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
}
