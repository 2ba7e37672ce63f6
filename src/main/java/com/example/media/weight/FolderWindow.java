/*
 * Abstract base whose subclasses supply a PopupWindow; its nested listener interface declares no
 * methods.
 */
package com.example.media.weight;

import android.widget.PopupWindow;

public abstract  class FolderWindow {

    /**
     * 创建PopupWindow
     *
     *
     * @return PopupWindow
     */
    public abstract PopupWindow createPopupWindow();

    /**
     * 选择文件夹事件监听器
     */
    public interface OnPopupItemClickListener {
    }

}
