/*
 * Builds in code a full-size page holding one image. The image carries R.id.image_guild, so it can
 * be found by id to set its picture.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import www.yishanxiang.R;

public class GuildItemView extends RelativeLayout {
    private Context context;

    public GuildItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LayoutParams params;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView image = new ImageView(context);
        image.setId(R.id.image_guild);
        // CENTER_CROP scales the picture to cover the whole page and cuts off whatever overflows.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        image.setLayoutParams(params);
        addView(image);

    }
}
