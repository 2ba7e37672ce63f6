package com.pridavan.dyzx.dialog;

import androidx.fragment.app.DialogFragment;

public class ClassScheduleDialog extends DialogFragment {
}
