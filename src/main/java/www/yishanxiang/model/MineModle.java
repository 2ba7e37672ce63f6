/*
 * Carries one entry's display data: an int resource id, a text, a Class reference, an optional
 * Bundle and a flag. Callers fill it through the constructors or setters and read it back; it has
 * no logic of its own.
 */
package www.yishanxiang.model;

import android.os.Bundle;

import java.io.Serializable;

public class MineModle  implements Serializable {
    private int imgRes;
    private String content;
    private Class jumpClass;
    /**
     * Neither constructor sets this, so it stays null until setBundle is called.
     */
    private Bundle bundle;
    /**
     * Stays false unless the four-argument constructor or setShowTvNum sets it; the other
     * constructors leave it false.
     */
    private boolean showTvNum = false;

    public MineModle() {
    }

    public MineModle(int imgRes, String content, Class jumpClass) {
        this.imgRes = imgRes;
        this.content = content;
        this.jumpClass = jumpClass;
    }

    public MineModle(int imgRes, String content, Class jumpClass, boolean showTvNum) {
        this.imgRes = imgRes;
        this.content = content;
        this.jumpClass = jumpClass;
        this.showTvNum = showTvNum;
    }

    public boolean isShowTvNum() {
        return showTvNum;
    }

    public void setShowTvNum(boolean showTvNum) {
        this.showTvNum = showTvNum;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Class getJumpClass() {
        return jumpClass;
    }

    public void setJumpClass(Class jumpClass) {
        this.jumpClass = jumpClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
