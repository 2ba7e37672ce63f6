/*
 * Infers whether the soft keyboard is showing from the bottom coordinate this layout receives in
 * onLayout. The largest bottom seen so far is kept as the full height. A smaller bottom is
 * reported as shown, and a return to the full height is reported as hidden. The very first layout
 * pass reports the init state instead. Inset handling zeroes the left, top and right system window
 * insets and passes on only the bottom one, so the layout is resized from below but not padded for
 * the top or side bars.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * 监听键盘显示隐藏变化的布局
 */
public class KeyboardListenLinearnLayout extends LinearLayout {
    /**
     * log tag
     */
    private static final String TAG = "KeyboardListenLinearnLayout";
    /**
     * 虚拟键盘的状态
     */
    public static final byte KEYBOARD_STATE_INIT = -1;
    public static final byte KEYBOARD_STATE_HIDE = -2;
    public static final byte KEYBOARD_STATE_SHOW = -3;
    /**
     * 有无初始化
     */
    private boolean mHasInit = false;
    /**
     * 自身布局的高度
     */
    private int mHeight;
    private boolean mHasKeyboard = false;
    public KeyboardListenLinearnLayout(Context context) {
        super(context);
    }

    public KeyboardListenLinearnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenLinearnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 监听虚拟键盘的思路为：存储正常的布局高度mHeight，在发生改变后再次存储高度，后者比前者小说明键盘正在显示，反之则隐藏
        if (!mHasInit) {
            mHasInit = true;
            mHeight = b;
            if(onKeyboardStateChangedListener != null){
                onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_INIT);
            }

        } else {
            // Later passes can only raise the recorded height. For example, if the first pass ran
            // with the keyboard already up at b=900 and a later pass gives b=1600, mHeight becomes
            // 1600.
            mHeight = mHeight < b ? b : mHeight;
        }
        // Fires on every layout pass while b is below the recorded height, so SHOW can be
        // delivered several times for one keyboard appearance.
        if (mHasInit && mHeight > b) {
            mHasKeyboard = true;
            if(onKeyboardStateChangedListener != null){
                onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_SHOW);
            }
        }

        // HIDE only follows a SHOW. mHasKeyboard gates it, so an ordinary relayout at full height
        // reports nothing.
        if (mHasInit && mHasKeyboard && mHeight == b) {
            mHasKeyboard = false;
            if(onKeyboardStateChangedListener != null){
                onKeyboardStateChangedListener.onKeyboardStateChanged(KEYBOARD_STATE_HIDE);
            }
        }
    }

    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener onKeyboardStateChangedListener) {
        this.onKeyboardStateChangedListener = onKeyboardStateChangedListener;
    }

    public interface IOnKeyboardStateChangedListener{
        /**
         * state is one of the byte constants above, widened to int.
         */
        void onKeyboardStateChanged(int state);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Left, top and right insets are replaced with 0, so only the bottom inset reaches the
            // default handling.
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        }else{
            return insets;
        }
    }
}
