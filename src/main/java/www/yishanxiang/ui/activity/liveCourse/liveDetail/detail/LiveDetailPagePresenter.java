/*
 * Loads a live course's detail and places an order for it through ApplicationLoader.apiClient,
 * passing each answer to LiveDetailPageView from the listener. The detail reaches setData uncast,
 * while the answer to the order is read as LivePayInfo.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.detail;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.LivePayInfo;

/**
 * Loads the detail of a live course and places its order.
 */
public class LiveDetailPagePresenter extends BasePresenter {
    private final LiveDetailPageView view;

    public LiveDetailPagePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement LiveDetailPageView, or this cast throws.
        view = (LiveDetailPageView) baseView;
    }

    public void initData(int courseNo) {
        ApplicationLoader.apiClient.liveDetail(courseNo, new CcApiClient.OnCcListener() {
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

    public void livePlaceOrder(int courseNo) {
        ApplicationLoader.apiClient.livePlaceOrder(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.payInfo((LivePayInfo) result.getData());
                } else {
                    // The data becomes the message only when it is a String; anything else, null
                    // included, becomes an empty string, so payInfoError never receives a null
                    // message.
                    view.payInfoError(result.getstatus(), result.getData() instanceof String ? (String) result.getData() : "");
                }
            }
        });
    }
}
