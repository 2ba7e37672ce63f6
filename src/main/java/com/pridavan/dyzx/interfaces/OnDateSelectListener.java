package com.pridavan.dyzx.interfaces;

import android.view.View;

/**
 * The date arrives as a String, not as a date object.
 */
public interface OnDateSelectListener {
    /**
     * 日期选择回调
     * @param date 选择的日期
     * @param select 点击事件的点（用于设置弹出框位置）
     */
    void onDateSelected(String date,View select);

    /**
     * 弹框消失回调
     * @param select 点击事件的点（用于设置拉起弹窗的view）
     */
    void onCancel(View select);
}
