/*
 * Describes one selectable media file and lets it be passed between Android components as a
 * Parcelable. fromFile builds an instance from a file on disk, and isValid checks that every
 * descriptive field is filled in. Two instances count as equal by path when both have one.
 */
package com.example.media.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.media.util.MediaFileUtils;

import java.io.File;

public class MediaSelectorFile implements Parcelable {
    public String name;

    public String path;

    public long size;

    public boolean hasDuration;

    public long duration;

    public int width;

    public int height;

    public String mimeType;

    public String thumbnailPath;

    public boolean selected;

    public boolean flagged;

    /**
     * Name, absolute path and byte length come straight from the file, and the other size and text
     * fields come from MediaFileUtils lookups on the absolute path. The result starts selected.
     * hasDuration and flagged stay false, and duration stays 0.
     */
    public static MediaSelectorFile fromFile(@NonNull File file) {
        MediaSelectorFile selectorFile = new MediaSelectorFile();
        selectorFile.name = file.getName();
        selectorFile.path = file.getAbsolutePath();
        selectorFile.size = file.length();
        selectorFile.width = MediaFileUtils.getImageWidth(file.getAbsolutePath());
        selectorFile.height = MediaFileUtils.getImageHeight(file.getAbsolutePath());
        selectorFile.mimeType = MediaFileUtils.getParentName(file.getAbsolutePath());
        selectorFile.thumbnailPath = MediaFileUtils.getParentPath(file.getAbsolutePath());
        selectorFile.selected = true;
        return selectorFile;
    }

    /**
     * True only when name, path, mimeType and thumbnailPath each contain a non-whitespace
     * character and size, width and height are all above zero. A new default instance fails, and
     * so does one whose name is "  ". Duration fields are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name) && TextUtils.getTrimmedLength(name) > 0
                && !TextUtils.isEmpty(path) && TextUtils.getTrimmedLength(path) > 0
                && size > 0
                && width > 0
                && height > 0
                && !TextUtils.isEmpty(mimeType) && TextUtils.getTrimmedLength(mimeType) > 0
                && !TextUtils.isEmpty(thumbnailPath) && TextUtils.getTrimmedLength(thumbnailPath) > 0;
    }

    public MediaSelectorFile() {

    }

    /**
     * Equal non-null paths make two instances equal. If either path is null, or the other object
     * is not a MediaSelectorFile, this falls back to identity, so a file without a path equals
     * only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof MediaSelectorFile)) {
            return super.equals(obj);
        }
        String otherPath = ((MediaSelectorFile) obj).path;
        if (otherPath == null) {
            return super.equals(obj);
        }
        if (path == null) {
            return super.equals(obj);
        }
        return otherPath.equals(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are read back by position, so this order must match the Parcel constructor exactly.
     * Each boolean travels as one byte, 1 for true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mimeType);
        dest.writeString(this.thumbnailPath);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flagged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDuration ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
    }

    /**
     * Called through CREATOR; reads fields in the same order writeToParcel wrote them.
     */
    protected MediaSelectorFile(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.mimeType = in.readString();
        this.thumbnailPath = in.readString();
        this.selected = in.readByte() != 0;
        this.flagged = in.readByte() != 0;
        this.hasDuration = in.readByte() != 0;
        this.duration = in.readLong();
    }

    public static final Creator<MediaSelectorFile> CREATOR = new Creator<MediaSelectorFile>() {
        @Override
        public MediaSelectorFile createFromParcel(Parcel source) {
            return new MediaSelectorFile(source);
        }

        @Override
        public MediaSelectorFile[] newArray(int size) {
            return new MediaSelectorFile[size];
        }
    };
}
