// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): loads images with Glide.
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideEngine {

    /** @param radius corner radius in pixels */
    public static void loadRoundedImage(ImageView imageView, String url, int radius) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .transform(new RoundedCorners(Math.max(1, radius)))
                .into(imageView);
    }
}
