/*
 * Builds a text-only chat input bar in code: a divider, a white row holding a round more button, a
 * growing text field and a send label, and another divider. Sending from the keyboard's send
 * action or from the label both take the text, clear the field and pass the text to onSend. A text
 * watcher enables and colors the send label only while the field has text.
 */
package www.yishanxiang.ui.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.utils.AndroidUtilities;

/***
 * 这玩意 输入文字 没语音
 */
public class InputToolView extends BaseInputView {

    public InputToolView(Context context) {
        super( context);
        // Children are stacked top to bottom in the order they are added below.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xFFF0F0F0);
        addView(new DivLinView(context),
                LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 1));
        LinearLayout bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout.setBackgroundColor(Color.WHITE);
        bodyLayout.setPadding(
                AndroidUtilities.dp(10), AndroidUtilities.dp(10),
                AndroidUtilities.dp(10), AndroidUtilities.dp(10)
        );
        addView(bodyLayout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(new DivLinView(context),
                LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 1));
        ImageView moreBtn = new ImageView(context);
        // Visibility is read from the chat config once at construction; a later config change does
        // not affect an existing bar.
        moreBtn.setVisibility(ChatConfigManager.getConfig().isShowMoreTools()?VISIBLE:GONE);
        GradientDrawable drawable=new GradientDrawable();
        // The 20dp radius combined with the 40x40 size gives the button a round outline.
        drawable.setCornerRadius(AndroidUtilities.dp(20));
        drawable.setStroke(1, 0xFFE1E1E1);
        moreBtn.setBackgroundDrawable(drawable);
        moreBtn.setImageResource(R.mipmap.chat_more_tool);
        moreBtn.setScaleType( ImageView.ScaleType.CENTER_INSIDE);
        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before onMore so the more-tools callback runs with the
                // keyboard closed.
                AndroidUtilities.hideKeyboard(editText);
                if (onInputListener != null) {
                    onInputListener.onMore();
                }
            }
        });
        bodyLayout.addView(moreBtn,
                LayoutHelper.createLinear(40, 40, Gravity.CENTER_VERTICAL));

        editText = new EditText(context);
        editText.setHint("请输入内容");

        AndroidUtilities.setCursorDrable(editText,R.drawable.editext_cursor);
        editText.setHintTextColor(0xFFB8B8B8);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(0xFF414141);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
        editText.setTextSize(14);
        // Turning off horizontal scrolling lets long text wrap, so the field grows from 40dp up to
        // the 80dp max height.
        editText.setHorizontallyScrolling(false);
        editText.setMaxHeight( AndroidUtilities.dp(80));
        editText.setMinHeight( AndroidUtilities.dp(40));
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(2),AndroidUtilities.dp(10),AndroidUtilities.dp(2));
        GradientDrawable drawable1=new GradientDrawable();
        drawable1.setStroke(1,0xFFE1E1E1);
        drawable1.setCornerRadius(AndroidUtilities.dp(20));
        drawable1.setColor(Color.TRANSPARENT);

        editText.setBackgroundDrawable(drawable1);
        // Focus is requested at construction so the field is the active input when the bar
        // appears.
        editText.requestFocus();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "a" enables the label and turns it orange; clearing the
                // field, including the setText("") after a send, disables it and turns it grey
                // again.
                sendBtn.setEnabled(!TextUtils.isEmpty(s));
                sendBtn.setTextColor(TextUtils.isEmpty(s)?0xFF4E4E4E:0xFFFF7800);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The keyboard action is not gated by the label's enabled state, so onSend can
                // receive an empty string from this path.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String text = editText.getText().toString();
                    editText.setText("");
                    if (onInputListener != null) {
                        onInputListener.onSend(text);
                    }
                    // Consuming the action stops the keyboard's default handling for send.
                    return true;
                }
                return false;
            }
        });
        // Runs for every touch event, so one tap can call onEdieTextClick more than once.
        // Returning false lets the EditText still place the cursor.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editText.requestFocus();
                AndroidUtilities.showKeyboard(editText);
                if (onInputListener != null) {
                    onInputListener.onEdieTextClick();
                }
                return false;
            }
        });
        // Zero width with weight 1 makes the field take all the width left between the more button
        // and the send label.
        bodyLayout.addView(editText,
                LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1.0f,
                        Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        sendBtn = new TextView(context);
        sendBtn.setTextSize(18);
        sendBtn.setTextColor(0xFF4E4E4E);
        sendBtn.setText("发送");
        // Starts disabled because the field starts empty; the text watcher takes over from the
        // first edit.
        sendBtn.setEnabled(false);
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before the callback, so the listener receives the text
                // while the field is already empty.
                String text = editText.getText().toString();
                editText.setText("");
                if (onInputListener != null) {
                    onInputListener.onSend(text);
                }
            }
        });
        bodyLayout.addView(sendBtn, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
    }


}
