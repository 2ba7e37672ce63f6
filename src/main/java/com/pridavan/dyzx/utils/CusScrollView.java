package com.pridavan.dyzx.utils;

public class CusScrollView extends www.yishanxiang.ui.component.CusScrollView {
}
