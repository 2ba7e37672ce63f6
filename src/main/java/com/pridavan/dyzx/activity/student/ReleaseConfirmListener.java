/*
 * Confirms publishing an image or text circle from the submit dialog of SendCircleActivity. Any
 * button other than 0 goes ahead. A list holding only the empty-path add tile publishes the text
 * directly. Otherwise each entry that has a path is collected, a loading indicator is shown, and
 * the images are compressed and uploaded; UploadResultCallback then passes the returned URLs on to
 * publishCircle.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

class ReleaseConfirmListener implements DialogClickListener {
    final SendCircleActivity activity;
    final List images;
    final String content;

    ReleaseConfirmListener(SendCircleActivity sendCircleActivity, List list, String string) {
        activity = sendCircleActivity;
        images = list;
        content = string;
    }

    @Override
    public void click(int btnType, Dialog dialog) {
        if (btnType != 0) {
            // A single entry with an empty path is the add tile itemAddCircle, so there is nothing
            // to upload.
            if (images.size() == 1 && TextUtils.isEmpty(((LocalMedia) images.get(images.size() - 1)).getPath())) {
                //文字
                activity.publishCircle(new ArrayList<>(), content);
                return;
            }

            List<LocalMedia> lists = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (!TextUtils.isEmpty(((LocalMedia) images.get(i)).getPath())) {
                    lists.add(((LocalMedia) images.get(i)));
                }
            }

            LoadingUtils.showLoading(activity.mInstance);
            HttpUtils.compressAndUploadImages(lists, activity.mInstance, 750, 1024, new UploadResultCallback(this));
        }
    }
}
