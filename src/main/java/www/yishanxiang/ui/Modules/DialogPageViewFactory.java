/*
 * Builds the voice, video and ZhanZ panels lazily, each at most once, and adds them full size to
 * the given FrameLayout. Each panel gets its own SlideUp, which shows and hides it. The screen's
 * resume, pause and destroy calls are passed on only to panels that exist. Panels that were never
 * shown are never created and are skipped by every check and loop.
 */
package www.yishanxiang.ui.Modules;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import www.yishanxiang.ui.Modules.voicemodule.OnVoiceCallBack;
import www.yishanxiang.ui.Modules.voicemodule.VoiceModule;
import www.yishanxiang.ui.component.slideup.SlideUp;

/**
 * The full-screen panels a screen can slide up over its content: the audio player (voice), the
 * video hint and the Zhanzhang page. Each is added to the screen's layout the first time it is
 * shown (the voice panel by createVoiceModule) and then slides up and down.
 */
public class DialogPageViewFactory {

    private final Activity activity;
    private final FrameLayout parent;
    private VoiceModule voiceModule;
    private VideoModule videoModule;
    private ZhanZModule zhanZModule;
    private SlideUp voiceSlide;
    private SlideUp videoSlide;
    private SlideUp zhanZSlide;

    public DialogPageViewFactory(Activity activity, FrameLayout parent) {
        this.activity = activity;
        this.parent = parent;
    }

    private SlideUp attach(BaseModule module) {
        // In a FrameLayout later children draw on top, so a panel created later covers any created
        // earlier.
        parent.addView(module, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SlideUp slideUp = new SlideUp(module);
        // The module receives its own SlideUp, so it can slide itself away.
        module.setSlide(slideUp);
        return slideUp;
    }

    public void createVoiceModule() {
        // The null check keeps a single voice view in the layout however often this is called.
        if (voiceModule == null) {
            voiceModule = new VoiceModule(activity);
            voiceSlide = attach(voiceModule);
        }
    }

    public void setOnVoiceCallBack(OnVoiceCallBack callBack) {
        // Creating the panel here lets the callback be set before the panel is first shown.
        createVoiceModule();
        voiceModule.setOnVoiceCallBack(callBack);
    }

    public void showVoice() {
        createVoiceModule();
        voiceSlide.show();
    }

    public void showVideo() {
        if (videoModule == null) {
            videoModule = new VideoModule(activity);
            videoSlide = attach(videoModule);
        }
        videoSlide.show();
    }

    public void showZhangZ() {
        if (zhanZModule == null) {
            zhanZModule = new ZhanZModule(activity);
            zhanZSlide = attach(zhanZModule);
        }
        zhanZSlide.show();
    }

    public boolean voiceIsShow() {
        // False while the voice panel has never been created.
        return voiceSlide != null && voiceSlide.isVisible();
    }

    /**
     * Whether any panel is showing.
     */
    public boolean isShow() {
        // False when no panel has ever been created.
        return voiceIsShow() || (videoSlide != null && videoSlide.isVisible()) || (zhanZSlide != null && zhanZSlide.isVisible());
    }

    /**
     * Slides down every panel that is showing.
     */
    public void hidden() {
        // The array holds null for panels not yet made, and the loop skips them.
        for (SlideUp slideUp : new SlideUp[]{voiceSlide, videoSlide, zhanZSlide}) {
            if (slideUp != null && slideUp.isVisible()) {
                slideUp.hide();
            }
        }
    }

    public void onResume() {
        // Only panels that were created receive lifecycle calls; the same holds for onPause and
        // onDestroy.
        for (BaseModule module : new BaseModule[]{voiceModule, videoModule, zhanZModule}) {
            if (module != null) {
                module.onResume();
            }
        }
    }

    public void onPause() {
        for (BaseModule module : new BaseModule[]{voiceModule, videoModule, zhanZModule}) {
            if (module != null) {
                module.onPause();
            }
        }
    }

    public void onDestroy() {
        for (BaseModule module : new BaseModule[]{voiceModule, videoModule, zhanZModule}) {
            if (module != null) {
                module.onDestroy();
            }
        }
    }
}
