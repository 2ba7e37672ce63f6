/*
 * Each public method sends one request through the shared apiClient and routes the reply to a
 * matching success or error method on ConvertOfflineView. getData and getMemberData send the
 * identical offlineFamilyStudy request and differ only in which view method receives the reply.
 * The sign-state check ends in either startPayPage or startPayPageError. initSeat loads seats by a
 * numeric course number, while the other calls take courseNo as a string.
 */
package www.yishanxiang.ui.activity.family.convert.offline;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.model.OfflineCourseSeat;

/**
 * Loads an offline course to take with a family study package, its seats and the sign-up state
 * of a member.
 */
public class ConvertOfflinePresenter extends BasePresenter {
    private final ConvertOfflineView view;

    public ConvertOfflinePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a ConvertOfflineView.
        view = (ConvertOfflineView) baseView;
    }

    /**
     * Passes the raw payload to setData without a cast, so the view decides its type.
     */
    public void getData(String courseNo, long orderNo, int welfareRecNo, int packType) {
        ApplicationLoader.apiClient.offlineFamilyStudy(courseNo, orderNo, welfareRecNo, packType, new CcApiClient.OnCcListener() {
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

    public void getMemberData(String courseNo, long orderNo, int welfareRecNo, int packType) {
        ApplicationLoader.apiClient.offlineFamilyStudy(courseNo, orderNo, welfareRecNo, packType, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The cast throws ClassCastException if a successful reply carries anything
                    // other than a FamilyOfflineConvert; a null payload passes through as null.
                    view.setMemberData((FamilyOfflineConvert) result.getData());
                } else {
                    // Has its own error callback, so a failed member refresh does not go through
                    // the page-level onError.
                    view.onMemberDataError(result.getstatus());
                }
            }
        });
    }

    /**
     * Whether the member may still sign up; when yes the view goes on to pay.
     */
    public void getFiamilyStudyCourseSignState(String userNo, String courseNo, String type, String classesNo) {
        ApplicationLoader.apiClient.familyStudyCourseSignState(userNo, courseNo, type, classesNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.startPayPage();
                } else {
                    // The server's data is used as the message only when it is text. Any other
                    // payload, null included, becomes an empty message.
                    view.startPayPageError(result.getstatus(), result.getData() instanceof String ? (String) result.getData() : "");
                }
            }
        });
    }

    /**
     * courseNo is an int here, unlike the String courseNo of the other calls, so the caller must
     * hold a numeric form of it.
     */
    public void initSeat(int courseNo) {
        ApplicationLoader.apiClient.initSeat(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The cast throws ClassCastException if a successful reply carries anything
                    // other than an OfflineCourseSeat.
                    view.onSeatData((OfflineCourseSeat) result.getData());
                } else {
                    view.onSeatDataError(result.getstatus());
                }
            }
        });
    }
}
