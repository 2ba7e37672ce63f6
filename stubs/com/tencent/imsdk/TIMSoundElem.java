// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): a voice part. Its
// sound lives on the IM server, which is not reached from here, so a download reports an error.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private String uuid = "";
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUuid() {
        return uuid;
    }

    public long getDuration() {
        return duration;
    }

    public void getSoundToFile(String path, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "IM SDK is not logged in");
        }
    }
}
