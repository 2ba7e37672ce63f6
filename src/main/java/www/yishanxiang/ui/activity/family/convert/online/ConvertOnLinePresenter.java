/*
 * Wraps two server calls for the online course exchange screen and routes each reply to
 * ConvertOnLineView. getData and getMemberData send the same onlineFamilyCourse request with
 * courseNo and packType. The first feeds setData with the raw payload, the second feeds
 * setMemberData with a FamilyOnLineConvert. getFiamilyStudyCourseSignState checks whether the
 * member may sign up, then either opens payment or reports the error.
 */
package www.yishanxiang.ui.activity.family.convert.online;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.FamilyOnLineConvert;

/**
 * Loads an online course to take with a family study package, and the sign-up state of a
 * member.
 */
public class ConvertOnLinePresenter extends BasePresenter {
    private final ConvertOnLineView view;

    public ConvertOnLinePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not a ConvertOnLineView.
        view = (ConvertOnLineView) baseView;
    }

    public void getData(String courseNo, int packType) {
        ApplicationLoader.apiClient.onlineFamilyCourse(courseNo, packType, new CcApiClient.OnCcListener() {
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

    public void getMemberData(String courseNo, int packType) {
        ApplicationLoader.apiClient.onlineFamilyCourse(courseNo, packType, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The cast throws ClassCastException if a successful reply carries anything
                    // other than a FamilyOnLineConvert.
                    view.setMemberData((FamilyOnLineConvert) result.getData());
                } else {
                    // Has its own error callback, so a failed member refresh stays apart from the
                    // page-level onError.
                    view.onMemberDataError(result.getstatus());
                }
            }
        });
    }

    /**
     * Ends in startPayPage on success. On failure it passes the status and the server text, or an
     * empty string when the payload is not a String.
     */
    public void getFiamilyStudyCourseSignState(String userNo, String courseNo, String type, String classesNo) {
        ApplicationLoader.apiClient.familyStudyCourseSignState(userNo, courseNo, type, classesNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.startPayPage();
                } else {
                    view.startPayPageError(result.getstatus(), result.getData() instanceof String ? (String) result.getData() : "");
                }
            }
        });
    }
}
