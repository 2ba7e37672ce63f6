/*
 * Watches the decor view's global layouts and compares each visible-frame height with a stored
 * baseline. The first layout only sets the baseline. Later jumps of more than 200 px report show
 * or hide with the size of the jump.
 */
package www.yishanxiang.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over an activity, from the change of its visible
 * window height.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    /**
     * Zero means no baseline yet. The baseline moves only when a jump is reported, so smaller
     * changes add up against it until one exceeds 200.
     */
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // Example: with a baseline of 1920 and the keyboard opening to 1100, 820 > 200
                // calls keyBoardShow(820) and the baseline becomes 1100; closing back to 1920 then
                // calls keyBoardHide(820).
                if (visibleHeight - height > 200) {
                    if (listener != null) {
                        listener.keyBoardShow(visibleHeight - height);
                    }
                    visibleHeight = height;
                } else if (height - visibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(height - visibleHeight);
                    }
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance is reachable only through its layout listener, which is never removed,
        // so it lives as long as the decor view; each call adds one more.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
