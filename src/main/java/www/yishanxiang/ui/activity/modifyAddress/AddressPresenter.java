/*
 * Sends a new, changed or deleted delivery address to the server through
 * ApplicationLoader.apiClient. Every answer, good or bad, reaches GoodsAddressView only as the
 * server status, through a callback named for the action. The screen decides from that code what
 * happened.
 */
package www.yishanxiang.ui.activity.modifyAddress;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.LocalAddressEntity;

/**
 * Adds, changes and deletes a delivery address.
 */
public class AddressPresenter extends BasePresenter {
    private final GoodsAddressView view;

    public AddressPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement GoodsAddressView, or this cast throws.
        view = (GoodsAddressView) baseView;
    }

    public void addAddress(LocalAddressEntity address) {
        ApplicationLoader.apiClient.addAddress(address, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Both branches pass the status, so isOk decides nothing here; the same holds
                    // for changing and deleting an address.
                    view.addAddress(result.getstatus());
                } else {
                    view.addAddress(result.getstatus());
                }
            }
        });
    }

    public void modifyAddress(LocalAddressEntity address) {
        ApplicationLoader.apiClient.modifyAddress(address, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.modifyAddress(result.getstatus());
                } else {
                    view.modifyAddress(result.getstatus());
                }
            }
        });
    }

    /**
     * Here the address is named by its number as a string, while adding and changing send the
     * whole LocalAddressEntity.
     */
    public void deleteAddress(String addressNo) {
        ApplicationLoader.apiClient.deleteAddress(addressNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.deleteAddress(result.getstatus());
                } else {
                    view.deleteAddress(result.getstatus());
                }
            }
        });
    }
}
