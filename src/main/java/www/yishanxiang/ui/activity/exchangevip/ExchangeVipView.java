/*
 * View contract adding a redemption-result callback that takes the server's result code.
 */
package www.yishanxiang.ui.activity.exchangevip;

import www.yishanxiang.core.base.BaseView;

public interface ExchangeVipView extends BaseView {
    void exchage(int code);
}
