/*
 * Callback contract for a presenter to report a typed success or a failure message.
 */
package www.yishanxiang.ui.activity.register;

import www.yishanxiang.core.base.BaseView;

public interface VerfyView<T> extends BaseView {
    void success(T data);

    void failed(String res);
}
