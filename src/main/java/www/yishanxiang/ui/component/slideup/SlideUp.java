/*
 * Shows a view by making it visible and sliding it up from its own height below its place over 300
 * ms, and hides it by the reverse slide before setting it GONE.
 */
package www.yishanxiang.ui.component.slideup;

import android.view.View;

/**
 * Slides a view up from below its parent's bottom edge to show it, and back down to hide it.
 */
public class SlideUp {

    private static final long DURATION = 300;
    private final View view;

    /**
     * The view starts hidden.
     */
    public SlideUp(View view) {
        this.view = view;
        view.setVisibility(View.GONE);
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the next layout, since a view that was GONE reports a height of 0
                // until then.
                view.setTranslationY(view.getHeight());
                view.animate().translationY(0).setDuration(DURATION).start();
            }
        });
    }

    public void hide() {
        view.animate().translationY(view.getHeight()).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }).start();
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }
}
