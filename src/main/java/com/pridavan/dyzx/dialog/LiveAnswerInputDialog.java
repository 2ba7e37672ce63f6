/*
 * Hosts LiveAnswerInputView in a full-width card at the bottom of the screen. setReplyName and
 * setListener must be called before the dialog is shown, because buildContent reads them. The
 * bottom layout toggles an anonymous flag and its check image, and the send text passes the
 * trimmed text with that flag to the listener.
 */
package com.pridavan.dyzx.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.pridavan.dyzx.interfaces.LiveDialogInputStringListener;
import com.pridavan.dyzx.view.student.study.LiveAnswerInputView;

import www.yishanxiang.R;

/**
 * Writing a message or question in a live (replayed) class, optionally to a named person, on
 * LiveAnswerInputView: send hands the text and the 匿名提问 choice to the listener.
 */
public class LiveAnswerInputDialog extends CardDialogFragment {

    private String replyName;
    private LiveDialogInputStringListener listener;
    /**
     * Starts false and is changed only by the bottom-layout toggle; the value at send time is what
     * the listener receives.
     */
    private boolean anonymous;

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setListener(LiveDialogInputStringListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean atBottom() {
        return true;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        // The view draws its own rounded panel.
        card.setPadding(0, 0, 0, 0);
        card.setBackground(null);
        LiveAnswerInputView view = new LiveAnswerInputView(card.getContext());
        card.addView(view);
        // The reply line is hidden when no name is set; with a name X it shows 回复X.
        view.replyText.setText(TextUtils.isEmpty(replyName) ? "" : "回复" + replyName);
        view.replyText.setVisibility(TextUtils.isEmpty(replyName) ? View.GONE : View.VISIBLE);
        view.closeImage.setOnClickListener(v -> dismissAllowingStateLoss());
        view.bottomLayout.setOnClickListener(v -> {
            anonymous = !anonymous;
            view.incognitoImage.setImageResource(anonymous ? R.mipmap.shop_checked : R.mipmap.shop_unchecked);
        });
        view.textView.setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces counts as empty: the tap is ignored and
            // the dialog stays open.
            String text = view.editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.click(text, anonymous);
            }
        });
    }
}
