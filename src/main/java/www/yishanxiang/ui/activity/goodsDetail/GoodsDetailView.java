/*
 * Empty view contract for the goods detail screen; it adds nothing to BaseView.
 */
package www.yishanxiang.ui.activity.goodsDetail;

import www.yishanxiang.core.base.BaseView;

public interface GoodsDetailView extends BaseView {
}
