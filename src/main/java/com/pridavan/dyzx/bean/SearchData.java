package com.pridavan.dyzx.bean;

public class SearchData {
}
