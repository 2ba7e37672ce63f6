/*
 * Pairs a go-back flag with a list of ImgsBean images.
 */
package com.pridavan.dyzx.event.student;

import com.pridavan.dyzx.bean.student.ImgsBean;

import java.util.List;

public class ImgMessageEvent {

    private boolean  isGoBack;

    private List<ImgsBean> imageList;
    public ImgMessageEvent(boolean isGoBack,List<ImgsBean> image){
        this.isGoBack=isGoBack;
        // The list reference is stored as passed, not copied, so later changes to the caller's
        // list are visible through getImageList.
        this.imageList=image;
    }

    public List<ImgsBean> getImageList() {
        return imageList;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }

    public void setImageList(List<ImgsBean> imageList) {
        this.imageList = imageList;
    }
}
