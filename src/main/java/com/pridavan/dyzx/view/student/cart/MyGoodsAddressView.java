/*
 * Callback interface whose single method, modifyAddress, receives an int id.
 */
package com.pridavan.dyzx.view.student.cart;

public interface MyGoodsAddressView {
    void modifyAddress(int id);
}
