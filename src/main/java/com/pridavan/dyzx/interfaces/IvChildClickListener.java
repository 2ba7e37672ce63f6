/*
 * Callback with no arguments for a child click.
 */
package com.pridavan.dyzx.interfaces;

public interface IvChildClickListener {
    void IvChildClick();
}
