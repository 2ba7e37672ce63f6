/*
 * Collects a handwritten signature in a dialog that cannot be cancelled, saves it as an image on a
 * worker thread and passes the saved path to a listener. onCreate inflates the layout, wires the
 * two controls and calls setupPaintView, which sizes the canvas from the display metrics and
 * initialises the PaintView. PaintView reports stroke changes through onOperateStatusChanged,
 * which toggles the rewrite link and restyles the sign button. A sign click runs save, which
 * checks for strokes and the storage permission and then starts saveSignImage on a new thread.
 * saveSignImage posts MSG_OK or MSG_ERROR to mHandler, which calls submitSign with mSavePath or
 * shows a toast; dismissal releases the paint view and drops pending messages.
 */
package www.yishanxiang.ui.component;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import www.yishanxiang.R;
import www.yishanxiang.ui.component.signature.config.PaintConfig;
import www.yishanxiang.ui.component.signature.utils.BitmapUtil;
import www.yishanxiang.ui.component.signature.utils.ScreenUtil;
import www.yishanxiang.ui.component.signature.view.PaintSettingWindow;
import www.yishanxiang.ui.component.signature.view.PaintView;

public class FamilyPactPaintDialog extends BaseDialog implements PaintView.StepCallback {
    /**
     * Receives the path returned by BitmapUtil.saveImage; it is invoked from mHandler, never from
     * the worker thread.
     */
    public interface SingnClickListener {
        void submitSign(String savePath);
    }

    private PaintView paintView;
    private TextView reWriteView;
    private Button signButton;
    /**
     * Passed unchanged to buildAreaBitmap when the signature bitmap is built.
     */
    private boolean withBackground;
    private String format = "PNG";
    /**
     * Zero means no background fill; saveSignImage sets it to white for JPG output, and the field
     * keeps that value for later saves.
     */
    private int bgColor;
    /**
     * Written by the worker thread just before MSG_OK is posted, and read by mHandler when that
     * message is handled.
     */
    private String mSavePath;


    private Context context;
    /**
     * Multipliers applied to the display size in computeCanvasWidth and computeCanvasHeight;
     * setupPaintView resets both to 1 before measuring.
     */
    private float widthScale = 1, heightScale = 1;
    private float canvasWidth, canvasHeight;
    private boolean bitmapLoaded = false;
    private SingnClickListener signListener;

    public FamilyPactPaintDialog(Context context) {
        super(context);
    }

    public SingnClickListener getSingnClickListener() {
        return signListener;
    }

    public void setSingnClickListener(SingnClickListener signListener) {
        this.signListener = signListener;
    }

    @Override
    protected void onCreate() {
        // context must be set before setupPaintView, because both canvas size methods read
        // resources through it.
        context = mContext;
        setCancelable(false);

        View inflate = View.inflate(context, R.layout.dialog_paint_layout, null);
        setContentView(inflate);

        paintView = inflate.findViewById(R.id.paint_view);
        reWriteView = inflate.findViewById(R.id.tv_reWrite);
        signButton = inflate.findViewById(R.id.btn_sign);
        reWriteView.setEnabled(!paintView.isEmpty());
        // The rewrite link starts disabled and is re-enabled only by onOperateStatusChanged once
        // strokes exist.
        reWriteView.setEnabled(false);
        reWriteView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags on the line above replaces the whole flag set, so anti-aliasing has to be
        // switched on again afterwards.
        reWriteView.getPaint().setAntiAlias(true);

        reWriteView.setOnClickListener(this::onReWriteClick);
        signButton.setOnClickListener(this::onSignClick);
        // Runs after setContentView because the size calculations read metrics through
        // getWindow().
        setupPaintView();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Releases the paint view and removes queued MSG_OK and MSG_ERROR messages, so
                // submitSign is not called after the dialog is gone.
                if (paintView != null) {
                    paintView.release();
                }
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });


    }

    private void onReWriteClick(View view) {
        if (!paintView.isEmpty()) {
            paintView.reset();
        }
    }

    private void onSignClick(View view) {
        save();
    }

    /**
     * The permission is only checked, not requested; if it is missing, the user sees a toast and
     * nothing is saved.
     */
    private void save() {
        if (paintView.isEmpty()) {
            ToastUtils.show(context, "您还没有签名哦");
        } else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(context, "没有允许保存图片的权限");
            } else {
                // Building the bitmap and writing the file run off the calling thread; the result
                // returns through mHandler.
                new Thread(() -> saveSignImage()).start();
            }
        }
    }

    /**
     * Runs on the worker thread, so it touches no views. An exception is only printed, so no
     * message is posted and neither the toast nor the callback follows.
     */
    private void saveSignImage() {
        try {
            Bitmap bitmap = paintView.buildAreaBitmap(withBackground);
            // JPEG has no alpha channel, so a transparent background would not survive; white is
            // forced when no colour was chosen.
            if ("JPG".equals(format) && bgColor == 0) {
                bgColor = Color.WHITE;
            }
            if (bgColor != 0) {
                bitmap = BitmapUtil.drawBgToBitmap(bitmap, bgColor);
            }
            if (bitmap != null) {

                // saveImage returns the stored path, or null on failure, which selects MSG_ERROR.
                if ((mSavePath = BitmapUtil.saveImage(context, bitmap, 100, format)) != null) {
                    mHandler.obtainMessage(MSG_OK).sendToTarget();
                } else {
                    mHandler.obtainMessage(MSG_ERROR).sendToTarget();
                }
            } else {
                mHandler.obtainMessage(MSG_ERROR).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int MSG_OK = 1;
    private static final int MSG_ERROR = 2;
    /**
     * Created with the no-argument constructor, so messages run on the looper of the thread that
     * builds the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_OK:

                        if (signListener != null){
                            signListener.submitSign(mSavePath);
                        }


                    break;
                case MSG_ERROR:
                    ToastUtils.show(context, "保存失败，请重新签名");
                    break;
            }
        }

    };

    @Override
    public void onOperateStatusChanged() {
        reWriteView.setEnabled(!paintView.isEmpty());
        if (paintView.isEmpty()) {
            signButton.setBackgroundResource(R.drawable.rectangle_sign_enable_bg);
        } else {
            signButton.setBackgroundResource(R.drawable.rectangle_sign_bg);
        }

    }

    /**
     * Order matters: both scales are reset to 1 before measuring. If either dimension exceeds 3000
     * the method returns before paintView.init, so the view stays uninitialised.
     */
    private void setupPaintView() {
        paintView.setBackgroundColor(Color.WHITE);
        //画板笔触笔迹回调接口
        paintView.setStepCallback(this);
        paintView.setPaintWidth(PaintSettingWindow.PEN_SIZES[0]);//设置笔迹宽度

        widthScale = 1;
        canvasWidth = computeCanvasWidth();
        heightScale = 1;
        canvasHeight = computeCanvasHeight();

        if (canvasWidth > 3000 || canvasHeight > 3000) {
            return;
        }
        String mBackgroundPath = "";


        // bitmapLoaded stops a second decode. A larger image is shrunk to fit 3000 by 3000, and
        // the canvas takes the image's final size.
        if (!bitmapLoaded && !TextUtils.isEmpty(mBackgroundPath)) {
            Bitmap srcBitmap = BitmapFactory.decodeFile(mBackgroundPath);
            canvasWidth = srcBitmap.getWidth();
            canvasHeight = srcBitmap.getHeight();
            bitmapLoaded = true;
            if (canvasWidth > 3000 || canvasHeight > 3000) {
                srcBitmap = BitmapUtil.zoomImg(srcBitmap, 3000,
                        3000);
                canvasWidth = srcBitmap.getWidth();
                canvasHeight = srcBitmap.getHeight();
            }
        }
        paintView.init((int) canvasWidth, (int) canvasHeight, mBackgroundPath);
        if (bgColor != 0) {
            paintView.setBackgroundColor(bgColor);
        }

        // Loads the pen text level and colour from the context into static PaintConfig fields
        // shared with other code.
        PaintConfig.paintTextLevel = PaintConfig.getPaintTextLevel(context);
        PaintConfig.paintColor = PaintConfig.getPaintColor(context);
    }

    /**
     * In landscape it takes the larger display dimension, in case the metrics still report
     * portrait sizes. For example, landscape metrics of 1080 by 2340 give 2340; portrait always
     * uses widthPixels.
     */
    private int computeCanvasWidth() {
        int width = 0;

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (dm.widthPixels < dm.heightPixels) {
                width = (int) (dm.heightPixels * widthScale);
            } else {
                width = (int) (dm.widthPixels * widthScale);
            }
        } else {
            width = (int) (dm.widthPixels * widthScale);
        }
        return width;
    }

    /**
     * Subtracts the toolbar, action bar and status bar heights from the shorter side in landscape.
     * For example, 2340 by 1080 with a title height of 200 gives 880.
     */
    private int computeCanvasHeight() {
        int height = 0;


        int titleHeight = context.getResources().getDimensionPixelSize(R.dimen.sign_grid_toolbar_height) + context.getResources().getDimensionPixelSize(R.dimen.sign_actionbar_height) + ScreenUtil.getStatusBarHeight(context);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (dm.widthPixels < dm.heightPixels) {
                height = (int) ((dm.widthPixels - titleHeight) * heightScale);
            } else {
                height = (int) ((dm.heightPixels - titleHeight) * heightScale);

            }
        } else {
            height = (int) ((dm.heightPixels - titleHeight) * heightScale);

        }
        return height;
    }


}
