/*
 * A text-entry panel for composing a post or reply that shows a dimmed backdrop, with a white
 * panel at the bottom holding a cancel icon, a commit button, a multi-line field capped at
 * wordCount characters, and a live character counter. Every change to the field refreshes the
 * counter and enables the commit button only while the text is non-empty. Commit forwards the text
 * through OnInputListener when a user is logged in, and otherwise starts the login flow. Cancel
 * and a keyboard close each notify the same listener, through shutdown and hide respectively.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SoftKeyboardStateHelper;

public class InputDialog extends LinearLayout {


    /**
     * Kept so closeInput can look up the input method service after construction.
     */
    private Context mContext;

    private LinearLayout layout;
    private TextView send;

    /**
     * Maximum length enforced by the LengthFilter and used as the denominator of the counter; the
     * one-argument constructor passes 300.
     */
    private int wordCount = 0;
    private String commitText;
    private EditText input;
    private TextView wordSizeView;
    private LinearLayout inputCon;
    private OnInputListener mOnInputListener;

    public InputDialog(Context context) {
        // Defaults to a 300-character limit and the given commit label.
        this(context, 300, "发布");
    }

    public InputDialog(Context context, int wordCount, String commitText) {
        super(context);
        this.wordCount = wordCount;
        this.commitText = commitText;
        this.mContext = context;
        // The semi-transparent fill covers the whole view, and the panel below sits at the bottom,
        // so the area above it reads as a dimmed backdrop.
        setBackgroundColor(Color.parseColor("#70000000"));
        layout = new LinearLayout(context);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 304, Gravity.BOTTOM));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        // Must run after commitText and wordCount are assigned, because onCreateView reads both
        // when building the button, the filter and the counter.
        onCreateView(context);
    }

    protected void onCreateView(Context context) {
        DivLinView divLinView = new DivLinView(context);
        layout.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        FrameLayout topBar = new FrameLayout(context);
        layout.addView(topBar, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 10f, 0f, 0f));

        ImageView cancel = new ImageView(context);
        cancel.setImageResource(R.mipmap.cancel);
        topBar.addView(cancel, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel never hides itself on cancel; closing is left to whoever handles
                // shutdown.
                if (mOnInputListener != null) {
                    mOnInputListener.shutdown();
                }
            }
        });
        send = new TextView(context);
        send.setText(commitText);
        send.setTextSize(15);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a logged-in user can commit. Otherwise the login flow starts, and the typed
                // text stays in the field for a retry.
                if (AccountController.getInstance().getUser() != null) {
                    if (mOnInputListener != null)
                        mOnInputListener.send(input.getText().toString());
                    // Runs after the listener has read the text, because closeInput empties the
                    // field.
                    closeInput();
                } else {
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(context, false);
                }
            }

            @Override
            public String toString() {
                return "$classname{}";
            }
        });
        AndroidUtilities.setCornerBackground(send, 3, 3, 3, 3, 0xffff7800);
        send.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(3), AndroidUtilities.dp(10), AndroidUtilities.dp(3));
        send.setTextColor(Color.WHITE);
        topBar.addView(send, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 15, 0));

        inputCon = new LinearLayout(context);
        inputCon.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, 0xffe1e1e1);
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
        inputCon.setBackground(gradientDrawable);
        layout.addView(inputCon, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 230, 15f, 10f, 15f, 10f));

        input = new EditText(context);
        input.setHint("请输入...");

        input.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(10), 0, 0);
        input.setSingleLine(false);
        AndroidUtilities.setCursorDrable(input, R.drawable.editext_cursor);
        input.setHintTextColor(0xffb8b8b8);
        input.setTextColor(0xff4b4b4b);

        input.setGravity(Gravity.LEFT);
        input.setTextSize(15);
        // Input longer than wordCount is cut at the limit, so the counter can never exceed its
        // denominator.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordCount)});
        input.setHorizontalScrollBarEnabled(false);
        input.setHorizontallyScrolling(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, with a limit of 300 and 12 characters typed, this shows "12/300".
                // Emptying the field disables the button.
                wordSizeView.setText(s.length() + "/" + wordCount);
                setSendEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        input.setBackgroundResource(R.drawable.input_back);
        // A height of zero with weight 1 lets the field take whatever height the 230-high box has
        // left after the counter below it.
        inputCon.addView(input, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));

        wordSizeView = new TextView(context);
        wordSizeView.setSingleLine(true);
        wordSizeView.setTextSize(12);
        wordSizeView.setText("0/" + wordCount + "字");
        wordSizeView.setTextColor(0xffb3b3b3);
        wordSizeView.setGravity(Gravity.RIGHT);
        inputCon.addView(wordSizeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 0f, 5f, 5f));

        new SoftKeyboardStateHelper(input).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // Focus is requested each time the helper reports the keyboard opening, so typing
                // lands in this field.
                input.requestFocus();
            }

            @Override
            public void onSoftKeyboardClosed() {
                // A keyboard close is reported as hide rather than shutdown, so the listener can
                // tell it apart from the cancel icon.
                if (mOnInputListener != null)
                    mOnInputListener.hide();
            }
        });
    }

    /**
     * Replaces the field text and moves the cursor to the end. If content is null, or is longer
     * than wordCount and gets truncated by the filter, setSelection throws and the exception is
     * swallowed, leaving the cursor where setText put it.
     */
    public void setInputContent(String content) {
        input.setText(content);
        try {
            input.setSelection(content.length());
        } catch (Exception e) {

        }
    }

    /**
     * The pale fill marks the disabled state and the solid fill the enabled one. This runs from
     * the text watcher on every edit.
     */
    private void setSendEnabled(boolean enabled) {
        if (!enabled) {
            send.setEnabled(false);
            AndroidUtilities.setCornerBackground(send, 3, 3, 3, 3, 0xFFffc490);
        } else {
            AndroidUtilities.setCornerBackground(send, 3, 3, 3, 3, 0xFFff7800);
            send.setEnabled(true);
        }
    }

    /**
     * Clearing the text fires the watcher, so the counter drops to zero and the commit button is
     * disabled before the keyboard is hidden.
     */
    public void closeInput() {/* 隐藏软键盘*/
        input.setText("");
        InputMethodManager imm = (InputMethodManager)mContext. getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(inputCon.getWindowToken() , 0);
    }

    public EditText getEdite() {
        return input;
    }

    /**
     * Callbacks for the three ways the panel can end: commit with the text, the cancel icon, and
     * the keyboard closing.
     */
    public interface OnInputListener {
        void send(String msg);

        void shutdown();

        void hide();
    }

    public void setmOnInputListener(OnInputListener mOnInputListener) {
        this.mOnInputListener = mOnInputListener;
    }

}
