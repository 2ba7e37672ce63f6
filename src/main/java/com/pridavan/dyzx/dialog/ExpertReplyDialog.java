package com.pridavan.dyzx.dialog;

import androidx.fragment.app.DialogFragment;

public class ExpertReplyDialog extends DialogFragment {
}
