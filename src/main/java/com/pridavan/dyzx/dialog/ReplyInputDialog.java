package com.pridavan.dyzx.dialog;

import androidx.fragment.app.DialogFragment;

public class ReplyInputDialog extends DialogFragment {
}
