/*
 * Adds the sign-in result callback to the base view contract CheckInActivity implements.
 */
package www.yishanxiang.ui.activity.checkIn;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.MainTipMessage;

public interface CheckInBaseView extends BaseView {

     @Override
     void onError(int code);
     void signSucc(boolean succ,MainTipMessage message);
}
