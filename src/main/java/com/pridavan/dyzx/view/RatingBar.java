package com.pridavan.dyzx.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars in a row. Set the star size, padding and the filled and empty images, then call
 * setView to build the stars. When clickable, tapping star n sets the rating to n and reports it.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private int starImageSize;
    private int starPadding;
    private int starFillDrawable;
    private int starEmptyDrawable;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setStarImageSize(int starImageSize) {
        this.starImageSize = starImageSize;
    }

    /**
     * The gap between two stars, in pixels.
     */
    public void setStarPadding(int starPadding) {
        this.starPadding = starPadding;
    }

    public void setStarFillDrawable(int starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(int starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setView() {
        removeAllViews();
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(starImageSize > 0 ? starImageSize : LayoutParams.WRAP_CONTENT,
                    starImageSize > 0 ? starImageSize : LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = starPadding;
            }
            starView.setLayoutParams(params);
            starView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final int rating = i + 1;
            starView.setOnClickListener(v -> {
                if (isClickable()) {
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(starView);
        }
        setStar(star);
    }

    /**
     * Fills the first stars up to the rating, rounded to a whole star.
     */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        int filled = Math.round(this.star);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < filled ? starFillDrawable : starEmptyDrawable);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
