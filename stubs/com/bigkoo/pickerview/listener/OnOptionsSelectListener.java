// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): only the
// members this app calls. The wheels are the platform NumberPicker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each wheel; v is the view given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
