package com.pridavan.dyzx.bean;

public class EquityGrowthBean extends BaseBean {
}
