package com.pridavan.dyzx.utils;

public interface LocationCallBack {
}
