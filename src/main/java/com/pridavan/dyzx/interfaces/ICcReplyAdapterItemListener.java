/*
 * Reports a BaseQuickAdapter item click with the adapter, the View, the position and an extra int
 * type; the adapter and View are annotated non-null.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ICcReplyAdapterItemListener {
    void btnOnClickListener(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, int type);
}
