/*
 * Fetches one page of the questions under a help topic through the shared API client. Success
 * hands the raw data to CommonProblemListView.setData, and failure sends the status to onError.
 */
package www.yishanxiang.ui.activity.commProblemList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the questions of one help topic page by page.
 */
public class ProblemListPresenter extends BasePresenter {
    private final CommonProblemListView view;

    public ProblemListPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CommonProblemListView) baseView;
    }

    public void getNetWork(int page, String helpNo) {
        // The page and helpNo are forwarded unchanged, page first, in the order the client method
        // takes them.
        ApplicationLoader.apiClient.commonProList(page, helpNo, new CcApiClient.OnCcListener() {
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
