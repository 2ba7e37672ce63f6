/*
 * An ImageView that clips its drawable to a circle or to a rounded rectangle with per-corner
 * radii. It also strokes an outer border, an inner border used only in circle mode, and paints an
 * optional color mask over the image. Attributes come from the RoundedImageView styleable as pixel
 * sizes, while the numeric setters pass their values through ScreenUtils2.dp2px. onSizeChanged
 * records the size and computes borderRectF and srcRectF, and calculateRadii fills the radius
 * arrays from cornerRadius or from the four corner fields. onDraw draws the image into a layer,
 * erases whatever lies outside the clip path with a PorterDuff mode chosen by SDK level, restores,
 * then strokes the borders on top.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pridavan.dyzx.R;
import com.pridavan.dyzx.utils.ScreenUtils2;

public class RoundedImagView extends AppCompatImageView {

    /**
     * This is the clip region: the square around the circle in circle mode, otherwise the whole
     * view. When isCoverSrc is set it is the very same object as borderRectF.
     */
    private RectF srcRectF;
    private Path srcPath;
    /**
     * Rebuilt on every onDraw by initXfermode.
     */
    private Xfermode xfermode;

    /* 圆角半径 */
    private float[] srcRadii;              //依次用于ImageView左上、右上、右下、左下四个圆角的x,y半径

    /* 边框 */
    private RectF borderRectF;             //边框
    /**
     * paint and path are shared by the clip step and the border step, and each step resets them
     * before use.
     */
    private Paint paint;                   //边框的画笔
    private Path path;                     //边框的路径，也是～ImageView的src的路径
    private float[] borderRadii;           //边框四个圆角的x,y半径

    private Context context;
    /**
     * Set only in onSizeChanged, so both are zero until the view has a size.
     */
    private int width;
    private int height;

    /**
     * Half the shorter side, computed only in circle mode by initSrcRectF.
     */
    private float radius;                          //圆形半径
    private boolean isCircle;                      //是否是圆形，默认为false
    private boolean isCoverSrc;                    //图片是否覆盖边框，默认为false
    private int borderWidth;                       //边框的宽度
    private int borderColor = 0xFFFFFFFF;          //边框的颜色
    private int cornerRadius;                      //矩形的圆角半径
    private int cornerTopLeftRadius;               //左上角的圆角半径，如果上面cornerRadius没有设置值，这里的值才会生效
    private int cornerTopRightRadius;              //右上角的圆角半径，如果上面cornerRadius没有设置值，这里的值才会生效
    private int cornerBottomLeftRadius;            //左下角的圆角半径，如果上面cornerRadius没有设置值，这里的值才会生效
    private int cornerBottomRightRadius;           //右下角的圆角半径，如果上面cornerRadius没有设置值，这里的值才会生效
    private int innerBorderWidth;                  //内边框宽度
    private int innerBorderColor = 0xFFFFFFFF;     //内边框颜色
    private int maskColor;                         //蒙版的颜色

    public RoundedImagView(Context context) {
        this(context, null);
    }

    public RoundedImagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0);
        int indexCount = attrsArray.getIndexCount();
        // getIndexCount covers only the attributes actually given, so every other field keeps its
        // default.
        for (int i = 0; i < indexCount; i++) {
            int attr = attrsArray.getIndex(i);
            if (attr == R.styleable.RoundedImageView_rv_coverSrc) {
                isCoverSrc = attrsArray.getBoolean(attr, isCoverSrc);
            } else if (attr == R.styleable.RoundedImageView_rv_isCircle) {
                isCircle = attrsArray.getBoolean(attr, isCircle);
            } else if (attr == R.styleable.RoundedImageView_rv_borderWidth) {
                borderWidth = attrsArray.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == R.styleable.RoundedImageView_rv_borderColor) {
                borderColor = attrsArray.getColor(attr, borderColor);
            } else if (attr == R.styleable.RoundedImageView_rv_border_innerWidth) {
                innerBorderWidth = attrsArray.getDimensionPixelSize(attr, innerBorderWidth);
            } else if (attr == R.styleable.RoundedImageView_rv_border_innerColor) {
                innerBorderColor = attrsArray.getColor(attr, innerBorderColor);
            } else if (attr == R.styleable.RoundedImageView_rv_cornerRadius) {
                cornerRadius = attrsArray.getDimensionPixelSize(attr, cornerRadius);
            } else if (attr == R.styleable.RoundedImageView_rv_cornerTopLeftRadius) {
                cornerTopLeftRadius = attrsArray.getDimensionPixelSize(attr, cornerTopLeftRadius);
            } else if (attr == R.styleable.RoundedImageView_rv_cornerTopRightRadius) {
                cornerTopRightRadius = attrsArray.getDimensionPixelSize(attr, cornerTopRightRadius);
            } else if (attr == R.styleable.RoundedImageView_rv_cornerBottomLeftRadius) {
                cornerBottomLeftRadius = attrsArray.getDimensionPixelSize(attr, cornerBottomLeftRadius);
            } else if (attr == R.styleable.RoundedImageView_rv_cornerBottomRightRadius) {
                cornerBottomRightRadius = attrsArray.getDimensionPixelSize(attr, cornerBottomRightRadius);
            } else if (attr == R.styleable.RoundedImageView_rv_maskColor) {
                maskColor = attrsArray.getColor(attr, maskColor);
            }
        }
        attrsArray.recycle();

        borderRadii = new float[8];
        srcRadii = new float[8];
        borderRectF = new RectF();
        srcRectF = new RectF();
        paint = new Paint();
        path = new Path();

        // The arrays must exist before calculateRadii writes them. The rects stay empty until
        // onSizeChanged gives them a size.
        calculateRadii();
        clearInnerBorderWidth();
    }

    /**
     * 设置是否为圆形，无论宽高是否一样
     */
    public void setCircle(boolean isCircle) {
        this.isCircle = isCircle;
        // Turning circle mode off sets innerBorderWidth to zero, and turning it back on does not
        // restore the old width.
        clearInnerBorderWidth();//非圆形时内边框清零
        calculateRadii();
        initBorderRectF();
        initSrcRectF();//由于是否为圆形而引起的改变
        invalidate();
    }

    /**
     * 设置图片是否覆盖边框
     */
    public void setCoverSrc(boolean isCoverSrc) {
        this.isCoverSrc = isCoverSrc;
        // Only the clip region depends on this flag. The border rect and radii stay as they are.
        initSrcRectF();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 创建一个图层，Xfermode只作用于这个图层中的绘制
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);
        if (!isCoverSrc) {
            //缩小画布，减去内外边框所占的区域，使图片不被边框遮挡
            int canvasWidth = width - borderWidth * 2 - innerBorderWidth * 2;
            int canvasHeight = height - borderWidth * 2 - innerBorderWidth * 2;
            float sx = canvasWidth * 1f / width;
            float sy = canvasHeight * 1f / height;
            //以中心点为基准缩放
            canvas.scale(sx, sy, width / 2f, height / 2f);
        }
        super.onDraw(canvas);//按照缩放后的边界来绘制
        // On newer SDKs this also creates a fresh srcPath, so the rectangle added below starts
        // from an empty path.
        initXfermode();
        paint.reset();
        path.reset();
        // Circle mode clips with radius about the center. Otherwise the rounded rectangle uses the
        // inner srcRadii.
        if (isCircle) {
            path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        } else {
            path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        // Up to O_MR1 the path is drawn with DST_IN, which keeps only the layer pixels that fall
        // inside it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(path, paint);
        } else {
            //用整个区域减去圆角路径，再以DST_OUT擦除路径之外的部分
            srcPath.addRect(srcRectF, Path.Direction.CCW);
            srcPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(srcPath, paint);
        }
        // With the transfer mode cleared, the mask is painted over the clipped image and fills
        // only the clip path. A maskColor of 0 skips it.
        paint.setXfermode(null);
        if (maskColor != 0) {
            paint.setColor(maskColor);
            canvas.drawPath(path, paint);
        }
        canvas.restore();//恢复保存的saveLayer图层
        // restore also undoes the scale, so borders are drawn at full size and are not clipped by
        // the layer.
        drawBorders(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // borderRectF is set first because srcRectF may take that same object when isCoverSrc is
        // set.
        initBorderRectF();
        initSrcRectF();
    }

    /**
     * 设置边框的颜色
     *
     * @param borderColor 边框颜色
     */
    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * 设置边框的宽度
     *
     * @param borderWidth 边框的宽度
     */
    public void setBorderWidth(int borderWidth) {
        // Passing false keeps cornerRadius. The radii are recalculated because every src radius
        // subtracts half the border width. srcRectF is not recomputed here.
        this.borderWidth = ScreenUtils2.dp2px(context, borderWidth);
        calculateRadiiAndRectF(false);
    }

    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius) {
        this.cornerBottomLeftRadius = ScreenUtils2.dp2px(context, cornerBottomLeftRadius);
        // Passing true sets cornerRadius to zero so the four corner fields take over. Example:
        // after setCornerRadius(10), setCornerTopLeftRadius(4) gives the top-left corner dp2px(4).
        // Every other corner keeps its own field's value, 0 if it was never set, so those corners
        // turn square.
        calculateRadiiAndRectF(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius) {
        this.cornerBottomRightRadius = ScreenUtils2.dp2px(context, cornerBottomRightRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = ScreenUtils2.dp2px(context, cornerRadius);
        calculateRadiiAndRectF(false);
    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius) {
        this.cornerTopLeftRadius = ScreenUtils2.dp2px(context, cornerTopLeftRadius);
        calculateRadiiAndRectF(true);
    }

    public void setCornerTopRightRadius(int cornerTopRightRadius) {
        this.cornerTopRightRadius = ScreenUtils2.dp2px(context, cornerTopRightRadius);
        calculateRadiiAndRectF(true);
    }

    public void setInnerBorderColor(@ColorInt int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth) {
        this.innerBorderWidth = ScreenUtils2.dp2px(context, innerBorderWidth);
        // The converted width is set back to zero unless the view is a circle, so it only has an
        // effect in circle mode.
        clearInnerBorderWidth();
        invalidate();
    }

    public void setMaskColor(@ColorInt int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    private void calculateRadii() {
        // Circle mode clips and strokes with radius instead, so the arrays are left unchanged.
        if (isCircle) return;
        //四个角的半径，先从整体的圆角半径设置，如果没有设置值，再从四个角去设置半径
        //使用整体圆角半径的时候，是正圆角
        if (cornerRadius > 0) {
            for (int i = 0; i < borderRadii.length; i++) {
                borderRadii[i] = cornerRadius;
                // Src radii sit half a border width inside the border path. Example: cornerRadius
                // 20 and borderWidth 4 give src radii of 18.
                srcRadii[i] = cornerRadius - borderWidth / 2f;
            }
            return;
        }

        borderRadii[0] = borderRadii[1] = cornerTopLeftRadius;
        borderRadii[2] = borderRadii[3] = cornerTopRightRadius;
        borderRadii[4] = borderRadii[5] = cornerBottomRightRadius;
        borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius;

        srcRadii[0] = srcRadii[1] = cornerTopLeftRadius - borderWidth / 2f;
        srcRadii[2] = srcRadii[3] = cornerTopRightRadius - borderWidth / 2f;
        srcRadii[4] = srcRadii[5] = cornerBottomRightRadius - borderWidth / 2f;
        srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius - borderWidth / 2f;
    }

    private void calculateRadiiAndRectF(boolean isCorner) {
        //设置单个圆角时，把整体圆角半径清零，使单个圆角生效
        if (isCorner) cornerRadius = 0;
        calculateRadii();
        initBorderRectF();
        invalidate();
    }

    /**
     * 内边框宽度清零
     * <p>
     * 非圆形时内边框无效，所以需要置零
     */
    private void clearInnerBorderWidth() {
        if (!isCircle) innerBorderWidth = 0;
    }

    /**
     * 画边框
     */
    private void drawBorders(Canvas canvas) {
        if (isCircle) {
            if (borderWidth > 0) {
                //外圆所占区域的半径
                float radiusWidthBorder = radius - borderWidth / 2f;
                drawCircleBorder(canvas, borderWidth, borderColor, radiusWidthBorder);
            }
            if (innerBorderWidth > 0) {
                //内圆所占区域的半径
                float innerRadiuWidthInnerBorder = radius - borderWidth - innerBorderWidth / 2f;
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor, innerRadiuWidthInnerBorder);
            }
        } else {
            if (borderWidth > 0) {
                drawRectFBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);
            }
            //矩形的内边框无效，不在这里做处理
        }
    }

    /**
     * 画圆边框
     * <p>
     * 只要圆的时候才能调用
     *
     * @param borderWidth   边框的宽度
     * @param borderColor   边框的颜色
     * @param radiusForPath 绘制路径的半径
     */
    private void drawCircleBorder(Canvas canvas, int borderWidth, int borderColor, float radiusForPath) {
        initBorderPaint(borderWidth, borderColor);
        //半径指的是path所在的圆的半径
        path.addCircle(width / 2f, height / 2f, radiusForPath, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    /**
     * 画矩形边框
     *
     * @param borderWidth 边框的宽度
     * @param borderColor 边框的颜色
     * @param borderRectF 边框区域
     * @param borderRadii 圆角半径
     */
    private void drawRectFBorder(Canvas canvas, int borderWidth, int borderColor, RectF borderRectF, float[] borderRadii) {
        initBorderPaint(borderWidth, borderColor);
        path.addRoundRect(borderRectF, borderRadii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    /**
     * 初始化边框的画笔
     *
     * @param borderWidth 边框的宽度
     * @param borderColor 边框的颜色
     */
    private void initBorderPaint(int borderWidth, int borderColor) {
        // path still holds the clip shape from onDraw, so it is cleared before the border shape is
        // added. The paint's transfer mode was already cleared in onDraw.
        path.reset();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 初始化边框的区域
     */
    private void initBorderRectF() {
        if (!isCircle) {
            // Insetting by half the border width keeps the centered stroke inside the view.
            // Example: width 100 and borderWidth 4 give a rect from 2 to 98.
            borderRectF.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f);
        }
    }

    /**
     * 初始化srcRectF的区域
     */
    private void initSrcRectF() {
        if (isCircle) {
            // Example: a 200 by 100 view gives radius 50 and a square from x 50 to 150 and y 0 to
            // 100.
            radius = Math.min(width, height) / 2f;
            //以中心为圆心、radius为半径的外接正方形
            srcRectF.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        } else {
            srcRectF.set(0, 0, width, height);
            // From here srcRectF and borderRectF are one object, so later border rect updates also
            // move the clip region.
            if (isCoverSrc) srcRectF = borderRectF;
        }
    }

    /**
     * Called on every draw, so the mode object is allocated each time, and on newer SDKs srcPath
     * is too.
     */
    private void initXfermode() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN); //只保留与路径相交的部分
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);//擦除与绘制区域相交的部分
            srcPath = new Path();
        }
    }
}
