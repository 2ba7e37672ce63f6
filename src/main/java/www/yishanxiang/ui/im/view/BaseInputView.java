/*
 * Base input bar that holds the text field, send button and listener that subclasses create and
 * wire up. It only provides the listener setter and the field getter, so editText and sendBtn
 * remain null until a subclass constructor assigns them.
 */
package www.yishanxiang.ui.im.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseInputView extends LinearLayout {

    protected EditText editText;

    protected OnInputListener onInputListener;

    protected TextView sendBtn;

    /**
     * Callbacks from the bar to the chat screen for sending text, voice-record status, taps on the
     * field, the more button and the left button.
     */
    public interface OnInputListener {
        public void onSend(String text);

        public void onVoice(InputToolVoiceView.RecordVoiceStatus status, int time, String url);

        public void onEdieTextClick();

        public void onMore();

        public void onLeftBtn(InputToolVoiceView.MenuType mType);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public EditText getEditText() {
        return editText;
    }

    public BaseInputView(Context context) {
        super(context);
    }
}
