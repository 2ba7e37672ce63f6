/*
 * Carries one image's path, names, raw bytes, description and pixel size in a single Serializable
 * object. The constructor sets all eight fields at once, setters change them afterwards, and
 * toString renders most of them as text.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class ImgsBean implements Serializable {

    private String imgPath;
    private String fileNames;
    private String imgName;
    private String desc;
    /**
     * The array is stored by reference, both in the constructor and in setImgDate, so later writes
     * to the caller's array show up in this bean.
     */
    private byte[] imgDate;
    private int imgCount;
    private int imgWidth;
    private int imgHeight;


    /**
     * Parameter order differs from field order: imgCount comes third and imgName fourth. Swapping
     * two adjacent string arguments, such as imgPath and fileNames, still compiles, so callers
     * must keep the order.
     */
    public ImgsBean(String imgPath, String fileNames, int imgCount, String imgName, byte[] imgDate, String desc, int imgWidth, int imgHeight) {
        this.imgPath = imgPath;
        this.fileNames = fileNames;
        this.imgCount = imgCount;
        this.imgName = imgName;
        this.imgDate = imgDate;
        this.desc = desc;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    public String getDesc() {
        return desc;
    }

    public String getFileNames() {
        return fileNames;
    }

    public int getImgCount() {
        return imgCount;
    }

    public byte[] getImgDate() {
        return imgDate;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setImgDate(byte[] imgDate) {
        this.imgDate = imgDate;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    @Override
    public String toString() {
        // Calls toString on imgDate, so it requires a non-null array and throws
        // NullPointerException otherwise. For an array, toString prints its type and hash code
        // rather than its bytes. imgWidth and imgHeight are not included.
        return "ImgsBean{" +
                "imgPath='" + imgPath + "'" +
                "fileNames='" + fileNames + '\'' +
                ", imgName='" + imgName + '\'' +
                ", desc='" + desc + '\'' +
                ", imgDate='" + imgDate.toString() + '\'' +
                ", imgCount=" + imgCount +
                '}';
    }
}
