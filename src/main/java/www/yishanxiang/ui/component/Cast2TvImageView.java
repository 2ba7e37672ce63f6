/*
 * An image view the user drags around the screen. On release it snaps to the side of the screen
 * the finger is on and is pushed back inside the top and bottom edges. Moves are made with
 * offsetLeftAndRight and offsetTopAndBottom. The vertical total is kept in mDy and isLeft records
 * the chosen side, so onLayout can put the view back where the user left it after the parent lays
 * it out again. The bounds come from the display size, read once in init.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MotionEventCompat;

public class Cast2TvImageView extends androidx.appcompat.widget.AppCompatImageView {
    private float mLastTouchX =0;
    private float mLastTouchY = 0;
    private float mLeft,mTop,mRight,mBottom;
    /**
     * mDy adds up every vertical offset applied, so onLayout can apply it again in one step.
     */
    private  int mDx,mDy;
    private float mMoveX,mMoveY=0;
    /**
     * Records the side the view last snapped to; false means the right edge.
     */
    private boolean isLeft =false;
    boolean moveRight,moveLeft;

    public Cast2TvImageView(Context context) {
        this(context,null);
    }

    public Cast2TvImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public Cast2TvImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }
    private int screenWidth =0;
    private int screenHeight =0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
            switch (MotionEventCompat.getActionMasked(event)) {
                // getX is relative to the view itself, and the view moves with the finger, so each
                // later getX minus this point gives the drag distance for that step.
                case MotionEvent.ACTION_DOWN:
                    mLastTouchX = event.getX();
                    mLastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // This compares the finger's raw screen X, not the view's position, with the
                    // screen midpoint. For example, with a screen width of 1080 and a release at
                    // 700, the view snaps right by screenWidth minus getRight(), which moves a
                    // view whose right edge is at 900 by 180.
                    if((int)event.getRawX()>screenWidth/2){
                        isLeft = false;
                        offsetLeftAndRight(screenWidth-getRight());
                        invalidate();
                    }else {
                        isLeft = true;
                        offsetLeftAndRight(-getLeft());
                        invalidate();
                    }
                    // A top of -30 shifts the view down by 30, and mDy gains the same 30, so the
                    // clamp survives the next layout.
                    if(getTop()<0){
                        mDy+= -getTop();
                        offsetTopAndBottom(-getTop());
                    }

                    if(getBottom()>screenHeight){
                        mDy+=screenHeight-getBottom();
                        offsetTopAndBottom(screenHeight-getBottom());
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The flags are reset on each move, so only this step's overshoot triggers a
                    // snap.
                    moveLeft=moveRight=false;
                    float x = event.getX();
                    float y = event.getY();
                    float dx = x - mLastTouchX;
                    float dy = y-mLastTouchY;

                    mLeft =getLeft()+dx;
                    mTop = getTop()+dy;
                    mRight = getRight()+dx;
                    mBottom = getBottom()+dy;

                    if(mLeft<0){
                        moveLeft=true;
                        mLeft=0;
                        mRight=0+getWidth();
                    }
                    if(mRight>screenWidth){
                        moveRight = true;
                        mRight=screenWidth;
                        mLeft=screenWidth-getWidth();
                    }
                    if(mTop<0){
                        mTop= 0;
                        mBottom = 0 +getHeight();
                    }
                    if(mBottom>screenHeight){
                        mBottom=screenHeight;
                        mTop = mBottom-getHeight();
                    }

                    mDx+=dx;
                    mDy = (int) (mDy+dy);
                    // Offsets are truncated to whole pixels. mDy is truncated only after adding
                    // dy, so it can drift slightly from the total offset actually applied.
                    offsetLeftAndRight((int)dx);
                    offsetTopAndBottom((int)dy);
                    // The horizontal clamp is applied after the move: a step that pushes the left
                    // edge below 0 is undone by shifting the view back to a left edge of 0.
                    if(moveLeft){
                        offsetLeftAndRight(-getLeft());
                    }
                    if(moveRight){
                        offsetLeftAndRight(screenWidth-getRight());
                    }
                break;
            }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout returns the view to its laid-out position and drops the earlier offsets,
        // so mDy and the saved side are applied again here.
        super.onLayout(changed, left, top, right, bottom);
        offsetTopAndBottom(mDy);
        if(isLeft){
            offsetLeftAndRight(-getLeft());
        }else {
            offsetLeftAndRight(screenWidth-getRight());
        }
    }
}
