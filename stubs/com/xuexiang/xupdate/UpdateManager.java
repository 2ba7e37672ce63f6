// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.TreeMap;

/**
 * One update check: asks the app's HTTP service at the url, has the parser read the answer, and
 * hands a newer version to the prompter, through which the user can download and install it.
 */
public class UpdateManager implements IUpdateProxy {
    private final Context context;
    private final String url;
    private final DefaultUpdateChecker checker;
    private final IUpdateParser parser;
    private final IUpdatePrompter prompter;
    private String downloadUrl;

    /** Builds an update check; update() starts it. */
    public static class Builder {
        private final Context context;
        private String url;
        private DefaultUpdateChecker checker;
        private IUpdateParser parser;
        private IUpdatePrompter prompter;

        Builder(Context context) {
            this.context = context;
        }

        /** Background update: downloads always run in the background here, so there is nothing to switch. */
        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            return this;
        }

        /** Builds the check and starts it. */
        public void update() {
            new UpdateManager(this).update();
        }

        /** The checker whose hooks run around the request. */
        public Builder updateChecker(DefaultUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        /** The address of the check request. */
        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }
    }

    private UpdateManager(Builder builder) {
        context = builder.context;
        url = builder.url;
        checker = builder.checker != null ? builder.checker : new DefaultUpdateChecker();
        parser = builder.parser;
        prompter = builder.prompter;
    }

    private void update() {
        XUpdate xUpdate = XUpdate.get();
        IUpdateHttpService httpService = xUpdate.getHttpService();
        if (httpService == null || parser == null || prompter == null || TextUtils.isEmpty(url)) {
            _XUpdate.onUpdateError(2000, "update check not set up: needs an http service, parser, prompter and url");
            return;
        }
        // Only Wi-Fi-only is checked before asking; unlike XUpdate, this stub does not refuse a
        // check while another is running, or when there is no network at all.
        if (xUpdate.isWifiOnly() && !onWifi()) {
            _XUpdate.onUpdateError(2001, "not on Wi-Fi");
            return;
        }
        checker.onBeforeCheck();
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                checker.onAfterCheck();
                onCheckResult(result);
            }

            @Override
            public void onError(Throwable throwable) {
                checker.onAfterCheck();
                _XUpdate.onUpdateError(2000, throwable == null ? null : throwable.getMessage());
            }
        };
        TreeMap<String, Object> params = new TreeMap<>(xUpdate.getParams());
        if (xUpdate.isGet()) {
            httpService.asyncGet(url, params, callback);
        } else {
            httpService.asyncPost(url, params, callback);
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private void onCheckResult(String result) {
        if (TextUtils.isEmpty(result)) {
            _XUpdate.onUpdateError(2005, "the check answered nothing");
            return;
        }
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(result, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        onUpdateEntity(updateEntity);
                    }
                });
            } else {
                onUpdateEntity(parser.parseJson(result));
            }
        } catch (Exception e) {
            _XUpdate.onUpdateError(2006, e.getMessage());
        }
    }

    private void onUpdateEntity(UpdateEntity entity) {
        if (entity == null) {
            _XUpdate.onUpdateError(2006, "the check answer could not be read");
        } else if (entity.isHasUpdate()) {
            // A fresh PromptEntity with its defaults is passed, since this stub's builder takes no
            // prompt settings, unlike XUpdate's, whose theme and size options fill it.
            prompter.showPrompt(entity, this, new PromptEntity());
        } else {
            _XUpdate.onUpdateError(2004, "no new version");
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /** Downloads the apk into the app's cache through the HTTP service, then installs it if the listener agrees. */
    @Override
    public void startDownload(@NonNull final UpdateEntity updateEntity, final OnFileDownloadListener downloadListener) {
        IUpdateHttpService httpService = XUpdate.get().getHttpService();
        downloadUrl = updateEntity.getDownloadUrl();
        if (httpService == null || TextUtils.isEmpty(downloadUrl)) {
            _XUpdate.onUpdateError(4000, "nothing to download");
            return;
        }
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "xupdate");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (fileName == null || !fileName.endsWith(".apk")) {
            fileName = "update_" + (updateEntity.getVersionName() == null ? "" : updateEntity.getVersionName()) + ".apk";
        }
        httpService.download(downloadUrl, dir.getPath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (downloadListener != null) {
                    downloadListener.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (downloadListener != null) {
                    downloadListener.onProgress(progress, total);
                }
            }

            @Override
            public void onSuccess(File file) {
                if (downloadListener == null || downloadListener.onCompleted(file)) {
                    OnInstallListener installer = XUpdate.get().getInstallListener();
                    if (installer.onInstallApk(context, file, updateEntity.getDownloadEntity())) {
                        installer.onInstallApkSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (downloadListener != null) {
                    downloadListener.onError(throwable);
                }
                _XUpdate.onUpdateError(4000, throwable == null ? null : throwable.getMessage());
            }
        });
    }

    @Override
    public void cancelDownload() {
        IUpdateHttpService httpService = XUpdate.get().getHttpService();
        if (httpService != null && downloadUrl != null) {
            httpService.cancelDownload(downloadUrl);
        }
    }
}
