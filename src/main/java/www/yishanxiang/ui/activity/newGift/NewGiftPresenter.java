/*
 * Claims a new-user gift by its number and passes only the server status code to
 * NewGiftView.setData, whatever the outcome. The response data is never read.
 */
package www.yishanxiang.ui.activity.newGift;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Receives the gift pack of a new user; setData gets the server code.
 */
public class NewGiftPresenter extends BasePresenter {
    private final NewGiftView view;

    public NewGiftPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (NewGiftView) baseView;
    }

    public void getNetWork(int giftNo) {
        ApplicationLoader.apiClient.receiveGift(giftNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // Both branches send the status code, so the view must tell success from failure
                // by the code alone.
                if (result.isOk()) {
                    view.setData(result.getstatus());
                } else {
                    view.setData(result.getstatus());
                }
            }
        });
    }
}
