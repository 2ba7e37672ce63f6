/*
 * EditText whose onCreateInputConnection returns a single TInputConnection wrapper, so a
 * BackspaceListener can be attached to input. The wrapper is created once in init and re-targeted
 * at each new connection the framework creates.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {

    private TInputConnection inputConnection;

    public PwdEditText(Context context) {
        super(context);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }




    private void init() {
        // Created with a null target; onCreateInputConnection supplies the real connection before
        // the wrapper is handed out.
        inputConnection=new TInputConnection(null,true);

    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Each new framework connection replaces the previous target, so the same wrapper and its
        // listener carry over.
        inputConnection.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnection;
    }

    /**
     * Can be called any time after construction, because init has already created the wrapper.
     */
    public void setBackSpaceListener(TInputConnection.BackspaceListener listener){
        inputConnection.setBackspaceListener(listener);
    }
}
