/*
 * Loads one level of districts for DistrictView. A single request sends the level and parent id;
 * its data goes to setData as it is, and a failure passes the server status to onError.
 */
package www.yishanxiang.ui.activity.district;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the provinces (level 1), the cities of a province (2) or the areas of a city (3).
 */
public class DistrictPresenter extends BasePresenter {
    private final DistrictView view;

    public DistrictPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (DistrictView) baseView;
    }

    public void district(int level, String parentId) {
        // Nothing is cached, so going back up a level means calling again with that level's
        // parent.
        ApplicationLoader.apiClient.selectDistrictList(level, parentId, new CcApiClient.OnCcListener() {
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
