/*
 * Loads one help answer by helpNo and sends the user's verdict on it through the shared API
 * client. getNetWork hands the raw detail to CommonProDetailView.setData. abled tells the view the
 * verdict only after the server accepts it; otherwise onError gets the status.
 */
package www.yishanxiang.ui.activity.commonProDetail;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads one help answer and records whether it helped.
 */
public class CommonProDetailPresenter extends BasePresenter {
    private final CommonProDetailView view;

    public CommonProDetailPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CommonProDetailView) baseView;
    }

    public void getNetWork(String helpNo) {
        // helpNo is forwarded as a string; the view must cast the raw data passed to setData.
        ApplicationLoader.apiClient.commonProDetail(helpNo, new CcApiClient.OnCcListener() {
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

    /**
     * able 1 when the answer helped, 0 when not; the status goes to able.
     */
    public void abled(String helpContentNo, int able) {
        ApplicationLoader.apiClient.commonProAble(helpContentNo, able, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The view gets back the value that was sent, not one read from the server, so
                    // the screen shows what the user chose.
                    view.able(able);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
