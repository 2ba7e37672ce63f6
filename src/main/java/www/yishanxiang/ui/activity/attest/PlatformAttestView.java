/*
 * Lets the presenter report a successful submission, with a tip message that may be null.
 */
package www.yishanxiang.ui.activity.attest;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.MainTipMessage;

public interface PlatformAttestView extends BaseView{
   void saveUserFieldSuccess(MainTipMessage MainTipMessage);
}
