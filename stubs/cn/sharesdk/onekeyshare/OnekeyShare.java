// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served by Maven Central): only the members this app calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * The one-step share panel. With a platform set, show shares straight to it, which sends nothing
 * and reports onError (see Platform.share). Without one, the panel would let the user pick a
 * target; the stand-in shows no panel and reports onCancel.
 */
public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    /**
     * show never reads titleUrl, url, imageUrl, imageData, ssoDisabled or dialogMode, so a share
     * here carries only the title, text and image path. ShareSDK's OnekeyShare passes the link and
     * image URL on to the platform.
     */
    private String titleUrl;
    private String url;
    private String imageUrl;
    private Bitmap imageData;
    private boolean ssoDisabled;
    private boolean dialogMode;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void show(Context context) {
        Platform target = platform == null ? null : ShareSDK.getPlatform(platform);
        if (target != null) {
            target.setPlatformActionListener(callback);
            target.share(params);
            return;
        }
        final PlatformActionListener l = callback;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onCancel(null, Platform.ACTION_SHARE);
                }
            });
        }
    }
}
