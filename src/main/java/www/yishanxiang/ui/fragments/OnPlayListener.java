/*
 * Callbacks for three kinds of playback, each with its own parameter type.
 */
package www.yishanxiang.ui.fragments;

public interface OnPlayListener<V,M,Z> {
    void onPlayVideo(M audioFile);
    void onZhangz(Z vidoeUrl);
    void onPlayVoice(V musicVideo);
}
