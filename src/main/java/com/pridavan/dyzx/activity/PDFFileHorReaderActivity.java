/*
 * Shows a downloaded PDF full screen, paged horizontally or scrolled vertically, lets the user
 * share the file through ShareSDK's Wechat platform, and reports to a presenter that the member
 * has viewed it. initData reads the Intent extras, then gates the download on storage permissions;
 * if they are missing, onRequestPermissionsResult restarts it once granted. DownloadUtil callbacks
 * update a percentage overlay and, on success, store downloadedFile and render it with the
 * orientation read from the extras. Sharing works only after that field holds an existing file.
 * The read-state update runs once from initData and, when the bean is non-null, posts an
 * ExclXyPlanReportLookEvent whatever code the server returns.
 */
package com.pridavan.dyzx.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.event.student.ExclXyPlanReportLookEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ITaskFinishStateMsgView;
import com.pridavan.dyzx.presenter.PDFFileHorReaderPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.DownloadUtil;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.PDFFileHorReaderView;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/pdffilehorreader")
public class PDFFileHorReaderActivity extends BaseActivity {

    /**
     * Holds the extras bundle from the launching Intent; it is filled by mIntent and stays null
     * when the Intent carries none.
     */
    private Bundle extras;//传递过来的数据包
    private String url, studentName;
    private String pageTitle;//页面标题
    private String fileName;
    /**
     * Set only in onSuccess; the share button checks it for null and for existence on disk before
     * sharing.
     */
    private File downloadedFile;
    private boolean downloadFinished;
    private PDFFileHorReaderView pdfView;
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    //true表示各页面水平展示，false表示垂直滑动
    private boolean swipeHorizontal = false;
    /**
     * Taken from the mId extra; when it is empty, updateTaskFinishState sends nothing.
     */
    private String memberId;


    @Override
    public void refresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示
        View decorView = getWindow().getDecorView();
        // Layout flags let content draw behind the status and navigation bars, the hide flags
        // remove both bars, and IMMERSIVE_STICKY brings them back only briefly after a swipe from
        // the edge.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getLayoutView() {
        pdfView = new PDFFileHorReaderView(mInstance);
        // The presenter is created here with the view; if it is still null when initData runs, the
        // read-state update is skipped.
        presenter = new PDFFileHorReaderPresenter(mInstance);
        return pdfView;
    }

    @Override
    public void initView() {
        // The base title bar is removed, and navigation goes through the view's own back controls
        // that initListeners wires up.
        removeTopView();
    }

    private void getData() {

        // Downloads only when both storage permissions are held; otherwise
        // onRequestPermissionsResult starts the download after a grant.
        if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            downloadFile(url);
        } else {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权手机存储权限，才能下载文件保存到本地", "取消", "确认", (which, dialog) -> {
                // Only which == 1 leads to the system permission request with code 163; any other
                // value leaves the file undownloaded.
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
            // Caps the title at 17 characters before it is set, so a longer title is cut to its
            // first 17.
            baseView.topView.titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
            setPageTitle(pageTitle);
        }
        // The download and the read-state update are independent, so the update is sent even if
        // the permission is refused or the download fails.
        getData();
        //更新用户阅读状态
        updateTaskFinishState();
    }

    /**
     * showFile
     **/
    private void showFile(File file, boolean swipeHorizontal) {
        if (pdfView == null) {
            return;
        }
        boolean success = pdfView.displayFile(file, fileName, swipeHorizontal);
        if (!success) {
            // When the view reports failure, the activity closes rather than staying on a blank
            // page.
            finish();
        }
    }

    @Override
    public void initListeners() {
        // The back image and the back text both simply finish the activity.
        pdfView.backImage.setOnClickListener(view -> finish());
        pdfView.backText.setOnClickListener(this::onBackTextClick);
        pdfView.shareImage.setOnClickListener(view -> {
            // Sharing needs a completed download that still exists on disk; before onSuccess, or
            // if the file was removed, only a toast appears.
            if (downloadedFile != null && downloadedFile.exists()) {
                //检测是否已经安装微信
                if (!isWeChatInstalled(mInstance)) {
                    ToastHelper.showTipToast("请先安装微信");
                    return;
                }
                Platform.ShareParams shareParams = new Platform.ShareParams();
                // The title is built by string concatenation, so a missing StudentName extra puts
                // the text null into it.
                shareParams.setTitle("领袖思维·未来学优养成计划详细报告-" + studentName + ".pdf");
                shareParams.setText("测评报告");
                shareParams.setFilePath(downloadedFile.getAbsolutePath());
                shareParams.setShareType(8);
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                weChat.share(shareParams);
            } else {
                ToastHelper.showTipToast("文件不存在");
            }
        });
    }


    /**
     * @功能描述 解析Intent传递过来的数据
     **/
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        extras = intent.getExtras();
        if (extras == null) return;
        // A missing url leaves both url and fileName null, and downloadFile then returns at once.
        url = extras.getString("url");
        //是否水平展示
        swipeHorizontal = extras.getBoolean("isSwipeHorizontal");
        //学员姓名
        studentName = extras.getString("StudentName");
        extras.getInt("sourceAc");

        // Keys are case-sensitive and must match the sender: StudentName, mId, title and
        // isSwipeHorizontal.
        memberId = extras.getString("mId");
        pageTitle = extras.getString("title");

        parseFileName(url);
    }


    private void downloadFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file is saved under DownloadUtil's external cache path with the name parseFileName
        // took from the url.
        String path = DownloadUtil.getInstance().getExternalCachePath(mInstance);
        DownloadUtil.getInstance().download(url,
                path,
                fileName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onProgress(final float progress, long total) {
                        // progress is taken as a 0 to 1 fraction: 0.5 shows 50%, and 0.995 rounds
                        // to 100, which hides the overlay and sets downloadFinished.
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
                        // Errors are only logged; the overlay is not hidden and downloadedFile
                        // stays null, so sharing reports that the file is missing.
                        Logger2.debug("PdfDebug", "-----onError---");
                    }

                    @Override
                    public void onSuccess(final File file) {
                        Logger2.debug("PdfDebug", "-----onSuccessFile---");
                        AndroidUtilities.post(() -> {
                            // The field is assigned before rendering, so sharing works even if
                            // displayFile then fails and finishes the activity.
                            downloadedFile = file;
                            showFile(downloadedFile, swipeHorizontal);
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
        // Keeps what follows the last slash, so files/a/report.pdf becomes report.pdf.
        fileName = StringUtils.substringAfterLast(url, "/");
    }

    /**
     * 判断是否安装了微信
     *
     * @param context
     * @return true 为已安装
     */
    private boolean isWeChatInstalled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // is mapped to false; any other outcome counts as installed.
            packageManager.getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the request sent from getData's dialog, identified by code 163.
        if (requestCode == 163) {
            //检测是否有该权限
            boolean hasPermissions = PermissionUtils2.hasPermissions(mInstance, storagePermissions);
            if (hasPermissions) {
                //已经授权
                downloadFile(url);
                // A grant clears the stored refusal marker, so a later refusal is again treated as
                // a first one.
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                //未授权
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    //第一次禁止权限
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    // A first refusal only stores the marker and shows nothing; a refusal while
                    // the marker is set opens PermissionUtils2's permission dialog.
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

    private void onBackTextClick(View view) {
        finish();
    }

    /**
     * Assigned in getLayoutView and used only by updateTaskFinishState.
     */
    private PDFFileHorReaderPresenter presenter;

    /**
     * 更新用户学优阅读状态
     */
    public void updateTaskFinishState() {
        // Without a member id, or without a presenter, no request is made and no event is posted.
        if (TextUtils.isEmpty(memberId)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", memberId);
        if (presenter == null) return;
        presenter.updateIsFinishStatus(params, new ITaskFinishStateMsgView() {
            @Override
            public void rspTaskFinishStateSuccess(BaseStringBean bean) {
                try {
                    // Codes 200 and 0 are both treated as success; any other code, or a null bean,
                    // goes to the error log line.
                    if (bean == null || (!(bean.getCode() == 200 || bean.getCode() == 0))) {
                        Logger2.debug("PdfDebug", "-----rspTaskFinishStateError---" + bean.getMsg());
                    } else {
                        Logger2.debug("PdfDebug", "-----rspTaskFinishStateSuccess---" + bean.getMsg());
                    }

                    // For a non-null bean this is posted after either log line, so listeners hear
                    // of the view even when the server code is not accepted.
                    EventBus.getDefault().post(new ExclXyPlanReportLookEvent(true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request does nothing: no log and no event.
            @Override
            public void rspTaskFinishStateError(int code, String msg) {

            }
        });
    }
}
