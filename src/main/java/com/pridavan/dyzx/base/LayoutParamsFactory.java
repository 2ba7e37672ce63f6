package com.pridavan.dyzx.base;

public class LayoutParamsFactory {
}
