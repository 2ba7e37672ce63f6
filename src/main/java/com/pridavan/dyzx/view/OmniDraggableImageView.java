/*
 * An image view the user drags with one finger inside the screen bounds, which on release slides
 * horizontally to the nearer screen edge and can report a click or a long press. onTouchEvent
 * records the raw touch point and the finger's offset from the view on ACTION_DOWN. On ACTION_MOVE
 * it moves and clamps the view and tests for a long press. On ACTION_UP it calls the saved click
 * or long-click listener, then snapToEdge animates X. The setter overrides keep the listeners so
 * onTouchEvent can call them itself.
 */
package com.pridavan.dyzx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Descrpition 全向拖动ImageView
 * 支持拖动、点击和长按
 */

public class OmniDraggableImageView extends AppCompatImageView {


    /**
     * Long-press state for one gesture: the first flag latches once isLongPressed succeeds, the
     * second records that the vibration has played; ACTION_UP clears both only after a long press.
     */
    boolean isLongClickModule = false;
    boolean isLongClicking = false;
    /**
     * Offset from the finger's raw position to the view's X and Y at ACTION_DOWN, added back on
     * each move so the grab point stays under the finger.
     */
    private float dX;
    private float dY;
    private int screenWidth;
    private int screenHeight;
    private Context context;

    private float xDown;
    private float yDown;

    private float xUp;
    // 拖动范围，默认为全屏
    private float minY;
    private float maxY;
    // 监听器字段
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;

    public OmniDraggableImageView(Context context) {
        super(context);
        init(context);
    }

    public OmniDraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OmniDraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // 初始化时，设置拖动范围为全屏
        minY = 0;
        // The view is not laid out yet inside a constructor, so getHeight() is 0 here and the
        // default bottom limit is the full screen height until setDragRange is called.
        maxY = screenHeight - getHeight();
    }

    /**
     * Both offsets must stay within 15 px and at least longPressTime ms must have passed since
     * ACTION_DOWN; the differences are absolute, so swapping the point pairs gives the same
     * result. Example: 10 px of drift after 600 ms with 500 gives true.
     */
    private boolean isLongPressed(float currentX, float currentY, float xDown, float yDown, long downTime, long eventTime, long longPressTime) {
        // 计算当前点和按下点之间的距离的绝对值
        float deltaX = Math.abs(xDown - currentX);
        float deltaY = Math.abs(yDown - currentY);

        // 如果当前点的坐标和按下点的坐标差的绝对值在15以内，并且时间差大于长按时间，则认为是长按操作
        if (deltaX <= 15 && deltaY <= 15 && (eventTime - downTime) >= longPressTime) {
            return true;
        }
        return false;
    }

    private void snapToEdge() {
        float endX;
        // getWidth() / 2 and screenWidth / 2 are integer divisions; a 101 px view at X 300 on a
        // 1080 px screen has middle 350, below 540, so it snaps to 0.
        float middleOfImage = getX() + getWidth() / 2;
        float middleOfScreen = screenWidth / 2;
        if (middleOfImage < middleOfScreen) {
            endX = 0;
        } else {
            endX = screenWidth - getWidth();
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(getX(), endX);
        valueAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
        valueAnimator.setDuration(300); // 动画持续300毫秒，可以根据需要调整
        valueAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dX = getX() - event.getRawX();
                dY = getY() - event.getRawY();
                xDown = event.getRawX();
                yDown = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX() + dX;
                float newY = event.getRawY() + dY;

                // Once latched, the test is skipped for the rest of the gesture, so later movement
                // beyond 15 px does not undo it.
                if(!isLongClickModule)
                    isLongClickModule = isLongPressed(xDown, yDown, event.getRawX(), event.getRawY(), event.getDownTime(), event.getEventTime(), 500);
                if(isLongClickModule && !isLongClicking) {
                    isLongClicking = true;
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = {0, 70};
                    vibrator.vibrate(pattern, -1); // -1表示仅播放一次
                }
                // 检查屏幕边界
                if (newX < 0) {
                    newX = 0;
                }
                if (newX > screenWidth - getWidth()) {
                    newX = screenWidth - getWidth();
                }
                if (newY < minY) {
                    newY = minY;
                }
                if (newY > maxY) {
                    newY = maxY;
                }

                setX(newX);
                setY(newY);
                break;

            case MotionEvent.ACTION_UP:
                xUp = event.getRawX();
                if (isLongClicking) { //每次判断完长按事件后，重置长按状态
                    if (onLongClickListener != null) {
                        onLongClickListener.onLongClick(this);
                    }
                    if (isLongClickModule) {
                        isLongClickModule = false;
                        isLongClicking = false;
                    }
                } else {
                    // A click needs the raw X at release to equal the raw X at press exactly; Y is
                    // not compared.
                    if (0 == xDown - xUp) {
                        if (onClickListener != null) {
                            onClickListener.onClick(this);
                        }
                    }
                }
                // Runs after every release, clicks and long presses included.
                snapToEdge();
                break;

            default:
                return false;
        }
        return true;
    }

    // 提供方法来设置拖动范围
    public void setDragRange(float minY, float maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    // 覆盖 setOnClickListener 来保存监听器引用
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        this.onClickListener = listener;
    }

    // 覆盖 setOnLongClickListener 来保存监听器引用
    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        this.onLongClickListener = listener;
    }
}
