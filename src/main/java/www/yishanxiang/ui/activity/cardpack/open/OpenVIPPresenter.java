/*
 * One request per card type for the offer of opening a membership; the untyped reply goes to
 * setData of the screen, a failure to onError with its status.
 */
package www.yishanxiang.ui.activity.cardpack.open;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads what opening a membership of a card type offers.
 */
public class OpenVIPPresenter extends BasePresenter {
    private final OpenVIPView view;

    public OpenVIPPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement OpenVIPView, or this cast throws ClassCastException.
        view = (OpenVIPView) baseView;
    }

    public void httpCardDetail(String cardType) {
        // cardType is passed on as given; no check is made here.
        ApplicationLoader.apiClient.payMemberDetails(cardType, new CcApiClient.OnCcListener() {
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
