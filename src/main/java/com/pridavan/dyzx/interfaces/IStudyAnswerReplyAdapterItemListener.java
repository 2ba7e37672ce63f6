/*
 * Forwards a BaseQuickAdapter item click with its view, position and the clicked view id, so one
 * handler can serve several buttons.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IStudyAnswerReplyAdapterItemListener {
    void btnOnClickListener(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position, int viewId);
}
