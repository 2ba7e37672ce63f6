/*
 * Declares an empty, deprecated marker interface with no methods.
 */
package com.pridavan.dyzx.utils.lottie;

@Deprecated
public interface Cancellable {
}
