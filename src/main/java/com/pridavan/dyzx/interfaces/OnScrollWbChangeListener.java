package com.pridavan.dyzx.interfaces;

/**
 * 滚动层的滚动监听
 */
public interface OnScrollWbChangeListener {

    /**
     * 滚动监听回调
     * @param l
     * @param t
     */
    void onScrollChanged(int l,int t);


    /**
     * 顶部回调监听
     * @param l
     * @param t
     */
    void onPageTop(int l,int t);


    /**
     * 底部回调监听
     * @param l
     * @param t
     */
    void onPageEnd(int l,int t);
}
