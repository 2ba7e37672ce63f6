/*
 * Callback contract through which a view learns the outcome of opening the pass and of sharing a
 * VIP item.
 */
package www.yishanxiang.ui.activity.cardpack.smallpass;

import www.yishanxiang.core.base.BaseView;

public interface OpenSmallPassView<T> extends BaseView {
   
    void openPassSuccess();
    void openPassError(int code, String msg);
    void onShareVip(T bean);
    void onShareError(String msg);
}
