/*
 * Loads one page of a live course's comments and sends a new comment or answer, both through
 * ApplicationLoader.apiClient. The results reach LiveCommentView when the answer arrives, with the
 * server status on failure.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.comment;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the comments of a live course page by page and sends one.
 */
public class LiveCommentPresenter extends BasePresenter {
    private final LiveCommentView view;

    public LiveCommentPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (LiveCommentView) baseView;
    }

    public void initData(int courseNo, int type, int page) {
        // courseNo, type and page are sent unchanged, and the page of comments reaches setData
        // uncast.
        ApplicationLoader.apiClient.liveUserCommentList(courseNo, type, page, new CcApiClient.OnCcListener() {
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

    public void sendMsg(int courseNo, int type, String content, int commAnswerNo) {
        // commAnswerNo is sent as given; a success carries no data to the view, while a failure
        // carries the server status to sendMasError.
        ApplicationLoader.apiClient.saveLiveComment(courseNo, type, content, commAnswerNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.sendMasSuccess();
                } else {
                    view.sendMasError(result.getstatus());
                }
            }
        });
    }
}
