/*
 * Lets an image be dragged by finger within a bounded area and, on release, slides it horizontally
 * to whichever side its centre is nearer. onTouchEvent moves the view by calling layout with
 * offsets taken from raw screen coordinates, clamped to dragWidth, dragHeight and customTopHeight.
 * The overridden layout drops calls whenever keepPosition is set, so later layout passes from the
 * parent don't undo the drag. Because onTouchEvent consumes every event itself, clicks and long
 * clicks are detected here and sent to the listeners captured by the two setter overrides.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pridavan.dyzx.utils.ScreenUtils2;

/**
 * 可移动的ImageView
 */

public class MoveImageView extends AppCompatImageView {

    private static final String TAG = "WatermarkImageView";

    /**
     * Raw screen position of the previous event; each MOVE shifts the view only by the distance
     * since this point, then updates it.
     */
    private int lastX = 0;
    private int lastY = 0;

    /**
     * Limits that the view's parent-relative edges are clamped to; they start as the screen size
     * and can be replaced through setDragWidth and setDragHeight.
     */
    private int dragWidth;
    private int dragHeight;

    private Context context;
    // 边距 pix
    private int marginLeftWithRight;
    private boolean keepPosition = false;


    /**
     * Lowest top edge allowed while dragging; with the default of 0 the view may reach the
     * parent's top.
     */
    private int customTopHeight;  //自定义上部高度

    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    public MoveImageView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Defaults are read once at construction; the side margin is ScreenUtils2.dp2px of 5.
        dragWidth = ScreenUtils2.getScreenWidth(context);
        dragHeight = ScreenUtils2.getScreenHeight(context);
        marginLeftWithRight = ScreenUtils2.dp2px(context, 5.0F);
        customTopHeight = 0;  //默认自定义上部高度为0
    }

    /**
     * Set once a MOVE finds the finger held still long enough; it stays true until UP resets it,
     * so each gesture is tested afresh.
     */
    boolean isLongClickModule = false;
    /**
     * Makes the vibration fire once per long press, and tells UP to report a long click instead of
     * a click.
     */
    boolean isLongClicking = false;
    /**
     * Raw position at ACTION_DOWN, the reference for the long-press test and, in x only, for the
     * click test.
     */
    private float xDown;
    private float yDown;
    private float xUp;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so events carrying a pointer index, such as a second
        // finger going down, match no case and are just consumed.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                this.xDown = event.getRawX();
                this.yDown = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                keepPosition = false;

                // Example: lastX 400 and raw x 430 give dx 30, so a view spanning 100..300 is
                // proposed at 130..330.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                int l = getLeft() + dx;
                int t = getTop() + dy;
                int r = getRight() + dx;
                int b = getBottom() + dy;
                if (!isLongClickModule) {
                    // The press counts as long only when a MOVE arrives at least 500 ms after the
                    // down time with the finger still within 15 px of xDown and yDown; a hold that
                    // produces no MOVE events is not detected.
                    isLongClickModule = isLongPressed(xDown, yDown, event.getRawX(), event.getRawY(), event.getDownTime(), event.getEventTime(), 500);
                }

                if (isLongClickModule && !isLongClicking) {
                    isLongClicking = true;

                    // Pattern {0, 70} starts at once and vibrates for 70 ms; repeat index -1 plays
                    // it a single time.
                    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = {0, 70};
                    v.vibrate(pattern, -1);
                }

                // 边界回弹
                // 左边界
                if (l < 0) {
                    // Example with margin m: a view 200 wide dragged to l = -30 is reset to l = m,
                    // r = m + 200.
                    l = marginLeftWithRight;
                    r = l + getWidth();
                }

                // 右边界
                if (r > dragWidth) {
                    // Mirror of the left case: r = 1100 with dragWidth 1080 becomes r = 1080 - m
                    // and l = r - width.
                    r = dragWidth - marginLeftWithRight;
                    l = r - getWidth();
                }


                // 上边界
                if (t < customTopHeight) {
                    // The top and bottom clamps use no margin, so the view can touch
                    // customTopHeight and dragHeight exactly.
                    t = customTopHeight;
                    b = t + getHeight();
                }

                // 下边界
                if (b > dragHeight) {
                    b = dragHeight;
                    t = b - getHeight();
                }

                // keepPosition was cleared at the start of this case, so this call reaches
                // super.layout; setting it afterwards blocks the parent from moving the view back.
                layout(l, t, r, b);
                keepPosition = true;

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            case MotionEvent.ACTION_UP:
                keepPosition = false;
                // Applies the distance moved since the last MOVE before the snap below.
                dx = (int) event.getRawX() - lastX;
                dy = (int) event.getRawY() - lastY;
                l = getLeft() + dx;
                t = getTop() + dy;
                r = getRight() + dx;
                b = getBottom() + dy;
                this.xUp = event.getRawX();

                // A long click is reported on release rather than when the vibration fires, and it
                // takes the place of a click.
                if (isLongClicking) {
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClick(this);
                    }
                    if (isLongClickModule) {
                        isLongClickModule = false;
                        isLongClicking = false;
                    }
                } else {
                    // A click is reported only when the raw x at release equals the raw x at down
                    // exactly; y is not compared.
                    float dis = xDown - xUp;
                    if (0 == dis) {
                        if (onClickListener != null) {
                            onClickListener.onClick(this);
                        }
                    }
                }
                // Example: dragWidth 1080 and a 200-wide view at l 500 give centre 600, past 540,
                // so it snaps to r = 1080 - m; at l 300 the centre 400 snaps it to l = m.
                int tmpCenterX = l + getWidth() / 2;
                // 根据中心点的左右位置自动靠边
                if (tmpCenterX <= dragWidth / 2) {
                    l = marginLeftWithRight;
                    r = l + getWidth();
                }

                if (tmpCenterX > dragWidth / 2) {
                    r = dragWidth - marginLeftWithRight;
                    l = r - getWidth();
                }

                // 靠边结束
                layout(l, t, r, b);
                keepPosition = true;

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }

        // Returning true for every action keeps the whole gesture here, so the base class never
        // runs its own click handling.
        return true;
    }

    /**
     * @param downX        首次按下位置
     * @param downY
     * @param upX          放开位置
     * @param upY
     * @param firstTime    首次按下时间
     * @param secondTime   放开时间
     * @param longPressGap 长按间隔
     */
    private boolean isLongPressed(float downX, float downY, float upX, float upY, long firstTime, long secondTime, long longPressGap) {
        // Distances are measured straight from the down point to the current point, so moving away
        // and back still counts as held still.
        float offsetX = Math.abs(upX - downX);
        float offsetY = Math.abs(upY - downY);

        //判断是否移动,距离则判断为可以算是长按,时间是否满足长按的时间
        if (offsetX <= 15 && offsetY <= 15 //判断移动
                && secondTime - firstTime >= longPressGap) { //判断时间是否满足长按时间

            return true;
        }
        return false;
    }

    /**
     * Ignored while keepPosition is set, which MOVE and UP do after their own layout; until a
     * drag, every layout pass applies.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        if (!keepPosition) {
            super.layout(l, t, r, b);
        }
    }

    /**
     * 自定义上部高度(自定义区域为不移动区域)
     */
    public void setCustomTopHeight(int customTopHeight) {
        this.customTopHeight = customTopHeight;
    }

    /**
     * Replaces the screen height taken in init; it applies from the next MOVE or UP.
     */
    public void setDragHeight(int dragHeight) {
        this.dragHeight = dragHeight;
    }

    public void setDragWidth(int dragWidth) {
        this.dragWidth = dragWidth;
    }

    /**
     * Kept as well as passed on, because onTouchEvent never lets the base class handle clicks and
     * calls this listener directly.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        this.onClickListener = onClickListener;
    }

    /**
     * Kept the same way; it is called from ACTION_UP only after a detected long press.
     */
    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
        this.onLongClickListener = onLongClickListener;
    }
}
