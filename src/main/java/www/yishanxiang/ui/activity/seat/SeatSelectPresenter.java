/*
 * Three calls to the shared API client for one offline course order. getData loads the order's
 * confirmation data. saveClassSeat and saveChangeClass send the chosen class number. Both save
 * calls report through the same onSaveClassSeat and onSaveClassSeatError callbacks, so the view
 * cannot tell from the callback which one finished.
 */
package www.yishanxiang.ui.activity.seat;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the classes of an offline course order and takes or changes the class.
 */
public class SeatSelectPresenter extends BasePresenter {
    private final SeatSelectView view;

    public SeatSelectPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The base view must be a SeatSelectView, or this cast throws ClassCastException.
        view = (SeatSelectView) baseView;
    }

    /**
     * Both numbers go to offlineCourseOrderConfirm unchanged. The untyped data reaches setData,
     * and a failure gives onError the status.
     */
    public void getData(long courseNo, long orderNo) {
        ApplicationLoader.apiClient.offlineCourseOrderConfirm(courseNo, orderNo, new CcApiClient.OnCcListener() {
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
     * Sends classesNo for orderNo through the API's saveClassSeat. Only success or the status
     * comes back, with no data.
     */
    public void saveClassSeat(int classesNo, long orderNo) {
        ApplicationLoader.apiClient.saveClassSeat(classesNo, orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onSaveClassSeat();
                } else {
                    view.onSaveClassSeatError(result.getstatus());
                }
            }
        });
    }

    /**
     * Works like saveClassSeat but goes through the API's saveChangeClass, with the same success
     * and error callbacks.
     */
    public void saveChangeClass(int classesNo, long orderNo) {
        ApplicationLoader.apiClient.saveChangeClass(classesNo, orderNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onSaveClassSeat();
                } else {
                    view.onSaveClassSeatError(result.getstatus());
                }
            }
        });
    }
}
