/*
 * Parcelable holder for one anchor's id, name, avatar and accelerated pull URL, so it can be
 * passed between Android components. The Parcel constructor and writeToParcel must handle the four
 * strings in the same order.
 */
package www.yishanxiang.ui.live.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主播信息
 * <p>
 * 包括了主播的id,昵称、头像，以及拉流地址等
 */
public class AnchorInfo implements Parcelable {

	/**
	 * 主播id
	 */
	public String userID;
	/**
	 * 昵称
	 */
	public String userName;
	/**
	 * 加速拉流URL
	 */
	public String accelerateURL;
	/**
	 * 头像
	 */
	public String userAvatar;

	public AnchorInfo() {
	}

	/**
	 * The argument order (id, name, avatar, url) differs from the parcel order, where the URL
	 * comes before the avatar.
	 */
	public AnchorInfo(String id, String name, String avatar, String url) {
		userID = id;
		userName = name;
		userAvatar = avatar;
		accelerateURL = url;
	}

	protected AnchorInfo(Parcel in) {
		userID = in.readString();
		userName = in.readString();
		accelerateURL = in.readString();
		userAvatar = in.readString();
	}

	public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
		@Override
		public AnchorInfo createFromParcel(Parcel in) {
			return new AnchorInfo(in);
		}

		@Override
		public AnchorInfo[] newArray(int size) {
			return new AnchorInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes userID, userName, accelerateURL, then userAvatar; any new field must be read back at
	 * the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userID);
		dest.writeString(userName);
		dest.writeString(accelerateURL);
		dest.writeString(userAvatar);
	}

	/**
	 * The hash depends on userID alone, so userID must be non-null before this is called.
	 */
	@Override
	public int hashCode() {
		return userID.hashCode();
	}

	@Override
	public String toString() {
		return "AnchorInfo{" +
				"userID='" + userID + '\'' +
				", userName='" + userName + '\'' +
				", accelerateURL='" + accelerateURL + '\'' +
				", userAvatar='" + userAvatar + '\'' +
				'}';
	}
}
