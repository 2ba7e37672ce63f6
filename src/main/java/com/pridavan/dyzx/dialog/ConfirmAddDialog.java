/*
 * Asks the user to confirm adding a family member, building every line from the fragment
 * arguments, so the text is still there after the system recreates the fragment. withArguments
 * sets the arguments and returns this, so it can be chained before show. Confirm closes the dialog
 * and passes myIdentity to the listener; this value may be empty. Cancel only closes.
 */
package com.pridavan.dyzx.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

/**
 * 确认添加家人: who is being added ("memberName", "desc" and the two optional lines
 * "familyCountLine" and "limitTip" of the arguments) as what to the user ("myIdentity"); confirm
 * hands that role name to the listener.
 */
public class ConfirmAddDialog extends CardDialogFragment {

    private OnConfirmListener onConfirmListener;

    public ConfirmAddDialog withArguments(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        // Missing arguments are treated as an empty bundle, so every line falls back to an empty
        // default instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String identity = args.getString("myIdentity", "");
        addText(card, "【确认添加】", 17, true);
        addText(card, "确认添加" + args.getString("memberName", "") + "为您的家人？", 15, false);
        // The optional lines appear in this fixed order at size 13, and each one only when its
        // value is non-empty.
        for (String key : new String[]{"desc", "familyCountLine", "limitTip"}) {
            if (!TextUtils.isEmpty(args.getString(key))) {
                addText(card, args.getString(key), 13, false);
            }
        }
        if (!TextUtils.isEmpty(identity)) {
            addText(card, "您在家中的身份：" + identity, 14, false);
        }
        // identity was read once when the card was built, and that same string, possibly empty, is
        // what the listener receives.
        addButtons(card, "取消", v -> dismissAllowingStateLoss(), "确认添加", v -> {
            dismissAllowingStateLoss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(identity);
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String inviteeRoleName);
    }
}
