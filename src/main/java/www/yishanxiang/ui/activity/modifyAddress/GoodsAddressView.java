/*
 * Receives the status codes of address add, delete and modify requests.
 */
package www.yishanxiang.ui.activity.modifyAddress;

import www.yishanxiang.core.base.BaseView;

public interface GoodsAddressView extends BaseView
{
    void addAddress(int status);
    void deleteAddress(int status);
    void modifyAddress(int status);
}
