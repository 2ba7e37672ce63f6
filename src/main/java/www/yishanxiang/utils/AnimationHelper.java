package www.yishanxiang.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * View animations used by a few components. Durations are in milliseconds.
 */
public class AnimationHelper {

    /**
     * An empty set; 1 makes its animations share the set's interpolator.
     */
    public static AnimationSet animationSet(int shareInterpolator) {
        return new AnimationSet(shareInterpolator == 1);
    }

    /**
     * Scales about the view's centre.
     */
    public static ScaleAnimation enlarge(long duration, float fromX, float toX, float fromY, float toY) {
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Rotates about a point given as fractions of the view's size.
     */
    public static RotateAnimation rotate(long duration, float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Moves by fractions of the view's own size.
     */
    public static TranslateAnimation translate(long duration, float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Shakes the view about its centre by up to degrees either way.
     */
    public static Animation jitter(long duration, float degrees) {
        RotateAnimation animation = new RotateAnimation(-degrees, degrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setInterpolator(new CycleInterpolator(2));
        return animation;
    }
}
