// Stand-in for NineGridView (com.lzy.ninegrid, not served by Maven Central; the project holds only
// DialogBaseView of it): only the members this app calls.
package com.lzy.ninegrid;

import java.io.Serializable;

/** One picture of a grid: its thumbnail and full-size addresses and where its cell is on screen. */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String thumbnailUrl;
    public String bigImageUrl;
    private int imageViewHeight;
    private int imageViewWidth;
    private int imageViewX;
    private int imageViewY;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public int getImageViewHeight() {
        return imageViewHeight;
    }

    public void setImageViewHeight(int imageViewHeight) {
        this.imageViewHeight = imageViewHeight;
    }

    public int getImageViewWidth() {
        return imageViewWidth;
    }

    public void setImageViewWidth(int imageViewWidth) {
        this.imageViewWidth = imageViewWidth;
    }

    public void setImageViewX(int imageViewX) {
        this.imageViewX = imageViewX;
    }

    public int getImageViewY() {
        return imageViewY;
    }

    public void setImageViewY(int imageViewY) {
        this.imageViewY = imageViewY;
    }

    @Override
    public String toString() {
        return "ImageInfo{" + "thumbnailUrl='" + thumbnailUrl + '\'' + ", bigImageUrl='" + bigImageUrl + '\'' + '}';
    }
}
