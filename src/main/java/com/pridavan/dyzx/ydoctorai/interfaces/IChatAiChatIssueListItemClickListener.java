/*
 * Callback for a click on a list item, receiving the BaseQuickAdapter, the clicked View and its
 * position.
 */
package com.pridavan.dyzx.ydoctorai.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IChatAiChatIssueListItemClickListener {
    void itemClickListener(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
