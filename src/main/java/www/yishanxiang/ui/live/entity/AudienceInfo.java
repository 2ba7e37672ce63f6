/*
 * Serializable audience record whose userInfo holds raw JSON; transferUserInfo() copies the name
 * and avatar out of it.
 */
package www.yishanxiang.ui.live.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众信息
 * <p>
 * 包括了观众的id,昵称、头像等
 */
public class AudienceInfo implements Serializable {
	/**
	 * 观众id
	 */
	public String userID;
	/**
	 * 原始json格式的用户信息
	 */
	public String userInfo;
	/**
	 * 昵称
	 */
	public String userName;
	/**
	 * 头像
	 */
	public String userAvatar;

	private static final long serialVersionUID = 7528865692403457923L;

	/**
	 * optString yields an empty string for a missing key, while malformed JSON is only logged and
	 * leaves both fields unchanged.
	 */
	public void transferUserInfo() {
		try {
			JSONObject jsonObject = new JSONObject(userInfo);
			userName = jsonObject.optString("userName");
			userAvatar = jsonObject.optString("userAvatar");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
