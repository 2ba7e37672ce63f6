/*
 * Builds the course-material page in code: a horizontal tab list on top and contentLay, a
 * RelativeLayout with side padding that fills the rest of the height. The constructor creates only
 * these two. Content for one kind of material is built later by courseDraftLay, mindMappLay,
 * pptLay or noDataLay. Each of these adds into the RelativeLayout it is given and keeps the new
 * views in public fields. displayFile shows a local file in the PDF view that pptLay creates. If
 * that throws, it opens a chooser for another app instead.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.SimpleNotRollWebView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.io.File;

import www.yishanxiang.R;

public class StudyLearnDataView extends LinearLayout {
    public BaseNoDataView baseNoDataView;
    public LinearLayout parentLay;
    public RecyclerView learnDataTabRv;

    public RelativeLayout contentLay;//内容

    //课件解析容器
    public NestedScrollView nestedScrollView;
    public SimpleNotRollWebView webView;

    public PDFView mPdfReaderView;//ppt转pdf使用视图
    public ImageView mindMappIv;//思维导图使用

    //ppt文档容器
    public FrameLayout pptToPdfLay;//pdf视图容器
    public LinearLayout seeekLlay;//百分比容器
    public TextView seekTv;//百分比数值

    /**
     * The context is kept from the constructor because every builder method, and the chooser
     * intent, uses it.
     */
    private Context context;

    public StudyLearnDataView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        //标签
        initTabLayout();

        //内容
        //相对布局
        contentLay = new RelativeLayout(context);
        // MATCH_PARENT height as the last child of the vertical layout makes contentLay take all
        // the height left below the tab list.
        LinearLayout.LayoutParams rl1Params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(rl1Params);
        contentLay.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16),0);
        addView(contentLay);
    }

    private void initTabLayout() {
        //横向布局

        //课件
        learnDataTabRv = new RecyclerView(context);
        LinearLayout.LayoutParams learnDataTabRvLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        learnDataTabRvLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        learnDataTabRvLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        learnDataTabRv.setLayoutParams(learnDataTabRvLp);
        // The horizontal layout manager lays tabs out in one row that scrolls sideways. No adapter
        // is set here.
        learnDataTabRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        learnDataTabRv.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(learnDataTabRv);
    }

    // region 课件筛选使用

    public void courseDraftLay(RelativeLayout contentLay) {
        nestedScrollView = new NestedScrollView(context);
        ViewGroup.LayoutParams nestedScrollViewParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        nestedScrollView.setLayoutParams(nestedScrollViewParams);
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        contentLay.addView(nestedScrollView);

        webView = new SimpleNotRollWebView(context);
        RelativeLayout.LayoutParams webViewLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin and bottom padding both use entry 25, which leaves space under the
        // page content at the end of the scroll.
        webViewLp.bottomMargin = TrackingCodes.dpInPixels.get(25);
        webView.setLayoutParams(webViewLp);
        webView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(25));
        nestedScrollView.addView(webView);
    }

    //endregion

    /**
     * 展示文件
     */
    public boolean displayFile(File file, String pass) {
        boolean flag = false;
        try {

            if (file != null && !TextUtils.isEmpty(file.toString())) {
                try {
                    loadPDFFile(file);
                    flag = true;
                } catch (Exception e) {
                }

                if (!flag) {
                    openPdfAlwaysChooser(file.getAbsolutePath());
                }
            } else {
                ToastHelper.showTipToast("文件路径无效！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 利用第三方PDF加载展示,本地PDF
     */
    private void loadPDFFile(File file) throws Exception {
        if (file == null) {
            return;
        }

        PDFView.Configurator config = mPdfReaderView.fromFile(file);
        config.enableSwipe(true);
        config.swipeHorizontal(false);
        config.enableDoubletap(false);
        config.defaultPage(0);
        config.onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                Toast.makeText(context, page + " / " + pageCount, Toast.LENGTH_LONG).show();
            }
        });
        config.enableAnnotationRendering(true);
        config.password(null);
        config.scrollHandle(null);
        config.enableAntialiasing(true);
        config.spacing(0);
        config.autoSpacing(false);
        config.pageFitPolicy(FitPolicy.WIDTH);
        config.fitEachPage(false);
        config.pageSnap(false);
        config.pageFling(false);
        config.nightMode(false);
        config.enableSwipe(true);
        config.onPageChange(null);
        config.load();
    }

    //region 思维导图使用

    public void mindMappLay(RelativeLayout contentLay) {
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        ViewGroup.LayoutParams nestedScrollViewParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nestedScrollView.setLayoutParams(nestedScrollViewParams);
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        contentLay.addView(nestedScrollView);

        RelativeLayout photoLay = new RelativeLayout(context);
        FrameLayout.LayoutParams photoLayParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // The params are FrameLayout params because NestedScrollView, the parent, is a
        // FrameLayout.
        photoLay.setLayoutParams(photoLayParams);
        // The image has no horizontal rule, so this gravity centers it across the width while it
        // stays at the top.
        photoLay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        nestedScrollView.addView(photoLay);

        mindMappIv = new ImageView(context);
        RelativeLayout.LayoutParams rdleImageViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rdleImageViewParams.topMargin = TrackingCodes.dpInPixels.get(25);
        // This pins the image to the parent's top.
        rdleImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mindMappIv.setLayoutParams(rdleImageViewParams);
        // FIT_START scales the image to fit inside the view and aligns it to the top-left.
        mindMappIv.setScaleType(ImageView.ScaleType.FIT_START);
        photoLay.addView(mindMappIv);
    }

    //endregion

    public void noDataLay(RelativeLayout contentLay) {
        baseNoDataView = new BaseNoDataView(context);
        contentLay.addView(baseNoDataView);
        // post defers both setup calls until the view is attached and the UI thread has finished
        // its current work. They do not run during this call.
        baseNoDataView.post(new Runnable() {
            @Override
            public void run() {
                baseNoDataView.setBgColor(R.color.white);
                baseNoDataView.setLoadShow("暂无资料", -1);
            }
        });
    }

    /**
     * pptLay is the only method that creates mPdfReaderView, so it must run before displayFile.
     * The frame stacks the PDF view and a progress overlay that is added later, so the overlay is
     * drawn above the document.
     */
    public void pptLay(RelativeLayout contentLay) {
        pptToPdfLay = new FrameLayout(context);
        LinearLayout.LayoutParams pptToPdfLayParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        pptToPdfLay.setLayoutParams(pptToPdfLayParams);
        pptToPdfLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        contentLay.addView(pptToPdfLay);

        //pdf视图
        mPdfReaderView = new PDFView(context, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        // The entry-25 bottom margin keeps the last page clear of the bottom edge.
        lp.bottomMargin = TrackingCodes.dpInPixels.get(25);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        pptToPdfLay.addView(mPdfReaderView, lp);

        //百分比线性布局
        seeekLlay = new LinearLayout(context);
        seeekLlay.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams seeekLlayParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // The overlay is centered across the width, 40 entries from the top. It starts GONE, and
        // seekTv starts at "0%", so callers must show it and update the number.
        seeekLlayParams.gravity = Gravity.CENTER_HORIZONTAL;
        seeekLlayParams.topMargin = TrackingCodes.dpInPixels.get(40);
        seeekLlay.setBackgroundResource(R.drawable.shape_round_color_70000000_10);
        seeekLlay.setLayoutParams(seeekLlayParams);
        seeekLlay.setVisibility(GONE);
        seeekLlay.setGravity(Gravity.CENTER);
        seeekLlay.setPadding(TrackingCodes.dpInPixels.get(10)
                , TrackingCodes.dpInPixels.get(13)
                , TrackingCodes.dpInPixels.get(10)
                , TrackingCodes.dpInPixels.get(13));
        pptToPdfLay.addView(seeekLlay);

        //百分比显示
        seekTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        seekTv.setLayoutParams(layoutParams);
        seekTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        seekTv.setTextSize(18);
        seekTv.setText("0%");
        seekTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        seeekLlay.addView(seekTv);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(8);
        textView.setLayoutParams(layoutParams2);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(15);
        textView.setText("正在下载中，请稍等...");
        seeekLlay.addView(textView);
    }

    /**
     * Asks another app to open the file as application/pdf, always through a chooser. The caller
     * gets no result back.
     */
    private void openPdfAlwaysChooser(String fileurl) {
        Intent target = new Intent();
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.setAction(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider",
                        new File(fileurl));
                target.setDataAndType(apkUri, "application/pdf");
                // the viewer app needs read access to the content uri
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                target.setDataAndType(Uri.fromFile(new File(fileurl)), "application/pdf");
            }
            Intent intent = Intent.createChooser(target, "请选择打开方式");
            // The check is made on the target intent. If no installed app handles PDFs, nothing
            // starts and no message is shown.
            if (target.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            //引导下载
            ToastHelper.showTipToast("请下载WPS查看报告");
            e.printStackTrace();
        }
    }

}
