/*
 * Adds an address-change status callback to the shared presenter-facing view.
 */
package www.yishanxiang.ui.activity.myAddress;

import www.yishanxiang.core.base.BaseView;

public interface MyGoodsAddressView extends BaseView {
    void modifyAddress(int status);

}
