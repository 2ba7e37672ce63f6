package com.pridavan.dyzx.bean;

public class IsEvaluationAuthorityBean extends BaseBean {
}
