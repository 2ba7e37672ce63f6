/*
 * A floating button the user drags inside the screen; it snaps to the nearer side on release and
 * slides half off that side after three idle seconds. It has four position states, reported by
 * getCurrentState: shown, half hidden (X at -width/2 or screenWidth - width/2), fully hidden (X at
 * -width or screenWidth) and animating. A Handler runs two delayed tasks: hideRunnable performs
 * the half-hide, and checkScrollEndRunnable brings a fully hidden button back to half hidden one
 * second after hideFully ends. Every animation sets isAnimating, and each transition method
 * returns early while it is set.
 */
package com.pridavan.dyzx.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Descrpition 可滑动收起的全向拖动ImageView
 * 实现：拖动、点击、贴边收起
 */
public class OmniDraggablePackUpImageView extends AppCompatImageView {

    /**
     * The first flag latches once isLongPressed succeeds during a gesture; the second marks that
     * the vibration has already played.
     */
    boolean isLongClickModule = false;
    boolean isLongClicking = false;
    private float dX;
    private float dY;
    private int screenWidth;
    private int screenHeight;
    private Context context;

    private float xDown;
    private float yDown;

    private float xUp;
    // 拖动范围
    private float minY;
    private float maxY;

    // 监听器
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;

    // 收起控制相关
    private static final long HIDE_DELAY_MS = 3000;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that created
     * the view; both runnables run there.
     */
    private Handler handler = new Handler();
    /**
     * isHidden means half hidden and isFullyHidden means fully off screen; each animation end sets
     * at most one of them.
     */
    private boolean isHidden = false;
    private boolean isFullyHidden = false;
    /**
     * True from an ACTION_DOWN on a shown button until ACTION_UP; it keeps hideRunnable from
     * firing mid-drag.
     */
    private boolean isDragging = false;
    private boolean isAnimating = false;

    // 用于检测滑动结束的Runnable
    private Runnable checkScrollEndRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a fully hidden, idle button is restored; otherwise the task ends without
            // posting itself again.
            if (!isFullyHidden || isAnimating) {
                return;
            }
            restoreFromFullyHidden();
        }
    };

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Half-hides only a shown, idle, untouched button; if any check fails the task is
            // dropped, and only the next startHideTimer call posts another.
            if (!isDragging && !isLongClicking && !isHidden && !isFullyHidden && !isAnimating) {
                hideToEdge();
            }
        }
    };

    public OmniDraggablePackUpImageView(Context context) {
        super(context);
        init(context);
    }

    public OmniDraggablePackUpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OmniDraggablePackUpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        minY = 0;
        maxY = screenHeight - getHeight();
        // The first three-second countdown starts as soon as the view is built.
        startHideTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing both pending tasks keeps them from animating a view that is no longer attached.
        cancelHideTimer();
        cancelScrollEndCheck();
    }

    /**
     * 启动继续监听滑动停止的计时器
     */
    private void startScrollEndCheck() {
        // Removing first keeps at most one check pending, so a repeated call restarts the
        // one-second wait instead of adding a second one.
        cancelScrollEndCheck();
        handler.postDelayed(checkScrollEndRunnable, 1000);
    }

    /**
     * 取消滑动检测计时器
     */
    private void cancelScrollEndCheck() {
        handler.removeCallbacks(checkScrollEndRunnable);
    }

    /**
     * 启动/重置自动收起计时器
     */
    private void startHideTimer() {
        // Same pattern: any pending half-hide is dropped and the three seconds start over.
        cancelHideTimer();
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    /**
     * 取消自动收起计时器
     */
    private void cancelHideTimer() {
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * 判断是否长按
     */
    private boolean isLongPressed(float currentX, float currentY, float xDown, float yDown,
                                  long downTime, long eventTime, long longPressTime) {
        float deltaX = Math.abs(xDown - currentX);
        float deltaY = Math.abs(yDown - currentY);
        return deltaX <= 15 && deltaY <= 15 && (eventTime - downTime) >= longPressTime;
    }

    /**
     * 执行吸附到左右边缘的动画
     */
    private void snapToEdge() {
        // A snap never starts while another transition is animating.
        if (isAnimating) return;

        float endX;
        // getWidth() / 2 is an integer division here, unlike the float width used by the hiding
        // methods.
        float middleOfImage = getX() + getWidth() / 2;
        float middleOfScreen = screenWidth / 2;

        if (middleOfImage < middleOfScreen) {
            endX = 0;
        } else {
            endX = screenWidth - getWidth();
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(getX(), endX);
        valueAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
        valueAnimator.setDuration(300);
        // Only isAnimating is tracked; snapping leaves both hidden flags unchanged.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * 从贴边半隐藏状态展开到完全显示
     */
    private void expandFromEdge() {
        if (!isHidden && !isFullyHidden) return;
        if (isAnimating) return;

        float endX;
        float currentX = getX();
        float width = getWidth();

        // A left-side button has negative X and opens to 0; on the right, an 80 px view half
        // hidden at X 1040 on a 1080 px screen opens to 1000.
        if (currentX < 0) {
            endX = 0;
        } else {
            endX = screenWidth - width;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentX, endX);
        valueAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                // Cancelled so the one-second restore cannot fire during the expand.
                cancelScrollEndCheck();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isHidden = false;
                isFullyHidden = false;
                isAnimating = false;
                // A fully shown button starts a fresh three-second countdown to half-hiding.
                startHideTimer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * 完全隐藏按钮（翻页时调用）
     */
    private void hideFully() {
        // Calls while already fully hidden return early, so repeated scroll notices do not
        // postpone the pending one-second restore.
        if (isFullyHidden || isAnimating) return;

        float currentX = getX();
        float width = getWidth();
        float endX;
        float middleOfImage = currentX + width / 2;
        float middleOfScreen = screenWidth / 2;

        // The side follows the button's centre; an 80 px view at X 0 on a 1080 px screen centres
        // at 40 and moves to -80.
        if (middleOfImage < middleOfScreen) {
            endX = -width;
        } else {
            endX = screenWidth;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentX, endX);
        valueAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                // Stops a pending half-hide from firing while the button leaves the screen.
                cancelHideTimer();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isFullyHidden = true;
                isHidden = false;
                isAnimating = false;
                // The one-second check brings the button back to half hidden even if
                // setPageScrolling(false) never arrives.
                startScrollEndCheck();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * 半隐藏按钮到屏幕边缘（自动收起计时器到期时调用）
     */
    private void hideToEdge() {
        if (isHidden || isFullyHidden || isAnimating) return;

        float currentX = getX();
        float width = getWidth();
        float endX;
        float middleOfImage = currentX + width / 2;
        float middleOfScreen = screenWidth / 2;

        if (middleOfImage < middleOfScreen) {
            // width is a float, so an 81 px view on the left ends at -40.5.
            endX = -width / 2;
        } else {
            endX = screenWidth - width / 2;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentX, endX);
        valueAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // No timer is restarted; the button stays half hidden until a touch expands it or
                // hideFully moves it off screen.
                isHidden = true;
                isFullyHidden = false;
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * 从完全隐藏状态恢复到半隐藏状态，并启动自动收起计时器
     */
    private void restoreFromFullyHidden() {
        if (!isFullyHidden || isAnimating) return;

        float currentX = getX();
        float width = getWidth();
        float endX;

        // The side is taken from the sign of X: a fully hidden 80 px view at -80 returns to -40,
        // one at 1080 on a 1080 px screen returns to 1040.
        if (currentX < 0) {
            endX = -width / 2;
        } else {
            endX = screenWidth - width / 2;
        }

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(currentX, endX);
        valueAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                cancelScrollEndCheck();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isHidden = true;
                isFullyHidden = false;
                isAnimating = false;
                // The restarted countdown finds isHidden set, so hideRunnable does nothing and the
                // button stays half hidden.
                startHideTimer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }
        });
        valueAnimator.start();
    }

    /**
     * 检查按钮当前状态
     * @return 0: 正常显示, 1: 半隐藏, 2: 完全隐藏, 3: 动画中
     */
    public int getCurrentState() {
        // Animation is checked first, so a button moving between states reports 3 whatever the
        // flags hold.
        if (isAnimating) return 3;
        if (isFullyHidden) return 2;
        if (isHidden) return 1;
        return 0;
    }

    /**
     * 确保按钮显示（从完全隐藏状态恢复）
     */
    public void ensureVisible() {
        if (isFullyHidden && !isAnimating) {
            restoreFromFullyHidden();
        }
    }

    /**
     * 设置页面滚动状态，用于外部控制
     */
    public void setPageScrolling(boolean isScrolling) {
        // true slides the button fully off screen; false brings a fully hidden button back to half
        // hidden and does nothing in any other state.
        if (isScrolling) {
            hideFully();
        } else {
            restoreFromFullyHidden();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dX = getX() - event.getRawX();
                dY = getY() - event.getRawY();
                xDown = event.getRawX();
                yDown = event.getRawY();

                // A touch on a hidden button only starts the expand animation; isDragging is not
                // set and the timers are not cancelled for this gesture.
                if (isHidden || isFullyHidden) {
                    expandFromEdge();
                    return true;
                }

                // Cancelling both timers before the drag keeps an auto-hide or restore from moving
                // the button under the finger.
                cancelHideTimer();
                cancelScrollEndCheck(); // 取消滑动结束检测，准备开始拖动
                isDragging = true;
                break;

            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX() + dX;
                float newY = event.getRawY() + dY;

                if (!isLongClickModule) {
                    isLongClickModule = isLongPressed(xDown, yDown, event.getRawX(), event.getRawY(),
                            event.getDownTime(), event.getEventTime(), 500);
                }

                if (isLongClickModule && !isLongClicking) {
                    isLongClicking = true;
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = {0, 70};
                    vibrator.vibrate(pattern, -1);
                }

                // 边界检查
                if (newX < 0) newX = 0;
                if (newX > screenWidth - getWidth()) newX = screenWidth - getWidth();
                if (newY < minY) newY = minY;
                if (newY > maxY) newY = maxY;

                setX(newX);
                setY(newY);
                break;

            case MotionEvent.ACTION_UP:
                isDragging = false;
                xUp = event.getRawX();

                // The hidden flags stay set until the expand started on ACTION_DOWN finishes, so a
                // release during that animation fires no click or long click.
                if (!isHidden && !isFullyHidden) {
                    if (isLongClicking) {
                        if (onLongClickListener != null) {
                            onLongClickListener.onLongClick(this);
                        }
                        if (isLongClickModule) {
                            isLongClickModule = false;
                            isLongClicking = false;
                        }
                    } else {
                        // A click allows up to 10 px of drift on each axis, tighter than the 15 px
                        // long-press tolerance; releasing 8 px right and 3 px down still clicks.
                        float deltaX = Math.abs(xDown - xUp);
                        float deltaY = Math.abs(yDown - event.getRawY());

                        if (deltaX <= 10 && deltaY <= 10) {
                            if (onClickListener != null) {
                                onClickListener.onClick(this);
                            }
                        }
                    }
                } else {
                    // 隐藏状态下重置长按状态
                    isLongClickModule = false;
                    isLongClicking = false;
                }

                // snapToEdge returns at once if another animation is running; the three-second
                // countdown restarts after every release.
                snapToEdge();
                startHideTimer();
                break;

            default:
                // Other actions, including ACTION_CANCEL, return false and leave the drag and
                // long-press state as it was.
                return false;
        }
        return true;
    }

    public void setDragRange(float minY, float maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        this.onClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        this.onLongClickListener = listener;
    }
}
