/*
 * Callbacks through which results reach the team-management screen: partner and inviter pages,
 * their failures, and the result code of a remark update.
 */
package www.yishanxiang.ui.activity.team;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.TeamInviterRoot;
import www.yishanxiang.model.TeamPartnerRoot;

/**
 * MVP接口层
 */

public interface TeamManagerView extends BaseView {

    void partnerData(TeamPartnerRoot data);

    void partnerError(int action);

    void inviterData(TeamInviterRoot data);

    void nviterError(int action);

    void modify(int code);

}
