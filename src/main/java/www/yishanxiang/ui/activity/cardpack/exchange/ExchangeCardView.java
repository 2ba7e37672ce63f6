/*
 * Callbacks the exchange screen receives when an exchange request succeeds or fails.
 */
package www.yishanxiang.ui.activity.cardpack.exchange;

import www.yishanxiang.core.base.BaseView;

public interface ExchangeCardView extends  BaseView{
    void  onExchangeOk();
    void  onExchangeError(int resultCode);
}
