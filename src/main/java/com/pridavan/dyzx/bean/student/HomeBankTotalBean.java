package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of MineFrgModel.getHomeBankTotal and HealthBankModel.getHomeBankTotal: only code and msg
 * are read, from BaseBean.
 */
public class HomeBankTotalBean extends BaseBean implements Serializable {
}
