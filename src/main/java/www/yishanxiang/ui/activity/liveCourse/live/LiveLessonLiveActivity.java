/*
 * The screen of a live lesson on air, built on LivePullActivity; as a LiveLessonLiveView it
 * ignores setData and passes error codes to handlerError.
 */
package www.yishanxiang.ui.activity.liveCourse.live;

import www.yishanxiang.ui.live.LivePullActivity;

/**
 * The lesson of a live course while it is on air: the live room of the lesson's liveNo, with
 * its stream, messages, gifts and course list.
 */
public class LiveLessonLiveActivity extends LivePullActivity implements LiveLessonLiveView {

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onError(int errorCode) {
        handlerError(errorCode);
    }
}
