/*
 * Carries splash-screen settings (a type code, an image and a video address) and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * type, image and videoUrl in the same order, since a Parcel returns values by position.
 */
package com.pridavan.dyzx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SplashData implements Parcelable {
    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Field initialisers give a new instance type 2 and a preset video address; the Parcel
     * constructor overwrites both with the values read.
     */
    private int type = 2;
    private String image;
    private String videoUrl = "https://vd4.bdstatic.com//mda-jka0jbaa8vwbuj8b//mda-jka0jbaa8vwbuj8b.mp4?playlist=%5B%22hd%22%5D&v_from_s=hkapp-haokan-nanjing&auth_key=1629703689-0-0-2c6bf3780cd5d11187ee00a7288d473a&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=30001871";

    public SplashData() {
    }

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.image);
        dest.writeString(this.videoUrl);
    }
    protected SplashData(Parcel in) {
        this.type = in.readInt();
        this.image = in.readString();
        this.videoUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates a
     * null-filled array.
     */
    public static final Parcelable.Creator<SplashData> CREATOR = new Parcelable.Creator<SplashData>() {
        @Override
        public SplashData createFromParcel(Parcel source) {
            return new SplashData(source);
        }
        @Override
        public SplashData[] newArray(int size) {
            return new SplashData[size];
        }
    };
}
