/*
 * Loads the header and the subject tags of a personal homepage for one user number, as two
 * separate requests. The header data goes uncast to setData, and the tags go to Tags as a list of
 * PersonalSubjectTag. Both failures go to onError with the status code, so the view cannot tell
 * which request failed.
 */
package www.yishanxiang.ui.activity.personal;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.PersonalSubjectTag;

/**
 * Loads the head of a personal homepage and the subjects of its pages.
 */
public class PersonalHomepagePresenter extends BasePresenter {
    private final PersonalHomepageView view;

    public PersonalHomepagePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (PersonalHomepageView) baseView;
    }

    /**
     * The user number is a String here, forwarded unchanged.
     */
    public void personalHeader(String userNo) {
        ApplicationLoader.apiClient.personalHeader(userNo, new CcApiClient.OnCcListener() {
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
     * Independent of personalHeader; the two answers may reach the view in either order.
     */
    public void personalTags(String userNo) {
        ApplicationLoader.apiClient.personalTags(userNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The cast to a generic List is unchecked: it throws only if the data is not a
                    // List, and a wrong element type surfaces only when the view reads an element.
                    view.Tags((List<PersonalSubjectTag>) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
