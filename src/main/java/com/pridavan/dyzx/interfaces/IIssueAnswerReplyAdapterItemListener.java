/*
 * Forwards a BaseQuickAdapter item click with view, position and view id, letting one handler
 * branch on several buttons.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IIssueAnswerReplyAdapterItemListener {
    void btnOnClickListener(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position, int viewId);
}
