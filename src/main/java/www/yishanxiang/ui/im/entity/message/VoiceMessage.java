/*
 * Voice chat message that takes its file path and duration from the first element of the attached
 * SDK message. The getters for url, localUrl and length each call initElem first, so the element
 * is re-read on every call. When the element has no path, a path under the app's voice folder is
 * built from the element's uuid. If no file exists there, a download to that path is started, and
 * localUrl is set once it succeeds.
 */
package www.yishanxiang.ui.im.entity.message;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;

import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.utils.StorageUtils;
import www.yishanxiang.utils.LogUtils;

public class VoiceMessage extends BaseMessage {

    private static final long serialVersionUID = 3400056022050804392L;

    private String url;

    private String localUrl;

    private int timeLenght;

    /**
     * Does nothing unless a message is attached and its type is VOICE. The element is re-read on
     * each call, so a repeated call while the file is still absent can start another download to
     * the same path.
     */
    public void initElem(){
        if (v2TIMMessage == null || getMessageType() != MessageType.VOICE) return;
        timElem = (TIMSoundElem) v2TIMMessage.getElement(0);
        if (timElem != null){
            url = ((TIMSoundElem) timElem).getPath();
        }
        if (TextUtils.isEmpty(url)){
            // Fallback path is the voice folder plus the element uuid; the download below writes
            // to this same path, so it also serves as the cache location.
            url = StorageUtils.getVoiceFolder()+"/"+((TIMSoundElem) timElem).getUuid();
            File file = new File(url);
            if (!file.exists()){
                //去下载
                ((TIMSoundElem) timElem).getSoundToFile(url, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        //下载失败
                        LogUtils.d("chatview", "download voice error code=" + i + ",msg=" + s);
                    }

                    @Override
                    public void onSuccess() {
                        //下载成功
                        LogUtils.d("chatview", "download voice success");
                        // localUrl stays null until this async download succeeds; on error it
                        // stays unset and only a log line is written.
                        setLocalUrl(url);
                    }
                });
            }
        }
    }


    /**
     * Repeats the path logic of initElem so the result is the SDK path when there is one,
     * otherwise the uuid-based path, whether or not that file exists yet.
     */
    public String getUrl() {
        initElem();
        if (timElem != null){
            url = ((TIMSoundElem) timElem).getPath();
        }
        if (TextUtils.isEmpty(url)){
            url = StorageUtils.getVoiceFolder()+"/"+((TIMSoundElem) timElem).getUuid();
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getLocalUrl() {
        initElem();
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * Reads the duration from the element and narrows it to int; the stored field is returned
     * unchanged only when there is no element.
     */
    public int getTimeLenght() {
        initElem();
        if (timElem != null){
            timeLenght = (int) ((TIMSoundElem) timElem).getDuration();
        }
        return timeLenght;
    }

    public void setTimeLenght(int timeLenght) {
        this.timeLenght = timeLenght;
    }

}
