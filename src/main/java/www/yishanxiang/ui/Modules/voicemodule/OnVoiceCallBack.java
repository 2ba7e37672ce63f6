/*
 * Receives taps that SamllMediaPlayer reports, together with the current course content number.
 */
package www.yishanxiang.ui.Modules.voicemodule;

public interface OnVoiceCallBack {
    // type 1表示点击了SamllMediaPlayer上的播放按钮，2表示点击了暂停按钮，5表示点击了SamllMediaPlayer上的关闭按钮
    void onCallBack(int type,int contentNo);
}
