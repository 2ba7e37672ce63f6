package com.pridavan.dyzx.view.test;

public class TestAcItemView {
}
