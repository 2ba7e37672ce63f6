/*
 * Shows a PDF in a PDFView that fills a white frame, with a hidden download-progress overlay above
 * it. If loading throws, it hands the file to another app through the system chooser instead.
 * displayFile checks the file, then calls loadPDFFile to configure vertical, non-snapping
 * scrolling and start loading, and calls openPdfAlwaysChooser when that fails. The class also
 * implements TbsReaderView.ReaderCallback, whose single callback is empty.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.tencent.smtt.sdk.TbsReaderView;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ToastHelper;

import java.io.File;

import www.yishanxiang.R;

/**
 * No TbsReaderView is created in this class; the ReaderCallback interface only adds the empty
 * onCallBackAction.
 */
public class PDFFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private String TAG = "PDFFileView";

    private Context mContent;

    public PDFView mPdfReaderView;

    public TextView seekTv;

    public LinearLayout seeekLlay;

    /**
     * All three constructors end in init, so code-built and XML-inflated instances get the same
     * children; attrs and defStyleAttr go only to the superclass.
     */
    public PDFFileView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PDFFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PDFFileView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The PDFView is added first and the overlay after it, so in the FrameLayout the overlay draws
     * on top of the page whenever it is made visible.
     */
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
        mPdfReaderView = new PDFView(mContent, null);
        addView(mPdfReaderView, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        seeekLlay = new LinearLayout(mContent);
        seeekLlay.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams seeekParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        seeekParams.gravity = Gravity.CENTER;
        // CENTER gravity combined with a bottom margin lifts the overlay above the true centre by
        // dpInPixels.get(75).
        seeekParams.bottomMargin = TrackingCodes.dpInPixels.get(75);
        seeekLlay.setBackgroundResource(R.drawable.shape_round_color_70000000_10);
        seeekLlay.setLayoutParams(seeekParams);
        // Starts GONE and is not shown anywhere in this class; seekTv keeps "0%" unless code
        // holding the public fields changes it.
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
     * mContent must be assigned before createView, which uses it for every child and colour
     * lookup.
     */
    private void init(Context context) {
        mContent = context;
        createView();
    }


    /**
     * Sets vertical scrolling fitted to page width, with no spacing, no scroll handle, no password
     * and annotations rendered, then starts loading. A null file returns without doing anything,
     * and exceptions from fromFile or load reach displayFile.
     */
    private void loadPDFFile(File file) throws Exception {
        if (file == null) {
            return;
        }

        PDFView.Configurator Configurator = mPdfReaderView.fromFile(file); // 源文件
        Configurator.enableSwipe(true);
        Configurator.swipeHorizontal(false);
        Configurator.enableDoubletap(false);
        Configurator.defaultPage(0);
        // This listener shows the page as a zero-based index, for example "0 / 12" on the first
        // page. onPageChange is called again with null before load(), and enableSwipe is also called twice.
        Configurator.onPageChange(new OnPageChangeListener() { // 页面改变监听器
            @Override
            public void onPageChanged(int page, int pageCount) {
                Toast.makeText(mContent, page + " / " + pageCount, Toast.LENGTH_LONG).show();
            }
        });
        Configurator.enableAnnotationRendering(true);
        Configurator.password(null);
        Configurator.scrollHandle(null);
        Configurator.enableAntialiasing(true);
        Configurator.spacing(0);
        Configurator.autoSpacing(false);
        Configurator.pageFitPolicy(FitPolicy.WIDTH);
        Configurator.fitEachPage(false);
        // Here pageSnap and pageFling are fixed to false, where the horizontal view takes them from canSwipe.
        Configurator.pageSnap(false);
        Configurator.pageFling(false);
        Configurator.nightMode(false);
        Configurator.enableSwipe(true);
        Configurator.onPageChange(null);
        // The settings in effect are the last ones set before this call, so the later enableSwipe
        // and onPageChange values are the ones used.
        Configurator.load();

    }

    private void openPdfAlwaysChooser(String path) {
        Intent target = new Intent();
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
            // The check is on the inner target, so when no app handles PDFs nothing starts and no
            // message is shown.
            if (target.resolveActivity(mContent.getPackageManager()) != null) {
                mContent.startActivity(intent);
            }
        } catch (Exception e) {
            ToastHelper.showTipToast("请下载WPS查看报告");
            e.printStackTrace();
        }
    }

    /**
     * @param file     文件
     * @param fileName 文件名
     */
    public boolean displayFile(File file, String fileName) {
        // Returns true only when loadPDFFile finished without throwing. A null file or an empty
        // path gets a toast and false, and a load failure returns false after offering the
        // chooser. The outer catch stops exceptions from reaching the caller.
        boolean displayed = false;
        try {
            if (file == null || TextUtils.isEmpty(file.toString())) {
                ToastHelper.showTipToast("文件路径无效！");
            } else {
                try {
                    loadPDFFile(file);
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
     * Empty body, so any action reported through this callback is ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }
}
