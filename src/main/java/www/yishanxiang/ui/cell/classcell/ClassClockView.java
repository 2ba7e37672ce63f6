/*
 * Shows a draggable clock-in button whose clicks walk a small state machine and, from the CLOCKING
 * state, call ApplicationLoader.apiClient.signClass for studyClassNo. Clicks go to
 * onViewClickListener, which reads and writes clickStatus and the isShow flag. After a successful
 * or replayed sign, runnable is posted and later slides the label away and sets the state to
 * DISCLOCK. Touch handling moves the view by offsets, pins it horizontally inside the screen while
 * dragging, and snaps its right edge to the screen edge on release. onLayout reapplies the stored
 * vertical drag (mDy) and that snap after every layout pass. Callers set studyClassNo and the
 * listener before setClockStatus(0), because that call clicks at once.
 */
package www.yishanxiang.ui.cell.classcell;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.AnimationHelper;
import www.yishanxiang.utils.LogUtils;

/**
 * 打卡View.
 *
 */
public class ClassClockView extends LinearLayout {

    /**
     * 监听器
     */
    private OnSignClassListener onSignClassListener;

    /**
     * 打卡状态
     */
    private ClockStatus clickStatus = ClockStatus.WAITCLOCK;

    /**
     * 按钮状态
     */
    private enum ClockStatus {
        //待打卡
        WAITCLOCK,
        //打卡中
        CLOCKING,
        //打卡成功
        CLOCKED,
        //已打卡，文字已隐藏
        DISCLOCK,
    }

    //记录手指按下时的横坐标
    private float mLastTouchX = 0;
    //记录手指按下时的纵坐标
    private float mLastTouchY = 0;
    //移动时触摸点的横坐标
    private float mMoveX = 0.0f;
    //移动时触摸点的纵坐标
    private float mMoveY = 0.0f;
    //记录是否靠左停靠
    private boolean isLeft = false;
    //记录视图移动的总距离
    private int mDx, mDy;
    /**
     * Set during a single ACTION_MOVE when the proposed left edge falls below 0 or the right edge
     * passes screenWidth; both are reset at the start of each move and tell the handler to pin the
     * view to that edge after offsetting.
     */
    boolean moveRight = false, moveLeft = false;
    //视图距左边的距离
    private float mLeft;
    //视图距顶部的距离
    private float mTop;
    //视图移动后的右边坐标
    private float mRight;
    //视图移动后的底部坐标
    private float mBottom;
    /**
     * Horizontal drag limit in pixels; the right edge is snapped here on release and in onLayout.
     * It is read once in the constructor, so later display size changes are not picked up.
     */
    private int screenWidth = 0;
    /**
     * Lower drag limit, compared directly with getBottom(), which is measured from the parent's
     * top.
     */
    private int screenHeight = 0;

    /**
     * Also used by the failure toast, which casts it to BaseActivity, so the view must be built
     * with such an activity as its context.
     */
    private Context mContext;

    /**
     * Sent with the sign request; it stays 0 until setStudyClassNo is called.
     */
    private int studyClassNo;

    //打卡按钮
    private final TextView clockBtn;

    /**
     * Builds the clock icon followed by the label. The label starts GONE, so only the icon shows
     * until a click or setClockStatus reveals it.
     */
    public ClassClockView(Context context) {
        super(context);
        mContext = context;

        //获取屏幕宽高
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // The usable height is the display height minus 120dp of space kept clear at the bottom.
        screenHeight = displayMetrics.heightPixels - AndroidUtilities.dp(120);

        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(5));
        // Same background that setClockStatus(0) applies; LTGRAY replaces it once the class is
        // signed.
        AndroidUtilities.setCornerBackground(this, 20, 0, 0, 20, 0xFFFF8700);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.clock_icon);
        addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        clockBtn = new TextView(context);
        clockBtn.setTextSize(16);
        clockBtn.setVisibility(GONE);
        clockBtn.setTextColor(Color.WHITE);
        clockBtn.setText("打卡");
        addView(clockBtn, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,
                10, 0, 0, 0));

        // Both real taps and the performClick in setClockStatus reach onViewClickListener through
        // this listener.
        setOnClickListener(onViewClickListener);

    }

    public void setOnSignClassListener(OnSignClassListener onSignClassListener) {
        this.onSignClassListener = onSignClassListener;
    }

    /**
     * 打卡成功监听
     */
    public static interface OnSignClassListener {
        /**
         * Invoked from inside the signClass callback after a result whose isOk() is true, before
         * the view turns gray.
         */
        void onSuccess();
    }

    /**
     * 设置打卡状态
     * @param status 0 可打卡并自动打卡，1 已打卡
     */
    public void setClockStatus(int status) {
        // Status 0 ends in CLOCKING, not WAITCLOCK, because the WAITCLOCK value is overwritten two
        // lines later. The simulated click therefore sends the sign request at once instead of
        // only revealing the label.
        if (status == 0) {
            clickStatus = ClockStatus.WAITCLOCK;
            AndroidUtilities.setCornerBackground(this, 20, 0, 0, 20, 0xFFFF8700);
            clickStatus  = ClockStatus.CLOCKING;
            // performClick runs onViewClickListener synchronously, so the request is issued before
            // this method returns.
            performClick();//模拟点击事件
        } else if (status == 1) {
            // Status 1 only changes state and color; the label text appears on the next click,
            // which replays the 已打卡 animation. Any other status value is ignored.
            clickStatus = ClockStatus.DISCLOCK;
            AndroidUtilities.setCornerBackground(this, 20, 0, 0, 20, Color.LTGRAY);
        }
    }

    /**
     * 设置studyClassNo
     * @param studyNo 课程编号
     */
    public void setStudyClassNo(int studyNo) {
        studyClassNo = studyNo;
    }


    /**
     * 点击监听器
     */
    private ViewClickListener onViewClickListener = new ViewClickListener(mContext) {
        // Dispatches on clickStatus. WAITCLOCK reveals and animates the label and moves to
        // CLOCKING. CLOCKING sends the sign request. CLOCKED and DISCLOCK show 已打卡 again and
        // schedule runnable to hide it, but do nothing while isShow is true.
        @Override
        public void click(View view) {

            LogUtils.e("onViewClickListener", "-click->");

            if (clickStatus == ClockStatus.WAITCLOCK) {
                //待打卡
                clockBtn.setVisibility(VISIBLE);
                TranslateAnimation translateAnimation = AnimationHelper.
                        translate(1000, 0.5f, 0, 0, 0);
                startAnimation(translateAnimation);

                // This click only shows the label; signing happens on the next click, which finds
                // CLOCKING.
                clickStatus = ClockStatus.CLOCKING;

            } else if (clickStatus == ClockStatus.CLOCKING) {
                //打卡中
                ApplicationLoader.apiClient.signClass(studyClassNo, new CcApiClient.OnCcListener() {
                    // Only success changes the state. After a failure toast clickStatus stays
                    // CLOCKING, so the next click sends the request again.
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        if (ccApiResult.isOk()) {

                            //打卡成功
                            clockBtn.setVisibility(VISIBLE);
                            clockBtn.setText("已打卡");

                            if (onSignClassListener != null) {
                                onSignClassListener.onSuccess();
                            }

                            AndroidUtilities.setCornerBackground(
                                    ClassClockView.this,
                                    20, 0, 0, 20,
                                    Color.LTGRAY
                            );

                            clickStatus = ClockStatus.CLOCKED;

                            // A second later runnable slides the label away and moves the state to
                            // DISCLOCK.
                            ApplicationLoader.handler.postDelayed(runnable, 1000);

                        } else {
                            ((BaseActivity) mContext).showToast("打卡失败,请重试");
                        }
                    }
                });
            } else if (clickStatus == ClockStatus.CLOCKED) {
                //打卡成功
                if (!isShow) {
                    // Blocks further CLOCKED/DISCLOCK clicks until runnable clears the flag.
                    isShow = true;
                    clockBtn.setVisibility(VISIBLE);
                    clockBtn.setText("已打卡");

                    AndroidUtilities.setCornerBackground(
                            ClassClockView.this,
                            20, 0, 0, 20,
                            Color.LTGRAY
                    );

                    clickStatus = ClockStatus.CLOCKED;

                    ApplicationLoader.handler.postDelayed(runnable, 1000);
                }
            } else if (clickStatus == ClockStatus.DISCLOCK) {
                if (!isShow) {
                    isShow = true;

                    clockBtn.setVisibility(VISIBLE);
                    clockBtn.setText("已打卡");

                    AndroidUtilities.setCornerBackground(
                            ClassClockView.this,
                            20, 0, 0, 20,
                            Color.LTGRAY
                    );

                    // Unlike the CLOCKED branch, the hide is scheduled only after the slide-in
                    // animation ends, one second after its end.
                    clickStatus = ClockStatus.CLOCKED;

                    TranslateAnimation trAnimation = AnimationHelper.
                            translate(1000, 0.5f, 0, 0, 0);

                    trAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ApplicationLoader.handler.postDelayed(runnable, 1000);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    startAnimation(trAnimation);
                }
            }
        }
    };
    /**
     * True from a CLOCKED or DISCLOCK click until runnable runs; the success path in CLOCKING does
     * not set it.
     */
    private boolean isShow = false;

    /**
     * 隐藏文字的Runnable
     */
    private Runnable runnable = new Runnable() {
        // Posted through ApplicationLoader.handler, then switches to the UI thread with
        // runOnUIThread before touching any view.
        @Override
        public void run() {
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {

                    // The guard is cleared and the state set to DISCLOCK before the slide-out
                    // starts, so a click during the animation already takes the DISCLOCK path.
                    isShow = false;
                    clickStatus = ClockStatus.DISCLOCK;

                    TranslateAnimation translateAnimation = AnimationHelper.
                            translate(1000, 0, 0.6f, 0, 0);

                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The label is removed only after the slide-out finishes, so it stays
                            // visible while moving.
                            clockBtn.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    startAnimation(translateAnimation);
                }
            });
        }
    };

    /**
     * Records the finger-down point in this view's own coordinates for onTouchEvent. It always
     * returns false, so events are never taken away from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //获取当前触摸点X的坐标
                mLastTouchX = ev.getX();
                //获取当前触摸点Y的坐标
                mLastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                //获取当前触摸点X的坐标
                mMoveX = ev.getX();
                //获取当前触摸点Y的坐标
                mMoveY = ev.getY();
                break;
        }
        return false;
    }

    //重写触摸方法
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index bits, so multi-touch action codes still match the cases
        // below.
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            // getX() is relative to this view, and the view is shifted by dx on each move, so the
            // finger returns to mLastTouchX in local terms after every step. For example, down at
            // x=30 and a move to local x=50 give dx=20; the view shifts 20px right and the finger
            // is again at local 30.
            case MotionEvent.ACTION_MOVE: {
                moveRight = false;
                moveLeft = false;
                //获取当前触摸点的坐标
                final float x = event.getX();
                final float y = event.getY();
                //计算X坐标的移动距离
                final float dx = x - mLastTouchX;
                //计算Y坐标的移动距离
                final float dy = y - mLastTouchY;
                //记录拖动期间视图被移动的坐标
                mLeft = getLeft() + dx;
                mTop = getTop() + dy;
                mRight = getRight() + dx;
                mBottom = getBottom() + dy;
                if (mLeft < 0) {
                    moveLeft = true;
                    mLeft = 0;
                    mRight = 0 + getWidth();
                }
                // Example: with screenWidth 1080, getRight() 1060 and dx 40, mRight is 1100, so
                // moveRight is set. After the dx offset the right edge is 1100, and the pin below
                // shifts by 1080-1100 = -20.
                if (mRight > screenWidth) {
                    moveRight = true;
                    mRight = screenWidth;
                    mLeft = mRight - getWidth();
                }
                // The vertical offset below uses dy unchanged; top and bottom are brought back
                // inside 0..screenHeight on ACTION_UP.
                if (mTop < 0) {
                    mTop = 0;
                    mBottom = 0 + getHeight();
                }
                if (mBottom > screenHeight) {
                    mBottom = screenHeight;
                    mTop = mBottom - getHeight();
                }
                // Running totals; mDy is what onLayout reapplies. Compound assignment to int
                // truncates the float sum, e.g. mDy 10 plus dy 2.7 becomes 12.
                mDx += dx;
                mDy += dy;
                //基于原来的位置移动位置，实现拖动效果
                offsetLeftAndRight((int) dx);
                offsetTopAndBottom((int) dy);

                // Pins to the edge after the raw offset, so the view ends flush with 0 or
                // screenWidth rather than past it.
                if (moveLeft) {
                    offsetLeftAndRight(-getLeft());
                }
                if (moveRight) {
                    offsetLeftAndRight(screenWidth - getRight());
                }
                break;
            }
            //当手指离开屏幕时，停靠到右侧边界
            case MotionEvent.ACTION_UP: {
                event.getRawX();
                isLeft = false;
                // Docks right: shifts the view so getRight() equals screenWidth, whichever side it
                // was dragged to.
                offsetLeftAndRight(screenWidth - getRight());
                invalidate();
                // Each vertical correction is also added to mDy so onLayout keeps the corrected
                // spot. For example, a top of -15 adds 15 to mDy and moves the view down 15.
                if (getTop() < 0) {
                    mDy += -getTop();
                    offsetTopAndBottom(-getTop());
                }
                if (getBottom() > screenHeight) {
                    mDy += (screenHeight - getBottom());
                    offsetTopAndBottom(screenHeight - getBottom());
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                break;
        }

        // Passing the event on lets View's own press and click handling see the whole stream,
        // which is how a tap reaches the click listener.
        return super.onTouchEvent(event);
    }

    /**
     * A layout pass puts the view back at the position its parent assigns, dropping earlier
     * offsets. The stored mDy is reapplied, and the view is snapped either to the left edge or,
     * with isLeft false as ACTION_UP leaves it, to screenWidth. mDx is not reapplied; the
     * horizontal place comes only from the snap.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        offsetTopAndBottom(mDy);
        if (isLeft) {
            offsetLeftAndRight(-getLeft());
        } else {
            offsetLeftAndRight(screenWidth - getRight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
