/*
 * Callbacks a view receives with the outcome of an activation request.
 */
package www.yishanxiang.ui.activity.family.selfuse;

import www.yishanxiang.core.base.BaseView;

public interface SmSelfuseView extends BaseView {
    void activationSuccess();
    void activationError(int code, String msg);
}
