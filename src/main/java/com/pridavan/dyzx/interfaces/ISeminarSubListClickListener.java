/*
 * Forwards a BaseQuickAdapter item click with the adapter, the clicked view and its position.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ISeminarSubListClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
