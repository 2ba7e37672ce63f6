/*
 * Loads a live's detail before it starts and books it; after the live has ended, it loads the
 * teacher's summary or the viewer's summary. Every method goes through
 * ApplicationLoader.apiClient, and its listener passes the result to LiveAppointView. Booking
 * failures go to liveError instead of onError, so the screen can handle them apart from failures
 * to load.
 */
package www.yishanxiang.ui.activity.liveAppoint;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.LiveEndRoot;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.model.LiveWeatchEnd;

/**
 * Loads a live before it starts and books it; loads the summary after it ended, for the teacher
 * and for a viewer.
 */
public class LiveAppointPresenter extends BasePresenter {
    private final LiveAppointView view;

    public LiveAppointPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement LiveAppointView, or this cast throws a ClassCastException.
        view = (LiveAppointView) baseView;
    }

    public void getLiveInfo(int liveNo) {
        ApplicationLoader.apiClient.liveInfoDetail(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The detail is passed uncast; the screen decides what type it is.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void liveAppoint(int liveNo) {
        ApplicationLoader.apiClient.liveAppoint(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.liveApply((LiveInviterRoot) result.getData());
                } else {
                    view.liveError(result.getstatus());
                }
            }
        });
    }

    public void getLiveEnd(int liveNo, long memberCount, long likeCount) {
        // memberCount and likeCount are sent to the server along with the live number, and the
        // summary in the answer is read as LiveEndRoot.
        ApplicationLoader.apiClient.liveEnd(liveNo, memberCount, likeCount, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.liveEnd((LiveEndRoot) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getLiveWeatchEnd(int liveNo) {
        // A viewer's summary needs only the live number; no counts are sent.
        ApplicationLoader.apiClient.liveWeatchEnd(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.liveWeatchEnd((LiveWeatchEnd) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
