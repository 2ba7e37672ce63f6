/*
 * Passes a relation String to the listener together with a boolean success flag.
 */
package com.pridavan.dyzx.interfaces;

public interface IAddFarClickListener {
    void edtTextAddListener(String relation,boolean isSuccess);
}
