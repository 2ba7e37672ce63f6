/*
 * Holds a post being composed: its text content and the list of picked LocalMedia items, both null
 * until set.
 */
package com.pridavan.dyzx.bean.student.city;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ReleaseBean {
    public List<LocalMedia> getImgList() {
        return imgList;
    }

    public void setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
    }

    private List<LocalMedia> imgList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;
}
