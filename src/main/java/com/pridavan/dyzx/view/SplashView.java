/*
 * Builds a full-screen splash layout in code: a background drawable, a centred image exposed as
 * splashImage, and a logo placed 60dp below that image. init creates all children once from the
 * constructor, and callers may change the centred image through the public field.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 启动页View
 */
public class SplashView extends RelativeLayout {
    public ImageView splashImage;

    private Context context;
    public SplashView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundResource(R.mipmap.splash_bg);

        splashImage = new ImageView(context);
        // The logo's BELOW rule refers to this id, so without it the logo would lose its anchor to
        // the image.
        splashImage.setId(R.id.id_info);
        LayoutParams adParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adParams.addRule(CENTER_IN_PARENT);
        splashImage.setLayoutParams(adParams);
        splashImage.setImageResource(R.mipmap.splash_hind);

        //Logo
        ImageView splashImageLogo = new ImageView(context);
        LayoutParams adParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adParams2.addRule(BELOW,R.id.id_info);
        adParams2.addRule(CENTER_HORIZONTAL);
        splashImageLogo.setImageResource(R.mipmap.splash_logo);
        splashImageLogo.setLayoutParams(adParams2);
        adParams2.topMargin = ScreenUtils2.dp2px(context,60.0F);

        // RelativeLayout resolves BELOW by id whatever the insertion order, so adding the logo
        // first only affects drawing order.
        addView(splashImageLogo);
        addView(splashImage);
    }
}
