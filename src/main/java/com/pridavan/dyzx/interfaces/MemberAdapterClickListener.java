/*
 * Offers a BaseQuickAdapter item click and a second click callback whose int type lets the
 * implementer branch on action.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface MemberAdapterClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

    void onAdapterClick(int type, View view, int position);
}
