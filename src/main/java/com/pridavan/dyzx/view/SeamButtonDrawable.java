/*
 * Draws a button background whose fill path is rebuilt from the current bounds on every draw. One
 * side is a single slanted edge, the other side has two rounded corners, and both ends of the
 * slant are softened too. The static factories choose between a vertical two-colour gradient and a
 * single colour, and which side gets the slant. Alpha and the colour filter go to one shared
 * Paint, and draw() recomputes the shader or colour each time.
 */
package com.pridavan.dyzx.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 按钮背景：一侧为斜边、其余为圆角的形状，上下渐变或纯色填充。
 * <p>
 * 渐变方向：上下（startColor 在上，endColor 在下）。
 */
public class SeamButtonDrawable extends Drawable {

    /** 斜边在左侧，右侧为圆角。 */
    public static final int SEAM_LEFT = 1;
    /** 斜边在右侧，左侧为圆角。 */
    public static final int SEAM_RIGHT = 0;

    /** 斜边水平位移占高度的比例。 */
    private static final float SLANT_RATIO = 0.26f;
    /** 圆角占高度的比例。 */
    private static final float RADIUS_RATIO = 0.116f;

    private final int startColor;
    private final int endColor;
    private final boolean gradient;
    private final int seamSide;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Alpha from the last setAlpha call, kept apart from the paint because setColor in solid mode
     * overwrites the paint's alpha with the colour's own.
     */
    private int alpha = 255;

    private SeamButtonDrawable(int startColor, int endColor, boolean gradient, int seamSide) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradient = gradient;
        this.seamSide = seamSide;
    }

    /**
     * 构建填充路径：{@code seamSide} 决定斜边在哪一侧，另一侧为两个圆角；斜边两端也做圆角过渡。
     */
    private void buildPath(float w, float h) {
        final float radius = RADIUS_RATIO * h;
        // 斜边的水平位移，不超过宽度的 35%。
        final float px = Math.min(SLANT_RATIO * h, 0.35f * w);
        // Length of the slant and its unit direction; for h = 100 and a wide bound, px = 26, d ≈
        // 103.3, ux ≈ 0.252 and uy ≈ 0.968.
        final float d = (float) Math.hypot(px, h);
        final float ux = px / d;            // 斜边方向单位向量（指向下方）
        final float uy = h / d;
        // 斜边与水平边所成的钝角
        final float half = (float) Math.acos(-ux);
        // A corner of radius r and interior angle θ touches each side at r / tan(θ/2) from the
        // vertex; in the example the obtuse angle is about 104.6°, so tL ≈ 11.6 / 1.293 ≈ 9.0 and
        // tS ≈ 11.6 / 0.773 ≈ 15.0.
        final float tL = (float) (radius / Math.tan(half / 2.0));                              // 钝角处切点距离
        final float tS = (float) (radius / Math.tan((float) (Math.PI - half) / 2.0));         // 锐角处切点距离

        path.reset();
        // Only SEAM_RIGHT takes this branch; SEAM_LEFT and any other value build the left-slant
        // shape. Both shapes slant down to the right, so at equal heights their slants are
        // parallel.
        if (seamSide == SEAM_RIGHT) {
            // 斜边在右侧：从顶边的 (w - px) 下行至底边的 w。
            path.moveTo(0f, radius);
            // Each quadTo uses the sharp corner as its control point and the two tangent points as
            // its ends, which approximates a round corner without arcs.
            path.quadTo(0f, 0f, radius, 0f);                       // 左上圆角
            path.lineTo((w - px) - tL, 0f);                        // 顶边
            path.quadTo(w - px, 0f, (w - px) + tL * ux, tL * uy);  // 斜边上端（钝角）
            path.lineTo(w - tS * ux, h - tS * uy);                 // 沿斜边下行
            path.quadTo(w, h, w - tS, h);                          // 斜边下端（锐角）
            path.lineTo(radius, h);                                // 底边
            path.quadTo(0f, h, 0f, h - radius);                    // 左下圆角
        } else {
            // 斜边在左侧：从顶边的 0 下行至底边的 px。
            path.moveTo(w, radius);
            path.quadTo(w, 0f, w - radius, 0f);                    // 右上圆角
            path.lineTo(tS, 0f);                                   // 顶边
            path.quadTo(0f, 0f, tS * ux, tS * uy);                 // 斜边上端（锐角）
            path.lineTo(px - tL * ux, h - tL * uy);                // 沿斜边下行
            path.quadTo(px, h, px + tL, h);                        // 斜边下端（钝角）
            path.lineTo(w - radius, h);                            // 底边
            path.quadTo(w, h, w, h - radius);                      // 右下圆角
        }
        path.close();

        Rect b = getBounds();
        path.offset(b.left, b.top);
    }

    /** 上下渐变背景。 */
    public static SeamButtonDrawable gradient(int startColor, int endColor, int seamSide) {
        return new SeamButtonDrawable(startColor, endColor, true, seamSide);
    }

    /** 纯色背景。 */
    public static SeamButtonDrawable solid(int color, int seamSide) {
        return new SeamButtonDrawable(color, color, false, seamSide);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float w = b.width();
        float h = b.height();
        // Empty or inverted bounds draw nothing; this also keeps buildPath from dividing by a zero
        // slant length when h is 0.
        if (w <= 0 || h <= 0) return;

        buildPath(w, h);

        if (gradient) {
            paint.setShader(new LinearGradient(
                    0, b.top, 0, b.bottom, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(null);
            paint.setColor(startColor);
            // setColor has just replaced the paint alpha with the colour's own, so the two are
            // multiplied back together: colour alpha 200 with setAlpha(128) gives 200 * 128 / 255
            // = 100.
            paint.setAlpha(Color.alpha(startColor) * alpha / 255);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
