/*
 * Hosts a TbsReaderView that fills the view and, above it, a hidden progress card with a percent
 * label and a fixed waiting message, which callers show and update through the public fields.
 * Every constructor runs init, which builds both children. displayFile asks the reader whether it
 * can open the given format. If it can, the reader opens the file, using the file's parent folder
 * as its temp path. If it can't, the file goes to another app through a PDF chooser intent.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.TbsReaderView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class TBSFileView extends FrameLayout implements TbsReaderView.ReaderCallback {
    public TbsReaderView mTbsReaderView;
    private String TAG = TBSFileView.class.getSimpleName();
    private Context mContent;

    /**
     * Percent label and its card. The card starts GONE, so callers must make it visible and write
     * text such as "45%" into seekTv while a download runs.
     */
    public TextView seekTv;
    public LinearLayout seeekLlay;

    public TBSFileView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TBSFileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TBSFileView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    //创建View
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));

        // The reader is added first and fills the whole view; a FrameLayout draws later children
        // on top, which is why the progress card is added after it.
        LayoutParams headerLayout = LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // view 创建
        mTbsReaderView = new TbsReaderView(mContent, this);
        addView(mTbsReaderView, headerLayout);

        seeekLlay = new LinearLayout(mContent);
        seeekLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams headerLayout2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout2.gravity = Gravity.CENTER;
        headerLayout2.bottomMargin = TrackingCodes.dpInPixels.get(75);
        seeekLlay.setBackgroundResource(R.drawable.shape_round_color_70000000_10);
        seeekLlay.setLayoutParams(headerLayout2);
        seeekLlay.setVisibility(GONE);
        seeekLlay.setGravity(Gravity.CENTER);
        seeekLlay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13));
        addView(seeekLlay);

        seekTv = new TextView(mContent);
        LinearLayout.LayoutParams headerLayout3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekTv.setLayoutParams(headerLayout3);
        seekTv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
        seekTv.setTextSize(18f);
        // Initial text only; nothing in this class updates it afterwards.
        seekTv.setText("0%");
        seekTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        seeekLlay.addView(seekTv);

        TextView textViews = new TextView(mContent);
        LinearLayout.LayoutParams headerLayout4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout4.topMargin = TrackingCodes.dpInPixels.get(8);
        textViews.setLayoutParams(headerLayout4);
        textViews.setTextColor(ContextCompat.getColor(mContent, R.color.white));
        textViews.setTextSize(15f);
        textViews.setText("正在下载中，请稍等...");
        seeekLlay.addView(textViews);
    }

    //初始化
    private void init(Context context) {
        // Must be assigned before createView, which builds every child from mContent.
        this.mContent = context;
        //View 创建
        createView();
    }

    /*新窗口打开PDF*/
    private void openPdfAlwaysChooser(String filePath) {
        Intent intent = new Intent();
        // The new-task flag lets startActivity work even when mContent is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(mContent, mContent.getPackageName() + ".fileprovider", new File(filePath));
                intent.setDataAndType(uri, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
            }
            Intent chooser = Intent.createChooser(intent, "请选择打开方式");
            // If no installed app handles application/pdf, the chooser is not started and the user
            // sees nothing.
            if (intent.resolveActivity(mContent.getPackageManager()) != null) {
                mContent.startActivity(chooser);
            }
        } catch (Exception e) {
            // Reached, for example, when FileProvider rejects a path outside its configured roots;
            // the user gets a tip toast instead.
            ToastHelper.showTipToast("请下载WPS查看报告");
            e.printStackTrace();
        }
    }

    //解析文件格式
    private String parseFormat(String fileName) {
        // Returns the text after the last dot: "report.pdf" gives "pdf". With no dot, lastIndexOf
        // is -1, so index 0 returns the whole string and "pdf" stays "pdf".
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    public boolean displayFile(File f, String format) {
        // Stays false on a null file, a failed preOpen or an exception, so true means only that
        // the reader itself opened the file.
        boolean lock = false;
        try {
            if (f != null && !TextUtils.isEmpty(f.toString())) {
                // For "/sdcard/docs/a.pdf" this gives "/sdcard/docs", so tempPath becomes
                // "/sdcard/docs/". With no slash, substringBeforeLast returns the whole path.
                String bsReaderTemp = StringUtils.substringBeforeLast(f.getPath(), "/");
                Bundle bundle = new Bundle();
                bundle.putString("filePath", f.getAbsolutePath());
                bundle.putString("tempPath", bsReaderTemp + "/");

                // preOpen reports whether the reader supports the extension; openFile runs only
                // after it returns true.
                lock = mTbsReaderView.preOpen(parseFormat(format), false);
                if (lock) {
                    mTbsReaderView.openFile(bundle);
                } else {
                    // The fallback always treats the file as a PDF, and the method still returns
                    // false.
                    openPdfAlwaysChooser(f.getAbsolutePath());
                }
            } else {
                ToastHelper.showTipToast("文件路径无效！");
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return lock;
    }

    //TbsReaderView销毁
    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }
}
