package com.pridavan.dyzx.view.pickview;

public interface OnDateChangedListener {
}
