/*
 * Exchange outcome callbacks: success, or failure with a message that may be empty.
 */
package www.yishanxiang.ui.activity.family.exchange;

import www.yishanxiang.core.base.BaseView;

public interface ExchangeView extends BaseView {
    void onExchangeOk();

    void onExchangeError(final String message);
}
