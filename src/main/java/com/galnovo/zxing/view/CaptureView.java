/*
 * Builds a full-screen scanner screen in code: a camera SurfaceView at the back, a ViewfinderView2
 * overlay with a 260dp frame and line drawables, a hint label positioned from the real screen
 * size, and a top bar of back icon, bold title and album text placed below the status bar. Every
 * constructor stores the context and then runs initView, which reads that field, so the assignment
 * must come first. getRealScreenSize supplies the label position and caches its result in a static
 * field shared by all instances. The child views are public fields so code outside the class can
 * reach them.
 */
package com.galnovo.zxing.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovo.zxing.R;
import com.galnovo.zxing.util.ScreenUtil;

import java.lang.reflect.Method;

public class CaptureView extends FrameLayout {
    /**
     * Shared by every CaptureView in the process; once set, later calls to getRealScreenSize
     * return it without querying the display again.
     */
    private static Point screenSize;
    private Context context;
    public SurfaceView surfaceView;
    public ViewfinderView2 viewfinderView;
    public TextView tvLabel;
    public TextView photoEntryText;
    public ImageView goBackIv;

    public CaptureView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    /**
     * Returns the full physical display size in pixels, including system bars on API 17+ via
     * getRealSize. Earlier versions try reflective getRawWidth and getRawHeight, then fall back to
     * getWidth and getHeight. If the outer block throws, the point stays at (0,0) and that value
     * is still cached and returned.
     */
    private Point getRealScreenSize() {
        if (screenSize != null) {
            return screenSize;
        }
        Point screenSize = new Point();
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                windowManager.getDefaultDisplay().getRealSize(screenSize);
            } else {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    screenSize.set(
                            (Integer) mGetRawW.invoke(windowManager.getDefaultDisplay()),
                            (Integer) mGetRawH.invoke(windowManager.getDefaultDisplay())
                    );
                } catch (Exception e) {
                    screenSize.set(
                            windowManager.getDefaultDisplay().getWidth(),
                            windowManager.getDefaultDisplay().getHeight()
                    );

                }
            }
        } catch (Exception ignored) {
        }
        this.screenSize = screenSize;
        return screenSize;
    }

    /**
     * Children are added back to front, because FrameLayout draws later children on top: the
     * surface first, then the viewfinder overlay, then the label and the top-bar controls.
     */
    private void initView() {
        // Added to the top margin of the back icon, title and album entry so all three start below
        // the status bar rather than under it.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this.context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.surfaceView = new SurfaceView(this.context);
        this.addView(
                this.surfaceView,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        );

        this.viewfinderView = new ViewfinderView2(this.context);
        this.viewfinderView.setDrawableFrame(R.drawable.icon_frame);
        this.viewfinderView.setDrawableLine(R.drawable.icon_line);

        this.viewfinderView.setLineHeight(0.8f);
        // Frame and scan line share the same 260dp width, so the line spans the frame exactly; at
        // density 3 that is about 780px each.
        this.viewfinderView.setFrameWidth(ScreenUtil.dpToPxRounded(this.context, 260f));
        this.viewfinderView.setFrameHeight(ScreenUtil.dpToPxRounded(this.context, 260f));
        this.viewfinderView.setLineWidth(ScreenUtil.dpToPxRounded(this.context, 260f));
        this.viewfinderView.play();

        this.addView(this.viewfinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        Point realSize = this.getRealScreenSize();

        // Integer arithmetic, e.g. for a 1080x2340 real size: top = 1080*6/10 = 648, tvTop = 648 +
        // (2340-648)/2 = 1494, and the label then sits another 20dp lower. If the cached size is
        // (0,0), both values are 0 and the label ends up 20dp from the top.
        int top = realSize.x * 6 / 10;
        int tvTop = top + (realSize.y - top) / 2;


        this.tvLabel = new TextView(this.context);
        this.tvLabel.setTextSize(14);
        // ARGB white with alpha 0x50, so the hint is drawn translucent over the camera image; the
        // one-argument setTextSize above uses sp.
        this.tvLabel.setTextColor(0x50FFFFFF);
        this.tvLabel.setText("将取景框对准二维码，即可自动扫描");
        LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        tvLp.setMargins(0, tvTop + ScreenUtil.dpToPxRounded(this.context, 20f), 0, 0);
        this.addView(this.tvLabel, tvLp);

        this.goBackIv = new ImageView(this.context);
        this.goBackIv.setImageResource(R.mipmap.white_back);
        // 10dp padding on every side of the 35dp box leaves a 15dp area for the icon itself.
        this.goBackIv.setPadding(ScreenUtil.dpToPxRounded(this.context, 10f),
                ScreenUtil.dpToPxRounded(this.context, 10f),
                ScreenUtil.dpToPxRounded(this.context, 10f),
                ScreenUtil.dpToPxRounded(this.context, 10f)
                );
        LayoutParams backLs = new LayoutParams(ScreenUtil.dpToPxRounded(this.context, 35f),
                ScreenUtil.dpToPxRounded(this.context, 35f),
                Gravity.LEFT | Gravity.TOP);
        backLs.setMargins(ScreenUtil.dpToPxRounded(this.context, 10f),
                statusBarHeight + ScreenUtil.dpToPxRounded(this.context, 20f), 0, 0);
        this.addView(this.goBackIv, backLs);

        TextView titleText = new TextView(this.context);
        titleText.setText("扫一扫");
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        // Same top margin and 40dp height as the album entry, so title and album text share a
        // baseline row; centered horizontally independent of the side controls.
        LayoutParams textLs = new LayoutParams(LayoutParams.WRAP_CONTENT,
                ScreenUtil.dpToPxRounded(this.context, 40f),
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        textLs.setMargins(0,statusBarHeight+ScreenUtil.dpToPxRounded(this.context, 20f), 0,0);
        this.addView(titleText,textLs);

        this.photoEntryText = new TextView(this.context);
        this.photoEntryText.setText("相册");
        this.photoEntryText.setGravity(Gravity.CENTER);
        this.photoEntryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.photoEntryText.setTextColor(Color.WHITE);
        // Anchored top-right with a 10dp right margin, mirroring the back icon's 10dp left margin.
        LayoutParams photoEntryLs = new LayoutParams(LayoutParams.WRAP_CONTENT,
                ScreenUtil.dpToPxRounded(this.context, 40f),
                Gravity.RIGHT | Gravity.TOP);
        photoEntryLs.setMargins(0, statusBarHeight + ScreenUtil.dpToPxRounded(this.context, 20f),
                ScreenUtil.dpToPxRounded(this.context, 10f), 0);
        this.addView(this.photoEntryText, photoEntryLs);
    }

    /**
     * Like the other constructors, assigns context before initView because initView reads the
     * field; attrs and style values go only to FrameLayout and are not read by initView.
     */
    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.initView();
    }
}
