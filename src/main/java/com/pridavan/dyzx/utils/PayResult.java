package com.pridavan.dyzx.utils;

public class PayResult {
}
