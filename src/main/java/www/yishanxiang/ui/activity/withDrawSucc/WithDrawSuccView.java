/*
 * View contract: error code callback plus setInfo delivering a loaded WithDrawSuccInfo.
 */
package www.yishanxiang.ui.activity.withDrawSucc;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.WithDrawSuccInfo;

public interface WithDrawSuccView extends BaseView {
    @Override
    void onError(int error);

    void setInfo(WithDrawSuccInfo info);
}
