/*
 * Describes one home-page banner: its number, image path, link address, link type, link parameter
 * and title, plus an int url field. It has only getters and setters. Nothing here checks which
 * link fields are filled for a given linkType.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class Banner implements Serializable {

	private static final long serialVersionUID = 4153749059132927480L;
	private int homeBannerNo; // 首页Banner编号
	private String imgUrl; // 首页Banner图片路径
	private String linkUrl;// banner 链接地址
	private int linkType;//连接类型
	/**
	 * This field is an int, unlike linkUrl, so its getter and setter deal in numbers rather than
	 * link text.
	 */
	private int url;
	private String linkParam;//链接参数
	private String title;//标题

	public String getLinkParam() {
		return linkParam;
	}

	public void setLinkParam(String linkParam) {
		this.linkParam = linkParam;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLinkType() {
		return linkType;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public int getUrl() {
		return url;
	}

	public void setUrl(int url) {
		this.url = url;
	}

	public int getHomeBannerNo() {
		return homeBannerNo;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setHomeBannerNo(int homeBannerNo) {
		this.homeBannerNo = homeBannerNo;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

}
