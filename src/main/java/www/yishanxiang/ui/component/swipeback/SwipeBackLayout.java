/*
 * Touches go to a ViewDragHelper that drags a child horizontally, clamped between 0 and the
 * layout's width. On release the child settles either at 0 or fully off to the right, and
 * computeScroll steps that settle frame by frame. Reaching the full width finishes the activity
 * with no transition.
 */
package www.yishanxiang.ui.component.swipeback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Lets the user close the screen by dragging its content to the right, from the left edge when
 * swipeFromEdge is set. Let go past swipeBackFactor of the width and the screen finishes;
 * otherwise the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private final Activity activity;
    private final ViewDragHelper dragHelper;
    private boolean enabled = true;
    private boolean swipeFromEdge;
    private float swipeBackFactor = 0.5f;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // With swipeFromEdge set, a drag is captured only if the pointer went down on the
                // left edge, which the edge tracking enabled at the end of the constructor
                // detects.
                return enabled && (!swipeFromEdge || dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId));
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With a width of 1080, a left of -30 becomes 0 and 1200 becomes 1080, so the
                // content never moves left.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Only position decides and velocity is ignored: with width 1080 and factor 0.5,
                // the content must be past 540 to close.
                boolean close = releasedChild.getLeft() > getWidth() * swipeBackFactor;
                dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // The isFinishing check stops further position changes at full width from
                // finishing the activity again.
                if (left >= getWidth() && !SwipeBackLayout.this.activity.isFinishing()) {
                    SwipeBackLayout.this.activity.finish();
                    SwipeBackLayout.this.activity.overridePendingTransition(0, 0);
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Only dragging from the left (mode 1) is supported; the mode is not used.
     */
    public void setDirectionMode(int mode) {
    }

    /**
     * false switches swiping back off.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSwipeFromEdge(boolean swipeFromEdge) {
        this.swipeFromEdge = swipeFromEdge;
    }

    public void setSwipeBackFactor(float factor) {
        swipeBackFactor = factor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing until the settle animation ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
