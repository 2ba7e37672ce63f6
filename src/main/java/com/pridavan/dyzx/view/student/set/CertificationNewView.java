/*
 * Reuses the name and ID-number form of CertificationWriteInfoView and only renames the ids of its
 * two input fields after the parent has built them.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;

import www.yishanxiang.R;

/**
 * 实名认证 - 填写姓名和身份证号: the form of CertificationWriteInfoView, its two fields under the ids
 * this page looks them up by.
 */
public class CertificationNewView extends CertificationWriteInfoView {

    public CertificationNewView(Context context) {
        super(context);
        // This runs after super has built parentLlay. If either original id is not found,
        // findViewById returns null and setId throws. After the change, lookups by the old ids no
        // longer find these fields.
        parentLlay.findViewById(R.id.mine_set_certifica_input_name_edt).setId(R.id.mine_set_certifica_new_name_edt);
        parentLlay.findViewById(R.id.mine_set_certifica_input_idno_edt).setId(R.id.mine_set_certifica_new_idcard_edt);
    }
}
