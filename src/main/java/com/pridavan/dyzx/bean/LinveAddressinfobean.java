package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * Reply envelope: only code and msg (from BaseBean) are read.
 */
public class LinveAddressinfobean extends BaseBean implements Serializable {
}
