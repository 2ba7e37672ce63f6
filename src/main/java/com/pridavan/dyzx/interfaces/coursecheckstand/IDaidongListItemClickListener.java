package com.pridavan.dyzx.interfaces.coursecheckstand;

/**
 * 自定义列表item 选中监听回调
 */
public interface IDaidongListItemClickListener {


    /**
     * 自定义列表item 选中监听回调
     * @param email email数据
     * @param position 点击位置
     * @param color bl:篮底
     */
    void onItemClick(Object email, int position, int color);

}
