/*
 * An ImageView whose animation calls only record values in fields; what appears on screen is
 * whatever ImageView itself draws.
 */
package www.yishanxiang.utils.lottie;

import android.content.Context;
import android.widget.ImageView;

/**
 * The small "live" indicator's animation view. It keeps the animation resource and the play
 * state; no Lottie renderer is part of this build, so nothing is drawn for the animation.
 */
public class LottieAnimationView extends ImageView {

    private int animationRes;
    private int repeatCount;
    private boolean playing;

    /**
     * Only the code constructor exists, so the view is created in code; inflating it from a layout
     * needs a (Context, AttributeSet) constructor.
     */
    public LottieAnimationView(Context context) {
        super(context);
    }

    public void setAnimation(int rawRes) {
        animationRes = rawRes;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void playAnimation() {
        playing = true;
    }

    public void cancelAnimation() {
        playing = false;
    }

}
