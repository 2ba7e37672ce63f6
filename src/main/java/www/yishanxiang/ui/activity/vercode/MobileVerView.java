/*
 * Callbacks the verification presenter uses to send results back to its screen.
 */
package www.yishanxiang.ui.activity.vercode;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.VerifyCode;

public interface MobileVerView<T> extends BaseView {
    void success(T t);
    void pwdSucc(VerifyCode dismiss);
    void pwdfailed(String message);
    void voiceCode(int code);
}
