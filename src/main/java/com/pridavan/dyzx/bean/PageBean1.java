package com.pridavan.dyzx.bean;

public class PageBean1 {
}
