/*
 * status runs a small state machine. A pull past the touch slop moves IDLE to a swiping state.
 * Release then moves it to REFRESHING or LOADING, or animates back to IDLE; setRefreshing(false)
 * and setLoadingMore(false) animate back too. offset is the shared position: positive shows the
 * header above the target, negative the footer below. Every change of offset goes through
 * setOffset, which asks for a layout that onLayout turns into child positions. Children are sorted
 * in onFinishInflate, so they must come from inflation.
 */
package www.yishanxiang.ui.component.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull down to refresh, pull up to load more. Its children are a header (a RefreshTrigger), the
 * scrolling target and a footer (a LoadMoreTrigger); header and footer are optional. Pulling the
 * target past its top (or bottom) brings the header (or footer) out; let go beyond its height and
 * the refresh (or load more) starts and the listener is told. setRefreshing(true) and
 * setLoadingMore(true) start one from code in the same way; false puts the header or footer away.
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * Told while the header or footer is pulled: offset is how far, in pixels.
     */
    public interface OnPrepareListener {
        void onMove(boolean isRefresh, int offset);
    }

    private static final int IDLE = 0;
    private static final int SWIPING_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int SWIPING_LOAD = 3;
    private static final int LOADING = 4;

    /**
     * Offset grows at half the finger's travel: a 100 px pull shows 50 px of header.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIM_DURATION = 200;

    private View headerView;
    private View targetView;
    private View footerView;
    private int offset;
    private int status = IDLE;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnPrepareListener onPrepareListener;
    private final int touchSlop;
    private float initialY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A child implementing RefreshTrigger is taken as header even if it also implements
        // LoadMoreTrigger; of the other children only the first becomes the target, and the rest
        // are neither measured nor laid out here.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshTrigger) {
                headerView = child;
            } else if (child instanceof LoadMoreTrigger) {
                footerView = child;
            } else if (targetView == null) {
                targetView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (targetView != null) {
            LayoutParams lp = targetView.getLayoutParams();
            targetView.measure(getChildMeasureSpec(widthMeasureSpec, paddingH, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height));
            width = targetView.getMeasuredWidth();
            height = targetView.getMeasuredHeight();
        }
        if (headerView != null) {
            // Header and footer get unbounded height, so they take their natural height, which is
            // also the pull needed to start a refresh or load.
            measureChild(headerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (footerView != null) {
            measureChild(footerView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width + paddingH, widthMeasureSpec), resolveSize(height + paddingV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (targetView != null) {
            targetView.layout(left, top + offset, left + targetView.getMeasuredWidth(), top + offset + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            // The header hangs above the target's top: with a header 120 high, paddingTop 0 and
            // offset 60, it spans -60 to 60; at offset 0 or below it sits wholly above the
            // padding.
            int headerBottom = top + Math.max(offset, 0);
            headerView.layout(left, headerBottom - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), headerBottom);
        }
        if (footerView != null) {
            // The footer top rises with a negative offset: offset -80 with an inner bottom of 1000
            // puts it at 920.
            int footerTop = bottom + Math.min(offset, 0);
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(), footerTop + footerView.getMeasuredHeight());
        }
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null ? 0 : footerView.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // No new swipe starts while a refresh or load runs, or while an offset animation
                // still plays.
                if (status != IDLE || targetView == null || (animator != null && animator.isRunning())) {
                    break;
                }
                float dy = ev.getY() - initialY;
                // Measured from the down point; canScrollVertically(-1) false means the target is
                // at its top, and only then does a downward pull start a refresh.
                if (dy > touchSlop && refreshEnabled && headerView != null && !targetView.canScrollVertically(-1)) {
                    startSwipe(SWIPING_REFRESH, ev.getY());
                } else if (dy < -touchSlop && loadMoreEnabled && footerView != null && !targetView.canScrollVertically(1)) {
                    startSwipe(SWIPING_LOAD, ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Once true, the rest of the gesture comes to onTouchEvent and the target is sent a
        // cancel.
        return dragging;
    }

    private void startSwipe(int swipeStatus, float y) {
        status = swipeStatus;
        dragging = true;
        // Restarting lastY here keeps the slop already travelled out of the offset.
        lastY = y;
        // Header and footer must also implement SwipeTrigger, or this cast throws
        // ClassCastException.
        trigger().onPrepare();
    }

    private SwipeTrigger trigger() {
        // Any status but the two refresh ones, IDLE included, picks the footer.
        return (SwipeTrigger) (status == SWIPING_REFRESH || status == REFRESHING ? headerView : footerView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // With offset 40 and the finger 30 px lower than last time, offset becomes 40 + 15
                // = 55; the int cast drops fractions, so a 1 px move adds nothing.
                int moved = offset + (int) ((event.getY() - lastY) * DRAG_RATE);
                lastY = event.getY();
                // A refresh swipe can't go below 0 and a load swipe can't go above 0, so one pull
                // never shows the other side.
                setOffset(status == SWIPING_REFRESH ? Math.max(moved, 0) : Math.min(moved, 0));
                trigger().onMove(Math.abs(offset), false, false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                break;
        }
        return true;
    }

    private void release() {
        trigger().onRelease();
        if (status == SWIPING_REFRESH) {
            // A refresh starts only when pulled at least the header's height: with a 120 px
            // header, 130 refreshes and 100 goes back; a zero-height header never refreshes.
            if (offset >= headerHeight() && headerHeight() > 0) {
                startRefresh();
            } else {
                scrollBack();
            }
        } else if (status == SWIPING_LOAD) {
            if (-offset >= footerHeight() && footerHeight() > 0) {
                startLoadMore();
            } else {
                scrollBack();
            }
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        // The listener is not told at offset 0; isRefresh is true when the header side shows.
        if (onPrepareListener != null && offset != 0) {
            onPrepareListener.onMove(offset > 0, Math.abs(offset));
        }
        requestLayout();
    }

    private void animateOffset(int to, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel; this flag skips the end action then, so a
            // scroll back cut short by a new animation doesn't set IDLE.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void startRefresh() {
        // Status changes before the animation, so new swipes are blocked at once; the offset
        // settles at exactly the header height, keeping the header shown while the work runs.
        status = REFRESHING;
        animateOffset(headerHeight(), null);
        ((RefreshTrigger) headerView).onRefresh();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        status = LOADING;
        animateOffset(-footerHeight(), null);
        ((LoadMoreTrigger) footerView).onLoadMore();
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void scrollBack() {
        // Taken before animating, while status still names the side being closed; at the end
        // status is IDLE and trigger() would return the footer.
        final SwipeTrigger trigger = trigger();
        animateOffset(0, new Runnable() {
            @Override
            public void run() {
                status = IDLE;
                trigger.onReset();
            }
        });
    }

    public void setRefreshing(boolean refreshing) {
        if (headerView == null || !refreshEnabled) {
            return;
        }
        if (refreshing) {
            // From IDLE only: passing through SWIPING_REFRESH lets the header be prepared and then
            // animated out to its full height by startRefresh.
            if (status == IDLE) {
                status = SWIPING_REFRESH;
                ((SwipeTrigger) headerView).onPrepare();
                startRefresh();
            }
        } else if (status == REFRESHING || status == SWIPING_REFRESH) {
            ((SwipeTrigger) headerView).onComplete();
            scrollBack();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (footerView == null || !loadMoreEnabled) {
            return;
        }
        if (loadingMore) {
            if (status == IDLE) {
                status = SWIPING_LOAD;
                ((SwipeTrigger) footerView).onPrepare();
                startLoadMore();
            }
        } else if (status == LOADING || status == SWIPING_LOAD) {
            ((SwipeTrigger) footerView).onComplete();
            scrollBack();
        }
    }

    /**
     * True only after release or setRefreshing(true), not while the header is still being pulled.
     */
    public boolean isRefreshing() {
        return status == REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == LOADING;
    }

    /**
     * Checked when a swipe starts and in setRefreshing.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setOnPrepareListener(OnPrepareListener listener) {
        onPrepareListener = listener;
    }
}
