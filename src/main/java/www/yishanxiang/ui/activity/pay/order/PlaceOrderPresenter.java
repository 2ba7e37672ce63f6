/*
 * Loads what buying an offline course costs, first in general and then for a chosen member, and
 * reports to PlaceOrderView. getData passes the raw data to setData. queryCourseBuyInfo casts its
 * data to CourseBuyInfoBean for the view method of the same name. Both requests send failures to
 * onError with the status code.
 */
package www.yishanxiang.ui.activity.pay.order;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.CourseBuyInfoBean;

/**
 * Loads what buying an offline course costs, and what it costs for a chosen member.
 */
public class PlaceOrderPresenter extends BasePresenter {
    private final PlaceOrderView view;

    public PlaceOrderPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (PlaceOrderView) baseView;
    }

    public void getData(int courseNo) {
        ApplicationLoader.apiClient.offlineCourseBuyInfo(courseNo, new CcApiClient.OnCcListener() {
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
     * Sends the course number together with the member's user number, so the answer is for that
     * pair.
     */
    public void queryCourseBuyInfo(int courseNo, int userNo) {
        ApplicationLoader.apiClient.queryCourseBuyInfo(courseNo, userNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The cast throws ClassCastException here if the data is not a
                    // CourseBuyInfoBean.
                    view.queryCourseBuyInfo((CourseBuyInfoBean) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
