/*
 * Represents a folder of media files together with its display state, and lets it be passed
 * between Android components as a Parcelable. Its files are nested in the parcel through
 * MediaSelectorFile's CREATOR.
 */
package com.example.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectorFolder implements Parcelable {
    /**
     * 文件夹完整名称
     */
    public String name;

    /**
     * 文件夹的完整路径
     */
    public String path;

    /**
     * 文件夹下的所有文件
     */
    public List<MediaSelectorFile> files = new ArrayList<>();

    /**
     * 是否已经选中
     */
    public boolean checked;

    /**
     * 封面
     */
    public String coverPath;

    /**
     * 是否是视频类型
     */
    public boolean isVideo;

    public MediaSelectorFolder() {

    }

    /**
     * Two folders are equal when their paths match. A folder whose own path is null equals
     * nothing, not even itself. A non-folder object falls back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || path == null) {
            return false;
        }
        if (obj instanceof MediaSelectorFolder) {
            return path.equals(((MediaSelectorFolder) obj).path);
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        // Written as a typed list so the constructor can rebuild it with
        // MediaSelectorFile.CREATOR. The write order here must match the constructor's reads.
        dest.writeTypedList(this.files);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.coverPath);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
    }

    protected MediaSelectorFolder(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        // Replaces the default empty list with the list read from the parcel.
        this.files = in.createTypedArrayList(MediaSelectorFile.CREATOR);
        this.checked = in.readByte() != 0;
        this.coverPath = in.readString();
        this.isVideo = in.readByte() != 0;
    }

    public static final Creator<MediaSelectorFolder> CREATOR = new Creator<MediaSelectorFolder>() {
        @Override
        public MediaSelectorFolder createFromParcel(Parcel source) {
            return new MediaSelectorFolder(source);
        }

        @Override
        public MediaSelectorFolder[] newArray(int size) {
            return new MediaSelectorFolder[size];
        }
    };
}
