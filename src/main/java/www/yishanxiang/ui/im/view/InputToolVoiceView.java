/*
 * Builds a chat input bar that switches between a text field and a hold-to-talk voice button, and
 * reports every user action to onInputListener. Text is sent from the keyboard's send action or
 * from the send button, which takes the place of the more button while the trimmed text is
 * non-empty. Pressing the voice button acquires a screen wake lock, starts VoiceRecorder, and runs
 * a ValueAnimator that counts elapsed seconds up to the configured limit. Releasing the button
 * sends the clip, and releasing after dragging above it cancels. recordVoiceStatus is shared by
 * the touch listener and the animator, so the animator's TIMEEND tells the later release that the
 * clip was already stopped and delivered.
 */
package www.yishanxiang.ui.im.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.util.VoiceRecorder;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtil;
import www.yishanxiang.utils.LogUtils;

public class InputToolVoiceView extends BaseInputView {

    /**
     * Names the state of the left toggle. VOICE is the starting state, with the text field shown
     * and the voice icon offered. INPUTMENU shows the hold-to-talk button and offers the keyboard
     * icon.
     */
    public enum MenuType {
        VOICE, INPUTMENU
    }

    /**
     * Phase passed to onVoice. NONE after a press means nothing is being recorded, so the later
     * move, release and cancel events of that gesture are ignored.
     */
    public enum RecordVoiceStatus {
        NONE,//默认
        START,//开始录音
        CANCLE,//取消录音
        END,//录音完成
        RECORDING,//录音中
        TIMEEND//已到时间
    }

    /**
     * Second onVoice argument on failures and drags: 10 when recording cannot start or the
     * recorder returns 10, 11 when the clip is too short, 12 when stopping throws, 13 when the
     * finger is above the button and 14 when it is not. Progress and success callbacks pass
     * voiceTime instead.
     */
    private int imerror;

    private MenuType menuType = MenuType.VOICE;
    private RecordVoiceStatus recordVoiceStatus = RecordVoiceStatus.NONE;
    private ImageView leftView, rightView;
    private TextView voiceBtn;
    private PowerManager.WakeLock wakeLock;
    private ValueAnimator valueAnimator;
    /**
     * Whole seconds read from the animator. It is reset to 0 at each press and left unchanged by
     * cancel, so the release handler reads how long the press lasted.
     */
    private int voiceTime = 0;
    private Context mContext;
    private VoiceRecorder voiceRecorder;

    /**
     * Drives one recording per press: down starts it, moves choose between send and cancel, up
     * finishes it, and a system cancel discards it.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The release-to-send label is shown before it is known whether recording
                    // starts; the failure branch below restores the idle label.
                    setVoiceTipStyle("松开 发送", 0xFFE8E8E8);
                    try {
                        startRecording();
                    } catch (Exception e) {
                        v.setPressed(false);
                        recordVoiceStatus = RecordVoiceStatus.CANCLE;
                        if (onInputListener != null) {
                            onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
                        }
                    }
                    // startRecording catches its own errors and returns quietly when there is no
                    // SD storage, so this check is what detects a failed start. Setting NONE makes
                    // the rest of the gesture do nothing.
                    if (!voiceRecorder.isRecording()) {
                        v.setPressed(false);
                        recordVoiceStatus = RecordVoiceStatus.NONE;
                        setVoiceTipStyle("按住 说话", 0xFFFFFFFF);
                        return true;
                    }
                    // The counter starts only once recording is known to be running.
                    startTime();
                    recordVoiceStatus = RecordVoiceStatus.START;
                    if (onInputListener != null) {
                        onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Once the animator has stopped the recording at the time limit, or recording
                    // failed to start, moves must not flip the status back to RECORDING.
                    if (recordVoiceStatus == RecordVoiceStatus.TIMEEND || recordVoiceStatus == RecordVoiceStatus.NONE) {
                        return true;
                    }
                    recordVoiceStatus = RecordVoiceStatus.RECORDING;
                    // Y is relative to the button, so a negative value means the finger was
                    // dragged above its top edge. For example, y = -20 selects cancel and code 13.
                    if (event.getY() < 0) {
                        imerror = 13;
                        setVoiceTipStyle("松开 取消发送", 0xFFE8E8E8);
                    } else {
                        imerror = 14;
                        setVoiceTipStyle("松开 发送", 0xFFE8E8E8);
                    }
                    // Falls through to the shared callback after the switch, which reports
                    // RECORDING with code 13 or 14 and returns false.
                    break;
                case MotionEvent.ACTION_UP:
                    // The recording was already stopped and delivered by the animator at the
                    // limit, or never started, so release only resets the state and the label.
                    if (recordVoiceStatus == RecordVoiceStatus.TIMEEND || recordVoiceStatus == RecordVoiceStatus.NONE) {
                        recordVoiceStatus = RecordVoiceStatus.NONE;
                        setVoiceTipStyle("按住 说话", 0xFFFFFFFF);
                        return true;
                    }
                    // Cancelling the animator first keeps it from reaching the limit and
                    // delivering the same clip a second time; voiceTime keeps its last value.
                    stopTime();
                    if (event.getY() < 0) {//取消
                        recordVoiceStatus = RecordVoiceStatus.CANCLE;
                        discardRecording();
                    } else {//发送
                        recordVoiceStatus = RecordVoiceStatus.END;
                        try {
                            int length = stopRecoding();
                            // A clip is too short when the counter shows at most 1 or the recorder
                            // gives no positive length. With a 60 second limit the value reaches 2
                            // only after 2 s, so a release at 1.5 s is rejected.
                            if (voiceTime <= 1 || length <= 0) {
                                // A length of 10 is positive, so it gets here only when voiceTime
                                // is at most 1. It is reported as code 10 with the permission
                                // toast instead of the too-short one.
                                if (length == 10) {
                                    imerror = 10;

                                    ToastUtils.show(mContext, "没有权限录音");
                                    if (onInputListener != null) {
                                        onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
                                    }
                                    return true;
                                }
                                imerror = 11;
                                ToastUtils.show(mContext, "录音时间太短");
                                if (onInputListener != null) {
                                    onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
                                }
                                return true;
                            }
                            // The file is read only for the size written to the log.
                            File file = new File(getVoiceFilePath());
                            LogUtils.d("chatview", Formatter.formatFileSize(mContext, file.length()));
                        } catch (Exception e) {
                            imerror = 12;
                            recordVoiceStatus = RecordVoiceStatus.CANCLE;
                            ToastUtils.show(mContext, "发送失败");
                            if (onInputListener != null) {
                                onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
                            }
                            setVoiceTipStyle("按住 说话", 0xFFFFFFFF);
                            return true;
                        }
                    }
                    // Both a normal send and a drag-off cancel arrive here. The callback carries
                    // voiceTime, not imerror, so a 7 s clip is reported as (END, 7, path).
                    setVoiceTipStyle("按住 说话", 0xFFFFFFFF);
                    if (onInputListener != null) {
                        onInputListener.onVoice(recordVoiceStatus, voiceTime, getVoiceFilePath());
                    }
                    return true;
                // The system ended the gesture, for example when a parent view takes the touch;
                // any running recording is discarded.
                case MotionEvent.ACTION_CANCEL:
                    if (recordVoiceStatus == RecordVoiceStatus.TIMEEND || recordVoiceStatus == RecordVoiceStatus.NONE) {
                        recordVoiceStatus = RecordVoiceStatus.NONE;
                        setVoiceTipStyle("按住 说话", 0xFFFFFFFF);
                        return true;
                    }
                    stopTime();
                    recordVoiceStatus = RecordVoiceStatus.CANCLE;
                    discardRecording();
                    setVoiceTipStyle("按住 说话", 0xFFFFFFFF);
                    if (onInputListener != null) {
                        onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
                    }
                    return true;
            }
            // Reached by moves that set RECORDING and by actions the switch does not handle. The
            // return value is false in both cases.
            if (onInputListener != null) {
                onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
            }
            return false;
        }
    };

    /**
     * Builds a vertical stack: a divider of height 1, then a padded row. The row holds the left
     * toggle, a weighted frame with the text field and the voice button overlaid, the more button,
     * and the initially hidden send button.
     */
    public InputToolVoiceView(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0xFFEDEDED);
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));
        LinearLayout ylo = new LinearLayout(context);
        ylo.setOrientation(LinearLayout.HORIZONTAL);
        ylo.setBackgroundColor(0xFFF0F0F0);
        ylo.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        addView(ylo, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        leftView = new ImageView(context);
        leftView.setBackground(AppFonts.createSelectorNoLimitDrawable());
        // Swaps which of the two overlaid views is visible, switches the icon to the other mode,
        // and hides or shows the keyboard to match. The listener receives the new menuType.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuType == MenuType.VOICE) {//录音
                    menuType = MenuType.INPUTMENU;
                    leftView.setImageResource(R.mipmap.chat_menu_input);
                    // INVISIBLE keeps the hidden view measured, so the frame's height does not
                    // jump when switching modes.
                    editText.setVisibility(INVISIBLE);
                    voiceBtn.setVisibility(VISIBLE);
                    AndroidUtilities.hideKeyboard(editText);
                } else if (menuType == MenuType.INPUTMENU) {//输入框
                    menuType = MenuType.VOICE;
                    leftView.setImageResource(R.mipmap.chat_menu_voice);
                    editText.setVisibility(VISIBLE);
                    voiceBtn.setVisibility(INVISIBLE);
                    AndroidUtilities.showKeyboard(editText);
                }
                if (onInputListener != null) {
                    onInputListener.onLeftBtn(menuType);
                }
            }
        });
        leftView.setImageResource(R.mipmap.chat_menu_voice);
        leftView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ylo.addView(leftView, LayoutHelper.createLinear(35, 35, Gravity.BOTTOM, 0, 0, 0, 2));


        FrameLayout llineayout = new FrameLayout(context);
        // Width 0 with weight 1 lets the frame take all the row width left over after the
        // fixed-size buttons.
        ylo.addView(llineayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        editText = new EditText(context);
        editText.setHint("请输入内容");
        AndroidUtilities.setCursorDrable(editText, R.drawable.editext_cursor);
        editText.setHintTextColor(0xffb8b8b8);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(0xff414141);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setTextSize(14);
        editText.setHorizontallyScrolling(false);
        // With horizontal scrolling off, long text wraps and the field grows between 40 and 80 dp.
        editText.setMaxHeight(AndroidUtilities.dp(80));
        editText.setMinHeight(AndroidUtilities.dp(40));
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(2), AndroidUtilities.dp(10), AndroidUtilities.dp(2));
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(1, 0xFFe1e1e1);
        drawable.setCornerRadius(AndroidUtilities.dp(3));
        drawable.setColor(0xffffffff);
        editText.setBackgroundDrawable(drawable);
        editText.requestFocus();//获取焦点
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // sendBtn and rightView take turns in the trailing slot. Whitespace-only text
                // counts as empty, so "  " keeps the more button showing.
                sendBtn.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? GONE : VISIBLE);
                rightView.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? VISIBLE : GONE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends the raw, untrimmed text and then clears the field. Other editor actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String text = editText.getText().toString();
                    editText.setText("");
                    if (onInputListener != null) {
                        onInputListener.onSend(text);
                    }
                    return true;
                }
                return false;
            }
        });
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself, for example
                // placing the cursor.
                editText.requestFocus();//获取焦点
                AndroidUtilities.showKeyboard(editText);
                if (onInputListener != null) {
                    onInputListener.onEdieTextClick();
                }
                return false;
            }
        });
        llineayout.addView(editText, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        voiceBtn = new TextView(context);
        voiceBtn.setBackgroundColor(0xffffffff);
        voiceBtn.setTextSize(16);
        voiceBtn.setVisibility(INVISIBLE);
        voiceBtn.setText("按住 说话");
        // Only this view starts recordings; it stays INVISIBLE until the left toggle switches to
        // INPUTMENU.
        voiceBtn.setOnTouchListener(onTouchListener);
        voiceBtn.setTextColor(0xFF000000);
        voiceBtn.setMinHeight(AndroidUtilities.dp(40));
        voiceBtn.setGravity(Gravity.CENTER);
        voiceBtn.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(2), AndroidUtilities.dp(10), AndroidUtilities.dp(2));
        final GradientDrawable voiceDrawable = new GradientDrawable();
        voiceDrawable.setStroke(1, 0xFFe1e1e1);
        voiceDrawable.setCornerRadius(AndroidUtilities.dp(3));
        voiceDrawable.setColor(0xffffffff);
        voiceBtn.setBackground(voiceDrawable);
        llineayout.addView(voiceBtn, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        rightView = new ImageView(context);
        rightView.setBackground(AppFonts.createSelectorNoLimitDrawable());
        rightView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The keyboard is hidden before onMore, so whatever the listener opens is not covered by
        // the keyboard.
        rightView.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                AndroidUtilities.hideKeyboard(editText);
                if (onInputListener != null) {
                    onInputListener.onMore();
                }
            }
        });
        rightView.setImageResource(R.mipmap.chat_menu_more);
        ylo.addView(rightView, LayoutHelper.createLinear(31, 31, Gravity.BOTTOM, 10, 0, 0, 4));

        //发送按钮
        sendBtn = new TextView(context);
        sendBtn.setTextSize(15);
        sendBtn.setText("发送");
        sendBtn.setVisibility(GONE);
        sendBtn.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(5), AndroidUtilities.dp(12), AndroidUtilities.dp(5));
        // Same sending path as the keyboard's send action: untrimmed text is passed on and the
        // field is cleared.
        sendBtn.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                String text = editText.getText().toString();
                editText.setText("");
                if (onInputListener != null) {
                    onInputListener.onSend(text);
                }
            }
        });
        sendBtn.setTextColor(0xffffffff);
        AndroidUtilities.setCornerBackground(sendBtn, 3, 3, 3, 3, 0xFFFF8700);
        ylo.addView(sendBtn, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 10, 0, 0, 2));

        // VoiceRecorder is given this handler, and the handler ignores every message it receives.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

            }
        };
        //录音对象
        voiceRecorder = new VoiceRecorder(handler);
        //获取录音锁
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "voicerecorder");
    }

    /**
     * Replaces the bar with a disabled gray notice shown in voiceBtn. A disabled view does not get
     * its touch listener called, so no recording can start. Nothing here reverses this state.
     */
    public void setForbidden() {
        sendBtn.setVisibility(GONE);
        rightView.setVisibility(GONE);
        voiceBtn.setVisibility(VISIBLE);
        voiceBtn.setText("该群已禁言，不可操作");
        voiceBtn.setTextColor(0xffB3B3B3);
        voiceBtn.setBackgroundColor(0xffE5E5E5);
        voiceBtn.setEnabled(false);
        editText.setVisibility(GONE);
        leftView.setVisibility(GONE);
    }

    public MediaRecorder getRecorder() {
        return voiceRecorder.getRecorder();
    }

    /**
     * Every onVoice call passes this path, including failures, so listeners get a path even when
     * nothing was saved.
     */
    public String getVoiceFilePath() {
        return voiceRecorder.getVoiceFilePath();
    }

    /**
     * Acquires the wake lock before starting the recorder. On failure it releases the lock,
     * discards the recording, reports code 10 with the current status, and shows the permission
     * toast.
     */
    private void startRecording() {
        // Without external storage this returns without throwing, so the caller's catch does not
        // run and the caller checks isRecording afterwards instead.
        if (!AndroidUtilities.isExitsSdcard()) {
            ToastUtils.show(mContext, "未安装SD卡");
            return;
        }
        try {
            wakeLock.acquire();
            voiceRecorder.startRecording(mContext);
        } catch (Exception e) {
            LogUtils.e("chatview", e);
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (voiceRecorder != null) {
                voiceRecorder.discardRecording();
            }
            imerror = 10;
            if (onInputListener != null) {
                onInputListener.onVoice(recordVoiceStatus, imerror, getVoiceFilePath());
            }
            ToastUtils.show(mContext, "录音失败，请检查权限是否开启");
        }
    }

    /**
     * Releases the lock, then discards only if the recorder still reports recording. Exceptions
     * from the discard are swallowed so the cancel paths always reach their label reset.
     */
    private void discardRecording() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Releases the wake lock before stopping and returns the recorder's length value. Callers
     * treat 0 or less as a failed clip.
     */
    private int stopRecoding() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        return voiceRecorder.stopRecoding();
    }

    /**
     * Restarts the shared animator as a seconds counter. The duration is the configured limit
     * times 1000 ms, and values run linearly from 0 to the limit, so with a limit of 60 the value
     * is 30 after 30 s. Errors are only logged.
     */
    private void startTime() {
        try {
            if (valueAnimator == null) {
                valueAnimator = new ValueAnimator();
            }
            voiceTime = 0;
            valueAnimator.cancel();
            // the animator is reused, so drop the listener added by the previous recording
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.setDuration(ChatConfigManager.getConfig().getRecorderTime() * 1000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.setIntValues(0, ChatConfigManager.getConfig().getRecorderTime());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LogUtils.e("chatview", "animation == " + animation);
                    if (animation == null) {
                        return;
                    }
                    // This runs on every frame, so RECORDING callbacks repeat many times a second
                    // with the same voiceTime.
                    voiceTime = (Integer) animation.getAnimatedValue();
                    // Integer values are truncated, so the value equals the limit only on the
                    // final frame, when the fraction reaches 1.
                    if (voiceTime == ChatConfigManager.getConfig().getRecorderTime()) {
                        try {
                            valueAnimator.cancel();
                            voiceTime = ChatConfigManager.getConfig().getRecorderTime();
                            // TIMEEND is set before stopping so that the finger's later release or
                            // cancel only resets the label.
                            recordVoiceStatus = RecordVoiceStatus.TIMEEND;
                            int length = stopRecoding();
                            // When the recorder gives no positive length, no callback is sent here
                            // and the label stays as it was until release.
                            if (length > 0) {
                                setVoiceTipStyle("按住 说话", 0xFFFFFFFF);
                                if (onInputListener != null) {
                                    onInputListener.onVoice(recordVoiceStatus, voiceTime, getVoiceFilePath());
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    } else {
                        recordVoiceStatus = RecordVoiceStatus.RECORDING;
                        if (onInputListener != null) {
                            onInputListener.onVoice(recordVoiceStatus, voiceTime, getVoiceFilePath());
                        }
                    }
                }
            });
            valueAnimator.start();
        } catch (Exception e) {
            LogUtils.e("chatview", e);
        }
    }

    /**
     * Cancelling does not touch voiceTime, which the release handler still needs.
     */
    private void stopTime() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    /**
     * Rebuilds the button background with the constructor's stroke and corner radius, changing
     * only the fill: white when idle and light gray while pressed.
     */
    public void setVoiceTipStyle(String str, int bg) {
        voiceBtn.setText(str);
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(1, 0xFFe1e1e1);
        drawable.setCornerRadius(AndroidUtilities.dp(3));
        drawable.setColor(bg);
        voiceBtn.setBackground(drawable);
    }
}
