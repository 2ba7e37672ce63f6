/*
 * Serializable holder for a title and user agreement text, exposed through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;

public class PublicArguement implements Serializable{
	private static final long serialVersionUID = -7261189098158622537L;
	private String title;
	private String userAgreement;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserAgreement(String userAgreement) {
		this.userAgreement = userAgreement;
	}
	public String getUserAgreement () {
		return this.userAgreement;
	}
	/**
	 * Exposes the serialization constant; changing it stops earlier serialized forms from being
	 * read back.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
