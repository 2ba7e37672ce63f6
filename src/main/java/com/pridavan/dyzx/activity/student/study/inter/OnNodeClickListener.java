package com.pridavan.dyzx.activity.student.study.inter;

/**
 * Declares no methods, so implementing it adds no callbacks.
 */
public interface OnNodeClickListener {
}
