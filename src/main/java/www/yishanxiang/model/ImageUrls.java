/*
 * Serializable holder for an image URL string plus two ints, picNum and showType. Each is set and
 * returned unchanged, and the ints carry no range checks, so any value passes through.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class ImageUrls implements Serializable{

	private static final long serialVersionUID = 8353836570406627495L;
	private int picNum;
	private int showType;
	private String imgUrl;
	public int getPicNum() {
		return picNum;
	}
	public void setPicNum(int picNum) {
		this.picNum = picNum;
	}
	public int getShowType() {
		return showType;
	}
	public void setShowType(int showType) {
		this.showType = showType;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
