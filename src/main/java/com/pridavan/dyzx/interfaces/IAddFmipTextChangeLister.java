/*
 * Single callback that receives the changed text as a String.
 */
package com.pridavan.dyzx.interfaces;

public interface IAddFmipTextChangeLister {
    void onTextChange(String string);
}
