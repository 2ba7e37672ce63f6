/*
 * Callback contract for order creation, receiving result data or an error code.
 */
package www.yishanxiang.ui.activity.cardpack.open;

import www.yishanxiang.core.base.BaseView;

public interface OpenVIPView<T> extends BaseView {
    void onCrearteOrder(T data);
    void onCreateOrderError(int code);
}
