package com.pridavan.dyzx.interfaces;

/**
 * Release and selection come as separate calls, each with the page position.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     *
     * @param isNext   是否是滑动到下一个
     * @param position
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     *
     * @param position
     * @param isBottom 到底
     */
    void onPageSelected(int position, boolean isBottom);
}
