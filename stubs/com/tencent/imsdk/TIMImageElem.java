// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): an image part.
package com.tencent.imsdk;

import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }
}
