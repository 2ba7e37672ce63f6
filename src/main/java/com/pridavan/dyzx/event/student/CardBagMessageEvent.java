/*
 * Carries a go-back flag and the index of the tab that was current, so receivers know which
 * card-bag tab to act on.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  卡包消息事件
 */
public class CardBagMessageEvent {

    /**
     * 是否返回上一个页面
     */
    private boolean isGoBack;

    /**
     * 当前所在的TabPosition
     */
    private int currTabPosition;


    /**
     * currTabPosition is not range-checked, so an index outside the receiver's tab count passes
     * through unchanged.
     */
    public CardBagMessageEvent(boolean isGoBack, int currTabPosition) {
        this.isGoBack = isGoBack;
        this.currTabPosition = currTabPosition;
    }

    public int getCurrTabPosition() {
        return currTabPosition;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setCurrTabPosition(int currTabPosition) {
        this.currTabPosition = currTabPosition;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }
}
