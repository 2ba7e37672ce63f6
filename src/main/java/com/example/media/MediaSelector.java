/*
 * Launches the media picking screen and reads back what was picked. A caller builds a
 * MediaSelector with from, can replace the default MediaOptions with setOptions, then calls open.
 * open puts the options into an Intent under KEY_OPEN_MEDIA and starts MediaVideoActivity for a
 * result with REQUEST_OPEN_MEDIA. The chosen files come back under KEY_REQUEST_MEDIA_DATA, and
 * parseResult pulls them out. MediaOptions crosses between the two screens as a Parcelable, so its
 * write order and read order must stay in step.
 */
package com.example.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.media.activity.MediaVideoActivity;
import com.example.media.bean.MediaSelectorFile;

import java.lang.ref.SoftReference;
import java.util.List;

public class MediaSelector {
    /**
     * Soft references let the host be collected while this builder is still held, which is why
     * open checks each one for null before use.
     */
    private SoftReference<Activity> activityRef;
    private SoftReference<Fragment> fragmentRef;
    /**
     * Starts as a default options object, so open works without a call to setOptions.
     */
    private MediaOptions options = newOptions();

    private MediaSelector(Activity activity) {
        this.activityRef = new SoftReference<>(activity);
    }

    public static MediaOptions newOptions() {
        return new MediaOptions();
    }

    public static List<MediaSelectorFile> parseResult(Intent data) {
        // A null Intent gives null, not an empty list, so callers must check for null.
        if (data == null) return null;
        return data.getParcelableArrayListExtra(MediaOptions.KEY_REQUEST_MEDIA_DATA);
    }

    /**
     * Start MediaSelector from an Activity.
     */
    public static MediaSelector from(Activity activity) {
        return new MediaSelector(activity);
    }

    public void open() {
        // The activity takes precedence, and the fragment is tried only when no activity is held
        // or it was collected. If neither is available, the call does nothing.
        if (activityRef != null && activityRef.get() != null) {
            Activity activity = activityRef.get();
            Intent intent = new Intent(activity, MediaVideoActivity.class);
            intent.putExtra(MediaOptions.KEY_OPEN_MEDIA, options);
            activity.startActivityForResult(intent, MediaOptions.REQUEST_OPEN_MEDIA);
        } else if (fragmentRef != null && fragmentRef.get() != null) {
            Fragment fragment = fragmentRef.get();
            Intent intent = new Intent(fragment.getContext(), MediaVideoActivity.class);
            intent.putExtra(MediaOptions.KEY_OPEN_MEDIA, options);
            fragment.startActivityForResult(intent, MediaOptions.REQUEST_OPEN_MEDIA);
        }
    }

    /**
     * Replaces the whole options object, so any fields set on the earlier one are dropped.
     */
    public MediaSelector setOptions(@NonNull MediaOptions options) {
        this.options = options;
        return this;
    }

    public static class MediaOptions implements Parcelable {
        public static final String KEY_OPEN_MEDIA = "key_open_media";
        public static final String KEY_REQUEST_MEDIA_DATA = "key_request_media_data";

        /**
         * REQUEST_OPEN_MEDIA is the request code that open uses. REQUEST_DATA is what
         * MediaVideoActivity passes as the result code, so callers compare the result code against
         * REQUEST_DATA.
         */
        public static final int REQUEST_OPEN_MEDIA = 1011;
        public static final int REQUEST_DATA = 1012;

        //相册最大兼选数
        public int maxCount = 9;
        //相机
        public boolean enableCamera;
        //只选择视频
        public boolean onlyVideo;
        //只选择图片
        public boolean onlyImage;
        //主题色
        @ColorRes
        public int themeColor = R.color.colorTheme;

        //是否支持裁剪
        public boolean enableCrop;
        //裁剪时候显示的比例
        public int cropRatioX = 1;
        public int cropRatioY = 1;
        //裁剪的尺寸
        public int cropWidth = 720;
        public int cropHeight = 720;

        public MediaOptions() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor exactly. Each boolean is
            // written as a single byte, 1 or 0.
            dest.writeInt(this.maxCount);
            dest.writeByte(this.enableCamera ? (byte) 1 : (byte) 0);
            dest.writeByte(this.onlyVideo ? (byte) 1 : (byte) 0);
            dest.writeByte(this.onlyImage ? (byte) 1 : (byte) 0);
            dest.writeInt(this.themeColor);
            dest.writeByte(this.enableCrop ? (byte) 1 : (byte) 0);
            dest.writeInt(this.cropRatioX);
            dest.writeInt(this.cropRatioY);
            dest.writeInt(this.cropWidth);
            dest.writeInt(this.cropHeight);
        }

        protected MediaOptions(Parcel in) {
            this.maxCount = in.readInt();
            // Any non-zero byte reads back as true.
            this.enableCamera = in.readByte() != 0;
            this.onlyVideo = in.readByte() != 0;
            this.onlyImage = in.readByte() != 0;
            this.themeColor = in.readInt();
            this.enableCrop = in.readByte() != 0;
            this.cropRatioX = in.readInt();
            this.cropRatioY = in.readInt();
            this.cropWidth = in.readInt();
            this.cropHeight = in.readInt();
        }

        public static final Creator<MediaOptions> CREATOR = new Creator<MediaOptions>() {
            @Override
            public MediaOptions createFromParcel(Parcel source) {
                return new MediaOptions(source);
            }

            @Override
            public MediaOptions[] newArray(int size) {
                return new MediaOptions[size];
            }
        };
    }
};
