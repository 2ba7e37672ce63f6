/*
 * Submits star count, text, selected label id and a resource id in one call.
 */
package com.pridavan.dyzx.interfaces;

public interface OnSatisfyEvaluateListener {
    void onSubmit(int star, String evaluateContent, int selectLabelId, String resId);
}
