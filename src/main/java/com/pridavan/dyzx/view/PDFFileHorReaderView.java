/*
 * Builds, entirely in code, a full-screen PDF reader. A PDFView fills the frame, with a title bar
 * below the status bar holding a back arrow, a caption and a share icon. A bottom bar holds the
 * page number, a fixed label and a percentage, and a hidden download-progress overlay sits on top.
 * displayFile is the entry point: it hands the file to loadPDFFile, which configures the PDFView
 * and registers this view as its page-change listener, and if that throws it offers the system app
 * chooser instead. Page callbacks store currentPage and totalPages in fields and then call
 * updatePageNumber, which rewrites both bottom-bar texts from those fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;

import java.io.File;

import www.yishanxiang.R;

/**
 * The PDFView reports back through the two listener interfaces implemented here. The widgets are
 * public fields, and this class sets no click listener on backImage or shareImage.
 */
public class PDFFileHorReaderView extends FrameLayout implements OnPageChangeListener, OnLoadCompleteListener {

    private String TAG = "PDFFileHorReaderView";

    /**
     * Assigned by init before createView runs; every child view, colour lookup and the chooser
     * intent read it, so it must be set before building starts.
     */
    private Context mContent;

    public TextView backText;

    public ImageView backImage;

    public RelativeLayout titleLay;

    public PDFView mPdfReaderView;

    /**
     * Starts as "0%" and is not changed anywhere in this class; it lives inside seeekLlay, which
     * starts GONE.
     */
    public TextView seekTv;

    public LinearLayout seeekLlay;

    /**
     * pageNum and progressPercentumTv stay empty until updatePageNumber first runs from a load or
     * page callback.
     */
    public TextView pageNum;


    public TextView logoTv;

    public TextView progressPercentumTv;

    public ImageView shareImage;

    /**
     * 当前页
     */
    private int currentPage = 0;

    /**
     * 总页数
     */
    private int totalPages = 0;


    /**
     * All three constructors end in init, so a view built from code or inflated from XML gets the
     * same children; attrs and defStyleAttr go only to the superclass.
     */
    public PDFFileHorReaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PDFFileHorReaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PDFFileHorReaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children are added in z-order, because a FrameLayout draws later children on top: the
     * PDFView goes first so the bottom bar, title bar and download overlay added after it stay
     * visible above the page.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
        mPdfReaderView = new PDFView(mContent, null);
        addView(mPdfReaderView, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initBottomView();
        initTitleView();
        seeekLlay = new LinearLayout(mContent);
        seeekLlay.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams seeekParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // With CENTER gravity a FrameLayout subtracts the bottom margin from the centred top, so
        // the overlay sits dpInPixels.get(75) above the true centre.
        seeekParams.gravity = Gravity.CENTER;
        seeekParams.bottomMargin = TrackingCodes.dpInPixels.get(75);
        seeekLlay.setBackgroundResource(R.drawable.shape_round_color_70000000_10);
        seeekLlay.setLayoutParams(seeekParams);
        // Hidden at start, and nothing in this class makes it visible; showing it and updating
        // seekTv is left to code holding the public fields.
        seeekLlay.setVisibility(GONE);
        seeekLlay.setGravity(Gravity.CENTER);
        seeekLlay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13));
        addView(seeekLlay);
        seekTv = new TextView(mContent);
        LinearLayout.LayoutParams seekTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        seekTv.setLayoutParams(seekTvParams);
        seekTv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
        seekTv.setTextSize(18);
        seekTv.setText("0%");
        seekTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        seeekLlay.addView(seekTv);
        TextView downloadTv = new TextView(mContent);
        LinearLayout.LayoutParams downloadTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        downloadTvParams.topMargin = TrackingCodes.dpInPixels.get(8);
        downloadTv.setLayoutParams(downloadTvParams);
        downloadTv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
        downloadTv.setTextSize(15);
        downloadTv.setText("正在下载中，请稍等...");
        seeekLlay.addView(downloadTv);


    }

    /**
     * 初始化底部View
     */
    private void initBottomView() {
        // The bar spans the full width at the frame's bottom edge, lifted by a small margin.
        // Inside it, RelativeLayout rules place the page number at the start edge, the fixed label
        // in the centre and the percentage at the end edge, all vertically centred.
        RelativeLayout bottomLay = new RelativeLayout(mContent);
        FrameLayout.LayoutParams bottomLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bottomLp.gravity = Gravity.BOTTOM;
        bottomLp.bottomMargin = TrackingCodes.dpInPixels.get(8);
        bottomLay.setLayoutParams(bottomLp);
        addView(bottomLay);
        pageNum = new TextView(mContent);
        RelativeLayout.LayoutParams pageNumParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pageNumParams.addRule(RelativeLayout.CENTER_VERTICAL);
        pageNumParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        pageNumParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        pageNum.setLayoutParams(pageNumParams);
        // Color.parseColor reads an eight-digit value with alpha first, so these texts are drawn
        // partly transparent.
        pageNum.setTextColor(Color.parseColor("#a35e3700"));
        pageNum.setTextSize(11);
        bottomLay.addView(pageNum);

        logoTv = new TextView(mContent);
        RelativeLayout.LayoutParams logoTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        logoTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoTv.setLayoutParams(logoTvParams);
        logoTv.setTextColor(Color.parseColor("#a35e3700"));
        logoTv.setText("专属定制");
        logoTv.setTextSize(11);
        bottomLay.addView(logoTv);

        progressPercentumTv = new TextView(mContent);
        RelativeLayout.LayoutParams progressPercentumTvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressPercentumTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        progressPercentumTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        progressPercentumTvParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        progressPercentumTv.setLayoutParams(progressPercentumTvParams);
        progressPercentumTv.setTextColor(Color.parseColor("#a35e3700"));
        progressPercentumTv.setTextSize(11);
        bottomLay.addView(progressPercentumTv);
    }

    /**
     * 初始化头部View
     */
    private void initTitleView() {
        // The bar's top margin equals the status bar height, so the bar starts just beneath the
        // status bar instead of under it.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContent);
        titleLay = new RelativeLayout(mContent);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30));
        titleParams.topMargin = statusBarHeight;
        titleLay.setLayoutParams(titleParams);
        addView(titleLay);
        backImage = new ImageView(mContent);
        RelativeLayout.LayoutParams backImagelp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backImagelp.addRule(RelativeLayout.CENTER_VERTICAL);
        backImage.setLayoutParams(backImagelp);
        backImage.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(3), 0);
        backImage.setImageResource(R.mipmap.back_826c4e);
        // backText's RIGHT_OF rule below looks up this id; without it the caption would not be
        // placed beside the arrow.
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        backText = new TextView(mContent);
        RelativeLayout.LayoutParams backTextp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        backTextp.addRule(RelativeLayout.CENTER_VERTICAL);
        backTextp.addRule(RelativeLayout.RIGHT_OF, R.id.iv_base_back);
        backText.setLayoutParams(backTextp);
        backText.setTextColor(Color.parseColor("#ee5e3700"));
        backText.setTextSize(14);
        backText.setText("测评报告");
        titleLay.addView(backText);

        shareImage = new ImageView(mContent);
        RelativeLayout.LayoutParams shareImageP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_RIGHT is an absolute edge, while the bottom bar uses START and END rules,
        // so the two bars place items differently in right-to-left layouts.
        shareImageP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareImageP.addRule(RelativeLayout.CENTER_VERTICAL);
        shareImageP.rightMargin = TrackingCodes.dpInPixels.get(16);
        shareImage.setLayoutParams(shareImageP);
        shareImage.setImageResource(R.mipmap.shape_pdf_icon);
        shareImage.setPadding(TrackingCodes.dpInPixels.get(3), 0, TrackingCodes.dpInPixels.get(3), 0);
        titleLay.addView(shareImage);
    }


    /**
     * Stores the context first because createView reads mContent for every child and resource
     * lookup.
     */
    private void init(Context context) {
        mContent = context;
        createView();
    }


    /**
     * 加载文件
     */
    private void loadPDFFile(File file, boolean canSwipe) throws Exception {
        // A null file returns without loading anything; displayFile rejects null before calling,
        // so from there this guard never triggers.
        if (file == null) {
            return;
        }

        PDFView.Configurator configurator = mPdfReaderView.fromFile(file); // 源文件
        configurator.defaultPage(0);
        configurator.enableAnnotationRendering(true);
        configurator.password(null);
        configurator.scrollHandle(null);
        configurator.enableAntialiasing(true);
        configurator.spacing(0);
        configurator.autoSpacing(false);
        configurator.pageFitPolicy(FitPolicy.WIDTH);
        configurator.fitEachPage(false);
        configurator.nightMode(false);
        // canSwipe is passed to two settings here, swipeHorizontal and pageFling, so both follow the caller's choice.
        configurator.swipeHorizontal(canSwipe);
        configurator.enableSwipe(true);
        // pageSnap stays true whatever canSwipe is, so with canSwipe false the document scrolls
        // vertically yet still settles on page boundaries.
        configurator.pageSnap(true);
        configurator.pageFling(canSwipe);
        configurator.enableDoubletap(false);
        // Page changes go to onPageChanged below, the only place currentPage is assigned.
        configurator.onPageChange(this);
        // Any exception thrown while building the configurator or loading propagates to
        // displayFile, which then falls back to the chooser.
        configurator.load();
    }

    private void openPdfAlwaysChooser(String path) {
        Intent target = new Intent();
        // NEW_TASK lets startActivity succeed when mContent is not an Activity context.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.setAction(Intent.ACTION_VIEW);
        Intent intent = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(mContent, mContent.getPackageName() + ".fileprovider", new File(path));
                target.setDataAndType(uri, "application/pdf");
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                target.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
            }
            intent = Intent.createChooser(target, "请选择打开方式");
            // The check is made on the inner target, not the chooser; when no installed app
            // handles PDFs nothing starts and no message is shown.
            if (target.resolveActivity(mContent.getPackageManager()) != null) {
                mContent.startActivity(intent);
            }
        } catch (Exception e) {
            ToastHelper.showTipToast("请下载WPS查看报告");
            e.printStackTrace();
        }
    }

    /**
     * Both texts are written inside a lambda given to AndroidUtilities.post. currentPage is
     * zero-based, so 1 is added for display: at index 3 of 12, pageNum reads "4 / 12", and 3
     * divided by 12 gives 0.25, which times 100 is shown as "25.0%".
     */
    private void updatePageNumber() {
        AndroidUtilities.post(() -> {
            try {
                pageNum.setText((currentPage + 1) + " / " + totalPages);
                double currentNumber = NumberUtils.divideWithScale(currentPage, totalPages, 2);
                double progress = NumberUtils.multiply(currentNumber, 100.0);
                progressPercentumTv.setText(progress + "%");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * @param file     文件
     * @param fileName 文件名
     */
    public boolean displayFile(File file, String fileName, boolean canSwipe) {
        // Returns true only when loadPDFFile finished without throwing. A null file, or one whose
        // path string is empty, gets a toast and false. A load failure returns false after opening
        // the chooser with the absolute path. The outer catch stops exceptions from the toast or
        // chooser from reaching the caller.
        boolean displayed = false;
        try {
            if (file == null || TextUtils.isEmpty(file.toString())) {
                ToastHelper.showTipToast("文件路径无效！");
            } else {
                try {
                    loadPDFFile(file, canSwipe);
                    displayed = true;
                } catch (Exception e) {
                    displayed = false;
                }
                if (!displayed) {
                    openPdfAlwaysChooser(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return displayed;
    }

    /**
     * Stores the page count and refreshes the texts; currentPage is left unchanged, so with
     * default page 0 a 12-page document shows "1 / 12".
     */
    @Override
    public void loadComplete(int nbPages) {
        totalPages = nbPages;
        updatePageNumber();
    }

    /**
     * Called through onPageChange(this) with a zero-based page; both fields are overwritten, so a
     * changed page count is also picked up.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        totalPages = pageCount;
        updatePageNumber();
    }


}
