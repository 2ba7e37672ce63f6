/*
 * Declares callbacks a settings screen implements, including the success and failure results of an
 * update check.
 */
package www.yishanxiang.ui.activity.mysetting;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.CheckUpdate;

public interface SettingView extends BaseView{
    void signSucc(boolean flag);
    void switchSucc(boolean flag);
    void checkupSucc(CheckUpdate update);
    void checkupFail(int errorcode);
}
