// Stand-in for the Tencent OCR SDK (vendor download, not served): look of the capture screen.
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
    public int titleColor;
    public boolean isShowTitleBar = true;
    public boolean isShowStatusBar = true;
    public int statusBarColor;
    public String titleBarText;
    public boolean isRemoveAlbum;
    public boolean isRemoveFlash;
    public String remindDialogText;

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.isShowStatusBar = showStatusBar;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTitleBarText(String titleBarText) {
        this.titleBarText = titleBarText;
    }

    public void setRemoveAlbum(boolean removeAlbum) {
        this.isRemoveAlbum = removeAlbum;
    }

    public void setRemoveFlash(boolean removeFlash) {
        this.isRemoveFlash = removeFlash;
    }

    public void setRemindDialogText(String remindDialogText) {
        this.remindDialogText = remindDialogText;
    }
}
