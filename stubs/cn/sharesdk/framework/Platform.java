// Stand-in for ShareSDK (cn.sharesdk, not served by Maven Central): only the members this app calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A share target (WeChat, QQ, ...). Sharing goes through the target's client app and its servers,
 * neither of which is here: share sends nothing and reports onError on the main thread.
 */
public class Platform {

    /** The action code ShareSDK reports for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, ACTION_SHARE,
                        new IllegalStateException(name + " client not available, nothing was shared"));
            }
        });
    }

    /**
     * What to share: title, text, image or file.
     */
    public static class ShareParams {

        private String title;
        private String text;
        private String imagePath;
        private String filePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
