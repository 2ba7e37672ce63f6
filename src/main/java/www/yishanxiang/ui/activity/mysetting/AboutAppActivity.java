/*
 * Builds a scrollable About screen that lists device and installed-app details in label/value rows
 * and lets the user check for, download and install a newer APK. An update check starts when the
 * view is created and again in startInitData, and checkupSucc records the server's update date and
 * sets isHave. isHave decides whether the 检查更新 button offers an update or says the app is current.
 * Confirming the offer calls checkForUpdate, which asks the API for the latest version, shows an
 * AppUpdateDialog and downloads the package. The package is installed only if its package name and
 * signatures match this app, while setData and onError switch between the content, a default page
 * and error messages.
 */
package www.yishanxiang.ui.activity.mysetting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.apis.DownloadUtil;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.AppVersion;
import www.yishanxiang.model.CheckUpdate;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.AppUpdateDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DeviceInfo;
import www.yishanxiang.utils.DownloadNotification;
import www.yishanxiang.utils.LogUtils;

/**
 * 关于APP
 */
public class AboutAppActivity extends BaseActivity  implements SettingView{
    /**
     * Set to this at the start of createView; InfoRow and the dialogs use it as their context, so
     * it must be assigned before any row is built.
     */
    Context activity ;
    private UpdateChecker updateChecker ;
    /**
     * Counts taps on debugToggleView; only the fifth tap opens the switch prompt, because the
     * counter is never reset and later taps move past 5.
     */
    private int tapCount ;
    /**
     * True when the last update result reported a server version above the installed version code;
     * read by the check-update button.
     */
    private boolean isHave = false ;
    /**
     * Last object passed to setData; onError uses null here to choose the full-page error over a
     * toast.
     */
    private CheckUpdate update ;
    @Override
    public String getActionBarTitle() {
        return "关于APP";
    }

    @Override
    public View createView() {
        activity = this ;
        ScrollView scrollView = new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView logImg = new ImageView(activity);
        logImg.setImageResource(R.mipmap.about_app_head);
        layout.addView(logImg, LayoutHelper.createLinear(200,200, Gravity.CENTER_HORIZONTAL, 0,25,0,10));


        InfoRow typeRow = new InfoRow(activity,"型号");
        layout.addView(typeRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,35,10,0));
        typeRow.setInfo(DeviceInfo.getSystemModel()+"  "+DeviceInfo.getScreenInch(this)+"寸");
        InfoRow sysRow = new InfoRow(activity,"系统版本");
        layout.addView(sysRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,25,10,0));
        sysRow.setInfo("Android "+DeviceInfo.getSystemVersion());
        InfoRow fontRow = new InfoRow(activity,"系统字号");
        // Hidden until a long press on the version-code row reveals it.
        fontRow.setVisibility(View.GONE);
        layout.addView(fontRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,25,10,0));
        fontRow.setInfo(DeviceInfo.getFontSize()+"倍");
        InfoRow verRow = new InfoRow(activity,"版本号");
        layout.addView(verRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,25,10,0));
        // Shows the integer versionCode as text, or "0" if the package lookup failed.
        verRow.setInfo(getAppVersionCode(activity));
        verRow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fontRow.setVisibility(View.VISIBLE);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        InfoRow clientRow = new InfoRow(activity,"客户端");
        layout.addView(clientRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,25,10,0));
        clientRow.setInfo(getAppVersionName(activity));
        InfoRow appVersionRow = new InfoRow(activity,"本机APP版本");
        layout.addView(appVersionRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,25,10,0));
        appVersionRow.setInfo(getAppVersionName(activity));
        // Left empty here and filled by checkupSucc with the server's update date.
        lastUpdateRow = new InfoRow(activity,"最后一次更新时间");
        layout.addView(lastUpdateRow, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,25,10,0));

        TextView checkUpdate = new TextView(activity);
        checkUpdate.setText("检查更新");
        checkUpdate.setTextColor(0xff5123B9);
        checkUpdate.setTextSize(17);
        checkUpdate.setGravity(Gravity.CENTER);
        checkUpdate.setBackgroundResource(R.mipmap.about_app_btback);
        layout.addView(checkUpdate, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10,30,10,0));
        checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isHave comes from the latest checkupSucc; before any result arrives it is false,
                // so the button reports the app as current.
                if(isHave){
                    showconfirmdialog("有最新版本", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            // Runs a fresh version request rather than reusing the earlier check
                            // result.
                            checkForUpdate();
                        }

                        @Override
                        public void onCancle() {
                            dismissAlterDialog();
                        }
                    });
                }else{
                    showAlterDialog("已经是最新版本",new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {
                            dissLoading();
                        }
                    });
                }
            }
        });

        // Tapping five times offers to switch the server environment
        debugToggleView = new TextView(this);
        debugToggleView.setTextSize(14);
        debugToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapCount++;
                if(tapCount==5){
                    showconfirmdialog("是否切换环境", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            // Flips the current environment flag held by AccountController.
                            AccountController.getInstance().chnangeDebug(
                                    !AccountController.getInstance().isChangeDebug()
                            );
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
            }
        });

        // This activity implements SettingView, whose checkupSucc and checkupFail below handle
        // update results.
        updateChecker = new UpdateChecker(this,null);
        updateChecker.checkUpdate();

        return scrollView;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // Runs the update check again, after the one started in createView.
        updateChecker.checkUpdate();
    }

    @Override
    public void signSucc(boolean fa) {

    }

    @Override
    public void switchSucc(boolean fa) {

    }

    @Override
    public void checkupSucc(CheckUpdate update) {
        // A null result leaves the date row and isHave unchanged.
        if(update!=null){
            lastUpdateRow.setInfo(update.getUpdateDate());
            // Compares the installed versionCode with the server version: installed 12 and server
            // 13 sets isHave true, while 13 and 13 sets it false. getAppVersionCode returns "0" on
            // failure, so parseInt does not throw here.
            if(Integer.parseInt(getAppVersionCode(activity))<update.getVersion()){
                //有版本
                isHave = true ;
            }else{
                isHave = false ;
            }
        }
    }

    @Override
    public void checkupFail(int status) {
        dissLoading();
        showToast("检查失败,请重试");
    }

    /**
     * One label/value row: a FrameLayout with the title at the left and the value at the right,
     * above a 1-high divider with a 15 top margin. Child views are built with the outer activity
     * field, not the context argument.
     */
    class InfoRow extends LinearLayout{
        private TextView valueView;
        public InfoRow(Context context,String title){
            super(context);
            setOrientation(LinearLayout.VERTICAL);

            FrameLayout frameLayout = new FrameLayout(activity);
            addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            TextView textView = new TextView(activity);
            textView.setTypeface(AppFonts.typeface);
            textView.setText(title);

            textView.setTextColor(0xff4E4E4E);
            textView.setTextSize(15);
            frameLayout.addView(textView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            valueView = new TextView(activity);
            valueView.setTypeface(AppFonts.typeface);
            // Starts empty until setInfo is called.
            valueView.setText("");

            valueView.setTextColor(0xffB3B3B3);
            valueView.setTextSize(14);
            frameLayout.addView(valueView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

            DivLinView divLinView = new DivLinView(activity);
            addView(divLinView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0f,15f,0f,0f));
        }

        public void setInfo(String text) {
            valueView.setText(text);
        }
    }

    @Override
    public void setData(Object obj) {
        if (obj != null) {
            dissDefaultPager();
            // A non-null object of another type throws ClassCastException here.
            update = (CheckUpdate) obj ;


        } else {
            showDefaultPager(DefaultPageView.DefaultType.NOCOMMENT, "暂无数据");
        }
    }

    @Override
    public void onError(int where) {
        dissDefaultPager();
        // Code 1 or any code of 500 and above counts as a network failure; for example 503 takes
        // this branch while 404 goes to handlerError.
        if (where == 1 || where >= 500) {
            // With no data loaded yet, the whole page shows a retry error; otherwise the existing
            // content stays and only a toast appears.
            if(update== null){
                showDefaultPager(DefaultPageView.DefaultType.NETERROR, "网络异常,点击重试");
            }else{
                showToast("网络异常,请检查网络");
            }
        }else{
            handlerError(where);
        }
    }


    /**
     * Returns the installed versionCode as a string; any lookup failure is logged and yields "0".
     */
    public static String getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode+"";
    }

    /**
     * Returns the installed versionName, or null if the lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }


    /**
     * Requests the latest version from the API and shows the update dialog only when the reply is
     * ok and its version is above the installed version code; any other reply does nothing.
     */
    private void checkForUpdate() {
        ApplicationLoader.apiClient.checkAPPVersion(new CcApiClient.OnCcListener() {
            // Held by this listener, so the dialog is created at most once per request and shared
            // by the nested callbacks.
            AppUpdateDialog updateDialog ;
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    final AppVersion data = (AppVersion) result.getData();
                    if (data != null && data.getVersion()>AndroidUtilities.getAppVersionCode(activity)) {
                        if(updateDialog==null){
                            updateDialog = new AppUpdateDialog(activity) ;
                        }
                        updateDialog.setData(data);
                        updateDialog.setOnAppupdateListener(new AppUpdateDialog.OnAppupdateListener() {
                            @Override
                            public void onUpdate() {
                                // Starts the notification and resets the dialog to 0 before the
                                // download begins, so both show progress from the start.
                                DownloadNotification.getInstance().createNotification();
                                updateDialog.setProgress(0);
                                // Saves as sampleapp.apk in the app's external Downloads
                                // directory; the directory string ends with a slash because the
                                // file name is passed separately.
                                DownloadUtil.get().download(data.getPathUrl(), getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/", "sampleapp.apk", new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(final File file) {
                                        DownloadNotification.getInstance().cancel();
                                        // Verification and installation run on the UI thread
                                        // because a failed check shows a toast; a failed check
                                        // also deletes the file so the package is not kept.
                                        AndroidUtilities.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isSignedLikeThisApp(file.getAbsolutePath())) {
                                                    file.delete();
                                                    showToast("安装包校验失败,请重试");
                                                    return;
                                                }
                                                AndroidUtilities.installApk(AboutAppActivity.this,file.getAbsolutePath());
                                                LogUtils.d("DownloadUtil", "onDownloadSuccess...");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        // Dialog progress is posted to the UI thread, while the
                                        // notification is updated directly from the callback's
                                        // thread.
                                        AndroidUtilities.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updateDialog.setProgress(progress);
                                            }
                                        });
                                        DownloadNotification.getInstance().updateProgress(progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        // On failure only the notification is removed; the dialog
                                        // stays open at its last progress.
                                        DownloadNotification.getInstance().cancel();
                                    }
                                });
                            }

                            @Override
                            public void onBack() {
                                // When the update is forced (flag 1), back leaves the activity
                                // instead of closing the dialog.
                                if (data.getIsForceUpdate()==1) {
                                    onBackPressed();
                                } else {
                                    updateDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        updateDialog.show();
                    }
                }
            }
        });
    }



    /**
     * Returns true only when the downloaded archive has the same package name as this app and its
     * signature array equals the installed one element by element; a missing archive, missing
     * signatures or any exception gives false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            return false;
        }
    }

    /**
     * Assigned in createView before the first update check and written by checkupSucc.
     */
    private InfoRow lastUpdateRow ;
    /**
     * Holds the tap target for the environment switch.
     */
    private TextView debugToggleView;
}
