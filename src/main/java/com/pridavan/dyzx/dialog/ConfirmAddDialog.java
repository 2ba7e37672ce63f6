package com.pridavan.dyzx.dialog;

import androidx.fragment.app.DialogFragment;

public class ConfirmAddDialog extends DialogFragment {
}
