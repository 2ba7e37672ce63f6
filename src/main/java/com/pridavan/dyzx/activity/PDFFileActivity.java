/*
 * Shows a PDF that is downloaded from a URL passed in the launching Intent. initData reads the
 * extras, limits the page title, then checks storage permissions: if they are granted the download
 * starts at once, otherwise a dialog asks for them and onRequestPermissionsResult resumes the
 * download. DownloadUtil callbacks drive a percentage overlay on PDFFileView and, on success, pass
 * the file to showFile, which closes the activity if the view cannot display it. A CacheStore
 * entry keyed by the write-permission name records a first refusal.
 */
package com.pridavan.dyzx.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.DownloadUtil;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.PDFFileView;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

@Route(path = "/activity/tbsfileac")
public class PDFFileActivity extends BaseActivity {
    private Bundle extras;//传递过来的数据包
    private String url;
    private String pageTitle;//页面标题
    private String fileName;
    private File downloadedFile;
    /**
     * Becomes true once the rounded progress passes 99 percent, in the same step that hides the
     * overlay.
     */
    private boolean downloadFinished;
    private PDFFileView pdfView;
    /**
     * Both permissions are checked and requested together, and request code 163 links the request
     * in getData to the branch in onRequestPermissionsResult.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void refresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getLayoutView() {
        // The view is kept in pdfView because the download callbacks and showFile reach into it
        // after layout.
        pdfView = new PDFFileView(mInstance);
        return pdfView;
    }

    @Override
    public void initView() {
    }

    /**
     * Starts the download only when both storage permissions are held; otherwise the download
     * waits for onRequestPermissionsResult.
     */
    private void getData() {

        if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            downloadFile(url);
        } else {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权手机存储权限，才能下载文件保存到本地", "取消", "确认", (which, dialog) -> {
                // Only which == 1 triggers the system request; any other answer leaves the screen
                // with no download.
                if (which == 1) {
                    PermissionUtils2.requestPermissions(mInstance, storagePermissions, 163);
                }
            });
        }

    }

    @Override
    public void initData() {
        mIntent();
        if (!TextUtils.isEmpty(pageTitle)) {
            // The filter caps the title at 17 characters, so a 20-character title shows its first
            // 17, and it is installed before the text is set.
            baseView.topView.titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
            setPageTitle(pageTitle);
        }
        // Runs after mIntent, so url and fileName are already filled in when the download begins.
        getData();
    }

    /**
     * showFile
     **/
    private void showFile(File file) {
        if (pdfView == null) {
            return;
        }
        boolean success = pdfView.displayFile(file, fileName);
        // A file the view cannot render closes the activity rather than leaving an empty page.
        if (!success) {
            finish();
        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * @功能描述 解析Intent传递过来的数据
     **/
    private void mIntent() {
        Intent intent = getIntent();
        // With no Intent or no extras, url stays null and downloadFile later returns without
        // fetching anything.
        if (intent == null) return;
        extras = intent.getExtras();
        if (extras == null) return;
        url = extras.getString("url");

        pageTitle = extras.getString("title");

        parseFileName(url);
    }


    private void downloadFile(String url) {
        // A null or empty url means nothing is fetched and the progress overlay never appears.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = DownloadUtil.getInstance().getExternalCachePath(mInstance);
        DownloadUtil.getInstance().download(url,
                path,
                fileName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onProgress(final float progress, long total) {
                        // progress is treated as a 0 to 1 fraction: 0.426 gives 43, and 0.995
                        // rounds to 100, which hides the overlay.
                        final int percent = Math.round(progress * 100);
                        AndroidUtilities.post(() -> {
                            pdfView.seekTv.setText(percent + "%");
                            Logger2.debug("PdfDebug", "-----downloadProgress---" + progress);
                            if (percent > 99) {
                                pdfView.seeekLlay.setVisibility(View.GONE);
                                downloadFinished = true;
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        // Failures are only logged, so the overlay stays as the last progress
                        // update left it.
                        Logger2.debug("PdfDebug", "-----onError---");
                    }

                    @Override
                    public void onSuccess(final File file) {
                        Logger2.debug("PdfDebug", "-----onSuccessFile---");
                        AndroidUtilities.post(() -> {
                            downloadedFile = file;
                            showFile(downloadedFile);
                        });
                    }

                    @Override
                    public void onStart() {
                        Logger2.debug("PdfDebug", "-----onStart---");
                        AndroidUtilities.post(() -> pdfView.seeekLlay.setVisibility(View.VISIBLE));
                    }

                });
    }

    private void parseFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Takes the text after the last slash, so docs/a/report.pdf gives report.pdf; under
        // commons-lang rules, a url with no slash gives an empty name.
        fileName = StringUtils.substringAfterLast(url, "/");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 163 matches the request made from the dialog in getData.
        if (requestCode == 163) {
            //检测是否有该权限
            boolean hasPermissions = PermissionUtils2.hasPermissions(mInstance, storagePermissions);
            if (hasPermissions) {
                //已经授权
                downloadFile(url);
                // A grant clears the stored refusal flag, so a later refusal is again treated as a
                // first one.
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                //未授权
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    //第一次禁止权限
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    // On the first refusal only the flag is saved and nothing else is shown; a
                    // refusal while the flag is set opens PermissionUtils2's permission dialog.
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

}
