/*
 * Builds a page that holds a single image: an inner vertical LinearLayout fills this view, and an
 * ImageView fills that layout in turn. The image is a public field, so a caller can set its
 * picture directly.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class MyMedalVPView extends LinearLayout {

    private Context context;

    public MyMedalVPView(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(linearLayout);

        imageView = new ImageView(context);
        imageView.setId(R.id.invite_friend_image);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the picture to cover the whole box while keeping its aspect ratio,
        // and cuts off whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        linearLayout.addView(imageView);

    }

    public ImageView imageView;
}
