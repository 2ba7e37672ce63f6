/*
 * Asks the shared API client for one page of the list chosen by type and passes the result to the
 * view uncast, or the failure status to onError. Both list types arrive through the same setData,
 * so the view must remember which type it asked for.
 */
package www.yishanxiang.ui.fragments.NavPages.welfare;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the welfare of the user (type 1) or the classes to take (type 2) page by page.
 */
public class WelfarePresenter extends BasePresenter {
    private final WelfareView view;

    public WelfarePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (WelfareView) baseView;
    }

    public void getWelfareList(int type, int page) {
        ApplicationLoader.apiClient.welfareList(type, page, new CcApiClient.OnCcListener() {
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
