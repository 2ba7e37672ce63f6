package com.pridavan.dyzx.view;

public class HomeWorkRecycler {
}
