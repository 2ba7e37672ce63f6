/*
 * Asks the shared API client for the text with the given code. It passes the data on success, or
 * the failure status, to the PointRulesView, which is the base view cast to that type.
 */
package www.yishanxiang.ui.activity.poitnRules;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads a rules text by its code.
 */
public class PointRulesPresenter extends BasePresenter {
    private final PointRulesView view;

    public PointRulesPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Construction throws ClassCastException unless the activity passed as baseView implements
        // PointRulesView.
        view = (PointRulesView) baseView;
    }

    /**
     * The callback hands result.getData() to setData untyped, so the view decides what to cast it
     * to.
     */
    public void getRules(String webCode) {
        ApplicationLoader.apiClient.publicAgreement(webCode, new CcApiClient.OnCcListener() {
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
