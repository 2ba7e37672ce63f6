/*
 * View callback through which a presenter reports a goods-receipt status code.
 */
package www.yishanxiang.ui.activity.goodsReceipt;

import www.yishanxiang.core.base.BaseView;

public interface BillStatusDetailView extends BaseView{
    void receiptStatus(int status);
}
