/*
 * Asks the shared API client for one page of cooperation videos of the given kind and passes the
 * video list to the view. It also keeps the server's total row count, which getRows reports
 * afterwards. A failed call hands its status to the view's onError instead.
 */
package www.yishanxiang.ui.fragments.NavPages.eventsgallery;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.CooperationRoot;

/**
 * Loads the videos of a cooperation kind page by page (1 cooperation, 2 entrepreneurship, 3
 * events, 4 stars).
 */
public class EventsGalleryPresenter extends BasePresenter {
    private final EventsGalleryView view;
    /**
     * Written only on a successful response, so it keeps the previous total after a failure and is
     * zero before the first load.
     */
    private int rows;

    public EventsGalleryPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (EventsGalleryView) baseView;
    }

    public void getNetWork(int kindType, int page) {
        ApplicationLoader.apiClient.coorperation(kindType, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    CooperationRoot root = (CooperationRoot) result.getData();
                    // A successful response without data counts as zero rows and gives the view a
                    // null list, so setData must accept null.
                    rows = root == null ? 0 : root.getRows();
                    view.setData(root == null ? null : root.getAboutJoinUsList());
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
