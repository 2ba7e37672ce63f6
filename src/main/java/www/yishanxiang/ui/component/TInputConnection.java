/*
 * Wraps an input connection so a BackspaceListener can intercept backspace, whether the keyboard
 * sends it as deleteSurroundingText or as a DEL key event. When the listener returns true the edit
 * is consumed. Otherwise, or when no listener is set, it passes to the wrapped connection.
 */
package www.yishanxiang.ui.component;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class TInputConnection extends InputConnectionWrapper {
    public TInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (backspaceListener != null) {
            if(backspaceListener.onBackspace()){
                return true;
            }
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    private BackspaceListener backspaceListener;

    public void setBackspaceListener(BackspaceListener listener) {
        backspaceListener = listener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down half of DEL reaches the listener, so one press triggers it once and
        // key-up passes through unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (backspaceListener != null) {
                if(backspaceListener.onBackspace()){
                    return true;
                }
            }
        }
        return super.sendKeyEvent(event);
    }


    public interface BackspaceListener {
        boolean onBackspace();
    }
}
