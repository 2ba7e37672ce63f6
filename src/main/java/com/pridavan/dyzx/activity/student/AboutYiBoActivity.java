/*
 * Shows version and device details and offers an update check. getData first fills phoneInfoBean
 * from local device readings and writes it into the rows. If a token is cached, it then asks
 * AboutFrgPresenter for server data; the reply comes back in reqUrlGetData, which replaces the
 * bean and refreshes the rows, or in rspDataError. The check button runs an XUpdate flow. onResume
 * restarts a download through AppUpdateDownloader when installAllowed and updateBean are both set,
 * and the downloader's callback writes installAllowed back.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.AboutListBean;
import com.pridavan.dyzx.bean.student.CheckUpdataBean;
import com.pridavan.dyzx.update.UpdatePrompter;
import com.pridavan.dyzx.update.UpdateResponseParser;
import com.pridavan.dyzx.interfaces.AboutFrgView;
import com.pridavan.dyzx.interfaces.IAboutYiBoListener;
import com.pridavan.dyzx.interfaces.IUpdataAppListener;
import com.pridavan.dyzx.presenter.AboutFrgPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.update.AppUpdateDownloader;
import com.pridavan.dyzx.view.student.set.AboutYiBoView;

import www.yishanxiang.R;

@Route(path = "/activity/aboutyibo")
public class AboutYiBoActivity extends BaseActivity implements IAboutYiBoListener, AboutFrgView {

    private AboutYiBoView aboutYiBoView;
    private AboutFrgPresenter aboutPresenter;
    /**
     * Both storage permissions must be held for a result with request code 163 to count as granted
     * in onRequestPermissionsResult.
     */
    private String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Starts null so getData builds it only once from the device; a successful server reply later
     * replaces it.
     */
    private AboutListBean.DataBean phoneInfoBean = null;
    private CheckUpdataBean.DataBean updateBean = null;
    private boolean installAllowed = false;


    private void getData() {
        // Local device values are built first so the rows show something before, or without, the
        // server reply. Any exception while reading them is printed and leaves the bean null.
        if (phoneInfoBean == null) {
            try {
                phoneInfoBean = new AboutListBean.DataBean(
                        DeviceUtils.getPhoneModel() + "  " + DeviceUtils.getScreenInches(this) + "寸",
                        "Android " + DeviceUtils.getOsVersion(),
                        AndroidUtilities.getAppVersionCode(AboutYiBoActivity.this) + "",
                        "Android",
                        AndroidUtilities.getAppVersionName(AboutYiBoActivity.this),
                        "");
                updateInfoItems();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Without a cached access token no request is sent and the rows keep the local values.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {   //有权限才去获取新版本信息
            requestVersionInfo();
        }
    }

    /**
     * 网络请求 获取数据
     */
    private void requestVersionInfo() {
        // The loading dialog shown here is dismissed in reqUrlGetData or rspDataError. With no
        // presenter, nothing is shown or sent.
        if (aboutPresenter != null) {
            LoadingUtils.showLoading(mInstance);
            aboutPresenter.reqUrlGetData();
        }
    }

    private void updateInfoItems() {
        // Rows are reached by position in parentLlay: children 1 to 6 are cast to MyItemView and
        // child 0 is left alone, so reordering the layout's children would write values into the
        // wrong rows or fail the cast. Row 4 is always "Android", and row 5 takes its version name
        // from DeviceParams, not from the bean.
        if (aboutYiBoView != null && aboutYiBoView.parentLlay != null && phoneInfoBean != null) {
            ((AboutYiBoView.MyItemView) aboutYiBoView.parentLlay.getChildAt(1)).setInfo(phoneInfoBean.getPhoneModel());
            ((AboutYiBoView.MyItemView) aboutYiBoView.parentLlay.getChildAt(2)).setInfo("Android " + phoneInfoBean.getPhoneVersion());
            ((AboutYiBoView.MyItemView) aboutYiBoView.parentLlay.getChildAt(3)).setInfo(phoneInfoBean.getClientPort());
            ((AboutYiBoView.MyItemView) aboutYiBoView.parentLlay.getChildAt(4)).setInfo("Android");
            ((AboutYiBoView.MyItemView) aboutYiBoView.parentLlay.getChildAt(5)).setInfo(DeviceParams.getVersionName(this));
            ((AboutYiBoView.MyItemView) aboutYiBoView.parentLlay.getChildAt(6)).setInfo(phoneInfoBean.getLastUpdateTime());
        }
    }

    private void startUpdateCheck() {
        // Builds an XUpdate request against ApiUrls.checkUpdateUrl. The checker wraps the check in
        // the loading dialog, UpdateResponseParser and UpdatePrompter handle the reply and the
        // prompt, and update() starts it.
        UpdateManager.Builder builder = XUpdate.newBuild(mInstance);
        builder.updateUrl(ApiUrls.checkUpdateUrl);
        builder.updateChecker(new DefaultUpdateChecker() {
            @Override
            public void onAfterCheck() {
                super.onAfterCheck();
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onBeforeCheck() {
                super.onBeforeCheck();
                LoadingUtils.showLoading(mInstance);
            }
        });
        builder.updateParser(new UpdateResponseParser(mInstance, 1));
        builder.updatePrompter(new UpdatePrompter(mInstance));
        builder.supportBackgroundUpdate(true);
        builder.update();
    }

    private void setData() {
        updateInfoItems();
    }

    @Override
    public View getLayoutView() {
        aboutYiBoView = new AboutYiBoView(mInstance);
        aboutYiBoView.setiAboutAppListener(this);
        // The presenter is created once and given this activity as its view, so its results come
        // back through reqUrlGetData and rspDataError.
        if (aboutPresenter == null) {
            aboutPresenter = new AboutFrgPresenter(mInstance);
            aboutPresenter.setView(this);
        }
        return aboutYiBoView;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        setPageTitle("版本");
        baseView.topView.rightText.setVisibility(View.GONE);
        // The update check button shows only when CacheStore.isAgreed() is true.
        if (!CacheStore.isAgreed()) {
            aboutYiBoView.check.setVisibility(View.GONE);
        } else {
            aboutYiBoView.check.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void refresh() {

    }

    @Override
    public void mOnClick(View v) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.mine_set_about_check_tv: //检查更新
                startUpdateCheck();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        installAllowed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, any cached denial marker is removed. On the first denial the marker "1" is
        // saved under the write-storage key, and a denial while the marker exists shows the
        // permission dialog instead.
        if (requestCode == 163) { //更新的权限
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {   // 把第一次请求的返回写入缓存中
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // 权限请求成功

            } else {
                // 权限请求失败
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    PermissionUtils2.showPermissionDialog(mInstance);
                } else {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener stores the install flag the downloader reports, which decides whether the
        // next resume starts the download again.
        if (installAllowed && updateBean != null) { //是否允许安装
            AppUpdateDownloader downloader = AppUpdateDownloader.getInstance();
            downloader.setContext(this);
            downloader.setUpdateListener(new IUpdataAppListener() {
                @Override
                public void unknownSources(boolean enableInStall) {
                    installAllowed = enableInStall;
                }
            });
            downloader.startDownload(updateBean.getDownloadUrl(), "示例学堂.apk", installAllowed, -1);

        }
    }

    @Override
    public void reqUrlGetData(AboutListBean data) {
        LoadingUtils.dismissLoading();
        // Only code 0 with non-null data replaces the bean. Any other code shows the server's
        // message, and a null reply only dismisses the loading dialog.
        if (data != null && data.getCode() == 0 && data.getData() != null) {
            phoneInfoBean = data.getData();
            setData();
        } else if (data != null) {// 不成功
            ToastHelper.showTipToast(data.getMsg());
        }
    }

    @Override
    public void rspDataError(int status, String message) {
        String txt;
        // An empty message falls back to a fixed network-check prompt.
        if (TextUtils.isEmpty(message)) {
            txt = "请检查您的网络是否正常";
        } else {
            txt = message;
        }
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(txt);
    }
}
