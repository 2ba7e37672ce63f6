/*
 * Fetches a report PDF's address from the API, saves the PDF to local storage and hands it to an
 * external viewer. On start it asks the API for the report, turns the URL into a file name, and
 * looks for a saved file with that name to decide whether the download or the open button shows.
 * Download first passes a storage-permission check, which may resume in
 * onRequestPermissionsResult, then DownloadUtil writes the file. The open button sends a VIEW
 * intent for the saved path. The fields pdfUrl, title and localPdfPath carry state between these
 * steps, and title is both the saved file name and the lookup key.
 */
package www.yishanxiang.ui.activity.evaluationHome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import java.io.File;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.apis.DownloadUtil;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.model.FamilyEvaluationAllResult;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.StorageUtils;

/**
 * 检视报告PDF下载与打开页面
 */
public class PdfDownloadActivity extends BaseActivity {


    /**
     * Stays null until a successful API response fills it; every download path checks it for
     * emptiness first.
     */
    private String pdfUrl;
    private Button downloadButton;
    private Button openButton;
    /**
     * Set either by finding an existing file or by a finished download; while null, opening fails
     * inside the catch block because the File constructor rejects a null path.
     */
    private String localPdfPath;
    /**
     * Default name used by the first saved-file check, which runs before the API reply replaces
     * it.
     */
    private String title = "您的检视报告";
    private static final String TAG = "PdfDownloadActivity";
    /**
     * Created on the first denial and reused on later ones.
     */
    private AlterDialog alterDialog;

    @Override
    public String getActionBarTitle() {
        return "您的检视报告";
    }

    @Override
    public View createView() {
        // Both buttons start visible; startInitData and showOpenIfSaved hide one of them.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        downloadButton = new Button(mContext);
        downloadButton.setText("下载");
        layout.addView(downloadButton);
        openButton = new Button(mContext);
        openButton.setText("打开");
        layout.addView(openButton);
        downloadButton.setOnClickListener(view -> checkCamera());
        openButton.setOnClickListener(view -> openDownloadedPdf());
        return layout;
    }

    private void checkCamera() {
        // Runtime permissions exist only from API 23; older devices download straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request fires only when both permissions are missing; if either one is granted,
            // the download proceeds without asking.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is the value onRequestPermissionsResult matches to resume the
                // download.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            } else {
                if (!TextUtils.isEmpty(pdfUrl)) {
                    downloadPdf(pdfUrl, title);
                } else {
                    showToast("下载地址为空");
                }
            }

        } else {
            if (!TextUtils.isEmpty(pdfUrl)) {
                downloadPdf(pdfUrl, title);
            } else {
                showToast("下载地址为空");
            }
        }
    }

    private void openDownloadedPdf() {
        Intent pdfIntent = new Intent();
        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pdfIntent.setAction(Intent.ACTION_VIEW);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pdfIntent.setDataAndType(FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(localPdfPath)), "application/pdf");
            } else {
                pdfIntent.setDataAndType(Uri.fromFile(new File(localPdfPath)), "application/pdf");
            }
            Intent desIntent = pdfIntent.createChooser(pdfIntent, "请选择打开方式");
            // When no app can handle the PDF, nothing starts and no message is shown.
            if (pdfIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(desIntent);
            }
        } catch (Exception e) {
            showToast("请下载WPS查看报告");
            e.printStackTrace();
        }
    }

    @Override
    public void startInitData() {
        // The request is asynchronous, so the check below still uses the default title; the
        // response runs the check again with the title derived from the URL.
        getReportFamily();
        // If this finds no file, the open button is hidden; a later positive check from the
        // response swaps the buttons back.
        if (!showOpenIfSaved()) {
            downloadButton.setVisibility(View.VISIBLE);
            openButton.setVisibility(View.GONE);
        }
    }

    /**
     * A file already saved under the current title counts as downloaded, so only the open button
     * is shown and localPdfPath points at it. Returns false, changing nothing, when no such file
     * exists.
     */
    private boolean showOpenIfSaved() {
        File fileDown = new File(StorageUtils.getOutFile() + "/", title);
        if (!fileDown.exists()) {
            return false;
        }
        downloadButton.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);
        localPdfPath = fileDown.getAbsolutePath();
        return true;
    }

    /**
     * * 获取家庭图及报告
     */
    public void getReportFamily() {
        showLoading("加载中...");
        ApplicationLoader.apiClient.getReportFamily(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // The loading indicator is dismissed for every response, even a failed one, which
                // leaves pdfUrl null.
                dissLoading();
                if (result.isOk()) {
                    FamilyEvaluationAllResult familyEvaluationAllResult = (FamilyEvaluationAllResult) result.getData();
                    if (familyEvaluationAllResult != null) {
                        pdfUrl = familyEvaluationAllResult.getUrl();
                        // The file name is the URL text between the last "/" and the last ".", so
                        // ".../files/report.pdf" gives "report", or the whole last segment when it
                        // has no ".". It replaces the default title and becomes the download file name.
                        int nameStart = pdfUrl.lastIndexOf("/") + 1;
                        int nameEnd = pdfUrl.lastIndexOf(".");
                        title = pdfUrl.substring(nameStart, nameEnd >= nameStart ? nameEnd : pdfUrl.length());
                        // A negative result here changes nothing, so the buttons keep whatever
                        // state startInitData chose.
                        showOpenIfSaved();
                    }
                }
            }
        });
    }

    private void downloadPdf(String pdfUrl, String title) {
        //下载路径为`StorageUtils.getOutFile() + "/"`，文件名为标题，标题为空时用当前时间戳
        showToast("开始下载,请勿关闭页面");
        // The file is saved without an extension under the title, the same name showOpenIfSaved
        // looks for; a timestamp name used when title is empty can't be found by that check later.
        DownloadUtil.get().download(pdfUrl, StorageUtils.getOutFile() + "/", TextUtils.isEmpty(title) ? System.currentTimeMillis() + "" : title, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadButton.setClickable(true);
                        showToast("下载完成");
                        // Remembering the path here lets the open button work without another
                        // storage lookup.
                        localPdfPath = file.getAbsolutePath();
                        downloadButton.setVisibility(View.GONE);
                        openButton.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Blocks repeated taps while bytes arrive; success and failure both make
                        // the button clickable again.
                        downloadButton.setClickable(false);
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Unlike the other callbacks, this one is not posted to the UI thread.
                showToast("下载失败,请稍后重试");
                downloadButton.setClickable(true);

                LogUtils.e(TAG, "onDownloadFailed->" + e.getMessage());
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result, the read permission, decides; if it is granted, the download
            // goes ahead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(pdfUrl)) {
                    downloadPdf(pdfUrl, title);
                } else {
                    showToast("下载地址为空");
                }
            } else {
                if (alterDialog == null) {
                    alterDialog = new AlterDialog(this);
                }
                // Touching outside can't dismiss the dialog, so its button, which closes this
                // screen, is the only way out.
                alterDialog.setCanceledOnTouch(false);
                alterDialog.setTipText("权限已拒绝,无法下载资料");
                alterDialog.setOnAlterDialogClickListener(new AlterDialog.OnAlterDialogClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
                alterDialog.show();

            }
        }

    }

    /**
     * 打开pdf文件
     */
    public void openPdfFile(Context context, String path) {
        // A null context or path returns quietly without a message.
        if (context == null || null == path) {
            return;
        }

        Intent pdfIntent = new Intent();
        pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pdfIntent.setAction(Intent.ACTION_VIEW);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pdfIntent.setDataAndType(FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(path)), "application/pdf");
            } else {
                pdfIntent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
            }
            // No chooser and no resolveActivity check here; when no viewer is installed, the
            // ActivityNotFoundException is caught below and a toast is shown.
            context.startActivity(pdfIntent);
        } catch (Exception e) {
            showToast("无法打开该格式文件!");
            e.printStackTrace();
        }
    }

}
