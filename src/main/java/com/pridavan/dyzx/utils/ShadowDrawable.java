/*
 * Paints a view background as a filled rounded rectangle or circle over a blurred shadow,
 * shrinking the drawn shape inside the view bounds so the shadow has room. applyTo is the usual
 * entry: it configures a Builder, builds the drawable, switches the view to a software layer and
 * installs the drawable as its background. setBounds must run before draw, because draw uses the
 * inset rectangle that setBounds computes.
 */
package com.pridavan.dyzx.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * 带阴影的背景，shape 为 1 时画圆角矩形，否则画圆形
 */
public class ShadowDrawable extends Drawable {
    private int shape;
    private RectF bounds;
    private int radius;

    private Paint shadowPaint;
    private Paint fillPaint;
    private int shadowRadius;
    private int offsetX;
    private int offsetY;
    private boolean flat;
    private int[] colors;

    public static void applyTo(View view, int color, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY, boolean flat) {
        Builder builder = new Builder();
        builder.setColor(color);
        builder.setRadius(radius);
        builder.setShadowColor(shadowColor);
        builder.setShadowRadius(shadowRadius);
        builder.setOffsetX(offsetX);
        builder.setOffsetY(offsetY);
        builder.setFlat(flat);
        ShadowDrawable drawable = builder.build();
        // Paint.setShadowLayer on shapes needs software rendering on many Android versions, hence
        // the software layer.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);

    }

    /**
     * No setter exists for shape, so every built drawable is a rounded rectangle; the colors array
     * is shared with each drawable built from it, so calling setColor after build also changes
     * their fill.
     */
    public static class Builder {
        private int shape = 1;
        private int[] colors = new int[1];
        private int radius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int offsetX = 0;
        private int offsetY = 0;
        private boolean flat;

        public Builder() {
            colors[0] = Color.TRANSPARENT;
        }

        public ShadowDrawable build() {
            return new ShadowDrawable(shape, colors, radius, shadowColor, shadowRadius, offsetX, offsetY, flat);
        }

        public Builder setColor(int color) {
            colors[0] = color;
            return this;
        }

        public Builder setFlat(boolean flat) {
            this.flat = flat;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }


        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }
    }

    private ShadowDrawable(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY, boolean flat) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.flat = flat;
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // shadowPaint's own colour is transparent, so it contributes the shadow layer set here,
        // blurred by shadowRadius and shifted by the offsets; the fill is drawn over it with
        // fillPaint.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // One colour fills solidly; more than one gives a horizontal gradient from the left to the
        // right edge of the inset bounds.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        if (shape == 1) {
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            // The circle uses half the shorter side, centred in the inset bounds.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter reach only shadowPaint; the fill keeps its colour.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Non-flat: inset by shadowRadius on all sides and shifted against the offset; for bounds
        // 0,0,100,100 with shadowRadius 18 and offsetY 4 this gives 18,14,82,78. Flat keeps the
        // full width and only trims the bottom, giving 0,0,100,78.
        if (!flat) {
            bounds = new RectF(left + shadowRadius - offsetX, top + shadowRadius - offsetY, right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
        } else {
            bounds = new RectF(left, top, right, bottom - shadowRadius - offsetY);
        }

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
