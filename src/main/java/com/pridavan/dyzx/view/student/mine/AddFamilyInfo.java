package com.pridavan.dyzx.view.student.mine;

import com.pridavan.dyzx.bean.BaseBean;

public class AddFamilyInfo extends BaseBean {
}
