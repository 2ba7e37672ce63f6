/*
 * Builds a screen where the user writes a reply to a shown question and publishes it through the
 * app's API client. createView lays out a title, a collapsible content view, a tap-to-edit answer
 * field with an 800-character counter, and a hidden bottom InputDialog. Tapping the answer field
 * opens that dialog, and its send callback copies the text back into answerEdit, whose TextWatcher
 * enables the publish button and updates the counter. startInitData then reads the bundle and, by
 * answer_type, switches the title and hint between answering (1) and commenting (2). Publishing
 * shows a loading indicator and calls commit, whose branches and response callbacks each dismiss
 * it; on success it posts consultantAnswered, may show a reward tip, and finishes.
 */
package www.yishanxiang.ui.activity.consultant;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ExpandTextView;
import www.yishanxiang.utils.ScreenUtils;
import www.yishanxiang.utils.SpanTextBuilder;

public class ConsultantAnswerActivity extends BaseActivity {

    private TextView titleView;
    private ExpandTextView contentView;
    private TextView answerEdit;
    private TextView publishButton;
    private TextView txtSizeTv;
    private String title;
    private String content;
    /**
     * Read from the "askredNo" bundle key; for answer type 1, commit refuses to send when it is
     * zero or negative.
     */
    private int askId;
    /**
     * Only sent for answer type 2, as the second id passed to answerReply.
     */
    private int answerRedNo;
    private InputDialog inputDialog;
    /**
     * Starts at 1, but startInitData overwrites it with Bundle.getInt, which gives 0 when the key
     * is absent; with 0, commit only dismisses the loading indicator and sends nothing.
     */
    private int answerType = 1;

    @Override
    public View createView() {
        actionBarView.setTitleViewText("我来解答");
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                closeSoftKeyboard();
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onTitleClick() {


            }
        });
        publishButton = new TextView(this);
        publishButton.setTextSize(16);
        // Stays disabled until onTextChanged sees a non-empty answer, so an empty answer cannot be
        // published from the button.
        publishButton.setEnabled(false);
        publishButton.setTextColor(Color.WHITE);
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is opened here and closed by commit, either at once on a
                // rejected case or in the API response callback.
                showLoading("解答提交中...");
                commit();
            }
        });
        // This background marks the disabled state; onTextChanged switches between it and the
        // enabled colour whenever the text becomes empty or non-empty.
        AndroidUtilities.setCornerBackground(publishButton, 3, 3, 3, 3, 0xffffc490);
        publishButton.setText("发布");
        publishButton.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
        actionBarView.addRightContentView(publishButton, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        KeyboardListenRelativeLayout activityRootView = new KeyboardListenRelativeLayout(this);
        activityRootView.setFitsSystemWindows(true);
        CusScrollView scrollView = new CusScrollView(this);
        activityRootView.addView(scrollView,
                LayoutHelper.createFrame(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        LayoutHelper.MATCH_PARENT));
        LinearLayout group = new LinearLayout(this);
        group.setOrientation(LinearLayout.VERTICAL);
        // The minimum height is the real screen height minus px(48) and the status bar, so the
        // column fills the visible area and the weighted answer field below can stretch into the
        // spare height.
        group.setMinimumHeight(AndroidUtilities.getRealScreenSize().y - AndroidUtilities.px(48) - AndroidUtilities.getStatusBarHeight(this));
        scrollView.addView(group, LayoutHelper.createScroll(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setTextColor(0xff000000);
        group.addView(titleView, LayoutHelper.createLinear(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 15, 10, 15, 0));

        contentView = new ExpandTextView(this);
        contentView.setTextSize(16);
        contentView.setLineSpacing(0, 1.6f);
        contentView.setTextColor(0xff111010);
        group.addView(contentView, LayoutHelper.createLinear(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                15, 10, 15, 10));

        View lineView = new View(this);
        lineView.setBackgroundColor(0xfff0f0f0);
        group.addView(lineView, LayoutHelper.createLinear(
                LinearLayout.LayoutParams.MATCH_PARENT,
                5));
        // A TextView, not an EditText: its text arrives through the InputDialog's send callback,
        // and the 800-character LengthFilter also trims text set that way.
        answerEdit = new TextView(this);
        answerEdit.setGravity(Gravity.TOP | Gravity.START);
        answerEdit.setHint("写解答...");
        answerEdit.setHintTextColor(0xffb3b3b3);
        answerEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        answerEdit.setTextColor(Color.BLACK);
        answerEdit.setMinHeight(AndroidUtilities.dp(100));
        answerEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(800)});
        answerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables publishing, including whitespace only; commit trims
                // and then drops such an answer after dismissing the loading indicator.
                if (s.length() > 0) {
                    publishButton.setEnabled(true);
                    AndroidUtilities.setCornerBackground(publishButton, 3, 3, 3, 3, 0xffff7800);
                } else {
                    publishButton.setEnabled(false);
                    AndroidUtilities.setCornerBackground(publishButton, 3, 3, 3, 3, 0xffffc490);
                }
                // txtSizeTv is created after this watcher is attached, hence the null check; for
                // example, 12 characters show as "12/800".
                if (txtSizeTv != null) {
                    txtSizeTv.setText(SpanTextBuilder.getBuilder(ConsultantAnswerActivity.this,
                            String.valueOf(s.length())).setForegroundColor(0xffBBBBBB).append("/800").setForegroundColor(0xff4E4E4E).create());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Editing happens in the bottom input dialog, not directly in this view
        answerEdit.setOnClickListener(new ViewClickListener(this) {

            @Override
            public void click(View v) {
                // The current answer is handed to the dialog so editing resumes from it;
                // showDialog skips empty text, so after the answer is cleared the dialog keeps
                // whatever it last held.
                String content = answerEdit.getText().toString();
                showDialog(true, content);
            }
        });
        answerEdit.setSingleLine(false);
        answerEdit.setHorizontallyScrolling(false);
        answerEdit.setBackgroundColor(Color.TRANSPARENT);
        answerEdit.setTextSize(16);
        // Zero height with weight 1 makes the field take the column's remaining height.
        group.addView(answerEdit, LayoutHelper.createLinear(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0, 1f, 10, 10, 10, 10
        ));
        txtSizeTv = new TextView(this);
        txtSizeTv.setTextSize(12);
        txtSizeTv.setSingleLine(true);
        txtSizeTv.setText(SpanTextBuilder.getBuilder(this,
                "0").setForegroundColor(0xffBBBBBB).append("/800").setForegroundColor(0xff4E4E4E).create());
        txtSizeTv.setGravity(Gravity.RIGHT);

        group.addView(txtSizeTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 5, 5, 10));
        // Uses the same 800 limit as answerEdit; it stays GONE until showDialog and is anchored to
        // the bottom of the root, above the scroll view.
        inputDialog = new InputDialog(this, 800, "确定");
        inputDialog.setVisibility(View.GONE);
        activityRootView.addView(inputDialog, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return activityRootView;
    }

    /**
     * b shows the dialog and its keyboard or hides both; a new input listener is built and passed
     * to the dialog on every call.
     */
    public void showDialog(boolean b, String content) {
        inputDialog.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b) {
            AndroidUtilities.showKeyboard(inputDialog.getEdite());
        } else {
            AndroidUtilities.hideKeyboard(inputDialog.getEdite());
        }
        if (!TextUtils.isEmpty(content)) {
            inputDialog.setInputContent(content);
        }

        inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {

            @Override
            public void shutdown() {
                // Asks for confirmation only when the dialog still holds text; otherwise it closes
                // at once.
                if (!TextUtils.isEmpty(inputDialog.getEdite().getText().toString())) {
                    showconfirmdialog("是否放弃编辑", new ConfirmDialog.OnComfirmDialogListener() {

                        @Override
                        public void onOkClick() {
                            inputDialog.setVisibility(View.GONE);
                            inputDialog.closeInput();
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                } else {
                    inputDialog.setVisibility(View.GONE);
                    inputDialog.closeInput();
                }
            }

            @Override
            public void send(String content) {
                // Setting answerEdit's text fires its TextWatcher, which updates the publish
                // button and the counter.
                inputDialog.setVisibility(View.GONE);
                answerEdit.setText(content);
            }

            @Override
            public void hide() {


            }
        });

    }


    @Override
    public void startInitData() {
        // Any exception here, such as a missing bundle, is swallowed, leaving the views with their
        // type-1 defaults and empty text.
        try {
            Bundle bundle = getBundle();
            this.title = bundle.getString("title");
            this.content = bundle.getString("content");
            this.askId = bundle.getInt("askredNo");
            this.answerRedNo = bundle.getInt("answerRedNo");
            this.answerType = bundle.getInt("answer_type");
            if (this.answerType == 1) {
                actionBarView.setTitleViewText("我来解答");
                answerEdit.setHint("写解答...");
            }else if(this.answerType == 2){
                actionBarView.setTitleViewText("我来评论");
                answerEdit.setHint("写评论...");
            }
            titleView.setText(title);
            // Width is the screen width minus 32dp; initWidth must run before setCloseText so the
            // five-line collapsed text is measured against it.
            int screenWidth = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 16 * 2);
            contentView.initWidth(screenWidth);
            contentView.setMaxLines(5);
            contentView.setCloseText(content);
        } catch (Exception e) {

        }
    }

    private void commit() {
        if (answerType == 1) {
            // Without a valid question id nothing is sent, and the user gets no message.
            if (askId <= 0) {
                dissLoading();
                return;
            }
            // The answer is trimmed before the check and before sending, so "  " is treated as
            // empty and dropped.
            if (!TextUtils.isEmpty(answerEdit.getText().toString().trim())) {
                ApplicationLoader.apiClient.answerAdviser(
                        askId,
                        answerEdit.getText().toString().trim(),
                        new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                dissLoading();
                                // Success broadcasts consultantAnswered, shows a reward tip only
                                // when the result carries a MainTipMessage, and closes the screen.
                                if (ccApiResult.isOk()) {
                                    NotificationController.getInstance().postNotification(NotificationController.consultantAnswered);
                                    MainTipMessage mainTip = (MainTipMessage) ccApiResult.getData();
                                    if (mainTip != null) {
                                        MainMessageTip.getInstance(ConsultantAnswerActivity.this).show(mainTip.getGiveType(), mainTip.getGiveNum());
                                    }
                                    ConsultantAnswerActivity.this.finish();
                                } else {
                                    // On failure the screen stays open with the answer intact, so
                                    // publish can be pressed again.
                                    showToast("网络异常请重试");
                                }
                            }
                        }
                );
            } else {
                dissLoading();
            }
        } else if (answerType == 2) {
            // Unlike type 1, this branch does not check askId before sending.
            if (TextUtils.isEmpty(answerEdit.getText().toString().trim())) {
                dissLoading();
                return;
            }
            // Sends the trimmed comment with both askId and answerRedNo; the response handling
            // matches type 1.
            ApplicationLoader.apiClient.answerReply(askId,answerRedNo, answerEdit.getText().toString().trim(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    dissLoading();
                    if (ccApiResult.isOk()) {
                        NotificationController.getInstance().postNotification(NotificationController.consultantAnswered);
                        MainTipMessage mainTip = (MainTipMessage) ccApiResult.getData();
                        if (mainTip != null) {
                            MainMessageTip.getInstance(ConsultantAnswerActivity.this).show(mainTip.getGiveType(), mainTip.getGiveNum());
                        }
                        ConsultantAnswerActivity.this.finish();
                    } else {
                        showToast("网络异常请重试");
                    }
                }
            });
        } else {
            // Any other answer type, including 0 from a missing key, only closes the loading
            // indicator.
            dissLoading();
        }
    }

    private void closeSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs only when the input method reports active; the back handler calls this before
        // finish.
        if (imm.isActive()) {
            // This call toggles rather than hides.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
