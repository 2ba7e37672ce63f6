/*
 * Unlike most of these callbacks, the result arrives as a raw String rather than as a bean.
 */
package com.pridavan.dyzx.interfaces.minemodule;

public interface IPlanSquareView {
    void getPlanSquare(String data);
    void getPlanSquareError(int status, String msg);
}
