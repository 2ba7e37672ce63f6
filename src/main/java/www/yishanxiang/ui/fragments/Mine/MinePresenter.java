/*
 * Fetches data for the Mine tab through the shared API client and passes each result to the view
 * in one callback. getMyInfo passes the raw data to success and errors to onError. getUserInfo
 * passes a UserInfo to userInfo and errors to userError. getMessageNum passes a MessageNum to
 * setMess and calls nothing on failure, so the counts keep their last values.
 */
package www.yishanxiang.ui.fragments.Mine;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.MessageNum;
import www.yishanxiang.model.UserInfo;

/**
 * Loads the Mine tab: the profile of the user and cards, the account information and the counts of
 * follows, fans, collections and messages.
 */
public class MinePresenter extends BasePresenter {
    private final MyFragmentView view;

    public MinePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The cast requires the base view to implement MyFragmentView; any other view fails here
        // with a ClassCastException.
        view = (MyFragmentView) baseView;
    }

    public void getMyInfo() {
        ApplicationLoader.apiClient.myInfo(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The data is passed on without a cast, so the view has to handle whatever
                    // type the response holds.
                    view.success(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getUserInfo() {
        ApplicationLoader.apiClient.publicUserInfo(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.userInfo((UserInfo) result.getData());
                } else {
                    view.userError(result.getstatus());
                }
            }
        });
    }

    public void getMessageNum() {
        ApplicationLoader.apiClient.unReadMessage(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // Only a successful response reaches the view; a failure produces no call at all.
                if (result.isOk()) {
                    view.setMess((MessageNum) result.getData());
                }
            }
        });
    }
}
