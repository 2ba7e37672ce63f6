// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the input bar of a chat: a text box, a
// "more" button that opens the app's panel, and a send button.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;

/**
 * Lays out one row of a weighted text box, the more button and the send button, above a hidden
 * container with a generated id; send passes non-empty text to the handler and clears the box, and
 * more toggles the container, adding the fragment from replaceMoreInput only once a
 * FragmentActivity is found through the context's wrappers.
 */
public class InputLayout extends LinearLayout {

    /** Receives the text to send. */
    public interface MessageHandler {
        void sendMessage(String text);
    }

    private final EditText inputText;
    private final FrameLayout moreContainer;
    private BaseInputFragment moreFragment;
    private boolean emojiDisabled;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView more = new ImageView(context);
        more.setImageResource(android.R.drawable.ic_input_add);
        more.setOnClickListener(v -> toggleMore());
        bar.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (!TextUtils.isEmpty(text) && messageHandler != null) {
                messageHandler.sendMessage(text);
                inputText.setText("");
            }
        });
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreContainer = new FrameLayout(context);
        moreContainer.setId(View.generateViewId());
        moreContainer.setVisibility(GONE);
        addView(moreContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** This bar has no emoji panel, so there is nothing more to turn off. */
    public void disableEmojiInput(boolean disable) {
        emojiDisabled = disable;
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        moreFragment = fragment;
    }

    private void toggleMore() {
        if (moreContainer.getVisibility() == VISIBLE) {
            moreContainer.setVisibility(GONE);
            return;
        }
        FragmentActivity activity = findActivity(getContext());
        if (moreFragment == null || activity == null) {
            return;
        }
        if (!moreFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(moreContainer.getId(), moreFragment)
                    .commitAllowingStateLoss();
        }
        moreContainer.setVisibility(VISIBLE);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
