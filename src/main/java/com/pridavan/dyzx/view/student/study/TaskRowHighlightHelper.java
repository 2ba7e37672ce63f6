/*
 * Highlights one task row in a course list once the list stops scrolling. startWhenScrollSettled
 * records the group position and task index, then waits for the first idle scroll state or the 800
 * ms fallback, whichever comes first. doSettle then finds the row through the group's view holder
 * and alternates two backgrounds on the main thread. After 3 seconds restoreTask calls clear,
 * which cancels pending runnables, detaches the listener and puts back the row's original
 * background.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.study.adapter.PlanCourseListAdapter;

/**
 * 高亮课程列表中的任务行；等 RecyclerView 滚动停止后闪烁 3 秒，然后还原背景。
 */
public class TaskRowHighlightHelper {
    private static final long BLINK_INTERVAL_MS = 400L;
    private static final int CORNER_RADIUS_DP = 8;
    private static final int STROKE_COLOR = 0xFFFF6321;
    private static final int STRONG_BG_COLOR = 0xFFFFEDE4;
    private static final int SOFT_BG_COLOR = 0xFFFFF4EE;
    private static final long HIGHLIGHT_DURATION_MS = 3000L;
    /** 若迟迟收不到 IDLE，兜底后开始高亮，避免永远不闪烁。 */
    private static final long SCROLL_SETTLE_FALLBACK_MS = 800L;

    private static final int STROKE_WIDTH_DP = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View target;
    /**
     * Background the row had before highlighting, possibly null; clear puts it back.
     */
    private Drawable originalBg;
    private GradientDrawable strongBg;
    private GradientDrawable softBg;
    /**
     * Which drawable is showing; blinkTask flips it before each swap.
     */
    private boolean strongOn;

    private RecyclerView rv;
    private RecyclerView.OnScrollListener scrollListener;
    private int groupPos = -1;
    private int taskIdx = -1;
    /**
     * Guards doSettle so the idle callback and the fallback start the highlight only once.
     */
    private boolean settled;

    private final Runnable settleFallback = new Runnable() {
        @Override
        public void run() {
            // Also covers a list that is already idle when the request arrives, since no state
            // change would then be delivered.
            if (!settled) {
                doSettle();
            }
        }
    };

    private final Runnable blinkTask = new Runnable() {
        @Override
        public void run() {
            if (target == null) {
                return;
            }
            // With a 400 ms interval the row shows strong at 0, soft at 400, strong at 800 and so
            // on, seven swaps up to 2800, before clear restores it at 3000.
            strongOn = !strongOn;
            target.setBackground(strongOn ? strongBg : softBg);
            handler.postDelayed(this, BLINK_INTERVAL_MS);
        }
    };

    private final Runnable restoreTask = new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };

    /**
     * 登记要高亮的任务行并挂载滚动监听，滚动停止后开始高亮。
     */
    public void startWhenScrollSettled(RecyclerView rv, int groupPos, int taskIdx) {
        // Cancels any earlier highlight and restores its row first, so only one row is tracked at
        // a time.
        clear();
        // A null list or negative position leaves the helper cleared and idle.
        if (rv == null || groupPos < 0 || taskIdx < 0) {
            return;
        }
        this.rv = rv;
        this.groupPos = groupPos;
        this.taskIdx = taskIdx;
        this.settled = false;

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !settled) {
                    doSettle();
                }
            }
        };
        rv.addOnScrollListener(scrollListener);

        handler.postDelayed(settleFallback, SCROLL_SETTLE_FALLBACK_MS);
    }

    private void doSettle() {
        settled = true;
        handler.removeCallbacks(settleFallback);
        // The listener goes before highlighting, so later scrolls do not restart the cycle.
        detachScrollListener();
        applyHighlight();
    }

    private void detachScrollListener() {
        if (rv != null && scrollListener != null) {
            rv.removeOnScrollListener(scrollListener);
        }
        scrollListener = null;
    }

    private void applyHighlight() {
        if (rv == null || groupPos < 0) {
            return;
        }
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(groupPos);
        // The group has no bound view holder, for example when scrolled off screen, so nothing is
        // highlighted and no timers are set.
        if (vh == null) {
            return;
        }
        View groupView = vh.itemView;
        // Only PlanCourseLevelGroupView items expose task rows; any other item type is skipped.
        if (!(groupView instanceof PlanCourseListAdapter.PlanCourseLevelGroupView)) {
            return;
        }
        View row = ((PlanCourseListAdapter.PlanCourseLevelGroupView) groupView).getTaskRowAt(taskIdx);
        if (row == null) {
            return;
        }
        Context ctx = row.getContext();
        int strokePx = ScreenUtils2.dp2px(ctx, STROKE_WIDTH_DP);
        int cornerPx = ScreenUtils2.dp2px(ctx, CORNER_RADIUS_DP);
        strongBg = new GradientDrawable();
        strongBg.setCornerRadius(cornerPx);
        strongBg.setColor(STRONG_BG_COLOR);
        strongBg.setStroke(strokePx, STROKE_COLOR);

        softBg = new GradientDrawable();
        softBg.setCornerRadius(cornerPx);
        softBg.setColor(SOFT_BG_COLOR);

        this.target = row;
        // Saved before the first swap so clear can restore it.
        this.originalBg = row.getBackground();
        this.strongOn = true;

        target.setBackground(strongBg);
        handler.postDelayed(blinkTask, BLINK_INTERVAL_MS);
        handler.postDelayed(restoreTask, HIGHLIGHT_DURATION_MS);
    }

    public void clear() {
        // Removing all three runnables stops blinking and any pending settle, so no callback
        // touches the row after it is restored.
        handler.removeCallbacks(blinkTask);
        handler.removeCallbacks(restoreTask);
        handler.removeCallbacks(settleFallback);
        detachScrollListener();
        if (target != null) {
            target.setBackground(originalBg);
        }
        target = null;
        originalBg = null;
        strongBg = null;
        softBg = null;
        strongOn = false;
        settled = false;
        groupPos = -1;
        taskIdx = -1;
        rv = null;
    }
}
