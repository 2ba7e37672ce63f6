/*
 * Reports whether a dialog is open, together with the current keyboard height, so receivers can
 * adjust their layout. Both values can be changed later through setters.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  弹窗状态事件
 */
public class AiPeDialogEvent {

    /**
     * 弹窗是否打开
     */
    private boolean isOpen = false;

    /**
     * 键盘的高度
     */
    private int keyboardHeight;


    /**
     * This is the only constructor, so it always overwrites the false initializer on isOpen.
     */
    public AiPeDialogEvent(boolean isOpen, int keyboardHeight) {
        this.isOpen = isOpen;
        this.keyboardHeight = keyboardHeight;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
