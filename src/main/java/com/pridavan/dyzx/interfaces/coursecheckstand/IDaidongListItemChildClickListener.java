package com.pridavan.dyzx.interfaces.coursecheckstand;

/**
 * 画册固定加载布局item 选中监听回调
 */
public interface IDaidongListItemChildClickListener {


    /**
     * 画册固定加载布局item 选中监听回调
     * @param email email数据
     * @param groupPosition 父布局center position（0或1）
     * @param grC group view 位置
     * @param ctC child view 位置view id
     * @param position 点击位置
     */
    void onChildClick(Object email, int groupPosition, int grC, int ctC, int position);

}
