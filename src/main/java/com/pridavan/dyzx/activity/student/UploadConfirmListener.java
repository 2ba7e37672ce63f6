/*
 * Handles the submit confirmation for image posts: on any button except index 0 it publishes text
 * only when the list holds just the placeholder, otherwise it drops empty-path placeholder items,
 * shows loading and compresses and uploads the rest, with UploadCallbackListener taking the
 * result.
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

class UploadConfirmListener implements DialogClickListener {
    /**
     * The same list object submitCircle got from the adapter, read only when the dialog is
     * clicked.
     */
    final List mediaList;
    final String content;
    final SendCircleImgActivity activity;

    UploadConfirmListener(SendCircleImgActivity activity, List mediaList, String content) {
        this.activity = activity;
        this.mediaList = mediaList;
        this.content = content;
    }

    @Override
    public void click(int index, Dialog dialog) {
        if (index != 0) {
            if (mediaList.size() == 1 && TextUtils.isEmpty(((LocalMedia) mediaList.get(mediaList.size() - 1)).getPath())) {
                activity.publishCircle(new ArrayList<>(), content);
            } else {
                List<LocalMedia> uploadList = new ArrayList<>();
                for (int i = 0; i < mediaList.size(); i++) {
                    // Skips the placeholder, so three images plus the placeholder give three
                    // uploads.
                    if (!TextUtils.isEmpty(((LocalMedia) mediaList.get(i)).getPath())) {
                        uploadList.add((LocalMedia) mediaList.get(i));
                    }
                }
                LoadingUtils.showLoading(activity.mInstance);
                HttpUtils.compressAndUploadImages(uploadList, activity.mInstance, 750, 1024, new UploadCallbackListener(this));

            }
        }
    }
}
