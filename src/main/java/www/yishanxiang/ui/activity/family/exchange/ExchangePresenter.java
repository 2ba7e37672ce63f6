/*
 * Lists the exchangeable courses with packExchangeList and exchanges passes for one course with
 * packExchange, each reply going to ExchangeView. A list failure reports the server status code,
 * while an exchange failure reports only a message.
 */
package www.yishanxiang.ui.activity.family.exchange;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the courses the small passes can be exchanged for, and exchanges passes for the chosen
 * course.
 */
public class ExchangePresenter extends BasePresenter {
    private final ExchangeView view;

    public ExchangePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not an ExchangeView.
        view = (ExchangeView) baseView;
    }

    public void getPackExchangeListData() {
        ApplicationLoader.apiClient.packExchangeList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The raw payload goes to setData uncast.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void onExchange(int courseNo) {
        ApplicationLoader.apiClient.packExchange(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onExchangeOk();
                } else {
                    // Uses the server text when the payload is a String and a fixed fallback text
                    // otherwise, so the view always gets a non-null message and never a status
                    // code.
                    view.onExchangeError(result.getData() instanceof String ? (String) result.getData() : "兑换失败");
                }
            }
        });
    }
}
