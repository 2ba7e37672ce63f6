package com.pridavan.dyzx.bean;

public class CheckedAdvanEvaluaPerBean extends BaseBean {
}
