/*
 * Callback interface for adding, deleting or modifying an address at a list position.
 */
package com.pridavan.dyzx.view.student.cart;

public interface GoodsAddressView {
    void addAddress(int position);

    void deleteAddress(int position);

    void modifyAddress(int position);
}
