/*
 * Pairs a text content string with a list of LocalMedia items from com.luck.picture.lib. Both are
 * stored by reference and returned unchanged.
 */
package com.pridavan.dyzx.bean.student;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class AddFamilyBean {
    private String content;
    private List<LocalMedia> imgList;

    public String getContent() {
        return content;
    }

    public List<LocalMedia> getImgList() {
        return imgList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
    }
}
