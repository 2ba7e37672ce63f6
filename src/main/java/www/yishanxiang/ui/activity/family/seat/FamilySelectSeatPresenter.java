/*
 * initData asks netSeatInfo for the seats of an order number and gives the payload to setData.
 * saveUserSeatNum stores the choice for a class join number and reports success or the server
 * status. Both replies go to FamilySelectSeatView.
 */
package www.yishanxiang.ui.activity.family.seat;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the seats of an order and takes the chosen seat.
 */
public class FamilySelectSeatPresenter extends BasePresenter {
    private final FamilySelectSeatView view;

    public FamilySelectSeatPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a FamilySelectSeatView.
        view = (FamilySelectSeatView) baseView;
    }

    public void initData(long orderNo) {
        ApplicationLoader.apiClient.netSeatInfo(orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The raw payload goes to setData uncast, so the view decides its type.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * classesJoinNo and agree are sent as given. saveAgreeSeatDocument gets no payload on success,
     * and a failure hands over only the server status.
     */
    public void saveUserSeatNum(int classesJoinNo, int agree) {
        ApplicationLoader.apiClient.saveUserSeatNum(classesJoinNo, agree, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.saveAgreeSeatDocument();
                } else {
                    view.saveAgreeSeatDocumentError(result.getstatus());
                }
            }
        });
    }
}
