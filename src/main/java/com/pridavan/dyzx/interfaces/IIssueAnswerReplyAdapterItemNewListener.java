/*
 * Forwards an item button click, passing the item as Object plus view, position and view id.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

public interface IIssueAnswerReplyAdapterItemNewListener {
    void btnOnClickListener(@NonNull Object item, @NonNull View view, int position, int viewId);
}
