package com.pridavan.dyzx.view;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
}
