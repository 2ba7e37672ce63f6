/*
 * View contract adding a callback that receives the participant's purchase-status result.
 */
package www.yishanxiang.ui.activity.pay.order;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.CourseBuyInfoBean;

public interface PlaceOrderView extends BaseView {
    void queryCourseBuyInfo(CourseBuyInfoBean bean);
}
