/*
 * Forwards an item click, passing the source as Object plus view and position.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

public interface ShareAdapterItemNewListener {
    void btnOnClickListener(@NonNull Object baseQuickAdapter, @NonNull View view, int position);
}
