/*
 * Callbacks that a live-detail presenter uses for timer ticks and for pay info, whether it
 * succeeds or fails.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.detail;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.LivePayInfo;

public interface LiveDetailPageView extends BaseView {

    void onTimerCount();

    void payInfo(LivePayInfo payInfo);

    void payInfoError(int code, String errMsg);
}
