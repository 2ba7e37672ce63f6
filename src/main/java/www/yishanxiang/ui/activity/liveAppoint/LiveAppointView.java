/*
 * Contract for a live-appointment screen: callbacks for a finished live, a successful appointment
 * with inviter data, an error status and watch-end data.
 */
package www.yishanxiang.ui.activity.liveAppoint;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.LiveEndRoot;
import www.yishanxiang.model.LiveInviterRoot;
import www.yishanxiang.model.LiveWeatchEnd;

public interface LiveAppointView extends BaseView {

    void liveEnd(LiveEndRoot live);

    void liveApply(LiveInviterRoot inviterRoot);

    void liveError(int status);

    void liveWeatchEnd(LiveWeatchEnd liveWeatchEnd);
}
