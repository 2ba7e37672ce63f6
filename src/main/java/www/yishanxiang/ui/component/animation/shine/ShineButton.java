/*
 * An ImageView that owns its click handling: the constructor registers an internal listener
 * through super, and the overridden setOnClickListener only stores the caller's listener for that
 * handler to call. Each tap flips checked, retints the image, plays a scale pop when it becomes
 * checked and then notifies the caller. Every colour or image change applies the tint again from
 * the current checked state.
 */
package www.yishanxiang.ui.component.animation.shine;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

/**
 * A like or collect button: the shape image tinted in the button colour, or in the fill colour
 * while checked. A tap turns the check over with a short pop, then calls the click listener.
 */
public class ShineButton extends ImageView {

    private int btnColor = 0xff000000;
    private int btnFillColor = 0xffff8801;
    private boolean checked;
    private OnClickListener listener;

    public ShineButton(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        // Registered through super because this class's own setOnClickListener would only store
        // it.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the caller is notified, so the listener runs after the
                // new state is in place.
                setChecked(!checked);
                if (checked) {
                    // Only checking pops: the image jumps to 60% size and grows back to full over
                    // 300 ms; unchecking just retints.
                    setScaleX(0.6f);
                    setScaleY(0.6f);
                    animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        tint();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setShapeResource(int resId) {
        setImageResource(resId);
        tint();
    }

    public void setBtnColor(int color) {
        btnColor = color;
        tint();
    }

    public void setBtnFillColor(int color) {
        btnFillColor = color;
        tint();
    }

    /**
     * The shine of the original had random colours; here the fill colour is always used.
     */
    public void setAllowRandomColor(boolean allow) {
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        tint();
    }

    private void tint() {
        // SRC_IN keeps the image's alpha as the shape and fills it with a single colour.
        setColorFilter(checked ? btnFillColor : btnColor, PorterDuff.Mode.SRC_IN);
    }
}
