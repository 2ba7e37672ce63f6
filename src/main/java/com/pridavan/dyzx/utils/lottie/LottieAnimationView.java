/*
 * Gives screens the Lottie-style calls setAnimation, setRepeatCount and playAnimation on a plain
 * AppCompatImageView. The two setters only store their values and playAnimation returns at once,
 * so nothing is drawn from them.
 */
package com.pridavan.dyzx.utils.lottie;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The view of a Lottie animation (a JSON file in res/raw). This build has no Lottie renderer, so
 * the animation is remembered but the view stays empty.
 */
public class LottieAnimationView extends AppCompatImageView {

    private int animationRes;
    private int repeatCount;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setAnimation(int rawRes) {
        this.animationRes = rawRes;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void playAnimation() {
    }
}
