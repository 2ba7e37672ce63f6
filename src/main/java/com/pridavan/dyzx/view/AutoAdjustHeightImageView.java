/*
 * An ImageView whose measured height follows its measured width. The height is either width
 * divided by a fixed aspect ratio from the first styleable attribute, or, when that ratio is 0,
 * scaled by the drawable's own proportions. setAspectRatio only stores the value and requests no
 * layout, so a caller must trigger one for a new ratio to apply.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.pridavan.dyzx.R;

/**
 * 做长宽自动调节 wrapcontent的ImageView
 *
 */
public class AutoAdjustHeightImageView extends AppCompatImageView {

    /**
     * Drawable size read at init, or at measure while still unknown, used only when aspectRatio is 0.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Width divided by height; 0 selects the drawable-based mode. Example: 1.5 makes a 300 px wide
     * view 200 px tall.
     */
    private double aspectRatio;

    public AutoAdjustHeightImageView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AutoAdjustHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 获取图片的实际大小
     */
    private void getImageSize() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();
    }

    private void init(Context context, AttributeSet attrs) {
        // attrs is null from the one-argument constructor; obtainStyledAttributes then returns
        // defaults, so the ratio reads as 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoAdjustHeightImageView);

        // Index 0 is the first attribute of the AutoAdjustHeightImageView styleable; when it is
        // unset the default 0 selects the drawable-based mode.
        aspectRatio = typedArray.getFloat(0, 0);
        if (aspectRatio == 0) {
            // When the view comes from XML with a source image, the super constructor has already
            // set the drawable, so this read can succeed; otherwise onMeasure tries again.
            getImageSize();
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight;
        if (aspectRatio == 0) {
            // A drawable is read here only while the stored width is not positive; once a size is
            // stored, a later different drawable keeps the old proportions.
            if (imageWidth <= 0) {
                getImageSize();
            }
            if (imageWidth > 0 && imageHeight > 0) {
                // Example: a 400 px wide view with an 800 by 600 drawable gives 400 * 600 / 800 =
                // 300 px; integer division drops any remainder.
                measureHeight = measureWidth * imageHeight / imageWidth;
            } else {
                // Drawables without an intrinsic size, which report -1, land here and keep the
                // height the superclass measured.
                measureHeight = getMeasuredHeight();
            }
        } else {
            // The cast truncates toward zero, so 301 / 1.5 = 200.67 becomes 200.
            measureHeight = (int) (measureWidth / this.aspectRatio);
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
