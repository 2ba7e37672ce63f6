package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * Reply envelope: only code and msg (from BaseBean) are read.
 */
public class IsEvaluationAuthorityBean extends BaseBean implements Serializable {
}
