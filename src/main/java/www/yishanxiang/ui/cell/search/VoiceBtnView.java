/*
 * Builds a press-and-hold voice button: a frame anchored near the bottom stacks a hidden
 * pressed-state image, a background image and a flag icon, with a hint text overlaid near the
 * bottom. A touch listener on that inner frame shows the pressed image and starts a looping scale
 * pulse on ACTION_DOWN, then hides it and cancels the pulse on ACTION_UP. The animator set is kept
 * in a field so that the up path can cancel the set the down path started.
 */
package www.yishanxiang.ui.cell.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

public class VoiceBtnView extends FrameLayout {

    /**
     * Starts GONE and is shown only while a finger is down; it is the only view ever passed to
     * Anim.
     */
    private final ImageView voicePressed;
    private final ImageView voiceFlage;
    private final TextView descView;

    public VoiceBtnView(Context context) {
        super(context);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setOnTouchListener(onClickListener);
        // The touch listener sits on this inner frame, not on the outer view, so only this 90-high
        // strip, 10 above the bottom, reacts to presses.
        addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 90, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0, 0, 10));
        voicePressed = new ImageView(context);
        voicePressed.setVisibility(View.GONE);
        voicePressed.setImageResource(R.mipmap.record_voice_pressed);
        voicePressed.setScaleType(ImageView.ScaleType.CENTER);
        // Added first so it draws beneath voiceBg and voiceFlage, because FrameLayout draws later
        // children on top.
        frameLayout.addView(voicePressed, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        ImageView voiceBg = new ImageView(context);
        voiceBg.setImageResource(R.mipmap.record_voice_bg);
        voiceBg.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(voiceBg, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        voiceFlage = new ImageView(context);
        voiceFlage.setScaleType(ImageView.ScaleType.CENTER);
        voiceFlage.setImageResource(R.mipmap.search_voice_flag);
        frameLayout.addView(voiceFlage, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        descView = new TextView(context);
        descView.setTextSize(14);
        descView.setText("按住说出你想要的");
        descView.setTextColor(0xffff7800);
        addView(descView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0, 0, 15));
    }

    /**
     * Null until the first press, which is why the cancel branch checks it; each press replaces it
     * with a new set.
     */
    private AnimatorSet set;

    /**
     * isUp false builds and starts a new pulse on the view; isUp true only cancels the last stored
     * set.
     */
    private void Anim(View view, boolean isUp) {
        if (!isUp) {
            // oa1 and oa2 scale both axes from 1 to 1.3 and back without end, while oa3 and oa4
            // are queued in the set to follow oa2.
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.3f);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.3f);
            ObjectAnimator oa3 = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1.2f);
            ObjectAnimator oa4 = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1.2f);
            oa1.setRepeatMode(ObjectAnimator.REVERSE);
            oa2.setRepeatMode(ObjectAnimator.REVERSE);
            oa3.setRepeatMode(ObjectAnimator.REVERSE);
            oa4.setRepeatMode(ObjectAnimator.REVERSE);
            oa1.setRepeatCount(ObjectAnimator.INFINITE);
            oa2.setRepeatCount(ObjectAnimator.INFINITE);
            oa3.setRepeatCount(ObjectAnimator.INFINITE);
            oa4.setRepeatCount(ObjectAnimator.INFINITE);
            set = new AnimatorSet();
            set.play(oa1).with(oa2);
            set.play(oa3).with(oa4).after(oa2);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // onAnimationEnd can leave the view INVISIBLE, so a new start restores it;
                    // GONE, as set on release, is not changed here.
                    if (view.getVisibility() == INVISIBLE) {
                        view.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() on an AnimatorSet also delivers onAnimationEnd. On release the view
                    // was already set GONE, so this VISIBLE check fails and it stays GONE.
                    if (view instanceof ImageView) {
                        if (view.getVisibility() == VISIBLE)
                            view.setVisibility(INVISIBLE);
                    }
                }
            });
            // A duration set on the AnimatorSet applies to every child, so each 1 to 1.3 leg lasts
            // 200 ms.
            set.setDuration(200);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
        } else {
            if (set != null) {
                set.cancel();
            }
        }
    }

    private OnTouchListener onClickListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    voicePressed.setVisibility(View.VISIBLE);
                    Anim(voicePressed, false);
                    break;
                // Only the hint text changes here, and nothing in this class puts the original
                // hint back.
                case MotionEvent.ACTION_OUTSIDE:
                    descView.setText("松开停止");
                    break;
                case MotionEvent.ACTION_UP:
                    voicePressed.setVisibility(View.GONE);
                    Anim(voicePressed, true);
                    break;
            }
            // Returning true consumes ACTION_DOWN, so the frame keeps receiving the later events
            // of the same gesture, including ACTION_UP.
            return true;
        }
    };
}
