/*
 * Shows a one-line chat input dialog that caps text at 30 characters and swaps the send icon
 * between the empty and non-empty states. It hands trimmed, non-empty text to an
 * OnTextSendListener, then clears the field and dismisses. Sending can start from the send icon,
 * the area around it or the keyboard action key, and taps on the outer area or the input row close
 * the dialog. show() posts a focus-and-keyboard request, and a layout listener compares the
 * visible window frame with the root height so the dialog also dismisses when the keyboard closes.
 * mLastDiff carries the last measured keyboard gap between layout passes and is reset on each
 * dismiss.
 */
package www.yishanxiang.ui.live.cell;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import www.yishanxiang.R;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 输入对话框
 *
 */

public class InputTextMsgDialog extends Dialog {
    /**
     * The single input field; every send path reads it and then clears it.
     */
    private EditText messageTextView;
    /**
     * Optional; when it is null, a send still clears the field and dismisses, but the text is not
     * delivered anywhere.
     */
    private OnTextSendListener mOnTextSendListener;
    private Context mContext;
    private InputMethodManager imm;
    private ImageView confirmBtn;
    private LinearLayout mConfirmArea;
    private FrameLayout rlDlg;
    /**
     * Last gap in pixels between the root view's height and the bottom of the visible frame; it is
     * positive while the keyboard covers part of the window.
     */
    private int mLastDiff = 0;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(R.layout.dialog_input_text);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        // Caps the length at 30 characters; MaxTextLengthFilter below shows how longer input is
        // cut.
        messageTextView.setFilters(new InputFilter[]{
                new MaxTextLengthFilter(30)
        });
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Picks the icon from the current text: empty text shows live_message_send and
                // anything else shows aircraft_icon. Text holding only spaces counts as non-empty
                // here, although sending trims it.
                confirmBtn.setImageResource(TextUtils.isEmpty(s) ? R.mipmap.live_message_send
                        : R.mipmap.aircraft_icon);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AndroidUtilities.setCursorDrable(messageTextView, R.drawable.editext_cursor);
        messageTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        messageTextView.getBackground().setColorFilter(0x00000000, PorterDuff.Mode.CLEAR);
        messageTextView.setHintTextColor(0xffb3b3b3);
        messageTextView.setTextColor(0xff000000);
        messageTextView.setTextSize(15);

        confirmBtn = (ImageView) findViewById(R.id.confrim_btn);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a field holding only spaces is treated as empty and
                // shows the toast instead of sending.
                String msg = messageTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    if (mOnTextSendListener != null) {
                        mOnTextSendListener.onTextSend(msg);
                    }
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();
                } else {
                    ToastUtils.show(mContext, "内容不能为空");
                }
                // Runs on both branches, so the field is emptied even when nothing was sent.
                messageTextView.setText(null);
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the done and send keyboard actions. Returning true consumes the action
                // so the editor does nothing more, while false lets other actions through.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == KeyEvent.KEYCODE_ENTER) {
                    String msg = messageTextView.getText().toString().trim();
                    if (!TextUtils.isEmpty(msg)) {
                        if (mOnTextSendListener != null) {
                            mOnTextSendListener.onTextSend(msg);
                        }
                        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        messageTextView.setText("");
                        dismiss();
                    } else {
                        ToastUtils.show(mContext, "内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });

        // A wider touch target around the send icon, with the same send logic as confirmBtn.
        mConfirmArea = (LinearLayout) findViewById(R.id.confirm_area);
        mConfirmArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = messageTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    if (mOnTextSendListener != null) {
                        mOnTextSendListener.onTextSend(msg);
                    }
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();
                } else {
                    ToastUtils.show(mContext, "内容不能为空");
                }
                messageTextView.setText(null);
            }
        });

        rlDlg = (FrameLayout) findViewById(R.id.rl_outside_view);
        // Tapping the area outside the input row hides the keyboard and closes the dialog without
        // sending.
        rlDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.rl_inputdlg_view) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    dismiss();
                }
            }
        });

        LinearLayout rlInputDlg = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        rlInputDlg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                // The visible frame leaves out what the keyboard covers, so diff below is roughly
                // the keyboard height. Example: a root height of 2000 and a visible bottom of 1200
                // give diff 800. Once the keyboard closes, the bottom returns to 2000 and diff
                // becomes 0.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                int diff = screenHeight - r.bottom;

                // Dismisses only on a change from keyboard shown to keyboard hidden, so the first
                // layout pass, where mLastDiff is 0, never closes the dialog.
                if (diff <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = diff;
            }
        });
        rlInputDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                dismiss();
            }
        });
    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public void setOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the gap so the first layout of the next show() is not read as the keyboard
        // closing.
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
        if (messageTextView != null) {
            // Posted so that focus and the keyboard request run after the dialog window is shown
            // and the field is laid out.
            messageTextView.post(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            });
        }
    }

    public void showKeyboard() {
        messageTextView.setFocusable(true);
        messageTextView.requestFocus();
        // From API 30 (R) on, this toggles the input method instead of calling showSoftInput on
        // the field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imm.toggleSoftInput(0, 0);
        } else {
            imm.showSoftInput(messageTextView, 0);
        }
    }

    /**
     * A length filter that trims input to the space left and shows a toast when input had to be
     * cut or dropped.
     */
    private class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The space left after removing the part being replaced. Example with a maximum of 30:
            // a 28-character text with no selection gives keep 2, and replacing 3 selected
            // characters of a 30-character text gives keep 3.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int input = end - start;
            // Fires whenever the incoming text does not fit, including when it is dropped
            // entirely.
            if (keep < input) {
                if (mContext != null)
                    Toast.makeText(mContext, "最多只能输入" + mMaxLength + "个字", Toast.LENGTH_SHORT).show();
            }
            // Returning an empty string rejects the input, null accepts the source unchanged, and
            // a subsequence keeps only its first keep characters. Example: pasting 5 characters
            // with keep 2 inserts just the first 2.
            if (keep <= 0) {
                return "";
            } else if (keep >= input) {
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep); // truncate
            }
        }
    }
}
